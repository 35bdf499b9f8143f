/*
 * Shows one product's detail screen inside the hosting activity. It reads a sku_id from the
 * activity intent, then starts separate requests for product data, coupons, promotions, service
 * text, recommendations, the cart count, the address list, a footprint and a share QR code, and
 * fills the bound views as each reply arrives. Nearly every request method rebuilds the shared
 * params map, registers its observer with the inherited compositeDisposable, and reports failures
 * through PublicRequestHttp.getLqzqDate. Picking a specification or a delivery region stores the
 * choice in fields or UserData and then re-runs the product requests, because the product request
 * carries the stored region ids and the chosen attribute. The scroll view and the top TabLayout
 * drive each other through the isScrolling and isClick flags, and the banner mixes Glide image
 * views with a PlayerView when the product has a video.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.dou361.ijkplayer.bean.MessageEvent;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.utils.NetworkUtils;
import com.dou361.ijkplayer.widget.PlayerView;
import com.haowan.addressselector.bean.City;
import com.haowan.addressselector.bean.County;
import com.haowan.addressselector.bean.Province;
import com.haowan.addressselector.bean.Street;
import com.haowan.addressselector.utils.LogUtil;
import com.haowan.addressselector.widget.OnAddressSelectedListener;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.ChatActivity;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.MainActivity;
import com.tt.yanzhum.home_ui.activity.MineBlackActivity;
import com.tt.yanzhum.home_ui.activity.RecommendActivity;
import com.tt.yanzhum.home_ui.adapter.ProductDetailsRecommendAdapter;
import com.tt.yanzhum.home_ui.bean.CartNum;
import com.tt.yanzhum.home_ui.bean.HomeTuiJian;
import com.tt.yanzhum.home_ui.bean.ProductDetailActivity;
import com.tt.yanzhum.home_ui.bean.ProductDetailCoupon;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.home_ui.bean.Specification;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;
import com.tt.yanzhum.shopping_ui.activity.ShoppingCartActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;
import com.tt.yanzhum.widget.MyToast;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.ProductSpecificationDialog;
import com.tt.yanzhum.widget.RetrieveCouponDialog;
import com.tt.yanzhum.widget.SelectAddressDialog;
import com.tt.yanzhum.widget.ShareDialog;
import com.tt.yanzhum.widget.ShareView;
import com.tt.yanzhum.widget.WrapGridView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class DetailsActivityFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "ProductDetailsFragment";
    @BindView(R.id.tv_product_details_selected)
    TextView tvProductDetailsSelected;
    @BindView(R.id.tv_product_details_selected_tip)
    TextView tvProductDetailsSelectedTip;
    @BindView(R.id.ll_product_details_selected)
    LinearLayout llProductDetailsSelected;
    @BindView(R.id.wv_prduct_details_details_content)
    WebView wvPrductDetailsDetailsContent;
    @BindView(R.id.appbar_product_details)
    RelativeLayout appbarProductDetails;
    Toolbar toolbar;
    @BindView(R.id.imageview_share)
    ImageView imageviewShare;
    @BindView(R.id.cl_product_details_content)
    ConstraintLayout clProductDetailsContent;
    @BindView(R.id.fl_product_details_content)
    FrameLayout flProductDetailsContent;
    @BindView(R.id.banner_splash_pager)
    BGABanner bannerSplashPager;
    @BindView(R.id.tv_product_details_title)
    TextView tvProductDetailsTitle;
    @BindView(R.id.tv_product_details_price)
    TextView tvProductDetailsPrice;
    @BindView(R.id.tv_product_details_prices)
    TextView tv_product_details_prices;
    @BindView(R.id.tv_product_details_purchase)
    TextView tvProductDetailsPurchase;
    @BindView(R.id.rl_product_details_shopping_car)
    RelativeLayout rlProductDetailsShoppingCar;
    @BindView(R.id.tv_product_details_shopping_car)
    TextView tvProductDetailsShoppingCar;
    @BindView(R.id.rl_product_details_homepage)
    RelativeLayout rlProductDetailsHomepage;
    @BindView(R.id.tv_product_details_homepage)
    TextView tvProductDetailsHomepage;
    @BindView(R.id.tv_product_details_join_shopping_car)
    TextView tvProductDetailsJoinShoppingCar;
    @BindView(R.id.rl_product_details_send_to)
    RelativeLayout rlProductDetailsSendTo;
    @BindView(R.id.tv_product_details_send_to_address)
    TextView tvProductDetailsSendToAddress;
    @BindView(R.id.tv_product_details_send_to_tip)
    TextView tvProductDetailsSendToTip;
    @BindView(R.id.tv_product_details_send_to_service)
    TextView tvProductDetailsSendToService;
    @BindView(R.id.iv_product_details_send_to_more)
    ImageView ivProductDetailsSendToMore;
    @BindView(R.id.ll_product_details_service_container)
    LinearLayout llProductDetailsServiceContainer;
    @BindView(R.id.tv_product_details_service)
    TextView tvProductDetailsService;
    @BindView(R.id.vw_product_details_service_container_divider)
    View vwProductDetailsServiceContainerDivider;
    @BindView(R.id.gv_product_details_recommend)
    WrapGridView gvProductDetailsRecommend;
    @BindView(R.id.tv_product_details_commission)
    TextView tvProductDetailsCommission;
    @BindView(R.id.vw_product_details_commission_divider)
    View vwProductDetailsCommissionDivider;
    @BindView(R.id.tv_product_details_find_similar)
    TextView tvProductDetailsFindSimilar;
    @BindView(R.id.tv_product_details_sold_out_tip)
    TextView tvProductDetailsSoldOutTip;
    @BindView(R.id.tv_product_details_send_to_spot)
    TextView tvProductDetailsSendToSpot;
    @BindView(R.id.cltag_product_details_coupon)
    TagCloudView cltagProductDetailsCoupon;
    @BindView(R.id.ll_product_details_coupon_container)
    RelativeLayout llProductDetailsCouponContainer;
    @BindView(R.id.ll_product_details_coupon_container_divider)
    View llProductDetailsCouponContainerDivider;
    @BindView(R.id.tv_product_details_offer_type)
    TextView tvProductDetailsOfferType;
    @BindView(R.id.tv_product_details_offer_content)
    TextView tvProductDetailsOfferContent;
    @BindView(R.id.ll_product_details_offer_content_container)
    LinearLayout llProductDetailsOfferContentContainer;
    @BindView(R.id.ll_product_details_offer_container_divider)
    View llProductDetailsOfferContainerDivider;
    @BindView(R.id.ll_product_details_offer_container)
    LinearLayout llProductDetailsOfferContainer;
    @BindView(R.id.img_product_details_collection)
    ImageView imgProductDetailsCollection;
    @BindView(R.id.tv_product_details_collection)
    TextView tvProductDetailsCollection;
    @BindView(R.id.rl_product_details_collection)
    RelativeLayout rlProductDetailsCollection;
    @BindView(R.id.ll_product_banner_indicator)
    LinearLayout llProductBannerIndicator;
    @BindView(R.id.tv_product_banner_indicator)
    TextView tvProductBannerIndicator;
    @BindView(R.id.tv_product_details_integral)
    TextView tvProductDetailsIntegral;
    @BindView(R.id.toolbar_product_details_tab)
    TabLayout toolbarProductDetailsTab;
    @BindView(R.id.imageview_back)
    ImageView imageview_back;
    @BindView(R.id.ll_product_details_bottom_navigation)
    LinearLayout llProductDetailsBottomNavigation;
    @BindView(R.id.tabs_baopin_tabs)
    TabLayout tabs_baopin_tabs;
    @BindView(R.id.jingnei_imageview)
    ImageView jingnei_imageview;
    @BindView(R.id.imageview_backs)
    ImageView imageviewBacks;
    @BindView(R.id.imageview_shares)
    ImageView imageviewShares;
    @BindView(R.id.tablay_out)
    RelativeLayout tablay_out;
    @BindView(R.id.integral_rela)
    RelativeLayout integral_rela;
    @BindView(R.id.tequan_rela)
    RelativeLayout tequan_rela;
    @BindView(R.id.yanzhi_red_rela)
    RelativeLayout yanzhi_red_rela;
    @BindView(R.id.text_maoyuan)
    TextView text_maoyuan;
    @BindView(R.id.back_rela)
    RelativeLayout back_rela;
    @BindView(R.id.black_member_textview_price)
    TextView black_member_textview_price;
    @BindView(R.id.product_details_multiplestatusview)
    MultipleStatusView productDetailsMultiplestatusview;
    Unbinder unbinder;
    /**
     * Retry button inside the include panel; it is looked up from that panel rather than bound,
     * because ButterKnife binds only ids reached from rootView's own fields.
     */
    private RelativeLayout resh_rela;
    private RelativeLayout goback_home;
    /**
     * True when networkImages starts with the video URL, so share2 skips index 0 when it picks the
     * share image; set on every product reply in setProductInfo.
     */
    private boolean flag;
    /**
     * Overlay in the player layout that holds the continue and stop buttons; shown at view
     * creation for network types other than 3 and hidden by either button.
     */
    RelativeLayout isOrPlayerBg;
    /**
     * Created only in setNetworkBanmer when the image list holds a non-image entry; it stays null
     * for products without a video, and the lifecycle methods and page listeners check for that
     * before calling it.
     */
    private PlayerView player;
    /**
     * Request map rebuilt by each request method just before it sends; the failure reports in the
     * observers read this field when they run. Being a Hashtable, it throws on null keys or
     * values, so every value put into it has to be non-null.
     */
    private Map<String, String> params;
    Context mContext;
    /**
     * Banner sources, with the video URL at index 0 when the product has one; refilled in
     * setProductInfo and read by the banner page listeners and by share2.
     */
    private List<String> networkImages = new ArrayList<>();
    /**
     * Pages handed to BGABanner; cleared and rebuilt by both banner builders on each product load.
     */
    List<View> views = new ArrayList<>();
    private int alpha;
    /**
     * Cart-count badge created in initView; getCartNum sets it from the server, getAddToCart adds
     * the added quantity, and onResume restores it from the count cached in UserData.
     */
    Badge badgeNum;
    /**
     * Starts as the intent's sku_id ("" when absent) and is replaced with the server's sku id in
     * setProductInfo, so requests sent after a product reply use the sku of the chosen
     * specification.
     */
    String skuId;
    String skuTitle;
    List<HomeTuiJian> tuiJianList = new ArrayList<>();
    ProductDetailsRecommendAdapter tuiJianAdapter;
    ProductDetails productDetails;
    ProductDetails details;
    RetrieveCouponDialog retrieveCouponDialog;
    ProductSpecificationDialog specificationDialog;
    /**
     * Quantity used for cart and order requests; reset to 1 at the start of every getProductInfo
     * call and capped at 200 by the specification dialog listeners.
     */
    int selectQuantity = 1;
    /**
     * Summary of the selected attribute values, each followed by "，", built in
     * setSelectSpecification; the quantity and 件 are appended when it is shown.
     */
    String selectSpecificationInfo = "";
    String shareUrl;
    String detailUrl;
    /**
     * Share link built in share2 and passed to ShareView when storage permission is granted for
     * the picture download.
     */
    String qrCodeUrl;
    List<Specification> specificationList;
    List<ProductDetailCoupon> couponList;
    ProductDetailActivity detailActivity;
    /**
     * Attribute group and value ids of the last specification choice as strings; both stay null
     * until the dialog reports a selection, and the retry button and address changes send them
     * again.
     */
    String attrGroupId;
    String attrItemId;
    SelectAddressDialog selectAddressDialog;
    ShareDialog shareDialog;
    ProductShareDialog productShareDialog;
    /**
     * Cleared when the first product request ends, by completion or by error.
     */
    boolean isFirst = true;
    /**
     * Set just before the scroll listener selects a tab, so the tab listener can tell that
     * selection from a user tap.
     */
    boolean isScrolling = false;
    /**
     * Set for 800 ms after a tab tap, while the scroll listener ignores events caused by the tap's
     * scrollTo.
     */
    boolean isClick = false;
    private ImageView ivCenterPlayer;
    private RelativeLayout include;


    int yPosition;
    LinearLayout llServiceContainer;
    TextView tvService;
    View vwServiceContainerDivider;
    LinearLayout llOfferContentContainer;
    TabLayout topTab;
    TabItem shangpin_1;
    TabItem shangpin_2;
    ScrollView scrollView;
    ProgressDialog progressDialog;
    View rootView;
    /**
     * Player layout inflated without a parent; PlayerView is built on it in setNetworkBanmer and
     * the same view becomes the banner's video page.
     */
    View view;
    TextView tvContinue;
    TextView tvStop;

    /**
     * Runs before onCreateView, so skuId is ready for getDeta; a missing extra becomes the empty
     * string rather than null, which the Hashtable params maps need.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        skuId = getActivity().getIntent().getStringExtra("sku_id");
        if (skuId == null) {
            skuId = "";
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product_details, container, false);
        // Inflated with a null parent, so it is outside the view hierarchy until setNetworkBanmer
        // hands it to the banner.
        view = (View) LayoutInflater.from(getActivity()).inflate(R.layout.simple_player_view_player, null);
        // ButterKnife binds only rootView; the overlay views below come from the player layout and
        // are looked up by hand.
        unbinder = ButterKnife.bind(this, rootView);
      tvContinue =  (TextView) view.findViewById(R.id.tv_continue);
        tvStop = (TextView) view.findViewById(R.id.tv_stop);
        isOrPlayerBg = (RelativeLayout) view.findViewById(R.id.is_or_player_bg);
        ivCenterPlayer= (ImageView) view.findViewById(R.id.iv_trumb_player);
        include = (RelativeLayout) rootView.findViewById(R.id.inclued);
        goback_home = (RelativeLayout) include.findViewById(R.id.goback_home);
        resh_rela = (RelativeLayout) include.findViewById(R.id.resh_rela);
        tvContinue.setOnClickListener(this);
        tvStop.setOnClickListener(this);
        // Type codes come from the player library's NetworkUtils; any type other than 3 shows the
        // overlay with the continue and stop buttons and hides the center play image.
        if (NetworkUtils.getNetworkType(getContext()) != 3) {
            isOrPlayerBg.setVisibility(View.VISIBLE);
            ivCenterPlayer.setVisibility(View.GONE);
        }
            // Type 0 shows the include panel at once; getActivityInfo later hides it on any reply
            // and shows it again on an error.
            if (NetworkUtils.getNetworkType(getActivity()) == 0) {
                include.setVisibility(View.VISIBLE);
            } else {
                include.setVisibility(View.GONE);
            }
                // Retry reloads the product, coupon, promotion, service and recommendation
                // sections with the last chosen attribute ids; the cart count, address list and
                // footprint are not requested again.
                resh_rela.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProductInfo(attrGroupId, attrItemId);
                        getCouponInfo(skuId);
                        getActivityInfo();
                        getProductServiceInfo();
                        getProductRecommendedInfo();
                    }
                });
                // Opens MainActivity with targetTab set to "backHome".
                goback_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("targetTab","backHome");
                        startActivity(intent);
                    }
                });


        // Registered here and unregistered in onDestroyView, matching the view's lifetime; both
        // helpers check isRegistered first, so a repeated call does nothing.
        registEventBus();
        initWebView();
        // The appbar starts hidden; at the top of the page only the first back and share icons are
        // visible, and the scroll listener fades the bar in.
        appbarProductDetails.setVisibility(View.GONE);
        appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.title_black));
        tablay_out.setBackgroundColor(getResources().getColor(R.color.title_black));
        // initView must run before getDeta: the badge and the recommendation adapter it creates
        // are used by the cart-count and recommendation callbacks that getDeta starts.
        initView();
        getDeta();
        tvProductDetailsJoinShoppingCar.setBackgroundResource(R.color.color_text_black);
        scrollView = (ScrollView) rootView.findViewById(R.id.nsv_product_details_content);
        yPosition = getViewHeight(bannerSplashPager, true);
        llServiceContainer = (LinearLayout) rootView.findViewById(R.id.ll_product_details_service_container);
        tvService = (TextView) rootView.findViewById(R.id.tv_product_details_service);
        vwServiceContainerDivider = rootView.findViewById(R.id.vw_product_details_service_container_divider);
        llOfferContentContainer = (LinearLayout) rootView.findViewById(R.id.ll_product_details_offer_content_container);
        topTab = (TabLayout) rootView.findViewById(R.id.toolbar_product_details_tab);
        shangpin_1 = (TabItem) rootView.findViewById(R.id.tab_item_1);
        shangpin_2 = (TabItem) rootView.findViewById(R.id.tab_item_2);
        // Tab taps scroll the page; the scroll listener below selects tabs in turn, and the two
        // flags stop each side from reacting to the other.
        topTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selection made by the scroll listener sets isScrolling first; it is cleared
                // and ignored here, so scrolling never causes a jump.
                if (isScrolling) {
                    isScrolling = false;
                    return;
                }
                {
                    // Taps set isClick for 800 ms so the scroll listener ignores the scrollTo
                    // below and the scroll events it produces instead of reselecting tabs.
                    isClick = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = false;
                        }
                    }, 800);

                }

                // The tab is recognised by its text prefix 商品, not its index. That tab scrolls to
                // the top, hides the appbar and shows the first icon pair; any other tab shows the
                // appbar with the second pair and jumps to the top of tablay_out.
                if (tab.getText().toString().startsWith("商品")) {
                    Logger.t(TAG).d("onTabSelected: 商品");
                    scrollView.scrollTo(0, 0);
                    appbarProductDetails.setVisibility(View.GONE);
                    appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.title_black));
                    back_rela.setVisibility(View.VISIBLE);
                    imageview_back.setAlpha(1f);
                    imageviewShare.setAlpha(1f);
                    imageviewBacks.setAlpha(0f);
                    imageviewShares.setAlpha(0f);
                    topTab.setAlpha(0f);
                } else {
                    appbarProductDetails.setVisibility(View.VISIBLE);
                    appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.title_black));
                    appbarProductDetails.setAlpha(1f);
                    back_rela.setVisibility(View.GONE);
                    imageview_back.setAlpha(0f);
                    imageviewShare.setAlpha(0f);
                    imageviewBacks.setAlpha(1f);
                    imageviewShares.setAlpha(1f);
                    topTab.setAlpha(1f);
                    scrollView.scrollTo(0, tablay_out.getTop());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the tabs and
        // header do not follow scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if(isClick)return;
                    // Tab 1 is selected once scrollY reaches tablay_out's top and tab 0 above it;
                    // the isSelected checks keep select() from firing on every scroll event.
                    // select() dispatches onTabSelected at once, which consumes isScrolling; the
                    // reset afterwards covers the case where nothing was selected.
                    if (scrollY >= tablay_out.getTop() && !topTab.getTabAt(1).isSelected()) {
                        isScrolling = true;
                        topTab.getTabAt(1).select();
                    } else if (scrollY < tablay_out.getTop() && !topTab.getTabAt(0).isSelected()) {
                        isScrolling = true;
                        topTab.getTabAt(0).select();
                    }
                    isScrolling = false;

                    appbarProductDetails.setVisibility(View.VISIBLE);
                    back_rela.setVisibility(View.VISIBLE);
                    appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.white));
                    back_rela.getBackground().mutate().setAlpha(0);
                    topTab.setAlpha(0f);
                    int[] place = new int[2];
                    yanzhi_red_rela.getLocationOnScreen(place);
                    // back_rela's measured height; adding 700 px below sets the scroll distance
                    // over which the header and tabs fade in.
                    int top = getViewHeight(back_rela, true);
                    // At the very top the appbar is hidden and only the first icon pair shows,
                    // fully opaque.
                    if (scrollY == 0) {
                        alpha = 0;
                        appbarProductDetails.getBackground().mutate().setAlpha(alpha);
                        back_rela.getBackground().mutate().setAlpha(alpha);
                        appbarProductDetails.setVisibility(View.GONE);
                        imageview_back.setAlpha(1f);
                        imageviewShare.setAlpha(1f);
                        topTab.setAlpha(0f);
                    } else {
                        // Example: with back_rela measuring 100 px, top becomes 800; scrollY 400
                        // gives 0.5, which keeps the first icon pair at alpha 0.5, while scrollY
                        // 600 gives 0.75 and swaps to the second pair at alpha 0.75.
                        top += 700;
                        float scaleY = (float) scrollY / top;
                        appbarProductDetails.setAlpha(scaleY);
                        back_rela.getBackground().mutate().setAlpha(0);
                        topTab.setAlpha(scaleY);
                        if (scaleY > 0.5) {
                            imageviewBacks.setAlpha(scaleY);
                            imageviewShares.setAlpha(scaleY);
                            imageview_back.setAlpha(0f);
                            imageviewShare.setAlpha(0f);
                        } else {
                            imageview_back.setAlpha(scaleY);
                            imageviewShare.setAlpha(scaleY);
                            imageviewBacks.setAlpha(0f);
                            imageviewShares.setAlpha(0f);
                        }
                    }
                }
            });
        }


        // The WebView does not take part in nested scrolling, so the outer ScrollView handles
        // scrolling.
        wvPrductDetailsDetailsContent.setNestedScrollingEnabled(false);
        return rootView;
    }

    /**
     * 测量view高度、宽度
     *
     * @param view
     * @param isHeight
     * @return
     */
    public static int getViewHeight(View view, boolean isHeight) {
        // A null view measures as 0.
        if (null == view) {
            return 0;
        }

        int height = 0;

        if (isHeight) {
            // Both measure specs end up UNSPECIFIED, because makeMeasureSpec(0, UNSPECIFIED)
            // equals the UNSPECIFIED constant 0, so the result is the view's own desired size with
            // no parent limit and can be taken before layout.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.UNSPECIFIED);
            height = view.getMeasuredHeight();
        } else {
            view.measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredWidth();
        }

        return height;
    }

    /**
     * Paired with registEventBus; the isRegistered check makes a second call do nothing.
     */
    private void unregistEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    private void registEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread; only the message text VideoThunHideFlag hides the page
     * indicator, and any other MessageEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveVideoEvent(MessageEvent event) {
        if (event.getMessage().equals("VideoThunHideFlag")) {
            llProductBannerIndicator.setVisibility(View.GONE);
        }
    }


    public int getMyScrollY() {
        View view = scrollView.getChildAt(0);
        if (null != view) {
            int scrollY = scrollView.getVerticalScrollbarPosition();
            return -view.getTop() + scrollY * view.getHeight();
        }
        return 0;
    }

    /**
     * Initial load: coupons, the product without attribute ids, promotions, service,
     * recommendations, a footprint for the intent sku, the address list and the cart count all
     * start here, each writing the shared params map before its request goes out.
     */
    private void getDeta() {
        try {
            getCouponInfo(skuId);
        } catch (Exception e) {
            e.printStackTrace();
            getCouponInfo(skuId);
        }
        LogUtil.s("  getDeta " + skuId);
        // Null ids make getProductInfo leave out attribute_id and attr_val_id.
        getProductInfo(null, null);
        getActivityInfo();

        getProductServiceInfo();
        getProductRecommendedInfo();
        // Replies arrive later, so this footprint uses the intent's sku id, before setProductInfo
        // can replace skuId.
        getFootPrintAdd(skuId);

        getAddressList();
        getCartNum();
        // Records UserData's login change time at the moment the data load starts.
        lastLoginStateTime = UserData.getInstance(mContext).getLoginChangeTime();
    }

    /**
     * Unbinds the views first, then stops event delivery and destroys the player if one was
     * created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unregistEventBus();
        if (player != null) {
            player.onDestroy();
        }
    }


    /**
     * Logs a page view on every resume. The delivery address is refreshed from UserData only when
     * a session token exists, and the badge is restored from the cart count cached by getCartNum;
     * badgeNum already exists because onCreateView runs before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v3.goods/detail", "", "index");
        if (UserData.getInstance(mContext).getSessionToken() != null) {
            setAddress();
        }
        badgeNum.setBadgeNumber(UserData.getInstance(mContext).getCartNum());
    }

    /**
     * Joins province, city, county and detailed text from UserData without separators; unlike the
     * label set in initView, it leaves out the town name.
     */
    private void setAddress(){
        LogUtil.s(" 地址 啦  111 " + UserData.getInstance(mContext).getSessionToken());
        String address = UserData.getInstance(mContext).getProvinceName()
                + UserData.getInstance(mContext).getCityName()
                + UserData.getInstance(mContext).getCountyName()
                + UserData.getInstance(mContext).getDetailed();
        tvProductDetailsSendToAddress.setText(address);
        LogUtil.s("  地址 啦  222   " + address);
    }
    /**
     * Pauses video playback with the fragment; a product without a video has no player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    long lastLoginStateTime;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every item is logged as a click before dispatch. Both share ids send a logged-out user to
     * LoginActivity instead of sharing, and home finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v4.Goods/detail", skuId, "tablayout");
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.imageview_share:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    break;
                }
                share();
                break;
            case R.id.action_share:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    break;
                }
                share();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * from tells the dialog where it was opened: 0 from the selected-spec row, 1 from add to cart,
     * 2 from purchase. A new dialog and new listeners are created on each call.
     */
    private void selectSpecification(final int from) {
        specificationDialog=null;
        if (specificationDialog == null) {
            specificationDialog = new ProductSpecificationDialog(mContext);
            specificationDialog.setSpecificationSelectListener(specificationSelectListener);
            specificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // On dismiss the dialog's quantity is copied back and capped at 200; for
                    // example 250 becomes 200, and the row then shows the spec summary followed by
                    // 200件.
                    selectQuantity = specificationDialog.getQuantity();
                    if (selectQuantity >= 200) {
                        selectQuantity = 200;
                    }
                    tvProductDetailsSelected.setText(selectSpecificationInfo + selectQuantity + "件");
                    LogUtil.s("  selectSpecificationInfo  111  " + selectSpecificationInfo);
                }
            });
            specificationDialog.setOnClickListener(new ProductSpecificationDialog.OnClickListener() {
                @Override
                public void OnClick(View view, int index) {
                    // Dialog button indexes: 1 adds to the cart, 2 buys, 3 opens similar products;
                    // any other index does nothing.
                    if (index == 1) {
                        joinShoppingCar();
                    } else if (index == 2) {
                        onPurchase();
                    } else if (index == 3) {
                        findSimilar();
                    }
                }
            });
            specificationDialog.setOnQuantityChangeListener(new ProductSpecificationDialog.OnQuantityChangeListener() {
                @Override
                public void OnChange(int quantity) {
                    // Applies the same 200 cap while the quantity changes, so the row follows the
                    // dialog live.
                    selectQuantity = quantity;
                    if (selectQuantity >= 200) {
                        selectQuantity = 200;
                    }
                    tvProductDetailsSelected.setText(selectSpecificationInfo + selectQuantity + "件");
                    Log.e("测试详情+++", selectQuantity + "件");
                }
            });
        }


        // Data is filled in after the listeners are attached and before show, so the dialog opens
        // with the current product's data.
        setSpecificationInfoInit();
        specificationDialog.setFrom(from);
        specificationDialog.show();

    }

    /**
     * Called when the dialog selects an attribute value. The ids are stored as strings so the
     * retry button and address changes send them again, then every product section is reloaded for
     * that choice; the footprint is recorded with the attribute value id rather than skuId.
     */
    ProductSpecificationDialog.OnSpecificationSelectListener specificationSelectListener = new ProductSpecificationDialog.OnSpecificationSelectListener() {
        @Override
        public void OnSelect(int attrGroupId, String attrValId) {

            DetailsActivityFragment.this.attrGroupId = String.valueOf(attrGroupId);
            DetailsActivityFragment.this.attrItemId = String.valueOf(attrValId);
            getProductInfo(DetailsActivityFragment.this.attrGroupId, DetailsActivityFragment.this.attrItemId);
            getCouponInfo(skuId);
            getActivityInfo();

            getProductServiceInfo();
            getProductRecommendedInfo();
            getFootPrintAdd(attrItemId);
        }
    };

    /**
     * Copies the current productDetails into the dialog: attribute groups, the first image if
     * there is one, the price with two decimals (12.5 shows as 12.50), serial number, quantity and
     * status. It requires a loaded product, and setProductInfo calls it again while the dialog is
     * open, so a reload after a selection refreshes the dialog in place.
     */
    private void setSpecificationInfoInit() {
        specificationDialog.setSpecificationList(productDetails.getDetails());
        if (productDetails.getImages().size() > 0) {
            specificationDialog.setImgUrl(productDetails.getImages().get(0));
        }
        specificationDialog.setPrice(String.format(Locale.CHINA, "%.2f", productDetails.getPrice()));
        specificationDialog.setSerialNumber(productDetails.getSku_unique_num());
        specificationDialog.setQuantity(selectQuantity);
        specificationDialog.setProductStatus(productDetails.getStatus());
    }

    /**
     * The dialog is built and styled on first use and reused afterwards, keeping its listeners.
     */
    private void selectSendArea() {
        if (selectAddressDialog != null) {
            selectAddressDialog.show();
        } else {

            selectAddressDialog = new SelectAddressDialog(mContext);
            selectAddressDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, County county, Street street) {
                    Logger.t(TAG).d("onAddressSelected() called with: province = [" + province + "], city = [" + city + "], county = [" + county + "], street = [" + street + "]");

                    // Missing levels map to id 0 and an empty name; for example, a pick that stops
                    // at county saves town id 0 and town name "".
                    int provinceId = province == null ? 0 : province.code;
                    int cityId = city == null ? 0 : city.code;
                    int countyId = county == null ? 0 : county.code;
                    int townId = street == null ? 0 : street.code;

                    String provinceName = province == null ? "" : province.name;
                    String cityName = city == null ? "" : city.name;
                    String countyName = county == null ? "" : county.name;
                    String townName = street == null ? "" : street.name;

                    // Saved with shipping type 0 and an empty shipping id, while a saved address
                    // below uses type 1 and its own id. This must come before the reloads, because
                    // getProductInfo reads the region ids back from UserData.
                    saveShippingAddress("", 0, provinceId, provinceName, cityId, cityName, countyId, countyName, townId, townName, "");

                    String address = (province == null ? "" : province.name) +
                            (city == null ? "" : city.name) +
                            (county == null ? "" : county.name) +
                            (street == null ? "" : street.name);

                    tvProductDetailsSendToAddress.setText(address);
                    if (selectAddressDialog != null) {
                        selectAddressDialog.dismiss();
                    }

                    // Price, stock and offers are requested again for the new region with the
                    // current attribute choice.
                    getProductInfo(attrGroupId, attrItemId);
                    getCouponInfo(skuId);
                    getActivityInfo();

                    getProductServiceInfo();
                    getProductRecommendedInfo();

                }
            });
            selectAddressDialog.setOnShippingItemClickListener(new SelectAddressDialog.OnShippingItemClickListener() {
                @Override
                public void onShippingItemClick(ShippingAddress shippingAddress) {
                    // A null address does nothing; otherwise its ids, names and detail text are
                    // saved and the sections reload as in the region picker.
                    if (shippingAddress != null) {

                        saveShippingAddress(shippingAddress.getAddress_id() + "",
                                1,
                                shippingAddress.getAddress1(),
                                shippingAddress.getAddress1_name(),
                                shippingAddress.getAddress2(),
                                shippingAddress.getAddress2_name(),
                                shippingAddress.getAddress3(),
                                shippingAddress.getAddress3_name(),
                                parseTownId(shippingAddress.getAddress4()),
                                shippingAddress.getAddress4_name(),
                                shippingAddress.getDetail());

                        String address =
                                shippingAddress.getAddress1_name() +
                                        shippingAddress.getAddress2_name() +
                                        shippingAddress.getAddress3_name() +
                                        shippingAddress.getAddress4_name() +
                                        shippingAddress.getDetail();

                        tvProductDetailsSendToAddress.setText(address);
                        getProductInfo(attrGroupId, attrItemId);
                        getCouponInfo(skuId);
                        getActivityInfo();
                        getProductServiceInfo();
                        getProductRecommendedInfo();

                    }
                }
            });
            // Styling is applied once, before the first show.
            selectAddressDialog.setTextSize(14f);
            selectAddressDialog.setIndicatorBackgroundColor(R.color.yanzhu_fd3b81);
            selectAddressDialog.setTextSelectedColor(R.color.yanzhu_fd3b81);
            selectAddressDialog.setTextUnSelectedColor(R.color.color_text_black);
            selectAddressDialog.show();
        }

    }

    /**
     * Parses a town id, falling back to 0 when it is missing or not a number.
     */
    private int parseTownId(String value) {
        // Examples: "310" gives 310, while "" or null gives 0 (Integer.parseInt throws
        // NumberFormatException for null as well).
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Flips is_collect locally and repaints the icon before the add or delete request runs, so the
     * screen changes without waiting for the reply; nothing happens before productDetails has
     * loaded.
     */
    private void operatingCollection() {
        if (!UtilsHelper.isLogined(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (productDetails != null) {
            if (productDetails.getIs_collect() == 1) {
                productDetails.setIs_collect(0);
                setIsCollection(false);
                getCollectDelete(skuId);
            } else {
                productDetails.setIs_collect(1);
                setIsCollection(true);
                getCollectAdd(skuId);
            }
        }
    }

    /**
     * Logs a goCart click and opens the shopping cart screen.
     */
    private void openShoppingCar() {
        PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.goods/detail", "", "goCart");
        startActivity(new Intent(mContext, ShoppingCartActivity.class));
    }

    private void joinShoppingCar() {
        if (!UtilsHelper.isLogined(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Sends the current skuId with selectQuantity, so the sku and quantity are those of the
        // latest product reply and dialog changes.
        getAddToCart(skuId, selectQuantity);
    }

    private void onPurchase() {
        if (!UtilsHelper.isLogined(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Confirms the order on the server first; SubmitOrderActivity opens only from that
        // request's success callback.
        getConfirmOrder();
    }

    private void findSimilar() {
        Intent intent = new Intent(mContext, RecommendActivity.class);
        // The sku is passed under the key "skuId", not "sku_id" as used for DetailsActivity.
        intent.putExtra("skuId", skuId);
        startActivity(intent);
    }

    private void initView() {
        // Three fixed detail tabs; their positions 0, 1 and 2 choose which detail page the WebView
        // loads.
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("商品介绍"));
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("参数规格"));
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("包装清单"));


        tabs_baopin_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Taps are ignored until the first product reply has set productDetails.
                if (productDetails == null) {
                    return;
                }
                if (tab.getPosition() == 0) {
                    // For type 1 the first tab fills jd_tablayout_url1 with the product's
                    // jd_sku_id; other types, and the other two tabs, load pages keyed by sku_id.
                    if (productDetails.getType() == 1) {
                        wvPrductDetailsDetailsContent.loadUrl(String.format(jd_tablayout_url1, productDetails.getJd_sku_id()));
                    } else {
                        wvPrductDetailsDetailsContent.loadUrl("https://m.shop.example/goods_introduce1.html?sku_id=" + productDetails.getSku_id());
                    }


                }
                else if (tab.getPosition() == 1) {
                    wvPrductDetailsDetailsContent.loadUrl("https://m.shop.example/goods_introduce2.html?sku_id=" + productDetails.getSku_id());
                }
                else if (tab.getPosition() == 2) {
                    wvPrductDetailsDetailsContent.loadUrl("https://m.shop.example/goods_introduce3.html?sku_id=" + productDetails.getSku_id());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        rlProductDetailsCollection.setBackgroundColor(getResources().getColor(R.color.title_black));
        rlProductDetailsShoppingCar.setBackgroundColor(getResources().getColor(R.color.title_black));
        rlProductDetailsHomepage.setBackgroundColor(getResources().getColor(R.color.title_black));
        gvProductDetailsRecommend.setFocusable(false);
        // The adapter wraps the same tuiJianList instance that setProductRecommendedInfo refills,
        // so notifyDataSetChanged shows the new items.
        tuiJianAdapter = new ProductDetailsRecommendAdapter(mContext, tuiJianList);
        gvProductDetailsRecommend.setAdapter(tuiJianAdapter);

        tuiJianAdapter.setClickListener(new ProductDetailsRecommendAdapter.ClickListener() {
            @Override
            public void onItem(View view, int position) {

                // position indexes tuiJianList directly, and the sku id is passed to
                // DetailsActivity as a string.
                HomeTuiJian tuiJian = tuiJianList.get(position);
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", tuiJian.getSku_id() + "");
                startActivity(intent);
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.goods/recommendGood", "", "data");
            }
        });

        llProductDetailsCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.goods/detail", "", "coupon");
                showCouponDialog();
            }
        });
        // Initial address label from UserData, including the town name, which setAddress leaves
        // out.
        tvProductDetailsSendToAddress.setText(UserData.getInstance(mContext).getProvinceName()
                + UserData.getInstance(mContext).getCityName() + UserData.getInstance(mContext).getCountyName() + UserData.getInstance(mContext).getTownName() + UserData.getInstance(mContext).getDetailed());
        // Badge bound to the cart button at its top-end corner with a small offset, starting at 0
        // until getCartNum or onResume sets it.
        badgeNum = new QBadgeView(mContext).setBadgeBackgroundColor(getResources().getColor(R.color.yanzhu_fd3b81)).bindTarget(rlProductDetailsShoppingCar).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(1, -3, true).setBadgeNumber(0);

    }

    private void initWebView() {
        // Configured before any page loads; setProductInfo and the detail tabs load pages into
        // this WebView.
        WebSettings webSettings = wvPrductDetailsDetailsContent.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);

        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setDefaultTextEncodingName("utf8");
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        wvPrductDetailsDetailsContent.clearHistory();
        wvPrductDetailsDetailsContent.clearFormData();

        wvPrductDetailsDetailsContent.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists from API 21; ALWAYS_ALLOW lets http resources load inside an
        // https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvPrductDetailsDetailsContent.getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Format template whose %s takes the product's jd_sku_id; used for type 1 products, both on
     * load and on the first detail tab.
     */
    private String jd_tablayout_url1 = "https://in.m.jd.com/product/jieshao/%s.html";

    /**
     * Routes every bound click. imageview_back destroys the player before finishing, while
     * imageview_backs only finishes. Join and purchase log the click even for logged-out users,
     * then open the specification dialog when isNeedSelect finds a group with several checked
     * values, and act directly otherwise.
     */
    @OnClick({R.id.imageview_back, R.id.rl_product_details_collection, R.id.rl_product_details_shopping_car, R.id.rl_product_details_send_to, R.id.tv_product_details_find_similar,
            R.id.tv_product_details_homepage, R.id.tv_product_details_join_shopping_car, R.id.tv_product_details_purchase, R.id.imageview_share, R.id.ll_product_details_selected, R.id.imageview_backs, R.id.tequan_rela, R.id.imageview_shares,
            R.id.rl_product_details_homepage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageview_back:
                if (player != null) {
                    player.onDestroy();
                }
                getActivity().finish();
                break;
            case R.id.imageview_backs:
                getActivity().finish();
                break;
            case R.id.imageview_share:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                share();
                break;
            case R.id.imageview_shares:
                share();
                break;
            case R.id.ll_product_details_selected:
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.goods/detail", "", "spec");
                selectSpecification(0);
                break;
            case R.id.rl_product_details_collection:
                operatingCollection();
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.goods/detail", "", "goodsCollect");
                break;
            // Both the homepage container and its text open ChatActivity after the login check.
            case R.id.rl_product_details_homepage:
            case R.id.tv_product_details_homepage:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), ChatActivity.class));
                break;
            case R.id.rl_product_details_send_to:
                selectSendArea();
                break;
            case R.id.rl_product_details_shopping_car:
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.goods/detail", "", "addCart");
                openShoppingCar();
                break;
            // Opens MineBlackActivity without a login check.
            case R.id.tequan_rela:
                startActivity(new Intent(mContext, MineBlackActivity.class));
                break;
            case R.id.tv_product_details_find_similar:
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.goods/detail", "", "selectSimilar");
                findSimilar();
                break;
            case R.id.tv_product_details_join_shopping_car:
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.goods/detail", "", "addCart");
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (isNeedSelect()) {

                    selectSpecification(1);
                    return;
                }

                joinShoppingCar();
                break;
            case R.id.tv_product_details_purchase:
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", this.getClass().getName(), "v3.goods/detail", "", "confirmOrder");
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (isNeedSelect()) {

                    selectSpecification(2);
                    return;
                }
                onPurchase();
                break;
        }
    }

    private void getProductInfo(String groupId, String itemId) {

        // Resets quantity to 1 and clears the spec summary before sending, so every reload,
        // including one caused by a new selection, starts from one piece.
        selectQuantity = 1;
        selectSpecificationInfo = "";
        DisposableObserver observer = new DisposableObserver<HttpResult<ProductDetails>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<ProductDetails> productDetailsHttpResult) {
                LogUtil.s(" 成功啦  onNext  getProductInfo  " + productDetailsHttpResult.toString());
                if (productDetailsHttpResult.isOk()) {
                    productDetails = productDetailsHttpResult.getData();
                    // abroad 0 selects the domestic icon and any other value the overseas one; an
                    // integral of 0 hides the integral row.
                    if (productDetails.getAbroad() == 0) {//境内
                        jingnei_imageview.setImageResource(R.drawable.yanzhu_jingnei_icon);
                    } else {
                        jingnei_imageview.setImageResource(R.drawable.yanzhu_haiwai_icon);
                    }


                    if (productDetails.getIntegral() == 0) {
                        integral_rela.setVisibility(View.GONE);
                    } else {
                        integral_rela.setVisibility(View.VISIBLE);
                    }
                    // After the views are filled, both buy buttons are enabled again.
                    setProductInfo(productDetailsHttpResult.getData());
                    tvProductDetailsJoinShoppingCar.setEnabled(true);
                    tvProductDetailsJoinShoppingCar.setBackgroundResource(R.color.color_text_black);
                    tvProductDetailsPurchase.setEnabled(true);
                } else {

                    // A non-ok result goes to ResultHandleHelper and is reported with the params
                    // map of the most recent request.
                    ResultHandleHelper.Handle(mContext, productDetailsHttpResult);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detail", params, productDetailsHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detail", params, e.getMessage());
                if (isFirst) {
                    isFirst = false;
                }
                // The dialog's querying state ends on completion and on error, so a selection made
                // in the open dialog does not leave it waiting.
                if (specificationDialog != null && specificationDialog.isShowing()) {
                    specificationDialog.endQuerying();
                }
                Toast.makeText(mContext, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                if (isFirst) {
                    isFirst = false;
                }
                if (specificationDialog != null && specificationDialog.isShowing()) {
                    specificationDialog.endQuerying();
                }
            }
        };

        params = new Hashtable<>();
        params.put("sku_id", skuId);
        // attribute_id and attr_val_id are sent only with a non-empty group id; for example,
        // groupId "3" with itemId "15" sends both, while null from getDeta sends neither.
        if (groupId != null && groupId.length() > 0) {
            params.put("attribute_id", groupId);

            params.put("attr_val_id", itemId);
        }
        // Region ids come from UserData, so they reflect the last saveShippingAddress call.
        params.put("address1", UserData.getInstance(mContext).getProvinceId() + "");
        params.put("address2", UserData.getInstance(mContext).getCityId() + "");
        params.put("address3", UserData.getInstance(mContext).getCountyId() + "");
        params.put("address4", UserData.getInstance(mContext).getTownId() + "");
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  参数 getProductDetails address1 " + UserData.getInstance(mContext).getProvinceId());
        LogUtil.s("  参数 getProductDetails address2 " + UserData.getInstance(mContext).getCityId());
        LogUtil.s("  参数 getProductDetails address3 " + UserData.getInstance(mContext).getCountyId());
        LogUtil.s("  参数 getProductDetails address4 " + UserData.getInstance(mContext).getTownId());
        LogUtil.s("  参数 getProductDetails token " + UserData.getInstance(mContext).getSessionToken());
        LogUtil.s("  参数 getProductDetails market_channal " + ChannelUtil.getChannel(mContext, null));
        LogUtil.s("  参数 \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 ");

        HttpMethods.getInstance().getProductDetails(observer, params);

        compositeDisposable.add(observer);
    }

    private void setProductInfo(ProductDetails productDetails) {
        // From here on skuId holds the server's sku id, which later coupon, cart, order and share
        // requests use.
        skuId = String.valueOf(productDetails.getSku_id());
        skuTitle = productDetails.getSku_name();
        tvProductDetailsTitle.setText("\u3000\u3000   " + skuTitle);
        text_maoyuan.setText("送 " + productDetails.getSavemoney() + " 猫元");
        // Prices are formatted with one decimal; for example 99 shows as ¥ 99.0.
        String vipPrice = String.format(Locale.CHINA, "¥ %.1f", productDetails.getVip_price());
        String allprice = String.format(Locale.CHINA, "¥ %.1f", productDetails.getPrice());
        tvProductDetailsPrice.setText(allprice);
        black_member_textview_price.setText(vipPrice);

        String priceStr = String.format(Locale.CHINA, "¥ %.1f", productDetails.getJd_price());
        Spannable sp = new SpannableStringBuilder(priceStr);
        sp.setSpan(new AbsoluteSizeSpan(16, true), 0, priceStr.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(20, true), priceStr.indexOf("¥") + 1, priceStr.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(16, true), priceStr.length() - 3, priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_product_details_prices.setText("京东价 " + sp);
        // The point row shows only when is_show_point is 1 and point is above 0.
        if (productDetails.getIs_show_point() == 1 && productDetails.getPoint() > 0) {
            tvProductDetailsIntegral.setVisibility(View.VISIBLE);
        } else {
            tvProductDetailsIntegral.setVisibility(View.GONE);
        }
        // Cleared and refilled on each reply. With a video its URL goes to index 0 ahead of the
        // images, so three images plus a video give four entries and an indicator of 1/4.
        networkImages.clear();
        networkImages.addAll(productDetails.getImages());

        if (!TextUtils.isEmpty(productDetails.getVideo())) {
            networkImages.add(0, productDetails.getVideo());
            flag = true;
            setNetworkBanmer(networkImages, productDetails.getVideo_img());
        } else{
            flag = false;
            setNetworkBanmers(networkImages);
        }

        // An open specification dialog is refreshed with the new product data.
        if (specificationDialog != null && specificationDialog.isShowing()) {
            setSpecificationInfoInit();
        }
        setViewWhithStock(this.productDetails.getStatus());
        setIsCollection(this.productDetails.getIs_collect() == 1);
        detailUrl = this.productDetails.getH5_href();
        shareUrl = this.productDetails.getShare_href();
        LogUtil.s("  详情detailUrl  " + detailUrl);
        // Loads the same page as the first detail tab, so the WebView matches tab 0 after every
        // reload.
        if (this.productDetails.getType() == 1) {
            wvPrductDetailsDetailsContent.loadUrl(String.format(jd_tablayout_url1, this.productDetails.getJd_sku_id()));
        } else {
            wvPrductDetailsDetailsContent.loadUrl("https://m.shop.example/goods_introduce1.html?sku_id=" + this.productDetails.getSku_id());
        }

        // Then the spec summary, the send-to row and a new QR code fetch for the updated skuId.
        setSelectSpecification();
        rlProductDetailsSendTo.setVisibility(View.VISIBLE);
        getShareQRCode(skuId);
    }

    /**
     * API 21 and later use Context.getDrawable, older releases use Resources.getDrawable; the text
     * colour follows the same state.
     */
    private void setIsCollection(boolean collection) {
        Drawable drawable;
        if (collection) {
            drawable = (Build.VERSION.SDK_INT >= 21) ? mContext.getDrawable(R.drawable.ic_product_collection_press) :
                    getResources().getDrawable(R.drawable.ic_product_collection_press);
            tvProductDetailsCollection.setTextColor(getResources().getColor(R.color.yanzhu_fd3b81));
        } else {
            drawable = (Build.VERSION.SDK_INT >= 21) ? mContext.getDrawable(R.drawable.ic_product_collection_normal) :
                    getResources().getDrawable(R.drawable.ic_product_collection_normal);
            tvProductDetailsCollection.setTextColor(getResources().getColor(R.color.color_text_grey3));
        }
        imgProductDetailsCollection.setImageDrawable(drawable);
    }

    /**
     * couponList is replaced by each successful reply; showCouponDialog and receiveCoupon read it.
     */
    private void getCouponInfo(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<List<ProductDetailCoupon>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<ProductDetailCoupon>> listHttpResult) {
                LogUtil.s(" 成功啦  onNext  getCouponInfo  " + listHttpResult.toString());
                if (listHttpResult.isOk()) {
                    couponList = listHttpResult.getData();
                    setCouponInfo(couponList);
                } else {
                    ResultHandleHelper.Handle(mContext, listHttpResult);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detailgetcoupon", params, listHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detailgetcoupon", params, e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtil.s(" 成功啦  onComplete  getCouponInfo  ");
            }
        };

        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  参数 getProductDetailsCoupon  sku_id  " + skuId);
        LogUtil.s("  参数 getProductDetailsCoupon  token  " + UserData.getInstance(mContext).getSessionToken());
        LogUtil.s("  参数 \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 ");

        HttpMethods.getInstance().getProductDetailsCoupon(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Only the first coupon becomes a tag, and only if its type is 1, as 满{condition}元减{coupon}元;
     * condition 100 and coupon 10 give 满100元减10元. A first coupon of any other type sets an empty
     * tag list, and an empty coupon list leaves the tags as they were.
     */
    private void setCouponInfo(List<ProductDetailCoupon> couponList) {
        LogUtil.s(" setCouponInfo " + couponList.size());
        if (llProductDetailsCouponContainer == null) return;
        if (couponList.size() != 0) {
            StringBuilder sb = null;
            LogUtil.s(" setCouponInfo ");
            List<String> couponListForStr = new ArrayList<>();
            sb = new StringBuilder();
            if (couponList.get(0).getType() == 1) {
                couponListForStr.add(sb.append("满").append(couponList.get(0).getCondition()).append("元").append("减").append(couponList.get(0).getCoupon()).append("元").toString());
            }

            cltagProductDetailsCoupon.setTags(couponListForStr);
        }
    }

    /**
     * Any reply hides the include panel and an error shows it, so this request decides whether the
     * retry panel stays on screen.
     */
    private void getActivityInfo() {
        DisposableObserver observer = new DisposableObserver<HttpResult<ProductDetailActivity>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ProductDetailActivity> productDetailActivityHttpResult) {
                LogUtil.s(" 成功啦  onNext  222  " + productDetailActivityHttpResult.toString());
                include.setVisibility(View.GONE);
                if (productDetailActivityHttpResult.isOk()) {
                    detailActivity = productDetailActivityHttpResult.getData();
                    setActivityInfo(detailActivity);
                } else {
                    ResultHandleHelper.Handle(mContext, productDetailActivityHttpResult);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Activity/detailactivity", params, productDetailActivityHttpResult.getMessage());

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                include.setVisibility(View.VISIBLE);
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.Activity/detailactivity", params, e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  参数 getProductDetailsActivity sku_id " + skuId);
        LogUtil.s("  参数 \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 ");

        HttpMethods.getInstance().getProductDetailsActivity(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Hides the offer row and the coupon divider when there is no promotion type or its name
     * contains 无优惠. Otherwise the sales tag is shown when present, and each promotion's type text
     * becomes one line.
     */
    private void setActivityInfo(ProductDetailActivity detailActivity) {
        if (llProductDetailsOfferContainer == null) return;
        if (detailActivity == null || detailActivity.getMarket_cuxiao_type() == null) {
            llProductDetailsOfferContainer.setVisibility(View.GONE);
            llProductDetailsCouponContainerDivider.setVisibility(View.GONE);
        } else if (detailActivity.getMarket_cuxiao_type().getName().contains("无优惠")) {
            llProductDetailsOfferContainer.setVisibility(View.GONE);
            llProductDetailsCouponContainerDivider.setVisibility(View.GONE);
        } else {
            llProductDetailsOfferContainer.setVisibility(View.VISIBLE);
            llProductDetailsCouponContainerDivider.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(detailActivity.getMarket_cuxiao_type().getSales_tag())) {
                tvProductDetailsOfferType.setVisibility(View.GONE);
            } else {
                tvProductDetailsOfferType.setText(detailActivity.getMarket_cuxiao_type().getSales_tag());
            }
            // This local params shadows the request map field and refers to the layout parameters
            // of the first offer text view.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvProductDetailsOfferContent.getLayoutParams();

            // Keeps the first child, the layout's own text view, and removes lines added by an
            // earlier call, so reloads do not stack duplicates; for example, four children shrink
            // to one before refilling.
            if (llOfferContentContainer.getChildCount() > 1) {
                llOfferContentContainer.removeViews(1, llOfferContentContainer.getChildCount() - 1);
            }
            for (int n = 0; n < detailActivity.getMarket_activity_cuxiao().size(); n++) {
                // The first promotion reuses the existing text view; each later one gets a new
                // grey 14sp TextView with a 5 px top margin.
                if (n == 0) {
                    tvProductDetailsOfferContent.setText(detailActivity.getMarket_activity_cuxiao().get(n).getType());
                } else {
                    TextView textView = new TextView(mContext);
                    params.setMargins(0, 5, 0, 0);
                    textView.setLayoutParams(params);
                    int color = 0;
                    // getColor with a theme exists from API 23; older releases use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        color = getResources().getColor(R.color.color_text_grey3, mContext.getTheme());
                    } else {
                        color = getResources().getColor(R.color.color_text_grey3);
                    }

                    textView.setTextColor(color);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setText(detailActivity.getMarket_activity_cuxiao().get(n).getType());
                    llOfferContentContainer.addView(textView);
                }
            }
        }

    }

    /**
     * Sends only the sku id, client type and version, with no token.
     */
    private void getProductServiceInfo() {
        DisposableObserver observer = new DisposableObserver<HttpResult<List<String>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<String>> listHttpResult) {
                LogUtil.s(" 成功啦  onNext  777  " + listHttpResult.toString());
                if (listHttpResult.isOk()) {
                    setProductServiceInfo(listHttpResult.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detailgetservice", params, listHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, listHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detailgetservice", params, e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  参数 getProductDetailsService sku_id " + skuId);
        LogUtil.s("  参数 \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 ");

        HttpMethods.getInstance().getProductDetailsService(observer, params);

        compositeDisposable.add(observer);
    }

    private void setProductServiceInfo(List<String> serviceList) {
        // A null or empty list hides the service row and its divider; any other list shows the row
        // with the fixed text set below.
        if (serviceList == null || serviceList.size() == 0) {
            llServiceContainer.setVisibility(View.GONE);
            vwServiceContainerDivider.setVisibility(View.GONE);
        } else {
            llServiceContainer.setVisibility(View.VISIBLE);
            vwServiceContainerDivider.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder();
            for (int n = 0; n < serviceList.size(); n++) {
                sb.append(serviceList.get(n));
                if (n < serviceList.size() - 1) {
                    sb.append("    ");
                }
            }
            LogUtil.s("   sb.toString()  " + sb.toString());
            tvService.setText("正品保障 假一赔十");
        }
    }

    /**
     * type "detail" and the token go along with the sku id.
     */
    private void getProductRecommendedInfo() {
        DisposableObserver observer = new DisposableObserver<HttpResult<List<HomeTuiJian>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<HomeTuiJian>> listHttpResult) {
                LogUtil.s(" 详情成功啦  onNext  333  " + listHttpResult.toString());
                if (listHttpResult.isOk()) {
                    setProductRecommendedInfo(listHttpResult.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/recommendGood", params, listHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, listHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.goods/recommendGood", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("type", "detail");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        params.put("token", UserData.getInstance(mContext).getSessionToken());

        LogUtil.s("  参数getRecommendGoods sku_id " + skuId);
        LogUtil.s("  参数 \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 ");

        HttpMethods.getInstance().getRecommendGoods(observer, params);

        compositeDisposable.add(observer);
    }

    private void setProductRecommendedInfo(List<HomeTuiJian> tuiJianList) {
        // A null or empty reply keeps the previous items; the grid is made visible only once data
        // arrives.
        if (tuiJianList != null && tuiJianList.size() != 0) {
            this.tuiJianList.clear();
            this.tuiJianList.addAll(tuiJianList);
            tuiJianAdapter.notifyDataSetChanged();
            if (gvProductDetailsRecommend != null) {
                gvProductDetailsRecommend.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showCouponDialog() {
        // Does nothing until coupons have loaded. The dialog is built once, and the sort, list
        // hand-over and item listener happen only then; later calls show the same dialog again.
        if (couponList == null) return;
        if (retrieveCouponDialog == null) {
            retrieveCouponDialog = new RetrieveCouponDialog(mContext);
            sortCoupon(couponList);
            retrieveCouponDialog.setCouponList(couponList);
            retrieveCouponDialog.setOnItemClickListener(new RetrieveCouponDialog.OnItemClickListener() {
                @Override
                public void ItemClick(int contral, int couponId) {
                    // A logged-out user is sent to login and the dialog closes; otherwise the
                    // coupon is looked up by id in couponList, and an id not found there is
                    // ignored.
                    if (!UtilsHelper.isLogined(mContext)) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        retrieveCouponDialog.dismiss();
                    } else {
                        for (int n = 0; n < couponList.size(); n++) {
                            if (couponList.get(n).getId() == couponId) {
                                ProductDetailCoupon coupon = couponList.get(n);
                                receiveCoupon(coupon);
                                break;
                            }
                        }
                    }
                }
            });
        }
        retrieveCouponDialog.show();
    }

    /**
     * Compares is_have pairwise and swaps entries on a copy, then writes the result back into the
     * same list object, so every holder of that reference sees the new order.
     */
    private void sortCoupon(List<ProductDetailCoupon> couponList) {

        List<ProductDetailCoupon> newList = new ArrayList<>();
        newList.addAll(couponList);
        for (int i = 0; i < newList.size() - 1; i++) {
            for (int j = 0; j < newList.size(); j++) {
                if (newList.get(i).getIs_have() > newList.get(j).getIs_have()) {
                    ProductDetailCoupon tempCoupon = newList.get(i);
                    newList.set(i, newList.get(j));
                    newList.set(j, tempCoupon);
                }
            }
        }

        couponList.clear();
        couponList.addAll(newList);
    }

    private void receiveCoupon(ProductDetailCoupon coupon) {
        DisposableObserver observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> stringHttpResult) {
                // On success the coupon is marked as held locally, the list is reordered and
                // handed to the dialog again before the toast shows.
                if (stringHttpResult.isOk()) {
                    coupon.setIs_have(1);
                    sortCoupon(couponList);
                    retrieveCouponDialog.setCouponList(couponList);
                    MyToast.makeText(mContext, "领取成功", true, 0).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detailsetcoupon", params, stringHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, stringHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detailsetcoupon", params, e.getMessage());
                Toast.makeText(mContext, "领取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };

        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("coupon_id", "" + coupon.getId());
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getProductDetailsReceiveCoupon(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Status 1 shows the buy buttons. Any other value hides them and shows find-similar with a
     * tip: 2 gives the regional out-of-stock text, every other value the delisted text.
     */
    private void setViewWhithStock(int stock) {
        if (stock == 1) {
            tvProductDetailsJoinShoppingCar.setVisibility(View.VISIBLE);
            tvProductDetailsJoinShoppingCar.setBackgroundResource(R.color.color_text_black);
            tvProductDetailsPurchase.setVisibility(View.VISIBLE);
            tvProductDetailsFindSimilar.setVisibility(View.GONE);
            tvProductDetailsSoldOutTip.setVisibility(View.GONE);
        } else {
            tvProductDetailsJoinShoppingCar.setVisibility(View.GONE);
            tvProductDetailsJoinShoppingCar.setBackgroundResource(R.color.color_text_black);
            tvProductDetailsPurchase.setVisibility(View.GONE);
            tvProductDetailsFindSimilar.setVisibility(View.VISIBLE);
            tvProductDetailsSoldOutTip.setVisibility(View.VISIBLE);
            if (stock == 2) {
                tvProductDetailsSoldOutTip.setText("所选地区暂时无货，非常抱歉！");
            } else {
                tvProductDetailsSoldOutTip.setText("商品已下架，非常抱歉！");
            }

        }
    }

    /**
     * Takes the first value with is_select 1 from each group. For example, groups colour with Red
     * selected and size with M selected, at quantity 1, show Red，M，1件; a group with no selected
     * value adds nothing.
     */
    private void setSelectSpecification() {
        if (productDetails.getDetails() == null) return;
        selectSpecificationInfo = "";
        for (int n = 0; n < productDetails.getDetails().size(); n++) {
            for (int m = 0; m < productDetails.getDetails().get(n).getAttribute_arr().size(); m++) {
                if (productDetails.getDetails().get(n).getAttribute_arr().get(m).getIs_select() == 1) {
                    selectSpecificationInfo += productDetails.getDetails().get(n).getAttribute_arr().get(m).getAttr_value() + "，";
                    break;
                }
            }
        }

        llProductDetailsSelected.setVisibility(View.VISIBLE);
        tvProductDetailsSelected.setText(selectSpecificationInfo + selectQuantity + "件");
    }

    /**
     * Writes all eleven values to the UserData singleton; getProductInfo and getConfirmOrder read
     * the region ids and shipping id back from there.
     */
    private void saveShippingAddress(String shippingId,
                                     int shippingType,
                                     int provinceId,
                                     String provinceName,
                                     int cityId,
                                     String cityName,
                                     int countyId,
                                     String countyName,
                                     int townId,
                                     String townName,
                                     String detailed) {
        UserData.getInstance(mContext).setShippingId(shippingId);
        UserData.getInstance(mContext).setShippingType(shippingType);
        UserData.getInstance(mContext).setProvinceId(provinceId);
        UserData.getInstance(mContext).setProvinceName(provinceName);
        UserData.getInstance(mContext).setCityid(cityId);
        UserData.getInstance(mContext).setCityName(cityName);
        UserData.getInstance(mContext).setCountyId(countyId);
        UserData.getInstance(mContext).setCountyName(countyName);
        UserData.getInstance(mContext).setTownId(townId);
        UserData.getInstance(mContext).setTownName(townName);
        UserData.getInstance(mContext).setDetailed(detailed);
    }

    private void getAddToCart(String skuId, int quantity) {

        DisposableObserver observer = new DisposableObserver<HttpResult<List<String>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<String>> stringHttpResults) {

                if (stringHttpResults.isOk()) {
                    MyToast.makeText(mContext, "加入购物车成功！", true, 0).show();
                    // The badge adds the quantity locally, so 3 in the cart plus 2 added shows 5,
                    // without asking the server again.
                    badgeNum.setBadgeNumber(badgeNum.getBadgeNumber() + quantity);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/addCart", params, stringHttpResults.getMessage());
                    ResultHandleHelper.Handle(mContext, stringHttpResults);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/addCart", params, e.getMessage());
                Toast.makeText(mContext, "添加失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // sku and quantity travel as one value joined by an underscore, for example sku 123 with
        // quantity 2 gives 123_2.
        params.put("sku_id", skuId + "_" + quantity);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        Logger.t(TAG).d("getAddToCart: params=" + params);

        HttpMethods.getInstance().getCartProductAdd(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Adds the product to the collection; the icon has already flipped in operatingCollection, and
     * only the toast or error handling waits for the reply.
     */
    private void getCollectAdd(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> stringHttpResult) {
                if (stringHttpResult.isOk()) {
                    MyToast.makeText(mContext, "添加收藏成功", true, 0).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goodsCollect/add", params, stringHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, stringHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.goodsCollect/add", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getCollectAdd(observer, params);

        compositeDisposable.add(observer);
    }

    private void getCollectDelete(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> stringHttpResult) {
                if (stringHttpResult.isOk()) {
                    MyToast.makeText(mContext, "取消收藏成功", true, 0).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goodsCollect/del", params, stringHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, stringHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.goodsCollect/del", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // Deletion uses the key sku_ids, while adding uses sku_id.
        params.put("sku_ids", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getCollectDel(observer, params);

        compositeDisposable.add(observer);
    }

    private void getFootPrintAdd(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> stringHttpResult) {
                LogUtil.s(" 成功啦  onNext  555   " + stringHttpResult.toString());
                // Success is judged by code 1 rather than isOk; nothing is shown to the user, and
                // only failures are reported.
                if (stringHttpResult.getCode() != 1) {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.footprint/add", params, stringHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.footprint/add", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  参数 getFootPrintsAdd sku_id " + skuId);
        LogUtil.s("  参数 getFootPrintsAdd token " + UserData.getInstance(mContext).getSessionToken());
        LogUtil.s("  参数 \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 ");

        HttpMethods.getInstance().getFootPrintsAdd(observer, params);

        compositeDisposable.add(observer);
    }

    private void share() {
        share2();
    }

    /**
     * The dialog and its two listeners are created once and reused, while the share data is set
     * again on every call.
     */
    private void share2() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
            shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA platform) {
                    // After a successful share a share record is sent for the current skuId and
                    // the dialog closes.
                    getAddUserShare(skuId);
                    shareDialog.cancel();
                }
            });

            shareDialog.setOnDownloadPictureListener(new ShareDialog.OnDownloadPictureListener() {
                @Override
                public void OnDownloadPicture() {
                    // Picture download closes the dialog first, then asks for storage permission;
                    // the picture is produced only after permission is granted.
                    shareDialog.cancel();
                    requestPermission();
                }
            });
        }
        String imgUrl = null;
        // With a video, index 1 is the first image. A product with only a video shares no image.
        if (networkImages.size() > 0) {
            if (flag){
                if (networkImages.size() > 1) imgUrl = networkImages.get(1);
            } else{
                imgUrl = networkImages.get(0);
            }
        }

        // The share link carries the sku id; the tui_jian_ma value is appended only for a
        // logged-in user with a non-empty value, and the link is kept in qrCodeUrl for the
        // picture.
        String url = "https://api.shop.example/index.php/v4.Wechat/oAuth?sku_id=" + skuId;
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            url += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        qrCodeUrl = url;
        shareDialog.setShareInfo(skuTitle, skuTitle, url, imgUrl);
        shareDialog.setShareType(1);
        shareDialog.show();
    }

    /**
     * Uses its own local map instead of the params field; only a failed reply is acted on, by
     * reporting it.
     */
    private void getAddressList() {
        DisposableObserver observer = new DisposableObserver<HttpResult<List<ShippingAddress>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<ShippingAddress>> listHttpResult) {
                LogUtil.s(" 成功啦  onNext  444   " + listHttpResult.toString());
                if (!listHttpResult.isOk()) {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/addressList", params, listHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/addressList", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        Map<String, String> map = new Hashtable<>();
        map.put("token", UserData.getInstance(mContext).getSessionToken());
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  参数 getAddressList token " + UserData.getInstance(mContext).getSessionToken());
        LogUtil.s("  参数 \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 ");

        HttpMethods.getInstance().getAddressList(observer, map);

        compositeDisposable.add(observer);
    }

    /**
     * Needs a loaded productDetails. Returns true only when some group has more than one value
     * with is_check 1; for example, a colour group with two checked values gives true, groups with
     * one checked value each give false, and null or empty details give false.
     */
    private boolean isNeedSelect() {
        int selectNum = 0;
        boolean isNeedSelect = false;
        if (productDetails.getDetails() == null || productDetails.getDetails().size() == 0) return false;
        for (int n = 0; n < productDetails.getDetails().size(); n++) {
            selectNum = 0;
            for (int m = 0; m < productDetails.getDetails().get(n).getAttribute_arr().size(); m++) {
                if (productDetails.getDetails().get(n).getAttribute_arr().get(m).getIs_check() == 1) {
                    selectNum++;
                }
            }
            if (selectNum > 1) {
                isNeedSelect = true;
                break;
            }
        }
        return isNeedSelect;
    }

    /**
     * QR image link set by getShareQRCode and handed to ProductShareDialog.
     */
    String shareQRCodeUrl;

    /**
     * Reuses one ProductShareDialog but sets its listener and data again on each call; its share
     * action opens the regular share2 dialog. Needs productDetails loaded.
     */
    private void shareImage() {
        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(mContext);
        }
        productShareDialog.setmActivity(getActivity());
        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap bitmap) {
                share2();
            }
        });
        productShareDialog.setSkuId(skuId);
        productShareDialog.setProductUrl(productDetails.getH5_href());
        if (productDetails.getImages().size() > 0) {
            productShareDialog.setProductImgUrl(productDetails.getImages().get(0));
        }
        productShareDialog.setProductQRUrl(shareQRCodeUrl);
        productShareDialog.setProductTitle(productDetails.getSku_name());
        productShareDialog.setProductPrice(String.format(Locale.CHINA, "￥%.2f", productDetails.getPrice()));
        productShareDialog.show();


        LogUtil.s(" 分享 productDetails  " + productDetails.getH5_href());
        LogUtil.s(" 分享 productDetails  " + shareQRCodeUrl);
        LogUtil.s(" 分享 productDetails  " + productDetails.getImages().get(0));
    }

    private void getShareQRCode(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> shareQRCodeHttpResult) {
                if (shareQRCodeHttpResult.isOk()) {
                    shareQRCodeUrl = shareQRCodeHttpResult.getData().getQrcode();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, shareQRCodeHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        params = new Hashtable<>();
        // tui_jian_ma is sent only for a logged-in user with a non-empty value; type is always
        // "2".
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
        }
        params.put("type", "2");
        params.put("sku_id", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getShareQRCode(observer, params);

        compositeDisposable.add(observer);
    }

    private void getCartNum() {
        DisposableObserver observer = new DisposableObserver<HttpResult<CartNum>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<CartNum> stringHttpResults) {
                LogUtil.s(" 成功啦  onNext  666  " + stringHttpResults.toString());
                if (stringHttpResults.isOk()) {
                    int num = 0;
                    // Null data or a negative count shows 0; for example nums -1 becomes 0. The
                    // value is also cached in UserData for onResume.
                    if (stringHttpResults.getData() != null && stringHttpResults.getData().getNums() >= 0) {
                        num = stringHttpResults.getData().getNums();
                    }
                    badgeNum.setBadgeNumber(num);
                    UserData.getInstance(mContext).setCartNum(num);

                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/getCartNumsByUserId", params, stringHttpResults.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/getCartNumsByUserId", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  参数 getCartNum token " + UserData.getInstance(mContext).getSessionToken());
        LogUtil.s("  参数 \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014 ");

        HttpMethods.getInstance().getCartNum(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Confirms the current sku and quantity with the stored address; the coupon, yongjin and
     * integral flags are all sent as "0".
     */
    private void getConfirmOrder() {
        DisposableObserver observer = new DisposableObserver<HttpResult<ConfirmOrder>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> stringHttpResults) {

                if (stringHttpResults.isOk()) {
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    // SkuIds uses the same underscore form as the request, for example 123_2, and
                    // the server's ConfirmOrder is passed along as an extra.
                    intent.putExtra("SkuIds", skuId + "_" + selectQuantity);
                    intent.putExtra("fromActivity", "product");
                    intent.putExtra("confirmOrder", stringHttpResults.getData());
                    startActivity(intent);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, stringHttpResults.getMessage());
                    ResultHandleHelper.Handle(mContext, stringHttpResults);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, e.getMessage());
                // A failed request opens a dialog whose retry button calls getConfirmOrder again
                // with freshly built params; cancel does nothing.
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog dialog, int position) {
                                getConfirmOrder();
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog dialog, int position) {
                            }
                        }).show();

            }

            @Override
            public void onComplete() {

            }

        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId + "_" + selectQuantity);
        params.put("is_used_coupon", "0");
        params.put("selected_coupon", "");
        params.put("is_used_yongjin", "0");
        params.put("is_used_integral", "0");
        params.put("address_id", UserData.getInstance(mContext).getShippingId());
        params.put("address1", UserData.getInstance(mContext).getProvinceId() + "");
        params.put("address2", UserData.getInstance(mContext).getCityId() + "");
        params.put("address3", UserData.getInstance(mContext).getCountyId() + "");
        params.put("address4", UserData.getInstance(mContext).getTownId() + "");
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getConfirmOrder(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Records a share for the sku; success and failure each show a toast.
     */
    private void getAddUserShare(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> stringHttpResult) {
                if (stringHttpResult.isOk()) {
                    MyToast.makeText(mContext, "添加分享记录成功", true, 0).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, stringHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, e.getMessage());
                Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getAddUserShare(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Requests read and write storage with request code 1; when granted, ShareView is given
     * productDetails and qrCodeUrl, and when denied, a tips dialog is shown.
     */
    private void requestPermission() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        MPermissionUtils.requestPermissionsResult(this, 1, permissions, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                new ShareView(getContext()).setInfo(productDetails, qrCodeUrl);
            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(mContext);
            }
        });
    }

    /**
     * Forwards the result to MPermissionUtils so the listener passed in requestPermission gets its
     * granted or denied call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions,
                                           @android.support.annotation.NonNull int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Entries ending in .jpg or .png become Glide image views; any other non-empty entry, a .jpeg
     * image included, becomes the player page, and empty entries are skipped. The indicator starts
     * at 1/N for N entries.
     */
    private void setNetworkBanmer(List<String> networkImages, String video_img) {
        String str = 1 + "/" + networkImages.size();
        tvProductBannerIndicator.setText(str);
        views.clear();
        for (int i = 0; i < networkImages.size(); i++) {
            if (networkImages.get(i).endsWith(".jpg") || networkImages.get(i).endsWith(".png")) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext()).load(networkImages.get(i)).into(imageView);
                views.add(imageView);
            } else {
                if (!TextUtils.isEmpty(networkImages.get(i))) {
                   // The player hides its menu, top bar, fullscreen button and center play button,
                   // loads video_img as the thumbnail with the banner drawable as placeholder,
                   // fallback and error image, and starts with all its UI hidden.
                   player = new PlayerView(getActivity(),view)
                            .setScaleType(0)
                            .hideMenu(true)//隐藏顶部标题、菜单栏
                            .forbidTouch(false)//触摸屏幕时，是否禁止使用手势滑动调整播放器进度/音量/亮度
                            .hideHideTopBar(true)//隐藏顶部
                            .setForbidHideControlPanl(false)
                            .hideFullscreen(true)//隐藏全屏
                            .hideCenterPlayer(true)
                            .showThumbnail(new OnShowThumbnailListener() {
                                @Override
                                public void onShowThumbnail(ImageView ivThumbnail) {
                                    RequestOptions options = new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.drawable.ic_home_banner)
                                            .fallback(R.drawable.ic_home_banner)
                                            .error(R.drawable.ic_home_banner);
                                    Glide.with(getContext())
                                            .load(video_img)
                                            .apply(options)
                                            .into(ivThumbnail);
                                }
                            })
                            .setPlaySource(networkImages.get(i));
                    player.hideAllUI();
                    views.add(view);
                }
            }
        }
        bannerSplashPager.setData(views);
        bannerSplashPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                badgeNum.hide(false);
                // Shows the one-based page out of the entry count; the third page of four shows
                // 3/4.
                String str = position + 1 + "/" + networkImages.size();
                if (str != null) {
                    tvProductBannerIndicator.setText(str);
                }
                //判断是否是视频
                if (networkImages.get(position).contains(".mp4"))
                {
                    // On a video page a player that has already started, with a position other
                    // than 0, resumes, and the indicator hides while the thumbnail is hidden; an
                    // image page shows the indicator and pauses a started player.
                    if(player!=null ){

                        if(player.getCurrentPosition()!=0){
                            player.startPlay();
                        }
                        if(player.getThumIsHide()){
                            llProductBannerIndicator.setVisibility(View.GONE);
                        }
                        else{
                            llProductBannerIndicator.setVisibility(View.VISIBLE);
                        }

                    }
                } else{
                    llProductBannerIndicator.setVisibility(View.VISIBLE);
                    if(player!=null){

                        if(player.getCurrentPosition()!=0){
                            player.pausePlay();
                        }

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Image-only variant used when the product has no video: every entry becomes a Glide image
     * view. Its page listener matches the video variant, so the .mp4 branch acts only if a player
     * was created earlier.
     */
    private void setNetworkBanmers(List<String> networkImages) {
        String str = 1 + "/" + networkImages.size();
        tvProductBannerIndicator.setText(str);
        views.clear();
        for (int i = 0; i < networkImages.size(); i++) {

                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext()).load(networkImages.get(i)).into(imageView);
                views.add(imageView);

        }
        bannerSplashPager.setData(views);
        bannerSplashPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                badgeNum.hide(false);
                String str = position + 1 + "/" + networkImages.size();
                if (str != null) {
                    tvProductBannerIndicator.setText(str);
                }
                //判断是否是视频
                if (networkImages.get(position).contains(".mp4"))
                {
                    if(player!=null ){

                        if(player.getCurrentPosition()!=0){
                            player.startPlay();
                        }
                        if(player.getThumIsHide()){
                            llProductBannerIndicator.setVisibility(View.GONE);
                        }
                        else{
                            llProductBannerIndicator.setVisibility(View.VISIBLE);
                        }

                    }
                } else{
                    llProductBannerIndicator.setVisibility(View.VISIBLE);
                    if(player!=null){

                        if(player.getCurrentPosition()!=0){
                            player.pausePlay();
                        }

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue:
                // Continue starts playback and hides the overlay; stop only hides the overlay.
                player.startPlay();
                isOrPlayerBg.setVisibility(View.GONE);
                break;
            case R.id.tv_stop:
                isOrPlayerBg.setVisibility(View.GONE);
                break;
        }
    }
}
