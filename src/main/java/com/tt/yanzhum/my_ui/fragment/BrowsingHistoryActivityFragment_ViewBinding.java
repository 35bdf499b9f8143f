/*
 * Binds the browsing-history screen's views from a root view onto the fragment's fields: the list,
 * the select-all checkbox, the delete button, the bottom bar, the empty view, the load-more
 * container and the pull-to-refresh frame. Only the delete button gets a click listener, which
 * passes the click to the fragment's onViewClicked. unbind sets every field back to null and
 * removes that listener.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BrowsingHistoryActivityFragment_ViewBinding implements Unbinder {
  private BrowsingHistoryActivityFragment target;

  /**
   * Holds the delete button so unbind can remove its click listener.
   */
  private View view2131297369;

  @UiThread
  public BrowsingHistoryActivityFragment_ViewBinding(final BrowsingHistoryActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.elvTrackContent = Utils.findRequiredViewAsType(source, R.id.elv_track_content, "field 'elvTrackContent'", ExpandableListView.class);
    target.chbTrackSelectAll = Utils.findRequiredViewAsType(source, R.id.chb_track_select_all, "field 'chbTrackSelectAll'", CheckBox.class);
    // The same view is kept for the tvTrackDel field and for the listener below, so only one
    // lookup is needed.
    view = Utils.findRequiredView(source, R.id.tv_track_del, "field 'tvTrackDel' and method 'onViewClicked'");
    target.tvTrackDel = Utils.castView(view, R.id.tv_track_del, "field 'tvTrackDel'", TextView.class);
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTrackBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_track_bottom_container, "field 'rlTrackBottomContainer'", RelativeLayout.class);
    // The empty view uses the platform id android.R.id.empty rather than an app id, so the layout
    // must declare that id.
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", LinearLayout.class);
    target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowsingHistoryActivityFragment target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvTrackContent = null;
    target.chbTrackSelectAll = null;
    target.tvTrackDel = null;
    target.rlTrackBottomContainer = null;
    target.empty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;

    // The listener holds the fragment as target, so clearing it stops the button from keeping the
    // fragment alive.
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
  }
}
