/*
 * Connects a SeckillDetailsActivityFragment to the views of an inflated layout and later
 * disconnects it. The constructor looks up each view by its R.id in the given root view, assigns
 * it to the matching field of the fragment and, for twelve of them, attaches a click listener that
 * forwards to the fragment's single onViewClicked method. Those twelve views are also kept in this
 * object's own fields. unbind() later nulls every fragment field, removes each of the twelve
 * listeners and drops this object's references. The constructor must run before the fragment
 * touches any bound field, and unbind() may run only once afterwards.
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

import me.next.tagview.TagCloudView;

public class SeckillDetailsActivityFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. It is set in the constructor and nulled in
     * unbind(), so a null value here means the bindings were already cleared.
     */
    private SeckillDetailsActivityFragment target;

    /**
     * Each of these twelve fields holds one view that was given a click listener, so unbind() can
     * detach that listener later. Views that are only looked up are not kept here, because they
     * need no cleanup beyond nulling the fragment field.
     */
    private View view2131231465;
    private View view2131231830;
    private View view2131231833;
    private View view2131232307;
    private View view2131232314;
    private View view2131232304;
    private View view2131231280;
    private View view2131231832;
    private View view2131232305;
    private View view2131231831;
    private View view2131232026;
    private View view2131231276;

    /**
     * Must be called on the main thread. source is the root of the inflated layout that is
     * searched for every id. Each required lookup throws if its id is missing or the view has the
     * wrong class, so the layout must contain all of these views.
     */
    @UiThread
    public SeckillDetailsActivityFragment_ViewBinding(final SeckillDetailsActivityFragment target, View source) {
        // Stored before any lookup, so unbind() can reach the fragment later even though the
        // listeners below capture the parameter instead.
        this.target = target;

        // A scratch variable reused for each clickable view. It holds the raw View between the
        // lookup, the typed cast and the listener registration.
        View view;
        // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
        // "field '...'" text is used only to build the exception message when the view is absent
        // or of another type.
        target.tvProductDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_details_title, "field 'tvProductDetailsTitle'", TextView.class);
        target.tvProductDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_details_price, "field 'tvProductDetailsPrice'", TextView.class);
        target.tv_product_details_prices = Utils.findRequiredViewAsType(source, R.id.tv_product_details_prices, "field 'tv_product_details_prices'", TextView.class);
        target.cltagProductDetailsCoupon = Utils.findRequiredViewAsType(source, R.id.cltag_product_details_coupon, "field 'cltagProductDetailsCoupon'", TagCloudView.class);
        target.integral_rela = Utils.findRequiredViewAsType(source, R.id.integral_rela, "field 'integral_rela'", RelativeLayout.class);
        target.llProductDetailsCouponContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_coupon_container, "field 'llProductDetailsCouponContainer'", RelativeLayout.class);
        // The divider fields are looked up with plain findRequiredView and no class, so they are
        // typed only as View and no cast can fail.
        target.llProductDetailsCouponContainerDivider = Utils.findRequiredView(source, R.id.ll_product_details_coupon_container_divider, "field 'llProductDetailsCouponContainerDivider'");
        target.tvProductDetailsOfferType = Utils.findRequiredViewAsType(source, R.id.tv_product_details_offer_type, "field 'tvProductDetailsOfferType'", TextView.class);
        target.tvProductDetailsOfferContent = Utils.findRequiredViewAsType(source, R.id.tv_product_details_offer_content, "field 'tvProductDetailsOfferContent'", TextView.class);
        target.yanzhi_red_rela = Utils.findRequiredViewAsType(source, R.id.yanzhi_red_rela, "field 'yanzhi_red_rela'", RelativeLayout.class);
        target.black_member_textview_price = Utils.findRequiredViewAsType(source, R.id.black_member_textview_price, "field 'black_member_textview_price'", TextView.class);
        target.llProductDetailsOfferContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_offer_container, "field 'llProductDetailsOfferContainer'", LinearLayout.class);
        target.hour_textview = Utils.findRequiredViewAsType(source, R.id.hour_textview, "field 'hour_textview'", TextView.class);
        target.minute_textview = Utils.findRequiredViewAsType(source, R.id.minute_textview, "field 'minute_textview'", TextView.class);
        target.second_textview = Utils.findRequiredViewAsType(source, R.id.second_textview, "field 'second_textview'", TextView.class);
        target.llProductDetailsOfferContainerDivider = Utils.findRequiredView(source, R.id.ll_product_details_offer_container_divider, "field 'llProductDetailsOfferContainerDivider'");
        target.tvProductDetailsSelected = Utils.findRequiredViewAsType(source, R.id.tv_product_details_selected, "field 'tvProductDetailsSelected'", TextView.class);
        // Each clickable view follows the same four steps: an untyped required lookup whose
        // message names both the field and onViewClicked, a typed cast into the fragment field,
        // storage in a field of this object, and listener registration.
        view = Utils.findRequiredView(source, R.id.ll_product_details_selected, "field 'llProductDetailsSelected' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout. In that case the constructor
        // stops before a listener is attached or the view is stored for unbind().
        target.llProductDetailsSelected = Utils.castView(view, R.id.ll_product_details_selected, "field 'llProductDetailsSelected'", LinearLayout.class);
        // Kept so unbind() can call setOnClickListener(null) on this exact view. Once the fragment
        // field is nulled, that field no longer reaches it.
        view2131231465 = view;
        // DebouncingOnClickListener calls doClick instead of onClick and ignores a click that
        // arrives before it re-enables itself on the main thread. Rapid repeat taps therefore
        // reach the fragment at most once per cycle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same onViewClicked(v), so the fragment must
                // branch on the id of v. The listener captures the constructor's target parameter,
                // which keeps the fragment reachable from the view until unbind() removes the
                // listener.
                target.onViewClicked(v);
            }
        });
        target.tvProductDetailsSendToAddress = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_address, "field 'tvProductDetailsSendToAddress'", TextView.class);
        target.tvProductDetailsSendToSpot = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_spot, "field 'tvProductDetailsSendToSpot'", TextView.class);
        target.tvProductDetailsSendToService = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_service, "field 'tvProductDetailsSendToService'", TextView.class);
        // The WebView is only bound here. Loading its content is left to the fragment.
        target.wvPrductDetailsDetailsContent = Utils.findRequiredViewAsType(source, R.id.wv_prduct_details_details_content, "field 'wvPrductDetailsDetailsContent'", WebView.class);
        target.tvProductDetailsSoldOutTip = Utils.findRequiredViewAsType(source, R.id.tv_product_details_sold_out_tip, "field 'tvProductDetailsSoldOutTip'", TextView.class);
        target.tvProductDetailsCollection = Utils.findRequiredViewAsType(source, R.id.tv_product_details_collection, "field 'tvProductDetailsCollection'", TextView.class);
        target.imgProductDetailsCollection = Utils.findRequiredViewAsType(source, R.id.img_product_details_collection, "field 'imgProductDetailsCollection'", ImageView.class);
        // The collection row is clickable, while the text and image inside it (bound just above)
        // have no listener of their own.
        view = Utils.findRequiredView(source, R.id.rl_product_details_collection, "field 'rlProductDetailsCollection' and method 'onViewClicked'");
        target.rlProductDetailsCollection = Utils.castView(view, R.id.rl_product_details_collection, "field 'rlProductDetailsCollection'", RelativeLayout.class);
        view2131231830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProductDetailsShoppingCar = Utils.findRequiredViewAsType(source, R.id.tv_product_details_shopping_car, "field 'tvProductDetailsShoppingCar'", TextView.class);
        // The shopping-car row is registered separately from its label above, which is only bound.
        view = Utils.findRequiredView(source, R.id.rl_product_details_shopping_car, "field 'rlProductDetailsShoppingCar' and method 'onViewClicked'");
        target.rlProductDetailsShoppingCar = Utils.castView(view, R.id.rl_product_details_shopping_car, "field 'rlProductDetailsShoppingCar'", RelativeLayout.class);
        view2131231833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A TextView used as a click target. It is cast to TextView, so the layout element must be
        // a TextView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.tv_product_details_join_shopping_car, "field 'tvProductDetailsJoinShoppingCar' and method 'onViewClicked'");
        target.tvProductDetailsJoinShoppingCar = Utils.castView(view, R.id.tv_product_details_join_shopping_car, "field 'tvProductDetailsJoinShoppingCar'", TextView.class);
        view2131232307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The purchase view uses the same forwarding pattern. Any special handling has to happen
        // in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_product_details_purchase, "field 'tvProductDetailsPurchase' and method 'onViewClicked'");
        target.tvProductDetailsPurchase = Utils.castView(view, R.id.tv_product_details_purchase, "field 'tvProductDetailsPurchase'", TextView.class);
        view2131232314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The find-similar text is clickable too. Its stored field is declared among the others,
        // and declaration order has no effect on lookup order.
        view = Utils.findRequiredView(source, R.id.tv_product_details_find_similar, "field 'tvProductDetailsFindSimilar' and method 'onViewClicked'");
        target.tvProductDetailsFindSimilar = Utils.castView(view, R.id.tv_product_details_find_similar, "field 'tvProductDetailsFindSimilar'", TextView.class);
        view2131232304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.text_maoyuan = Utils.findRequiredViewAsType(source, R.id.text_maoyuan, "field 'text_maoyuan'", TextView.class);
        target.tvProductBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_product_banner_indicator, "field 'tvProductBannerIndicator'", TextView.class);
        target.tvProductDetailsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_product_details_integral, "field 'tvProductDetailsIntegral'", TextView.class);
        // Another untyped divider lookup, assigned as a plain View.
        target.vwProductDetailsCommissionDivider = Utils.findRequiredView(source, R.id.vw_product_details_commission_divider, "field 'vwProductDetailsCommissionDivider'");
        target.tvProductDetailsCommission = Utils.findRequiredViewAsType(source, R.id.tv_product_details_commission, "field 'tvProductDetailsCommission'", TextView.class);
        target.toolbarProductDetailsTab = Utils.findRequiredViewAsType(source, R.id.toolbar_product_details_tab, "field 'toolbarProductDetailsTab'", TabLayout.class);
        target.toolbarProductDetails = Utils.findRequiredViewAsType(source, R.id.toolbar_product_details, "field 'toolbarProductDetails'", Toolbar.class);
        target.appbarProductDetails = Utils.findRequiredViewAsType(source, R.id.appbar_product_details, "field 'appbarProductDetails'", AppBarLayout.class);
        target.llProductDetailsOfferContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_offer_content_container, "field 'llProductDetailsOfferContentContainer'", LinearLayout.class);
        target.tvProductDetailsSelectedTip = Utils.findRequiredViewAsType(source, R.id.tv_product_details_selected_tip, "field 'tvProductDetailsSelectedTip'", TextView.class);
        target.tvProductDetailsSendToTip = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_tip, "field 'tvProductDetailsSendToTip'", TextView.class);
        target.ivProductDetailsSendToMore = Utils.findRequiredViewAsType(source, R.id.iv_product_details_send_to_more, "field 'ivProductDetailsSendToMore'", ImageView.class);
        // The send-to row is the clickable one. The address, spot and service text views and the
        // arrow image are only bound.
        view = Utils.findRequiredView(source, R.id.rl_product_details_send_to, "field 'rlProductDetailsSendTo' and method 'onViewClicked'");
        target.rlProductDetailsSendTo = Utils.castView(view, R.id.rl_product_details_send_to, "field 'rlProductDetailsSendTo'", RelativeLayout.class);
        view2131231832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProductDetailsService = Utils.findRequiredViewAsType(source, R.id.tv_product_details_service, "field 'tvProductDetailsService'", TextView.class);
        target.llProductDetailsServiceContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_service_container, "field 'llProductDetailsServiceContainer'", LinearLayout.class);
        target.vwProductDetailsServiceContainerDivider = Utils.findRequiredView(source, R.id.vw_product_details_service_container_divider, "field 'vwProductDetailsServiceContainerDivider'");
        // The lookup casts to the project's WrapGridView, so a plain GridView in the layout would
        // make this line throw.
        target.gvProductDetailsRecommend = Utils.findRequiredViewAsType(source, R.id.gv_product_details_recommend, "field 'gvProductDetailsRecommend'", WrapGridView.class);
        target.flProductDetailsContent = Utils.findRequiredViewAsType(source, R.id.fl_product_details_content, "field 'flProductDetailsContent'", FrameLayout.class);
        target.llProductDetailsBottomNavigation = Utils.findRequiredViewAsType(source, R.id.ll_product_details_bottom_navigation, "field 'llProductDetailsBottomNavigation'", LinearLayout.class);
        target.clProductDetailsContent = Utils.findRequiredViewAsType(source, R.id.cl_product_details_content, "field 'clProductDetailsContent'", ConstraintLayout.class);
        // The MultipleStatusView is bound like any other view. Switching between its states is
        // done by the fragment.
        target.productDetailsMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.product_details_multiplestatusview, "field 'productDetailsMultiplestatusview'", MultipleStatusView.class);
        // Both the homepage text and the homepage row get their own listener, and each forwards to
        // onViewClicked with its own view as v.
        view = Utils.findRequiredView(source, R.id.tv_product_details_homepage, "field 'tvProductDetailsHomepage' and method 'onViewClicked'");
        target.tvProductDetailsHomepage = Utils.castView(view, R.id.tv_product_details_homepage, "field 'tvProductDetailsHomepage'", TextView.class);
        view2131232305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The homepage row is the second of the pair. The fragment sees a different v here than
        // for the text above.
        view = Utils.findRequiredView(source, R.id.rl_product_details_homepage, "field 'rlProductDetailsHomepage' and method 'onViewClicked'");
        target.rlProductDetailsHomepage = Utils.castView(view, R.id.rl_product_details_homepage, "field 'rlProductDetailsHomepage'", RelativeLayout.class);
        view2131231831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back_rela is only bound, while imageview_back below carries the click listener.
        target.back_rela = Utils.findRequiredViewAsType(source, R.id.back_rela, "field 'back_rela'", RelativeLayout.class);
        // tequan_rela is clickable and cast to RelativeLayout.
        view = Utils.findRequiredView(source, R.id.tequan_rela, "field 'tequan_rela' and method 'onViewClicked'");
        target.tequan_rela = Utils.castView(view, R.id.tequan_rela, "field 'tequan_rela'", RelativeLayout.class);
        view2131232026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back image forwards to onViewClicked like the other clickable views.
        view = Utils.findRequiredView(source, R.id.imageview_back, "field 'imageview_back' and method 'onViewClicked'");
        target.imageview_back = Utils.castView(view, R.id.imageview_back, "field 'imageview_back'", ImageView.class);
        view2131231276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The banner is cast to BGABanner, so the layout must declare that class for this id.
        target.bannerSplashPager = Utils.findRequiredViewAsType(source, R.id.banner_splash_pager, "field 'bannerSplashPager'", BGABanner.class);
        // The share image is the last clickable view registered. Its stored field, view2131231280,
        // is cleared last in unbind().
        view = Utils.findRequiredView(source, R.id.imageview_share, "field 'imageviewShare' and method 'onViewClicked'");
        target.imageviewShare = Utils.castView(view, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
        view2131231280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are plain typed lookups with no listener.
        target.llProductBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_product_banner_indicator, "field 'llProductBannerIndicator'", LinearLayout.class);
        target.jingnei_imageview = Utils.findRequiredViewAsType(source, R.id.jingnei_imageview, "field 'jingnei_imageview'", ImageView.class);
        target.distance_time_textview = Utils.findRequiredViewAsType(source, R.id.distance_time_textview, "field 'distance_time_textview'", TextView.class);
        target.tabs_baopin_tabs = Utils.findRequiredViewAsType(source, R.id.tabs_baopin_tabs, "field 'tabs_baopin_tabs'", TabLayout.class);
        // Last lookup. An exception at any earlier step leaves the fields and listeners already
        // set in place, because nothing is rolled back.
        target.tablay_out = Utils.findRequiredViewAsType(source, R.id.tablay_out, "field 'tablay_out'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first while the fragment's fields are still
        // reachable.
        SeckillDetailsActivityFragment target = this.target;
        // A second call finds target null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling before the clearing steps marks this binding as used, even if a later step
        // throws.
        this.target = null;

        // Nulls every fragment field set in the constructor. The fragment then holds no views from
        // the old layout, and code reading these fields after unbind() gets null.
        target.tvProductDetailsTitle = null;
        target.tvProductDetailsPrice = null;
        target.tv_product_details_prices = null;
        target.cltagProductDetailsCoupon = null;
        target.integral_rela = null;
        target.llProductDetailsCouponContainer = null;
        target.llProductDetailsCouponContainerDivider = null;
        target.tvProductDetailsOfferType = null;
        target.tvProductDetailsOfferContent = null;
        target.yanzhi_red_rela = null;
        target.black_member_textview_price = null;
        target.llProductDetailsOfferContainer = null;
        target.hour_textview = null;
        target.minute_textview = null;
        target.second_textview = null;
        target.llProductDetailsOfferContainerDivider = null;
        target.tvProductDetailsSelected = null;
        target.llProductDetailsSelected = null;
        target.tvProductDetailsSendToAddress = null;
        target.tvProductDetailsSendToSpot = null;
        target.tvProductDetailsSendToService = null;
        target.wvPrductDetailsDetailsContent = null;
        target.tvProductDetailsSoldOutTip = null;
        target.tvProductDetailsCollection = null;
        target.imgProductDetailsCollection = null;
        target.rlProductDetailsCollection = null;
        target.tvProductDetailsShoppingCar = null;
        target.rlProductDetailsShoppingCar = null;
        target.tvProductDetailsJoinShoppingCar = null;
        target.tvProductDetailsPurchase = null;
        target.tvProductDetailsFindSimilar = null;
        target.text_maoyuan = null;
        target.tvProductBannerIndicator = null;
        target.tvProductDetailsIntegral = null;
        target.vwProductDetailsCommissionDivider = null;
        target.tvProductDetailsCommission = null;
        target.toolbarProductDetailsTab = null;
        target.toolbarProductDetails = null;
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
        target.llProductDetailsBottomNavigation = null;
        target.clProductDetailsContent = null;
        target.productDetailsMultiplestatusview = null;
        target.tvProductDetailsHomepage = null;
        target.rlProductDetailsHomepage = null;
        target.back_rela = null;
        target.tequan_rela = null;
        target.imageview_back = null;
        target.bannerSplashPager = null;
        target.imageviewShare = null;
        target.llProductBannerIndicator = null;
        target.jingnei_imageview = null;
        target.distance_time_textview = null;
        target.tabs_baopin_tabs = null;
        target.tablay_out = null;

        // Each clickable view first loses its listener, which captured the fragment, and then this
        // object drops its reference. Swapping the two steps would leave the listener attached
        // with no way to reach the view.
        view2131231465.setOnClickListener(null);
        view2131231465 = null;
        view2131231830.setOnClickListener(null);
        view2131231830 = null;
        view2131231833.setOnClickListener(null);
        view2131231833 = null;
        view2131232307.setOnClickListener(null);
        view2131232307 = null;
        view2131232314.setOnClickListener(null);
        view2131232314 = null;
        view2131232304.setOnClickListener(null);
        view2131232304 = null;
        view2131231832.setOnClickListener(null);
        view2131231832 = null;
        view2131232305.setOnClickListener(null);
        view2131232305 = null;
        view2131231831.setOnClickListener(null);
        view2131231831 = null;
        view2131232026.setOnClickListener(null);
        view2131232026 = null;
        view2131231276.setOnClickListener(null);
        view2131231276 = null;
        // The share view is cleared last. Order among the twelve pairs does not matter, because
        // each pair touches only its own view.
        view2131231280.setOnClickListener(null);
        view2131231280 = null;
    }
}
