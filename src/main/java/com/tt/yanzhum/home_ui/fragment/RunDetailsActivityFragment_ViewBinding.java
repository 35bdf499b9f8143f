/*
 * Binds a fragment's layout views to its fields using Butter Knife. The constructor looks up each
 * required view under `source` by resource ID, casts it to the field's type, and stores it on
 * `target`. Eight of those views also get a debouncing click listener that forwards to the single
 * `target.onViewClicked`. Those eight views are kept in this class's own fields as well. `unbind`
 * must be called at most once; it clears every `target` field and then detaches the eight
 * listeners.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.classic.common.MultipleStatusView;
import com.tt.yanzhum.R;
import com.tt.yanzhum.widget.WrapGridView;

/**
 * Holds the fragment while bound; the reference is dropped on unbind so the fragment and its views
 * are no longer reachable from here.
 */
public class RunDetailsActivityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first `unbind`; `unbind` uses a null value here to detect
   * a repeated call.
   */
  private RunDetailsActivityFragment target;

  /**
   * The eight fields below keep the clickable views so `unbind` can still reach them after it has
   * nulled the matching fields on `target`.
   */
  private View llProductDetailsSelectedView;
  private View tvProductDetailsPurchaseView;
  private View tvProductDetailsFindSimilarView;
  private View rlProductDetailsSendToView;
  private View imageviewBackView;
  private View imageviewShareView;
  private View imageviewBacksView;
  private View imageviewSharesView;

  /**
   * Must run on the main thread, after `source` has been inflated with every ID used below. Butter
   * Knife's lookups fail with a message built from the quoted description when an ID is absent or
   * has the wrong view type, so a layout change that drops or retypes one of these views fails
   * here rather than later.
   */
  @UiThread
  public RunDetailsActivityFragment_ViewBinding(final RunDetailsActivityFragment target,
      View source) {
    this.target = target;

    // Reused scratch variable for the views that need both a field and a click listener.
    View view;
    target.tvProductDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_details_title, "field 'tvProductDetailsTitle'", TextView.class);
    target.tvProductDetailsServices = Utils.findRequiredViewAsType(source, R.id.tv_product_details_services, "field 'tvProductDetailsServices'", TextView.class);
    target.tvProductDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_details_price, "field 'tvProductDetailsPrice'", TextView.class);
    target.tv_product_details_prices = Utils.findRequiredViewAsType(source, R.id.tv_product_details_prices, "field 'tv_product_details_prices'", TextView.class);
    target.integral_rela = Utils.findRequiredViewAsType(source, R.id.integral_rela, "field 'integral_rela'", RelativeLayout.class);
    // A plain `findRequiredView` with no type argument means this divider field is declared as a
    // bare `View`, so no cast is done.
    target.llProductDetailsCouponContainerDivider = Utils.findRequiredView(source, R.id.ll_product_details_coupon_container_divider, "field 'llProductDetailsCouponContainerDivider'");
    target.tvProductDetailsOfferType = Utils.findRequiredViewAsType(source, R.id.tv_product_details_offer_type, "field 'tvProductDetailsOfferType'", TextView.class);
    target.tvProductDetailsOfferContent = Utils.findRequiredViewAsType(source, R.id.tv_product_details_offer_content, "field 'tvProductDetailsOfferContent'", TextView.class);
    target.yanzhi_red_rela = Utils.findRequiredViewAsType(source, R.id.yanzhi_red_rela, "field 'yanzhi_red_rela'", RelativeLayout.class);
    target.black_member_textview_price = Utils.findRequiredViewAsType(source, R.id.black_member_textview_price, "field 'black_member_textview_price'", TextView.class);
    target.llProductDetailsOfferContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_offer_container, "field 'llProductDetailsOfferContainer'", LinearLayout.class);
    target.llProductDetailsOfferContainerDivider = Utils.findRequiredView(source, R.id.ll_product_details_offer_container_divider, "field 'llProductDetailsOfferContainerDivider'");
    target.tvProductDetailsSelected = Utils.findRequiredViewAsType(source, R.id.tv_product_details_selected, "field 'tvProductDetailsSelected'", TextView.class);
    // Clickable views are found untyped first and cast afterwards, so the one object ends up both
    // in `target`'s field and in the saved listener field. The description names the field and the
    // method, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.ll_product_details_selected, "field 'llProductDetailsSelected' and method 'onViewClicked'");
    target.llProductDetailsSelected = Utils.castView(view, R.id.ll_product_details_selected, "field 'llProductDetailsSelected'", LinearLayout.class);
    // Saved here because `unbind` nulls `target.llProductDetailsSelected` before it removes
    // listeners.
    llProductDetailsSelectedView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks. A quick double tap on any of these views therefore reaches
    // `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view in this binding forwards to this same method. The fragment must
        // tell them apart by `clickedView.getId()`; a tap on the purchase view, for example,
        // arrives with `R.id.tv_product_details_purchase`.
        target.onViewClicked(clickedView);
      }
    });
    target.tvProductDetailsSendToAddress = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_address, "field 'tvProductDetailsSendToAddress'", TextView.class);
    target.tvProductDetailsSendToSpot = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_spot, "field 'tvProductDetailsSendToSpot'", TextView.class);
    target.tvProductDetailsSendToService = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_service, "field 'tvProductDetailsSendToService'", TextView.class);
    target.wvPrductDetailsDetailsContent = Utils.findRequiredViewAsType(source, R.id.wv_prduct_details_details_content, "field 'wvPrductDetailsDetailsContent'", WebView.class);
    target.tvProductDetailsSoldOutTip = Utils.findRequiredViewAsType(source, R.id.tv_product_details_sold_out_tip, "field 'tvProductDetailsSoldOutTip'", TextView.class);
    // The purchase view follows the same find, cast, save and listen sequence as the
    // selected-options row above.
    view = Utils.findRequiredView(source, R.id.tv_product_details_purchase, "field 'tvProductDetailsPurchase' and method 'onViewClicked'");
    target.tvProductDetailsPurchase = Utils.castView(view, R.id.tv_product_details_purchase, "field 'tvProductDetailsPurchase'", TextView.class);
    tvProductDetailsPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The find-similar view is wired the same way and shares the one click handler.
    view = Utils.findRequiredView(source, R.id.tv_product_details_find_similar, "field 'tvProductDetailsFindSimilar' and method 'onViewClicked'");
    target.tvProductDetailsFindSimilar = Utils.castView(view, R.id.tv_product_details_find_similar, "field 'tvProductDetailsFindSimilar'", TextView.class);
    tvProductDetailsFindSimilarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.text_maoyuan = Utils.findRequiredViewAsType(source, R.id.text_maoyuan, "field 'text_maoyuan'", TextView.class);
    target.tvProductBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_product_banner_indicator, "field 'tvProductBannerIndicator'", TextView.class);
    target.tvProductDetailsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_product_details_integral, "field 'tvProductDetailsIntegral'", TextView.class);
    target.vwProductDetailsCommissionDivider = Utils.findRequiredView(source, R.id.vw_product_details_commission_divider, "field 'vwProductDetailsCommissionDivider'");
    target.tvProductDetailsCommission = Utils.findRequiredViewAsType(source, R.id.tv_product_details_commission, "field 'tvProductDetailsCommission'", TextView.class);
    target.toolbarProductDetailsTab = Utils.findRequiredViewAsType(source, R.id.toolbar_product_details_tab, "field 'toolbarProductDetailsTab'", TabLayout.class);
    target.appbarProductDetails = Utils.findRequiredViewAsType(source, R.id.appbar_product_details, "field 'appbarProductDetails'", RelativeLayout.class);
    target.llProductDetailsOfferContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_offer_content_container, "field 'llProductDetailsOfferContentContainer'", LinearLayout.class);
    target.tvProductDetailsSelectedTip = Utils.findRequiredViewAsType(source, R.id.tv_product_details_selected_tip, "field 'tvProductDetailsSelectedTip'", TextView.class);
    target.tvProductDetailsSendToTip = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_tip, "field 'tvProductDetailsSendToTip'", TextView.class);
    target.ivProductDetailsSendToMore = Utils.findRequiredViewAsType(source, R.id.iv_product_details_send_to_more, "field 'ivProductDetailsSendToMore'", ImageView.class);
    // The send-to row is bound as a `RelativeLayout` and is itself the click target; the tip,
    // address and arrow views inside it are plain fields with no listener of their own.
    view = Utils.findRequiredView(source, R.id.rl_product_details_send_to, "field 'rlProductDetailsSendTo' and method 'onViewClicked'");
    target.rlProductDetailsSendTo = Utils.castView(view, R.id.rl_product_details_send_to, "field 'rlProductDetailsSendTo'", RelativeLayout.class);
    rlProductDetailsSendToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvProductDetailsService = Utils.findRequiredViewAsType(source, R.id.tv_product_details_service, "field 'tvProductDetailsService'", TextView.class);
    target.llProductDetailsServiceContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_service_container, "field 'llProductDetailsServiceContainer'", LinearLayout.class);
    target.vwProductDetailsServiceContainerDivider = Utils.findRequiredView(source, R.id.vw_product_details_service_container_divider, "field 'vwProductDetailsServiceContainerDivider'");
    // `WrapGridView` is the app's own widget type; the cast only checks that the layout declares
    // that class for this ID.
    target.gvProductDetailsRecommend = Utils.findRequiredViewAsType(source, R.id.gv_product_details_recommend, "field 'gvProductDetailsRecommend'", WrapGridView.class);
    target.flProductDetailsContent = Utils.findRequiredViewAsType(source, R.id.fl_product_details_content, "field 'flProductDetailsContent'", FrameLayout.class);
    target.clProductDetailsContent = Utils.findRequiredViewAsType(source, R.id.cl_product_details_content, "field 'clProductDetailsContent'", ConstraintLayout.class);
    target.productDetailsMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.product_details_multiplestatusview, "field 'productDetailsMultiplestatusview'", MultipleStatusView.class);
    target.back_rela = Utils.findRequiredViewAsType(source, R.id.back_rela, "field 'back_rela'", RelativeLayout.class);
    // Both `imageview_back` and `imageview_backs` are bound and wired below, each with its own
    // saved listener field. A layout missing either ID fails construction.
    view = Utils.findRequiredView(source, R.id.imageview_back, "field 'imageview_back' and method 'onViewClicked'");
    target.imageview_back = Utils.castView(view, R.id.imageview_back, "field 'imageview_back'", ImageView.class);
    imageviewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The banner is bound as a typed field only; any paging or click handling for it must be set
    // up by the fragment.
    target.bannerSplashPager = Utils.findRequiredViewAsType(source, R.id.banner_splash_pager, "field 'bannerSplashPager'", BGABanner.class);
    // The share view is wired like the back view, so the handler also has to branch on
    // `R.id.imageview_share`.
    view = Utils.findRequiredView(source, R.id.imageview_share, "field 'imageviewShare' and method 'onViewClicked'");
    target.imageviewShare = Utils.castView(view, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
    imageviewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llProductBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_product_banner_indicator, "field 'llProductBannerIndicator'", LinearLayout.class);
    target.jingnei_imageview = Utils.findRequiredViewAsType(source, R.id.jingnei_imageview, "field 'jingnei_imageview'", ImageView.class);
    // The second back and share pair is wired the same way, bringing the total of listener-bearing
    // views to eight. Each needs its own case in `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.imageview_backs, "field 'imageviewBacks' and method 'onViewClicked'");
    target.imageviewBacks = Utils.castView(view, R.id.imageview_backs, "field 'imageviewBacks'", ImageView.class);
    imageviewBacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last clickable view; its saved field is released last in `unbind`.
    view = Utils.findRequiredView(source, R.id.imageview_shares, "field 'imageviewShares' and method 'onViewClicked'");
    target.imageviewShares = Utils.castView(view, R.id.imageview_shares, "field 'imageviewShares'", ImageView.class);
    imageviewSharesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two remaining lookups are plain typed bindings with no listener, closing out the
    // constructor.
    target.tabs_baopin_tabs = Utils.findRequiredViewAsType(source, R.id.tabs_baopin_tabs, "field 'tabs_baopin_tabs'", TabLayout.class);
    target.tablay_out = Utils.findRequiredViewAsType(source, R.id.tablay_out, "field 'tablay_out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so `this.target` can be cleared up front while the local
    // is still used for the field resets.
    RunDetailsActivityFragment target = this.target;
    // A second call finds `target` already null and throws, so callers must track whether they
    // have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, the next call still reports
    // the binding as cleared.
    this.target = null;

    // Every view field that the constructor assigned is reset to null, so the fragment holds no
    // views from a layout it no longer shows. A field added to the constructor needs a matching
    // line here.
    target.tvProductDetailsTitle = null;
    target.tvProductDetailsServices = null;
    target.tvProductDetailsPrice = null;
    target.tv_product_details_prices = null;
    target.integral_rela = null;
    target.llProductDetailsCouponContainerDivider = null;
    target.tvProductDetailsOfferType = null;
    target.tvProductDetailsOfferContent = null;
    target.yanzhi_red_rela = null;
    target.black_member_textview_price = null;
    target.llProductDetailsOfferContainer = null;
    target.llProductDetailsOfferContainerDivider = null;
    target.tvProductDetailsSelected = null;
    target.llProductDetailsSelected = null;
    target.tvProductDetailsSendToAddress = null;
    target.tvProductDetailsSendToSpot = null;
    target.tvProductDetailsSendToService = null;
    target.wvPrductDetailsDetailsContent = null;
    target.tvProductDetailsSoldOutTip = null;
    target.tvProductDetailsPurchase = null;
    target.tvProductDetailsFindSimilar = null;
    target.text_maoyuan = null;
    target.tvProductBannerIndicator = null;
    target.tvProductDetailsIntegral = null;
    target.vwProductDetailsCommissionDivider = null;
    target.tvProductDetailsCommission = null;
    target.toolbarProductDetailsTab = null;
    target.appbarProductDetails = null;
    target.llProductDetailsOfferContentContainer = null;
    target.tvProductDetailsSelectedTip = null;
    target.tvProductDetailsSendToTip = null;
    target.ivProductDetailsSendToMore = null;
    target.rlProductDetailsSendTo = null;
    target.tvProductDetailsService = null;
    target.llProductDetailsServiceContainer = null;
    target.vwProductDetailsServiceContainerDivider = null;
    target.gvProductDetailsRecommend = null;
    target.flProductDetailsContent = null;
    target.clProductDetailsContent = null;
    target.productDetailsMultiplestatusview = null;
    target.back_rela = null;
    target.imageview_back = null;
    target.bannerSplashPager = null;
    target.imageviewShare = null;
    target.llProductBannerIndicator = null;
    target.jingnei_imageview = null;
    target.imageviewBacks = null;
    target.imageviewShares = null;
    target.tabs_baopin_tabs = null;
    target.tablay_out = null;

    // Removing the listener lets go of the anonymous listener, which holds the final `target`
    // parameter; without this the view would keep the fragment reachable. The saved field is
    // cleared afterwards.
    llProductDetailsSelectedView.setOnClickListener(null);
    llProductDetailsSelectedView = null;
    tvProductDetailsPurchaseView.setOnClickListener(null);
    tvProductDetailsPurchaseView = null;
    tvProductDetailsFindSimilarView.setOnClickListener(null);
    tvProductDetailsFindSimilarView = null;
    // The send-to row is released the same way as the three listener views before it.
    rlProductDetailsSendToView.setOnClickListener(null);
    rlProductDetailsSendToView = null;
    imageviewBackView.setOnClickListener(null);
    imageviewBackView = null;
    imageviewShareView.setOnClickListener(null);
    imageviewShareView = null;
    // The second back and share pair is released last, matching the order in which the constructor
    // wired them; any new clickable view needs both lines here.
    imageviewBacksView.setOnClickListener(null);
    imageviewBacksView = null;
    imageviewSharesView.setOnClickListener(null);
    imageviewSharesView = null;
  }
}
