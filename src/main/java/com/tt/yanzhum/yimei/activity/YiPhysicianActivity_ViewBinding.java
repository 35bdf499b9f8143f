/*
 * Assigns YiPhysicianActivity's three @BindView fields their views by id, and nulls them again on
 * unbind.
 */
package com.tt.yanzhum.yimei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.loadmore.LoadMoreListViewContainer;

public class YiPhysicianActivity_ViewBinding implements Unbinder {
  private YiPhysicianActivity target;

  @UiThread
  public YiPhysicianActivity_ViewBinding(YiPhysicianActivity target) {
    // Binds against the window's decor view, so it must be created after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiPhysicianActivity_ViewBinding(YiPhysicianActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected type.
    target.gvhfHomepageContent = Utils.findRequiredViewAsType(source, R.id.gvhf_homepage_content, "field 'gvhfHomepageContent'", ListView.class);
    target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreListViewContainer.class);
    target.ptrFrameHomepage = Utils.findRequiredViewAsType(source, R.id.ptr_frame_homepage, "field 'ptrFrameHomepage'", PtrClassicRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiPhysicianActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvhfHomepageContent = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrameHomepage = null;
  }
}
