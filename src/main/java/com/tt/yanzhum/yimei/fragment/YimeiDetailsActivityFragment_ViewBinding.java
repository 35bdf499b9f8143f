/*
 * Connects a YimeiDetailsActivityFragment to the views of its layout. The constructor looks up
 * each required view in source by id, checks its type and stores it in the fragment's field. It
 * also sets a debounced click listener on five views, and each of them calls target.onViewClicked.
 * Two of those five, phone_textview and online_textview, are bound only for clicks and get no
 * field. unbind reverses all of it, nulling the fragment's fields and removing the listeners, and
 * succeeds only once.
 */
package com.tt.yanzhum.yimei.fragment;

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

import me.next.tagview.TagCloudView;

/**
 * Binds the @BindView fields of YimeiDetailsActivityFragment and wires its @OnClick views to
 * target.onViewClicked, as ButterKnife.bind(this, rootView) expects.
 */
public class YimeiDetailsActivityFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks this binding as already unbound.
     */
    private YimeiDetailsActivityFragment target;

    /**
     * The click views are kept here, not only in the fragment, so unbind can remove their
     * listeners; two of them have no fragment field at all.
     */
    private View view_imageview_back;
    private View view_phone_textview;
    private View view_online_textview;
    private View view_imageview_share;
    private View view_tequan_rela;

    /**
     * Must run on the main thread. If a view is missing from source, or has a type other than the
     * field, the Utils lookups throw IllegalStateException, and the quoted description names the
     * field or method in that message.
     */
    @UiThread
    public YimeiDetailsActivityFragment_ViewBinding(final YimeiDetailsActivityFragment target, View source) {
        this.target = target;

        // Each view is looked up in source, the view given to ButterKnife.bind, so the ids have to
        // be found within that subtree.
        target.bannerSplashPager = Utils.findRequiredViewAsType(source, R.id.banner_splash_pager, "field 'bannerSplashPager'", BGABanner.class);
        target.tvProductBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_product_banner_indicator, "field 'tvProductBannerIndicator'", TextView.class);
        // For a view that is both a field and a click target, the view is found once, then cast
        // for the field and given the listener, so both use the same instance.
        view_imageview_share = Utils.findRequiredView(source, R.id.imageview_share, "field 'imageviewShare' and method 'onViewClicked'");
        target.imageviewShare = Utils.castView(view_imageview_share, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
        // DebouncingOnClickListener ignores clicks on every debounced view until a re-enable
        // posted to the main thread has run, so a quick double tap calls onViewClicked once.
        view_imageview_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on; it is all onViewClicked receives to tell the five
                // sources apart.
                target.onViewClicked(p0);
            }
        });
        target.tvProductDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_details_price, "field 'tvProductDetailsPrice'", TextView.class);
        target.tv_product_details_prices = Utils.findRequiredViewAsType(source, R.id.tv_product_details_prices, "field 'tv_product_details_prices'", TextView.class);
        target.tvProductDetailsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_product_details_integral, "field 'tvProductDetailsIntegral'", TextView.class);
        target.tvProductDetailsCommission = Utils.findRequiredViewAsType(source, R.id.tv_product_details_commission, "field 'tvProductDetailsCommission'", TextView.class);
        // Dividers are bound as plain View, so no type check is done for them.
        target.vwProductDetailsCommissionDivider = Utils.findRequiredView(source, R.id.vw_product_details_commission_divider, "field 'vwProductDetailsCommissionDivider'");
        target.tvProductDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_details_title, "field 'tvProductDetailsTitle'", TextView.class);
        target.clProductDetailsContent = Utils.findRequiredViewAsType(source, R.id.cl_product_details_content, "field 'clProductDetailsContent'", ConstraintLayout.class);
        target.tvProductDetailsService = Utils.findRequiredViewAsType(source, R.id.tv_product_details_service, "field 'tvProductDetailsService'", TextView.class);
        target.vwProductDetailsServiceContainerDivider = Utils.findRequiredView(source, R.id.vw_product_details_service_container_divider, "field 'vwProductDetailsServiceContainerDivider'");
        // Field names and layout ids have to match the fragment and the layout exactly, spelling
        // included, or this does not compile.
        target.wvPrductDetailsDetailsContent = Utils.findRequiredViewAsType(source, R.id.wv_prduct_details_details_content, "field 'wvPrductDetailsDetailsContent'", WebView.class);
        target.appbarProductDetails = Utils.findRequiredViewAsType(source, R.id.appbar_product_details, "field 'appbarProductDetails'", AppBarLayout.class);
        target.toolbarProductDetails = Utils.findRequiredViewAsType(source, R.id.toolbar_product_details, "field 'toolbarProductDetails'", Toolbar.class);
        target.toolbarProductDetailsTab = Utils.findRequiredViewAsType(source, R.id.toolbar_product_details_tab, "field 'toolbarProductDetailsTab'", TabLayout.class);
        target.cltagProductDetailsCoupon = Utils.findRequiredViewAsType(source, R.id.cltag_product_details_coupon, "field 'cltagProductDetailsCoupon'", TagCloudView.class);
        target.llProductBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_product_banner_indicator, "field 'llProductBannerIndicator'", LinearLayout.class);
        // Checked as a RelativeLayout, so the layout has to use that type for this id.
        target.llProductDetailsCouponContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_coupon_container, "field 'llProductDetailsCouponContainer'", RelativeLayout.class);
        target.llProductDetailsServiceContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_details_service_container, "field 'llProductDetailsServiceContainer'", LinearLayout.class);
        target.llProductDetailsBottomNavigation = Utils.findRequiredViewAsType(source, R.id.ll_product_details_bottom_navigation, "field 'llProductDetailsBottomNavigation'", LinearLayout.class);
        target.flProductDetailsContent = Utils.findRequiredViewAsType(source, R.id.fl_product_details_content, "field 'flProductDetailsContent'", FrameLayout.class);
        target.productDetailsMultiplestatusview = Utils.findRequiredViewAsType(source, R.id.product_details_multiplestatusview, "field 'productDetailsMultiplestatusview'", MultipleStatusView.class);
        target.back_rela = Utils.findRequiredViewAsType(source, R.id.back_rela, "field 'back_rela'", RelativeLayout.class);
        view_imageview_back = Utils.findRequiredView(source, R.id.imageview_back, "field 'imageview_back' and method 'onViewClicked'");
        target.imageview_back = Utils.castView(view_imageview_back, R.id.imageview_back, "field 'imageview_back'", ImageView.class);
        view_imageview_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jingnei_imageview = Utils.findRequiredViewAsType(source, R.id.jingnei_imageview, "field 'jingnei_imageview'", ImageView.class);
        target.text_maoyuan = Utils.findRequiredViewAsType(source, R.id.text_maoyuan, "field 'text_maoyuan'", TextView.class);
        view_tequan_rela = Utils.findRequiredView(source, R.id.tequan_rela, "field 'tequan_rela' and method 'onViewClicked'");
        target.tequan_rela = Utils.castView(view_tequan_rela, R.id.tequan_rela, "field 'tequan_rela'", RelativeLayout.class);
        view_tequan_rela.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only; the fragment keeps no reference to it.
        view_phone_textview = Utils.findRequiredView(source, R.id.phone_textview, "method 'onViewClicked'");
        view_phone_textview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like phone_textview, bound only so its click reaches onViewClicked.
        view_online_textview = Utils.findRequiredView(source, R.id.online_textview, "method 'onViewClicked'");
        view_online_textview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, since target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        YimeiDetailsActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any further unbind call fails at the check above.
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree, so those views
        // are not kept alive through the fragment.
        target.bannerSplashPager = null;
        target.tvProductBannerIndicator = null;
        target.imageviewShare = null;
        target.tvProductDetailsPrice = null;
        target.tv_product_details_prices = null;
        target.tvProductDetailsIntegral = null;
        target.tvProductDetailsCommission = null;
        target.vwProductDetailsCommissionDivider = null;
        target.tvProductDetailsTitle = null;
        target.clProductDetailsContent = null;
        target.tvProductDetailsService = null;
        target.vwProductDetailsServiceContainerDivider = null;
        target.wvPrductDetailsDetailsContent = null;
        target.appbarProductDetails = null;
        target.toolbarProductDetails = null;
        target.toolbarProductDetailsTab = null;
        target.cltagProductDetailsCoupon = null;
        target.llProductBannerIndicator = null;
        target.llProductDetailsCouponContainer = null;
        target.llProductDetailsServiceContainer = null;
        target.llProductDetailsBottomNavigation = null;
        target.flProductDetailsContent = null;
        target.productDetailsMultiplestatusview = null;
        target.back_rela = null;
        target.imageview_back = null;
        target.jingnei_imageview = null;
        target.text_maoyuan = null;
        target.tequan_rela = null;
        // Removing the listeners stops clicks on the old views from reaching a fragment whose
        // fields are now null.
        view_imageview_back.setOnClickListener(null);
        view_imageview_back = null;
        view_phone_textview.setOnClickListener(null);
        view_phone_textview = null;
        view_online_textview.setOnClickListener(null);
        view_online_textview = null;
        view_imageview_share.setOnClickListener(null);
        view_imageview_share = null;
        view_tequan_rela.setOnClickListener(null);
        view_tequan_rela = null;
    }
}
