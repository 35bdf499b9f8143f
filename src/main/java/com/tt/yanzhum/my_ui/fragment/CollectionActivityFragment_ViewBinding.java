/*
 * Wires the views of a collection fragment's layout into that fragment's fields and sends clicks
 * on the delete text to its onViewClicked method. The constructor looks up each view by id inside
 * the given source view and fails if one is missing or has the wrong type. unbind later drops
 * every reference and the click listener. It must follow the constructor and may run only once,
 * because a second call throws.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CollectionActivityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CollectionActivityFragment target;

  /**
   * Kept apart from target's own field so unbind can still detach the click listener after the
   * target's view references are cleared.
   */
  private View tvCollectionDelClickView;

  @UiThread
  public CollectionActivityFragment_ViewBinding(final CollectionActivityFragment target,
                                                View source) {
    this.target = target;

    View view;
    target.tblCollectionMainTab = Utils.findRequiredViewAsType(source, R.id.tbl_collection_main_tab, "field 'tblCollectionMainTab'", TabLayout.class);
    target.lvCollectionContent = Utils.findRequiredViewAsType(source, R.id.lv_collection_content, "field 'lvCollectionContent'", ListView.class);
    target.chbCollectionSelectAll = Utils.findRequiredViewAsType(source, R.id.chb_collection_select_all, "field 'chbCollectionSelectAll'", CheckBox.class);
    // Looked up as a plain View because the same view is both a field and the click source; the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_collection_del, "field 'tvCollectionDel' and method 'onViewClicked'");
    target.tvCollectionDel = Utils.castView(view, R.id.tv_collection_del, "field 'tvCollectionDel'", TextView.class);
    tvCollectionDelClickView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlCollectionBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_collection_bottom_container, "field 'rlCollectionBottomContainer'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", LinearLayout.class);
    target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.ptrFrameCollection = Utils.findRequiredViewAsType(source, R.id.ptr_frame_collection, "field 'ptrFrameCollection'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivityFragment target = this.target;
    // Guards against unbinding twice; the local copy lets the fields be cleared after this.target
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblCollectionMainTab = null;
    target.lvCollectionContent = null;
    target.chbCollectionSelectAll = null;
    target.tvCollectionDel = null;
    target.rlCollectionBottomContainer = null;
    target.empty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrameCollection = null;

    // Detaching the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the fragment reachable.
    tvCollectionDelClickView.setOnClickListener(null);
    tvCollectionDelClickView = null;
  }
}
