/*
 * Binds five views from the source view into a NewPayDaosFragment's fields, and unbind later sets
 * those fields back to null. Each view is looked up by resource id and checked against its
 * expected type.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;

public class NewPayDaosFragment_ViewBinding implements Unbinder {
  private NewPayDaosFragment target;

  @UiThread
  public NewPayDaosFragment_ViewBinding(NewPayDaosFragment target, View source) {
    this.target = target;

    // Butter Knife's lookup throws if a view is missing or has the wrong type. The quoted field
    // description appears in that error message.
    target.gvhfHomepageContent = Utils.findRequiredViewAsType(source, R.id.gvhf_homepage_content, "field 'gvhfHomepageContent'", GridViewWithHeaderAndFooter.class);
    target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreGridViewContainer.class);
    target.ptrFrameHomepage = Utils.findRequiredViewAsType(source, R.id.ptr_frame_homepage, "field 'ptrFrameHomepage'", PtrClassicRefreshLayout.class);
    target.no_date = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'no_date'", RelativeLayout.class);
    target.open_black_button = Utils.findRequiredViewAsType(source, R.id.open_black_button, "field 'open_black_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPayDaosFragment target = this.target;
    // A repeated unbind call throws here, because the target reference is dropped on the next line
    // before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvhfHomepageContent = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrameHomepage = null;
    target.no_date = null;
    target.open_black_button = null;
  }
}
