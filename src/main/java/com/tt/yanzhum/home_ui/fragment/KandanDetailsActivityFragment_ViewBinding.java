/*
 * Finds the views of a fragment's layout by resource id and stores each in a field of the
 * fragment, among them a toolbar, tab strip, banner, web view, status view and countdown. Two
 * bottom labels also get a click listener that forwards to the fragment's onViewClicked. The
 * constructor must run once the layout exists, since every id is required. Unbind then nulls the
 * same fields in the same order and removes both listeners, and a second unbind throws.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.classic.common.MultipleStatusView;
import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.NestedScrollView;
import com.tt.yanzhum.widget.WrapGridView;
import com.tt.yanzhum.widget.countdownview.CountdownView;

/**
 * Unbinder 表示（注解 view） 内部的解绑接口。
 * 实现类必须实现unbind() 方法
 * @UiThread 标记是否只能在ui线程调度使用
 */

public class KandanDetailsActivityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private KandanDetailsActivityFragment target;

  /**
   * Kept, like the next field, only so unbind can clear the click listener the constructor set.
   */
  private View viewDetailsKandan;

  private View viewDetailsPurchase;

  /**
   * Must run on the UI thread with source as the inflated root; each lookup throws
   * IllegalStateException, quoting its description string, when the id is absent or the view has
   * another class.
   */
  @UiThread
  public KandanDetailsActivityFragment_ViewBinding(final KandanDetailsActivityFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom, so the exception names the first required view the layout lacks.
    target.toolbarKandanDetailsTab = Utils.findRequiredViewAsType(source, R.id.toolbar_kandan_details_tab, "field 'toolbarKandanDetailsTab'", TabLayout.class);
    target.toolbarKandanDetails = Utils.findRequiredViewAsType(source, R.id.toolbar_kandan_details, "field 'toolbarKandanDetails'", Toolbar.class);
    target.appbarKandanDetails = Utils.findRequiredViewAsType(source, R.id.appbar_kandan_details, "field 'appbarKandanDetails'", AppBarLayout.class);
    target.bannerKandanDetails = Utils.findRequiredViewAsType(source, R.id.banner_kandan_details, "field 'bannerKandanDetails'", ConvenientBanner.class);
    target.tvKandanBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_kandan_banner_indicator, "field 'tvKandanBannerIndicator'", TextView.class);
    target.tvKandanDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_kandan_details_title, "field 'tvKandanDetailsTitle'", TextView.class);
    target.tvKandanDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_kandan_details_price, "field 'tvKandanDetailsPrice'", TextView.class);
    target.tvKandanDetailsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_kandan_details_integral, "field 'tvKandanDetailsIntegral'", TextView.class);
    // No class is given here, so the field receives a plain View and no cast can fail.
    target.vwKandanDetailsServiceContainerDivider = Utils.findRequiredView(source, R.id.vw_kandan_details_service_container_divider, "field 'vwKandanDetailsServiceContainerDivider'");
    target.gvKandanDetailsRecommend = Utils.findRequiredViewAsType(source, R.id.gv_kandan_details_recommend, "field 'gvKandanDetailsRecommend'", WrapGridView.class);
    target.wvKandanDetailsDetailsContent = Utils.findRequiredViewAsType(source, R.id.wv_kandan_details_details_content, "field 'wvKandanDetailsDetailsContent'", WebView.class);
    target.nsvKandanDetailsContent = Utils.findRequiredViewAsType(source, R.id.nsv_kandan_details_content, "field 'nsvKandanDetailsContent'", NestedScrollView.class);
    target.flKandanDetailsContent = Utils.findRequiredViewAsType(source, R.id.fl_kandan_details_content, "field 'flKandanDetailsContent'", FrameLayout.class);
    // Clickable views use a separate find and cast so that the found view can also be kept in a
    // binding field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_kandan_details_kandan, "field 'tvKandanDetailsKandan' and method 'onViewClicked'");
    target.tvKandanDetailsKandan = Utils.castView(view, R.id.tv_kandan_details_kandan, "field 'tvKandanDetailsKandan'", TextView.class);
    viewDetailsKandan = view;
    // The debouncing listener drops a click that comes too soon after the last one, so a double
    // tap does not start the action twice; onViewClicked receives the clicked view, and one
    // handler serves both labels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as above; both labels end in the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_kandan_details_purchase, "field 'tvKandanDetailsPurchase' and method 'onViewClicked'");
    target.tvKandanDetailsPurchase = Utils.castView(view, R.id.tv_kandan_details_purchase, "field 'tvKandanDetailsPurchase'", TextView.class);
    viewDetailsPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rest of the views have no handler and are bound by a single typed lookup each.
    target.llKandanDetailsBottomNavigation = Utils.findRequiredViewAsType(source, R.id.ll_kandan_details_bottom_navigation, "field 'llKandanDetailsBottomNavigation'", LinearLayout.class);
    target.clKandanDetailsContent = Utils.findRequiredViewAsType(source, R.id.cl_kandan_details_content, "field 'clKandanDetailsContent'", ConstraintLayout.class);
    target.kandanDetailsMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.kandan_details_multiplestatusview, "field 'kandanDetailsMultiplestatusview'", MultipleStatusView.class);
    target.tvKandanPrice = Utils.findRequiredViewAsType(source, R.id.tv_kandan_price, "field 'tvKandanPrice'", TextView.class);
    target.tvKandanMoney = Utils.findRequiredViewAsType(source, R.id.tv_kandan_money, "field 'tvKandanMoney'", TextView.class);
    target.tvKandanPayOrderId = Utils.findRequiredViewAsType(source, R.id.tv_kandan_pay_order_id, "field 'tvKandanPayOrderId'", TextView.class);
    target.tvKandanDetailSurplus = Utils.findRequiredViewAsType(source, R.id.tv_kandan_detail_surplus, "field 'tvKandanDetailSurplus'", TextView.class);
    target.tvKandanDetailCashPledge = Utils.findRequiredViewAsType(source, R.id.tv_kandan_detail_cash_pledge, "field 'tvKandanDetailCashPledge'", TextView.class);
    // This is the last lookup; if any lookup throws, the fields assigned before it stay set.
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", CountdownView.class);
  }

  /**
   * Clears what the constructor set; a repeated call throws instead of acting on a fragment that
   * was already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    KandanDetailsActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind sees null and fails at the check above.
    this.target = null;

    // Every field the constructor set is nulled here, including the two clickable labels, so stale
    // views cannot be reached through the fragment.
    target.toolbarKandanDetailsTab = null;
    target.toolbarKandanDetails = null;
    target.appbarKandanDetails = null;
    target.bannerKandanDetails = null;
    target.tvKandanBannerIndicator = null;
    target.tvKandanDetailsTitle = null;
    target.tvKandanDetailsPrice = null;
    target.tvKandanDetailsIntegral = null;
    target.vwKandanDetailsServiceContainerDivider = null;
    target.gvKandanDetailsRecommend = null;
    target.wvKandanDetailsDetailsContent = null;
    target.nsvKandanDetailsContent = null;
    target.flKandanDetailsContent = null;
    target.tvKandanDetailsKandan = null;
    target.tvKandanDetailsPurchase = null;
    target.llKandanDetailsBottomNavigation = null;
    target.clKandanDetailsContent = null;
    target.kandanDetailsMultiplestatusview = null;
    target.tvKandanPrice = null;
    target.tvKandanMoney = null;
    target.tvKandanPayOrderId = null;
    target.tvKandanDetailSurplus = null;
    target.tvKandanDetailCashPledge = null;
    target.countDown = null;

    // The listeners hold the fragment, so they are removed from the views before the binding drops
    // its own references.
    viewDetailsKandan.setOnClickListener(null);
    viewDetailsKandan = null;
    viewDetailsPurchase.setOnClickListener(null);
    viewDetailsPurchase = null;
  }
}
