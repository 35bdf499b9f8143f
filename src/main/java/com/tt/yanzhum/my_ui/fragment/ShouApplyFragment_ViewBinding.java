/*
 * Assigns the fragment's four bound view fields by looking each one up by id in the inflated view,
 * and sets them back to null on unbind. findRequiredViewAsType fails when a view is missing or of
 * another type, naming the field in its message.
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

public class ShouApplyFragment_ViewBinding implements Unbinder {
  private ShouApplyFragment target;

  @UiThread
  public ShouApplyFragment_ViewBinding(ShouApplyFragment target, View source) {
    this.target = target;

    target.gvhfHomepageContent = Utils.findRequiredViewAsType(source, R.id.gvhf_homepage_content, "field 'gvhfHomepageContent'", ListView.class);
    target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreListViewContainer.class);
    target.ptrFrameHomepage = Utils.findRequiredViewAsType(source, R.id.ptr_frame_homepage, "field 'ptrFrameHomepage'", PtrClassicRefreshLayout.class);
    target.no_date = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'no_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouApplyFragment target = this.target;
    // The target reference doubles as a bound flag: once it is null, a repeated unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvhfHomepageContent = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrameHomepage = null;
    target.no_date = null;
  }
}
