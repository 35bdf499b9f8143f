/*
 * Binds SearchResultActivityFragment's fields to views under a root view. These are the toolbar
 * and search field, three sort labels, the sort container, the result grid with its load-more
 * container and pull-to-refresh frame, a back-to-top button and an empty-state layout. The three
 * sort labels share one click handler, onViewClicked(View), which receives the tapped label so the
 * fragment can tell composite, sales and price apart. Each lookup must find a view of the expected
 * type or construction throws. unbind nulls each field, detaches the three listeners, and throws
 * if called a second time.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.loadmore.GridViewWithHeaderAndFooter;
import com.tt.yanzhum.widget.loadmore.LoadMoreGridViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SearchResultActivityFragment_ViewBinding implements Unbinder {
  private SearchResultActivityFragment target;

  /**
   * This and the next two saved views exist only so unbind can remove their click listeners after
   * the target fields are cleared.
   */
  private View tvSearchResultSortCompositeView;

  private View tvSearchResultSortSalesView;

  private View tvSearchResultSortPriceView;

  @UiThread
  public SearchResultActivityFragment_ViewBinding(final SearchResultActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtToolBarSearch = Utils.findRequiredViewAsType(source, R.id.edt_tool_bar_search, "field 'edtToolBarSearch'", EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.blSearch = Utils.findRequiredViewAsType(source, R.id.bl_search, "field 'blSearch'", AppBarLayout.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.tv_search_result_sort_composite, "field 'tvSearchResultSortComposite' and method 'onViewClicked'");
    target.tvSearchResultSortComposite = Utils.castView(view, R.id.tv_search_result_sort_composite, "field 'tvSearchResultSortComposite'", TextView.class);
    tvSearchResultSortCompositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same method serves all three labels; v is the label that was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_result_sort_sales, "field 'tvSearchResultSortSales' and method 'onViewClicked'");
    target.tvSearchResultSortSales = Utils.castView(view, R.id.tv_search_result_sort_sales, "field 'tvSearchResultSortSales'", TextView.class);
    tvSearchResultSortSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_result_sort_price, "field 'tvSearchResultSortPrice' and method 'onViewClicked'");
    target.tvSearchResultSortPrice = Utils.castView(view, R.id.tv_search_result_sort_price, "field 'tvSearchResultSortPrice'", TextView.class);
    tvSearchResultSortPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSearchResultSortContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_result_sort_container, "field 'rlSearchResultSortContainer'", RelativeLayout.class);
    target.gvSearchResultContent = Utils.findRequiredViewAsType(source, R.id.gv_search_result_content, "field 'gvSearchResultContent'", GridViewWithHeaderAndFooter.class);
    target.loadMoreGridViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_grid_view_container, "field 'loadMoreGridViewContainer'", LoadMoreGridViewContainer.class);
    target.loadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'loadMoreListViewPtrFrame'", PtrClassicFrameLayout.class);
    target.fabSearchResultBackTop = Utils.findRequiredViewAsType(source, R.id.fab_search_result_back_top, "field 'fabSearchResultBackTop'", FloatingActionButton.class);
    // Uses the platform id android.R.id.empty, so the layout must give its empty-state
    // LinearLayout that id.
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivityFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtToolBarSearch = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.blSearch = null;
    target.tvSearchResultSortComposite = null;
    target.tvSearchResultSortSales = null;
    target.tvSearchResultSortPrice = null;
    target.rlSearchResultSortContainer = null;
    target.gvSearchResultContent = null;
    target.loadMoreGridViewContainer = null;
    target.loadMoreListViewPtrFrame = null;
    target.fabSearchResultBackTop = null;
    target.empty = null;

    // Listeners are removed through the saved views, not the target fields, because those fields
    // were nulled just above.
    tvSearchResultSortCompositeView.setOnClickListener(null);
    tvSearchResultSortCompositeView = null;
    tvSearchResultSortSalesView.setOnClickListener(null);
    tvSearchResultSortSalesView = null;
    tvSearchResultSortPriceView.setOnClickListener(null);
    tvSearchResultSortPriceView = null;
  }
}
