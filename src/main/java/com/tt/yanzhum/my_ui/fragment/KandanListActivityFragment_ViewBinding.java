/*
 * Attaches a KandanListActivityFragment's widgets in an inflated view to the fragment's fields,
 * and sends taps on the three sort labels to its onViewClicked(View). The constructor looks up
 * each id once through Utils. A missing id or a view of the wrong class fails at that point, and
 * the error message carries the quoted field name. The three sort views are also stored in this
 * object so unbind can detach their listeners. unbind must follow the binding exactly once: it
 * nulls the fragment's fields and removes the listeners, and a second call throws.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.tt.yanzhum.widget.statues_bar.StatusView;

public class KandanListActivityFragment_ViewBinding implements Unbinder {
  private KandanListActivityFragment target;

  /**
   * Holds the composite-sort view so its click listener can be removed in unbind.
   */
  private View view2131232212;

  /**
   * Holds the sales-sort view, kept for the same cleanup in unbind.
   */
  private View view2131232214;

  /**
   * Holds the price-sort view, kept for the same cleanup in unbind.
   */
  private View view2131232213;

  @UiThread
  public KandanListActivityFragment_ViewBinding(final KandanListActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.tabsKandanTabs = Utils.findRequiredViewAsType(source, R.id.tabs_kandan_tabs, "field 'tabsKandanTabs'", TabLayout.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the plain View
    // is also needed as a click target and is stored in a field.
    view = Utils.findRequiredView(source, R.id.tv_kandan_sort_composite, "field 'tvKandanSortComposite' and method 'onViewClicked'");
    target.tvKandanSortComposite = Utils.castView(view, R.id.tv_kandan_sort_composite, "field 'tvKandanSortComposite'", TextView.class);
    view2131232212 = view;
    // All three sort labels call one fragment method and pass the tapped view as its argument;
    // DebouncingOnClickListener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kandan_sort_sales, "field 'tvKandanSortSales' and method 'onViewClicked'");
    target.tvKandanSortSales = Utils.castView(view, R.id.tv_kandan_sort_sales, "field 'tvKandanSortSales'", TextView.class);
    view2131232214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kandan_sort_price, "field 'tvKandanSortPrice' and method 'onViewClicked'");
    target.tvKandanSortPrice = Utils.castView(view, R.id.tv_kandan_sort_price, "field 'tvKandanSortPrice'", TextView.class);
    view2131232213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned to fields and get no listener, so unbind only has to
    // null them.
    target.relativeLayout3 = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'relativeLayout3'", RelativeLayout.class);
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
    target.clKandanContent = Utils.findRequiredViewAsType(source, R.id.cl_kandan_content, "field 'clKandanContent'", ConstraintLayout.class);
    target.kandanMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.kandan_multiplestatusview, "field 'kandanMultiplestatusview'", MultipleStatusView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KandanListActivityFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsKandanTabs = null;
    target.tvKandanSortComposite = null;
    target.tvKandanSortSales = null;
    target.tvKandanSortPrice = null;
    target.relativeLayout3 = null;
    target.ultimateRecyclerView = null;
    target.clKandanContent = null;
    target.kandanMultiplestatusview = null;
    target.statusView = null;
    target.toolbarTitle = null;

    // Detaching the listeners drops the views' references to the anonymous classes, which capture
    // the fragment through target.
    view2131232212.setOnClickListener(null);
    view2131232212 = null;
    view2131232214.setOnClickListener(null);
    view2131232214 = null;
    view2131232213.setOnClickListener(null);
    view2131232213 = null;
  }
}
