/*
 * Looks up the toolbar and its title, a grid with header and footer, the grid's load-more
 * container, a pull-to-refresh layout and two relative layouts in an inflated root, and assigns
 * them to the fragment's fields. unbind sets them back to null. No click listeners are bound here,
 * so unbind has nothing to detach.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.PtrClassicRefreshLayout;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;

public class CategoryFragments_ViewBinding implements Unbinder {
  private CategoryFragments target;

  /**
   * Unlike the other bindings, target is not final here because no anonymous listener captures it.
   */
  @UiThread
  public CategoryFragments_ViewBinding(CategoryFragments target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the requested class, so the
    // layout must provide all seven views.
    target.colorRela = Utils.findRequiredViewAsType(source, R.id.color_rela, "field 'colorRela'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvhfHomePageContent = Utils.findRequiredViewAsType(source, R.id.gvhf_homepage_content, "field 'gvhfHomePageContent'", GridViewWithHeaderAndFooter.class);
    target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreGridViewContainer.class);
    target.ptrFrameMine = Utils.findRequiredViewAsType(source, R.id.ptr_frame_homepage, "field 'ptrFrameMine'", PtrClassicRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragments target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorRela = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.gvhfHomePageContent = null;
    target.loadMoreGridViewContainer = null;
    target.ptrFrameMine = null;
    target.ll = null;
  }
}
