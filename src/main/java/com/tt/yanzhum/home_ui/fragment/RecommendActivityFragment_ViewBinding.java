/*
 * Assigns the four view fields of RecommendActivityFragment from an inflated view and clears them
 * again on unbind.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RecommendActivityFragment_ViewBinding implements Unbinder {
  private RecommendActivityFragment target;

  @UiThread
  public RecommendActivityFragment_ViewBinding(RecommendActivityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain all four views.
    target.gvRecommendContent = Utils.findRequiredViewAsType(source, R.id.gv_recommend_content, "field 'gvRecommendContent'", GridViewWithHeaderAndFooter.class);
    target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreGridViewContainer.class);
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    target.fabRecommendBackTop = Utils.findRequiredViewAsType(source, R.id.fab_recommend_back_top, "field 'fabRecommendBackTop'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivityFragment target = this.target;
    // A second unbind throws; onDestroyView calls it once for each bind made in onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated call is caught by the check above.
    this.target = null;

    target.gvRecommendContent = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrame = null;
    target.fabRecommendBackTop = null;
  }
}
