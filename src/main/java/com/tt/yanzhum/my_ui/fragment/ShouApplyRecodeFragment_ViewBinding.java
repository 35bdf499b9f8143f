/*
 * Links ShouApplyRecodeFragment's four @BindView fields to its inflated layout for ButterKnife.
 * The constructor finds each view by id, checks its type and assigns it to the field; unbind sets
 * the fields back to null and detaches the target.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

public class ShouApplyRecodeFragment_ViewBinding implements Unbinder {
  private ShouApplyRecodeFragment target;

  @UiThread
  public ShouApplyRecodeFragment_ViewBinding(ShouApplyRecodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name is used in that error.
    target.gvhfHomepageContent = Utils.findRequiredViewAsType(source, R.id.gvhf_homepage_content, "field 'gvhfHomepageContent'", ListView.class);
    target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreListViewContainer.class);
    target.ptrFrameHomepage = Utils.findRequiredViewAsType(source, R.id.ptr_frame_homepage, "field 'ptrFrameHomepage'", PtrClassicRefreshLayout.class);
    target.no_date = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'no_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouApplyRecodeFragment target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvhfHomepageContent = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrameHomepage = null;
    target.no_date = null;
  }
}
