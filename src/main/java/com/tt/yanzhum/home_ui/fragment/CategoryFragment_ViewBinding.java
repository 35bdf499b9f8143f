/*
 * Binds a category fragment's views to its fields and sends clicks on the three sort labels to the
 * fragment's single onViewClicked handler. That handler receives the clicked view, which lets it
 * tell composite, sales and price apart. The constructor looks up each view in the inflated root
 * and attaches the listeners. unbind nulls the fragment's fields, then detaches those listeners
 * through the three click-view fields this binding keeps for that purpose.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.tt.yanzhum.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still remove this view's listener after
   * target.tvCategorySortComposite has been nulled.
   */
  private View compositeClickView;

  private View salesClickView;

  private View priceClickView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
    // One local is reused for each clickable view: an untyped lookup is done once, cast for the
    // field, then given the listener.
    View view;
    // The description names both the field and the method, so an error about a missing view points
    // at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_category_sort_composite, "field 'tvCategorySortComposite' and method 'onViewClicked'");
    target.tvCategorySortComposite = Utils.castView(view, R.id.tv_category_sort_composite, "field 'tvCategorySortComposite'", TextView.class);
    compositeClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. The anonymous class captures the
    // final target parameter, not this.target, so it would keep calling the fragment after unbind
    // if it were not detached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category_sort_sales, "field 'tvCategorySortSales' and method 'onViewClicked'");
    target.tvCategorySortSales = Utils.castView(view, R.id.tv_category_sort_sales, "field 'tvCategorySortSales'", TextView.class);
    salesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category_sort_price, "field 'tvCategorySortPrice' and method 'onViewClicked'");
    target.tvCategorySortPrice = Utils.castView(view, R.id.tv_category_sort_price, "field 'tvCategorySortPrice'", TextView.class);
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler use the typed lookup directly, which throws if the id is absent
    // from source or the class does not match.
    target.tabsCategoryTabs = Utils.findRequiredViewAsType(source, R.id.tabs_category_tabs, "field 'tabsCategoryTabs'", TabLayout.class);
    target.fabCategoryBackTop = Utils.findRequiredViewAsType(source, R.id.fab_category_back_top, "field 'fabCategoryBackTop'", FloatingActionButton.class);
    target.relativeLayout3 = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'relativeLayout3'", RelativeLayout.class);
    target.clCategoryContent = Utils.findRequiredViewAsType(source, R.id.cl_category_content, "field 'clCategoryContent'", ConstraintLayout.class);
    target.categoryMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.category_multiplestatusview, "field 'categoryMultiplestatusview'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind call fails here instead of dereferencing the already-nulled click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultimateRecyclerView = null;
    target.tvCategorySortComposite = null;
    target.tvCategorySortSales = null;
    target.tvCategorySortPrice = null;
    target.tabsCategoryTabs = null;
    target.fabCategoryBackTop = null;
    target.relativeLayout3 = null;
    target.clCategoryContent = null;
    target.categoryMultiplestatusview = null;

    // Detaching the listeners stops clicks from reaching a fragment whose view fields are now
    // null.
    compositeClickView.setOnClickListener(null);
    compositeClickView = null;
    salesClickView.setOnClickListener(null);
    salesClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
  }
}
