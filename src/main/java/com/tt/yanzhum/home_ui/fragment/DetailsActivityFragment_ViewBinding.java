/*
 * Connects a DetailsActivityFragment to the views of an inflated layout using ButterKnife helpers.
 * The constructor looks up each required view under the source hierarchy by its R.id, casts it to
 * the declared type and stores it in a field of the target. It also attaches a debouncing click
 * listener to fourteen of those views, each forwarding to target.onViewClicked. The constructor
 * must run once before the target uses its view fields. unbind then undoes that work: it nulls
 * each assigned target field, detaches the fourteen listeners and drops this object's own view
 * references.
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

import me.next.tagview.TagCloudView;

/**
 * Implements Unbinder so that whoever holds this object can release every binding through one
 * unbind call; a second call fails rather than silently doing nothing.
 */
public class DetailsActivityFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. It is non-null from construction until unbind, and
     * its null value is what marks the binding as already cleared.
     */
    private DetailsActivityFragment target;

    /**
     * Uncast View references for each view that receives a click listener, kept so unbind can
     * remove the listener without finding or casting the view again. Each is set in the
     * constructor and nulled in unbind; the trailing comments name the target method that every
     * listener calls.
     */
    private View view2131231465;  // method 'onViewClicked'
    private View view2131231830;  // method 'onViewClicked'
    private View view2131231833;  // method 'onViewClicked'
    private View view2131232307;  // method 'onViewClicked'
    private View view2131232314;  // method 'onViewClicked'
    private View view2131232304;  // method 'onViewClicked'
    private View view2131232026;  // method 'onViewClicked'
    private View view2131232305;  // method 'onViewClicked'
    private View view2131231831;  // method 'onViewClicked'
    private View view2131231832;  // method 'onViewClicked'
    private View view2131231276;  // method 'onViewClicked'
    private View view2131231280;  // method 'onViewClicked'
    private View view2131231277;  // method 'onViewClicked'
    private View view2131231281;  // method 'onViewClicked'

    @UiThread
    public DetailsActivityFragment_ViewBinding(final DetailsActivityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType combines lookup and cast: it finds the view by id under source
        // and casts it to the given class, throwing if either step fails. For example, if
        // tv_product_details_title resolves to something other than a TextView, the failure
        // happens here rather than later at a use site.
        target.tvProductDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_details_title, "field 'tvProductDetailsTitle'", TextView.class);
        target.tvProductDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_details_price, "field 'tvProductDetailsPrice'", TextView.class);
        target.tv_product_details_prices = Utils.findRequiredViewAsType(source, R.id.tv_product_details_prices, "field 'tv_product_details_prices'", TextView.class);
        target.cltagProductDetailsCoupon = Utils.findRequiredViewAsType(source, R.id.cltag_product_details_coupon, "field 'cltagProductDetailsCoupon'", TagCloudView.class);
        // Containers such as integral_rela are bound as RelativeLayout, so the layout must declare
        // that class (or a subclass) at this id for the cast to pass.
        target.integral_rela = Utils.findRequiredViewAsType(source, R.id.integral_rela, "field 'integral_rela'", RelativeLayout.class);
        target.llProductDetailsCouponContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_coupon_container, "field 'llProductDetailsCouponContainer'", RelativeLayout.class);
        // Divider views are bound as plain View with findRequiredView, so no cast is made and any
        // view class at this id satisfies the field.
        target.llProductDetailsCouponContainerDivider = Utils.findRequiredView(source, R.id.ll_product_details_coupon_container_divider, "field 'llProductDetailsCouponContainerDivider'");
        target.tvProductDetailsOfferType = Utils.findRequiredViewAsType(source, R.id.tv_product_details_offer_type, "field 'tvProductDetailsOfferType'", TextView.class);
        target.tvProductDetailsOfferContent = Utils.findRequiredViewAsType(source, R.id.tv_product_details_offer_content, "field 'tvProductDetailsOfferContent'", TextView.class);
        target.yanzhi_red_rela = Utils.findRequiredViewAsType(source, R.id.yanzhi_red_rela, "field 'yanzhi_red_rela'", RelativeLayout.class);
        target.black_member_textview_price = Utils.findRequiredViewAsType(source, R.id.black_member_textview_price, "field 'black_member_textview_price'", TextView.class);
        target.llProductDetailsOfferContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_offer_container, "field 'llProductDetailsOfferContainer'", LinearLayout.class);
        target.llProductDetailsOfferContainerDivider = Utils.findRequiredView(source, R.id.ll_product_details_offer_container_divider, "field 'llProductDetailsOfferContainerDivider'");
        target.tvProductDetailsSelected = Utils.findRequiredViewAsType(source, R.id.tv_product_details_selected, "field 'tvProductDetailsSelected'", TextView.class);
        // Clickable views take two steps. findRequiredView stores the uncast View in
        // view2131231465, and its description names both the field and onViewClicked, so a missing
        // view reports both uses. castView then narrows that same object for the target field, so
        // one View ends up in both places.
        view2131231465 = Utils.findRequiredView(source, R.id.ll_product_details_selected, "field 'llProductDetailsSelected' and method 'onViewClicked'");
        target.llProductDetailsSelected = Utils.castView(view2131231465, R.id.ll_product_details_selected, "field 'llProductDetailsSelected'", LinearLayout.class);
        // DebouncingOnClickListener wraps doClick so that a burst of taps arriving before its
        // reset runs produces a single call, which keeps a rapid double tap from triggering
        // onViewClicked twice.
        view2131231465.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls through the constructor's final parameter rather than this.target, so the
                // listener still reaches the fragment after unbind nulls the field; only detaching
                // the listener in unbind stops it. Every listener passes its own clickedView to
                // the same method, and that argument is the only thing telling the sources apart.
                target.onViewClicked(clickedView);
            }
        });
        target.tvProductDetailsSendToAddress = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_address, "field 'tvProductDetailsSendToAddress'", TextView.class);
        target.tvProductDetailsSendToSpot = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_spot, "field 'tvProductDetailsSendToSpot'", TextView.class);
        target.tvProductDetailsSendToService = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_service, "field 'tvProductDetailsSendToService'", TextView.class);
        target.wvPrductDetailsDetailsContent = Utils.findRequiredViewAsType(source, R.id.wv_prduct_details_details_content, "field 'wvPrductDetailsDetailsContent'", WebView.class);
        target.tvProductDetailsSoldOutTip = Utils.findRequiredViewAsType(source, R.id.tv_product_details_sold_out_tip, "field 'tvProductDetailsSoldOutTip'", TextView.class);
        target.tvProductDetailsCollection = Utils.findRequiredViewAsType(source, R.id.tv_product_details_collection, "field 'tvProductDetailsCollection'", TextView.class);
        target.imgProductDetailsCollection = Utils.findRequiredViewAsType(source, R.id.img_product_details_collection, "field 'imgProductDetailsCollection'", ImageView.class);
        // Same two-step pattern as llProductDetailsSelected: the uncast View is kept in
        // view2131231830 for unbind, the cast RelativeLayout goes to the target, and the listener
        // forwards to onViewClicked.
        view2131231830 = Utils.findRequiredView(source, R.id.rl_product_details_collection, "field 'rlProductDetailsCollection' and method 'onViewClicked'");
        target.rlProductDetailsCollection = Utils.castView(view2131231830, R.id.rl_product_details_collection, "field 'rlProductDetailsCollection'", RelativeLayout.class);
        view2131231830.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvProductDetailsShoppingCar = Utils.findRequiredViewAsType(source, R.id.tv_product_details_shopping_car, "field 'tvProductDetailsShoppingCar'", TextView.class);
        view2131231833 = Utils.findRequiredView(source, R.id.rl_product_details_shopping_car, "field 'rlProductDetailsShoppingCar' and method 'onViewClicked'");
        target.rlProductDetailsShoppingCar = Utils.castView(view2131231833, R.id.rl_product_details_shopping_car, "field 'rlProductDetailsShoppingCar'", RelativeLayout.class);
        view2131231833.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Here a TextView is itself the click target, so castView narrows to TextView instead of a
        // layout container. The raw reference in view2131232307 is what unbind later clears.
        view2131232307 = Utils.findRequiredView(source, R.id.tv_product_details_join_shopping_car, "field 'tvProductDetailsJoinShoppingCar' and method 'onViewClicked'");
        target.tvProductDetailsJoinShoppingCar = Utils.castView(view2131232307, R.id.tv_product_details_join_shopping_car, "field 'tvProductDetailsJoinShoppingCar'", TextView.class);
        view2131232307.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131232314 = Utils.findRequiredView(source, R.id.tv_product_details_purchase, "field 'tvProductDetailsPurchase' and method 'onViewClicked'");
        target.tvProductDetailsPurchase = Utils.castView(view2131232314, R.id.tv_product_details_purchase, "field 'tvProductDetailsPurchase'", TextView.class);
        view2131232314.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131232304 = Utils.findRequiredView(source, R.id.tv_product_details_find_similar, "field 'tvProductDetailsFindSimilar' and method 'onViewClicked'");
        target.tvProductDetailsFindSimilar = Utils.castView(view2131232304, R.id.tv_product_details_find_similar, "field 'tvProductDetailsFindSimilar'", TextView.class);
        view2131232304.setOnClickListener(new DebouncingOnClickListener() {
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
        // Two TabLayout fields are bound: toolbarProductDetailsTab here and tabs_baopin_tabs near
        // the end. They come from different ids, so they are separate objects.
        target.toolbarProductDetailsTab = Utils.findRequiredViewAsType(source, R.id.toolbar_product_details_tab, "field 'toolbarProductDetailsTab'", TabLayout.class);
        target.appbarProductDetails = Utils.findRequiredViewAsType(source, R.id.appbar_product_details, "field 'appbarProductDetails'", RelativeLayout.class);
        target.llProductDetailsOfferContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_offer_content_container, "field 'llProductDetailsOfferContentContainer'", LinearLayout.class);
        target.tvProductDetailsSelectedTip = Utils.findRequiredViewAsType(source, R.id.tv_product_details_selected_tip, "field 'tvProductDetailsSelectedTip'", TextView.class);
        target.tvProductDetailsSendToTip = Utils.findRequiredViewAsType(source, R.id.tv_product_details_send_to_tip, "field 'tvProductDetailsSendToTip'", TextView.class);
        target.ivProductDetailsSendToMore = Utils.findRequiredViewAsType(source, R.id.iv_product_details_send_to_more, "field 'ivProductDetailsSendToMore'", ImageView.class);
        // The view fields are declared in a different order from these lookups. Order has no
        // effect on cleanup, because unbind addresses each reference by name.
        view2131231832 = Utils.findRequiredView(source, R.id.rl_product_details_send_to, "field 'rlProductDetailsSendTo' and method 'onViewClicked'");
        target.rlProductDetailsSendTo = Utils.castView(view2131231832, R.id.rl_product_details_send_to, "field 'rlProductDetailsSendTo'", RelativeLayout.class);
        view2131231832.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvProductDetailsService = Utils.findRequiredViewAsType(source, R.id.tv_product_details_service, "field 'tvProductDetailsService'", TextView.class);
        target.llProductDetailsServiceContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_service_container, "field 'llProductDetailsServiceContainer'", LinearLayout.class);
        target.vwProductDetailsServiceContainerDivider = Utils.findRequiredView(source, R.id.vw_product_details_service_container_divider, "field 'vwProductDetailsServiceContainerDivider'");
        // WrapGridView is a project class; the cast succeeds only if the layout places that class,
        // or a subclass, at this id.
        target.gvProductDetailsRecommend = Utils.findRequiredViewAsType(source, R.id.gv_product_details_recommend, "field 'gvProductDetailsRecommend'", WrapGridView.class);
        target.flProductDetailsContent = Utils.findRequiredViewAsType(source, R.id.fl_product_details_content, "field 'flProductDetailsContent'", FrameLayout.class);
        target.llProductDetailsBottomNavigation = Utils.findRequiredViewAsType(source, R.id.ll_product_details_bottom_navigation, "field 'llProductDetailsBottomNavigation'", LinearLayout.class);
        target.clProductDetailsContent = Utils.findRequiredViewAsType(source, R.id.cl_product_details_content, "field 'clProductDetailsContent'", ConstraintLayout.class);
        target.productDetailsMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.product_details_multiplestatusview, "field 'productDetailsMultiplestatusview'", MultipleStatusView.class);
        // Both a TextView and a RelativeLayout with homepage ids get their own listener. If the
        // text sits inside that layout, a tap on the text is consumed by the text's listener and
        // does not also reach the container's.
        view2131232305 = Utils.findRequiredView(source, R.id.tv_product_details_homepage, "field 'tvProductDetailsHomepage' and method 'onViewClicked'");
        target.tvProductDetailsHomepage = Utils.castView(view2131232305, R.id.tv_product_details_homepage, "field 'tvProductDetailsHomepage'", TextView.class);
        view2131232305.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131231831 = Utils.findRequiredView(source, R.id.rl_product_details_homepage, "field 'rlProductDetailsHomepage' and method 'onViewClicked'");
        target.rlProductDetailsHomepage = Utils.castView(view2131231831, R.id.rl_product_details_homepage, "field 'rlProductDetailsHomepage'", RelativeLayout.class);
        view2131231831.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // back_rela is bound without a listener; this binding gives click handling only to the
        // views stored in the view2131… fields.
        target.back_rela = Utils.findRequiredViewAsType(source, R.id.back_rela, "field 'back_rela'", RelativeLayout.class);
        view2131232026 = Utils.findRequiredView(source, R.id.tequan_rela, "field 'tequan_rela' and method 'onViewClicked'");
        target.tequan_rela = Utils.castView(view2131232026, R.id.tequan_rela, "field 'tequan_rela'", RelativeLayout.class);
        view2131232026.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // imageview_back and imageview_backs, like imageviewShare and imageviewShares below, are
        // separate ids. Each is bound to its own field and its own listener, and all of them send
        // clicks to the same onViewClicked.
        view2131231276 = Utils.findRequiredView(source, R.id.imageview_back, "field 'imageview_back' and method 'onViewClicked'");
        target.imageview_back = Utils.castView(view2131231276, R.id.imageview_back, "field 'imageview_back'", ImageView.class);
        view2131231276.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // BGABanner is bound like any other typed view; nothing here configures it.
        target.bannerSplashPager = Utils.findRequiredViewAsType(source, R.id.banner_splash_pager, "field 'bannerSplashPager'", BGABanner.class);
        view2131231280 = Utils.findRequiredView(source, R.id.imageview_share, "field 'imageviewShare' and method 'onViewClicked'");
        target.imageviewShare = Utils.castView(view2131231280, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
        view2131231280.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llProductBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_product_banner_indicator, "field 'llProductBannerIndicator'", LinearLayout.class);
        target.jingnei_imageview = Utils.findRequiredViewAsType(source, R.id.jingnei_imageview, "field 'jingnei_imageview'", ImageView.class);
        view2131231277 = Utils.findRequiredView(source, R.id.imageview_backs, "field 'imageviewBacks' and method 'onViewClicked'");
        target.imageviewBacks = Utils.castView(view2131231277, R.id.imageview_backs, "field 'imageviewBacks'", ImageView.class);
        view2131231277.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2131231281 = Utils.findRequiredView(source, R.id.imageview_shares, "field 'imageviewShares' and method 'onViewClicked'");
        target.imageviewShares = Utils.castView(view2131231281, R.id.imageview_shares, "field 'imageviewShares'", ImageView.class);
        view2131231281.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last two lookups get no listeners, so unbind only nulls their fields.
        target.tabs_baopin_tabs = Utils.findRequiredViewAsType(source, R.id.tabs_baopin_tabs, "field 'tabs_baopin_tabs'", TabLayout.class);
        target.tablay_out = Utils.findRequiredViewAsType(source, R.id.tablay_out, "field 'tablay_out'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local before clearing it, so the rest of the method can still
        // reach the fragment after this.target is null.
        DetailsActivityFragment target = this.target;
        // Makes unbind one-shot: a second call finds the field null and throws instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step threw, a repeated unbind would
        // still be rejected.
        this.target = null;

        // Nulls each view field the constructor assigned, dropping the fragment's references to
        // the old view hierarchy so a fragment that outlives its views does not keep them
        // reachable.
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
        target.imageviewBacks = null;
        target.imageviewShares = null;
        target.tabs_baopin_tabs = null;
        target.tablay_out = null;

        // Detaching matters because each anonymous listener holds the fragment through the
        // captured constructor parameter. Without this step, a view kept alive elsewhere would
        // keep the fragment reachable and could still call onViewClicked after unbind.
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
        view2131231280.setOnClickListener(null);
        view2131231280 = null;
        view2131231277.setOnClickListener(null);
        view2131231277 = null;
        // The last pair: after it, each of the fourteen uncast references is null and this binding
        // holds no views at all.
        view2131231281.setOnClickListener(null);
        view2131231281 = null;
    }
}
