/*
 * Shows one product's detail page and lets the user buy from it. onCreate reads the product id and
 * purchase type from the launching intent, and onCreateView binds the views and starts a batch of
 * independent network requests through HttpMethods; each request's observer fills in its own part
 * of the page when its reply arrives. Picking a specification or a delivery area runs the product,
 * coupon, activity, service and recommendation requests again so the page matches the new choice.
 * Shared state includes productDetails (the last good product reply, read by most click handlers),
 * skuId and sport (sent with many requests), selectQuantity with selectSpecificationInfo (the
 * selection line), and the params field, which each request replaces just before it sends. The
 * scroll listener and the top tab listener drive each other through the isScrolling and isClick
 * flags, and the banner can hold a video PlayerView whose pause and destroy follow the fragment's
 * lifecycle.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.MainActivity;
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
import com.tt.yanzhum.shopping_ui.activity.RunSubmitOrderActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Implements View.OnClickListener only for the two buttons on the video network prompt,
 * tv_continue and tv_stop, which onCreateView registers with this; every other click goes through
 * ButterKnife's onViewClicked or through anonymous listeners.
 */
public class RunDetailsActivityFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Tag passed to Logger.t for the debug lines logged by the request observers below.
     */
    private static final String TAG = "ProductDetailsFragment";

    /**
     * Views from fragment_run_details that ButterKnife binds in onCreateView; they hold references
     * from that bind call until unbinder.unbind() runs in onDestroyView.
     */
    @BindView(R.id.banner_splash_pager)
    BGABanner bannerSplashPager;
    @BindView(R.id.ll_product_banner_indicator)
    LinearLayout llProductBannerIndicator;
    @BindView(R.id.tv_product_banner_indicator)
    TextView tvProductBannerIndicator;
    @BindView(R.id.tv_product_details_purchase)
    TextView tvProductDetailsPurchase;

    /**
     * Shows the savemoney figure from the product reply, formatted in setProductInfo.
     */
    @BindView(R.id.text_maoyuan)
    TextView text_maoyuan;
    /**
     * imageview_back and imageview_share sit over the banner, while imageviewBacks and
     * imageviewShares sit in the app bar; the scroll and tab listeners cross-fade the two pairs so
     * only one pair is visible at a time.
     */
    @BindView(R.id.imageview_back)
    ImageView imageview_back;
    @BindView(R.id.imageview_backs)
    ImageView imageviewBacks;
    /**
     * Row for points; getProductInfo shows it only when the product's integral value is nonzero.
     */
    @BindView(R.id.integral_rela)
    RelativeLayout integral_rela;
    /**
     * Its image is chosen in getProductInfo from the abroad flag: 0 picks the domestic icon, any
     * other value picks the overseas icon.
     */
    @BindView(R.id.jingnei_imageview)
    ImageView jingnei_imageview;
    @BindView(R.id.imageview_share)
    ImageView imageviewShare;

    @BindView(R.id.imageview_shares)
    ImageView imageviewShares;

    @BindView(R.id.tv_product_details_title)
    TextView tvProductDetailsTitle;
    /**
     * Sale price and member price; setProductInfo formats both with one decimal place.
     */
    @BindView(R.id.tv_product_details_price)
    TextView tvProductDetailsPrice;
    @BindView(R.id.tv_product_details_prices)
    TextView tv_product_details_prices;
    @BindView(R.id.tv_product_details_services)
    TextView tvProductDetailsServices;
    @BindView(R.id.tv_product_details_integral)
    TextView tvProductDetailsIntegral;

    @BindView(R.id.black_member_textview_price)
    TextView black_member_textview_price;

    /**
     * Delivery row; setProductInfo makes it visible once a product reply has arrived, and a click
     * opens selectSendArea.
     */
    @BindView(R.id.rl_product_details_send_to)
    RelativeLayout rlProductDetailsSendTo;
    @BindView(R.id.tv_product_details_send_to_address)
    TextView tvProductDetailsSendToAddress;
    @BindView(R.id.iv_product_details_send_to_more)
    ImageView ivProductDetailsSendToMore;

    /**
     * Selection line such as "Red，XL，1件"; setSelectSpecification and the quantity callbacks write
     * into tvProductDetailsSelected.
     */
    @BindView(R.id.ll_product_details_selected)
    LinearLayout llProductDetailsSelected;
    @BindView(R.id.tv_product_details_selected)
    TextView tvProductDetailsSelected;
    @BindView(R.id.tv_product_details_find_similar)
    TextView tvProductDetailsFindSimilar;
    /**
     * Either the purchase button or the pair of find-similar button and sold-out tip is shown, as
     * chosen by setViewWhithStock from the product status.
     */
    @BindView(R.id.tv_product_details_sold_out_tip)
    TextView tvProductDetailsSoldOutTip;
    /**
     * WebView for the rich description; initWebView sets it up and both setProductInfo and the
     * content tabs load pages into it.
     */
    @BindView(R.id.wv_prduct_details_details_content)
    WebView wvPrductDetailsDetailsContent;

    @BindView(R.id.fl_product_details_content)
    FrameLayout flProductDetailsContent;

    @BindView(R.id.cl_product_details_content)
    ConstraintLayout clProductDetailsContent;

    @BindView(R.id.product_details_multiplestatusview)
    MultipleStatusView productDetailsMultiplestatusview;

    @BindView(R.id.tv_product_details_selected_tip)
    TextView tvProductDetailsSelectedTip;
    @BindView(R.id.tv_product_details_send_to_tip)
    TextView tvProductDetailsSendToTip;
    @BindView(R.id.tv_product_details_send_to_spot)
    TextView tvProductDetailsSendToSpot;
    @BindView(R.id.tv_product_details_send_to_service)
    TextView tvProductDetailsSendToService;

    /**
     * Group filled by setActivityInfo: the container and its divider are hidden when there is no
     * promotion, and the content container collects one line per promotion entry.
     */
    @BindView(R.id.ll_product_details_offer_container)
    LinearLayout llProductDetailsOfferContainer;
    @BindView(R.id.ll_product_details_coupon_container_divider)
    View llProductDetailsCouponContainerDivider;
    @BindView(R.id.tv_product_details_offer_type)
    TextView tvProductDetailsOfferType;
    @BindView(R.id.ll_product_details_offer_content_container)
    LinearLayout llProductDetailsOfferContentContainer;
    @BindView(R.id.tv_product_details_offer_content)
    TextView tvProductDetailsOfferContent;
    /**
     * Not bound by ButterKnife; onCreateView looks it up with findViewById on the same id as
     * tvProductDetailsService, so both fields name one view.
     */
    TextView tvService;
    @BindView(R.id.ll_product_details_offer_container_divider)
    View llProductDetailsOfferContainerDivider;
    @BindView(R.id.tv_product_details_commission)
    TextView tvProductDetailsCommission;
    @BindView(R.id.vw_product_details_commission_divider)
    View vwProductDetailsCommissionDivider;
    /**
     * Also looked up by hand in onCreateView, on the same ids as llProductDetailsServiceContainer
     * and vwProductDetailsServiceContainerDivider; setProductServiceInfo works through these
     * copies.
     */
    LinearLayout llServiceContainer;
    View vwServiceContainerDivider;
    @BindView(R.id.tv_product_details_service)
    TextView tvProductDetailsService;
    @BindView(R.id.ll_product_details_service_container)
    LinearLayout llProductDetailsServiceContainer;
    @BindView(R.id.vw_product_details_service_container_divider)
    View vwProductDetailsServiceContainerDivider;
    /**
     * Recommendation grid backed by tuiJianList through tuiJianAdapter, which initView creates.
     */
    @BindView(R.id.gv_product_details_recommend)
    WrapGridView gvProductDetailsRecommend;

    @BindView(R.id.back_rela)
    RelativeLayout back_rela;

    /**
     * App bar that sits over the content; onCreateView hides it at start, and the scroll and tab
     * listeners show it and fade it in with scroll progress.
     */
    @BindView(R.id.appbar_product_details)
    RelativeLayout appbarProductDetails;

    /**
     * The scroll listener reads its on-screen location on each scroll event.
     */
    @BindView(R.id.yanzhi_red_rela)
    RelativeLayout yanzhi_red_rela;

    /**
     * Content tabs created in initView; selecting one loads the matching description page into the
     * WebView.
     */
    @BindView(R.id.tabs_baopin_tabs)
    TabLayout tabs_baopin_tabs;
    /**
     * Same view id as topTab, which onCreateView looks up again by hand and uses in the scroll
     * sync.
     */
    @BindView(R.id.toolbar_product_details_tab)
    TabLayout toolbarProductDetailsTab;
    TabLayout topTab;

    /**
     * ivCenterPlayer, tvContinue, tvStop and isOrPlayerBg come from the separately inflated player
     * layout held in view, not from rootView.
     */
    private ImageView ivCenterPlayer;
    TextView tvContinue;
    TextView tvStop;
    RelativeLayout isOrPlayerBg;

    /**
     * Scroll container looked up in onCreateView; the tab listener scrolls it and its scroll
     * listener drives the app bar fade.
     */
    ScrollView scrollView;
    TabItem shangpin_1;
    TabItem shangpin_2;
    /**
     * Banner sources for the current product: its image URLs, with the video URL put at index 0
     * when the product has a video (then flag is true).
     */
    private List<String> networkImages = new ArrayList<>();
    /**
     * Page views handed to the banner; both banner builders clear it and fill it again on each
     * product reply.
     */
    List<View> views = new ArrayList<>();

    /**
     * Backing list for tuiJianAdapter; it is changed in place and then notifyDataSetChanged is
     * called, so the adapter keeps seeing the same list object.
     */
    List<HomeTuiJian> tuiJianList = new ArrayList<>();
    /**
     * Quantity to buy or add to cart; the dialog callbacks cap it at 200 and getProductInfo resets
     * it to 1 before each product request.
     */
    int selectQuantity = 1;
    /**
     * Selected attribute values, each followed by a full-width comma, built by
     * setSelectSpecification and followed by the quantity when shown.
     */
    String selectSpecificationInfo = "";
    /**
     * Cleared by the first product request that completes or fails.
     */
    boolean isFirst = true;
    /**
     * Set by the scroll listener just before it selects a tab in code, so the tab listener can
     * tell that selection apart from a user tap and skip scrolling.
     */
    boolean isScrolling = false;
    /**
     * Set for 800 ms after a tab tap; while it is true the scroll listener returns at once, so the
     * tab's own scrollTo cannot reselect a tab.
     */
    boolean isClick = false;

    List<Specification> specificationList;
    ProductDetails productDetails;
    ProductDetails details;

    @BindView(R.id.tablay_out)
    RelativeLayout tablay_out;
    /**
     * Alpha for the bar backgrounds; the scroll listener sets it only in the scrollY == 0 case, to
     * 0.
     */
    private int alpha;

    private RelativeLayout goback_home;
    private RelativeLayout resh_rela;
    private RelativeLayout include;

    ProductDetailsRecommendAdapter tuiJianAdapter;
    /**
     * Dialogs created on first use; selectSpecification is the exception and builds a new
     * specification dialog on every call.
     */
    RetrieveCouponDialog retrieveCouponDialog;
    ProductSpecificationDialog specificationDialog;
    ShareDialog shareDialog;
    ProductShareDialog productShareDialog;
    List<ProductDetailCoupon> couponList;
    ProductDetailActivity detailActivity;
    SelectAddressDialog selectAddressDialog;
    ProgressDialog progressDialog;
    /**
     * Banner height measured in onCreateView with getViewHeight before layout has run.
     */
    int yPosition;
    Toolbar toolbar;
    /**
     * Cart count badge; getCartNum and onResume set it from the server or the cached count, and a
     * successful add to cart raises it by the quantity added.
     */
    Badge badgeNum;
    /**
     * qrCodeUrl is the share link built in share2 and later handed to ShareView; shareQRCodeUrl is
     * the QR image URL returned by getShareQRCode and used by shareImage.
     */
    String qrCodeUrl;
    String shareQRCodeUrl;

    /**
     * The host activity, stored in onCreate and used as the Context for dialogs, toasts, intents
     * and UserData.
     */
    Context mContext;
    View rootView;
    /**
     * Player layout inflated without a parent in onCreateView; PlayerView is built on it and the
     * same view is then added as the banner's video page.
     */
    View view;
    Unbinder unbinder;
    /**
     * Video player created by setNetworkBanmer when the product has a video; onPause,
     * onDestroyView and the back icon pause or destroy it when it is not null.
     */
    private PlayerView player;
    /**
     * True when networkImages starts with a video URL; share2 uses it to skip that entry when
     * picking a share image.
     */
    private boolean flag;
    /**
     * Login change time read from UserData in getDeta, after the first requests are started.
     */
    long lastLoginStateTime;
    /**
     * Purchase type from the "buytype" extra, sent as buyType with the product, coupon, activity,
     * service, recommendation, footprint, address list and confirm order requests.
     */
    String sport;

    /**
     * Reads the intent extras before any view exists, so the requests that onCreateView starts
     * already have skuId and sport.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        skuId = getActivity().getIntent().getStringExtra("runsku_id");
        sport = getActivity().getIntent().getStringExtra("buytype");
        // A missing sku id resets both; a present sku id with a missing "buytype" leaves
        // sport empty too.
        if (skuId == null) {
            skuId = "";
            sport = "";
        }
        if (sport == null) {
            sport = "";
        }
    }

    /**
     * Builds the page in a fixed order: inflate and bind, wire up the player overlay and the
     * offline panel, register for EventBus, set up the WebView and tabs, start the requests
     * through getDeta, then look up the hand-bound views and attach the tab and scroll listeners.
     * The requests only start in getDeta; their callbacks that use llServiceContainer, tvService
     * and llOfferContentContainer depend on the later lookups in this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_run_details, container, false);
        // Inflated with a null parent so the view can be handed to PlayerView and later added to
        // the banner as a page.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.simple_player_view_player,null);
        unbinder = ButterKnife.bind(this, rootView);

        tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        tvStop = (TextView) view.findViewById(R.id.tv_stop);
        isOrPlayerBg = (RelativeLayout) view.findViewById(R.id.is_or_player_bg);
        ivCenterPlayer = (ImageView) view.findViewById(R.id.iv_trumb_player);
        include = (RelativeLayout) rootView.findViewById(R.id.inclued);
        goback_home = (RelativeLayout) include.findViewById(R.id.goback_home);
        resh_rela = (RelativeLayout) include.findViewById(R.id.resh_rela);

        tvContinue.setOnClickListener(this);
        tvStop.setOnClickListener(this);
        // On any network type other than 3, the continue/stop prompt is shown and the center play
        // icon is hidden, so the video is not played until the user picks tv_continue.
        int mNetWorkState = NetworkUtils.getNetworkType(getContext());
        if(mNetWorkState != 3){
            isOrPlayerBg.setVisibility(View.VISIBLE);
            ivCenterPlayer.setVisibility(View.GONE);
        }
        // Network type 0 shows the included panel with the refresh and back-home buttons; on any
        // other type it stays hidden until getActivityInfo changes it.
        if(NetworkUtils.getNetworkType(getActivity())==0){
            include.setVisibility(View.VISIBLE);
        }else{
            include.setVisibility(View.GONE);
        }
            // Refresh runs the five page requests again with the current attribute ids; footprint,
            // address list and cart count are not requested again.
            resh_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("targetTab", "backHome");
                    startActivity(intent);
                }
            });

        // Registers before the banner is built so a "VideoThunHideFlag" event from the player
        // reaches reciveVideoEvent; registEventBus skips the call if this fragment is already
        // registered.
        registEventBus();
        initWebView();
        // The app bar starts hidden and dark; the first scroll event or a tab tap changes this.
        appbarProductDetails.setVisibility(View.GONE);
        appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.title_black));
        tablay_out.setBackgroundColor(getResources().getColor(R.color.title_black));
        initView();
        getDeta();
        scrollView = (ScrollView) rootView.findViewById(R.id.nsv_product_details_content);
        // getViewHeight measures the banner before layout has run, so the value is the banner's
        // natural height with no size limits.
        yPosition = getViewHeight(bannerSplashPager, true);

        llServiceContainer = (LinearLayout) rootView.findViewById(R.id.ll_product_details_service_container);
        tvService = (TextView) rootView.findViewById(R.id.tv_product_details_service);
        vwServiceContainerDivider = rootView.findViewById(R.id.vw_product_details_service_container_divider);
        llOfferContentContainer = (LinearLayout) rootView.findViewById(R.id.ll_product_details_offer_content_container);
        topTab = (TabLayout) rootView.findViewById(R.id.toolbar_product_details_tab);
        shangpin_1 = (TabItem) rootView.findViewById(R.id.tab_item_1);
        shangpin_2 = (TabItem) rootView.findViewById(R.id.tab_item_2);

        // Keeps the scroll position in step with the top tabs: a tab whose text starts with "商品"
        // scrolls to the top and restores the icons over the banner, and any other tab scrolls to
        // tablay_out and shows the app bar.
        topTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selection made in code by the scroll listener is consumed here: the flag is
                // cleared and nothing scrolls, so scrolling and tab selection do not trigger each
                // other in a loop.
                if(isScrolling){
                    isScrolling = false;
                    return;
                }else{
                    // The 800 ms window covers the scrollTo below; without it, the scroll events
                    // it causes would make the scroll listener reselect a tab.
                    isClick = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = false;
                        }
                    },800);
                    if(tab.getText().toString().startsWith("商品")){
                        scrollView.scrollTo(0, 0) ;
                        appbarProductDetails.setVisibility(View.GONE);
                        appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.title_black));
                        back_rela.setVisibility(View.VISIBLE);
                        imageview_back.setAlpha(1f);
                        imageviewShare.setAlpha(1f);
                        imageviewBacks.setAlpha(0f);
                        imageviewShares.setAlpha(0f);
                        topTab.setAlpha(0f);
                    }else {
                        appbarProductDetails.setVisibility(View.VISIBLE);
                        appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.title_black));
                        appbarProductDetails.setAlpha(1f);
                        back_rela.setVisibility(View.GONE);
                        imageview_back.setAlpha(0f);
                        imageviewShare.setAlpha(0f);
                        imageviewBacks.setAlpha(1f);
                        imageviewShares.setAlpha(1f);
                        topTab.setAlpha(1f);
                        // Scrolls so the description tabs sit at the top of the visible area.
                        scrollView.scrollTo(0, tablay_out.getTop());
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // View.OnScrollChangeListener only exists from API 23, so on older devices the tabs and
        // the app bar fade do not follow scrolling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (isClick) {
                        return;
                    }
                    // Tab 1 is selected once the scroll reaches the top of tablay_out, tab 0 while
                    // above it; select() is only called when the tab is not already selected, and
                    // isScrolling is raised first so the tab listener does not scroll back.
                    if (scrollY >= tablay_out.getTop()) {
                        if (!topTab.getTabAt(1).isSelected()) {
                            isScrolling = true;
                            topTab.getTabAt(1).select();
                        }
                    } else {
                        if (!topTab.getTabAt(0).isSelected()) {
                            isScrolling = true;
                            topTab.getTabAt(0).select();
                        }
                    }
                    // Lowered again after the select call because select() only fires the tab
                    // listener for a tab that was not already selected.
                    isScrolling = false;
                    // Each scroll event first resets the app bar to visible and white with a
                    // hidden top tab, then the branches below set the alpha values for this
                    // position.
                    appbarProductDetails.setVisibility(View.VISIBLE);
                    back_rela.setVisibility(View.VISIBLE);
                    appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.white));
                    back_rela.getBackground().mutate().setAlpha(0);
                    topTab.setAlpha(0f);
                    // 首先要拿到组件的位置
                    int[] location = new int[2];
                    yanzhi_red_rela.getLocationOnScreen(location);
                    // Natural height of back_rela, used as the base of the fade distance.
                    int height = getViewHeight(back_rela, true);
                    // At the very top the app bar is hidden again and the icons over the banner
                    // are fully shown.
                    if (scrollY == 0) {
                        alpha = 0;
                        appbarProductDetails.getBackground().mutate().setAlpha(alpha);
                        back_rela.getBackground().mutate().setAlpha(alpha);
                        appbarProductDetails.setVisibility(View.GONE);
                        imageview_back.setAlpha(1f);
                        imageviewShare.setAlpha(1f);
                        topTab.setAlpha(0f);

                    } else {
                        // Fade distance is back_rela's height plus 700 px. For example, with a
                        // height of 100 and scrollY 400, p = 400 / 800 = 0.5, so the banner icons
                        // are drawn at 0.5; at scrollY 480, p = 0.6, so the app bar icons take
                        // over at 0.6 and the banner icons go to 0.
                        height += 700;
                        float p = (float) scrollY / height;
                        appbarProductDetails.setAlpha(p);
                        back_rela.getBackground().mutate().setAlpha(0);
                        topTab.setAlpha(p);
                        // Above half of the fade distance the app bar icons show and the banner
                        // icons are hidden; at or below it the reverse holds.
                        if (p > (float) 0.5) {
                            imageviewBacks.setAlpha(p);
                            imageviewShares.setAlpha(p);
                            imageview_back.setAlpha(0f);
                            imageviewShare.setAlpha(0f);

                        } else {
                            imageview_back.setAlpha(p);
                            imageviewShare.setAlpha(p);
                            imageviewBacks.setAlpha(0f);
                            imageviewShares.setAlpha(0f);
                        }
                    }
                }
            });
        }

        // Turns off nested scrolling on the WebView so the description scrolls as part of the
        // outer ScrollView.
        wvPrductDetailsDetailsContent.setNestedScrollingEnabled(false);
        return rootView;
    }

    /**
     * Measures a view that may not have been laid out yet and returns its natural height (isHeight
     * true) or width. Both measure specs have mode UNSPECIFIED and size 0, because
     * MeasureSpec.UNSPECIFIED is itself the zero spec, so no size limit applies. A null view
     * returns 0.
     */
    public static int getViewHeight(View v, boolean isHeight) {
        if (v == null) {
            return 0;
        }
        if (isHeight) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.UNSPECIFIED;
            v.measure(w, h);
            return v.getMeasuredHeight();
        } else {
            int w = View.MeasureSpec.UNSPECIFIED;
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(w, h);
            return v.getMeasuredWidth();
        }
    }

    /**
     * Unregisters only when registered, so a second call does nothing instead of making EventBus
     * complain.
     */
    private void unregistEventBus(){
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Registers only once, so calling it again does not register the fragment twice.
     */
    private void registEventBus(){
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    /**
     * 这里是消息处理方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveVideoEvent(MessageEvent event){
        if (event.getMessage().equals("VideoThunHideFlag")){
            //有视频时隐藏多item指示器
            llProductBannerIndicator.setVisibility(View.GONE);
        }
    }
    /**
     * Starts the first batch of requests: coupons (called again once if the first call throws
     * right away), the product with no attribute selection, activity, services, recommendations, a
     * footprint for the intent's sku id, the address list and the cart count. Each request runs on
     * its own, so their replies can arrive in any order.
     */
    private void  getDeta(){
        try {
            getCouponInfo(skuId);
        } catch (Exception e) {
            e.printStackTrace();
            getCouponInfo(skuId);
        }
        getProductInfo(null, null);
        getActivityInfo();
        getProductServiceInfo();
        getProductRecommendedInfo();
        getFootPrintAdd(skuId);
        getAddressList();
        getCartNum();
        lastLoginStateTime = UserData.getInstance(mContext).getLoginChangeTime();
    }
    /**
     * Unbinds the ButterKnife views, leaves EventBus and destroys the video player, if one was
     * created, when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unregistEventBus();
        if (player != null){
            player.onDestroy();
        }
    }

    /**
     * Logs a page view on each resume, redraws the delivery address from UserData when a session
     * token exists, and sets the badge from the cached cart count, which can change on other
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(getActivity(),"pv",getClass().getName(),"v3.goods/detail","","index");
        if(UserData.getInstance(mContext).getSessionToken() != null) {
            setAddress();
        }
        badgeNum.setBadgeNumber(UserData.getInstance(mContext).getCartNum());

    }

    /**
     * Joins the stored province, city, county and detailed address with no separators, for example
     * "A" + "B" + "C" + "D" gives "ABCD"; unlike the text built in initView, the town name is not
     * included.
     */
    private void setAddress() {
        String addressName =
                UserData.getInstance(mContext).getProvinceName() +
                        UserData.getInstance(mContext).getCityName() +
                        UserData.getInstance(mContext).getCountyName()
                        + UserData.getInstance(mContext).getDetailed();
        tvProductDetailsSendToAddress.setText(addressName);

    }

    /**
     * Pauses the video, if any, when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null){
            player.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_details, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Logs a click for any menu item, then handles home by closing the activity and the share ids
     * by sending users who are not logged in to LoginActivity or opening the share dialog
     * otherwise.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PublicRequestHttp.getMessag_eDate(activity,"click",getClass().getName(),"v4.Goods/detail",skuId,"tablayout");
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_share:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    share();
                }
                break;
            case R.id.imageview_share:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    share();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts as the intent's "runsku_id" value and is replaced in setProductInfo by the sku id of
     * the product the server returned, so later requests use the id of the selected variant.
     */
    String skuId;
    String skuTitle;
    /**
     * Attribute group and value picked in the specification dialog; both stay null until a pick,
     * and refreshes with null send no attribute parameters.
     */
    String attrGroupId;
    String attrItemId;
    /**
     * H5 page and share link copied from the product reply in setProductInfo.
     */
    String detailUrl;
    String shareUrl;
    /**
     * Called by the specification dialog when an attribute value is picked: stores the ids as
     * strings, runs the page requests again for that variant, and records a footprint using
     * attrItemId as the sku id.
     */
    ProductSpecificationDialog.OnSpecificationSelectListener specificationSelectListener = new ProductSpecificationDialog.OnSpecificationSelectListener() {
        @Override
        public void OnSelect(int groupId, String itemId) {
            attrGroupId = String.valueOf(groupId);
            attrItemId = String.valueOf(itemId);
            getProductInfo(attrGroupId, attrItemId);
            getCouponInfo(skuId);
            getActivityInfo();
            getProductServiceInfo();
            getProductRecommendedInfo();
            getFootPrintAdd(attrItemId);
        }
    };

    /**
     * Opens the specification dialog; from is passed to it (0 from the selection row, 2 from the
     * purchase button). The field is cleared first, so each call builds a new dialog with fresh
     * listeners, then fills it from productDetails, which must already be loaded.
     */
    private void selectSpecification(final int from) {
        specificationDialog = null;
        if (specificationDialog == null) {
            specificationDialog = new ProductSpecificationDialog(mContext);
            specificationDialog.setSpecificationSelectListener(specificationSelectListener);
            specificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // On dismiss the dialog's quantity is read back and capped, for example 250
                    // becomes 200 and the line reads the selection followed by "200件".
                    selectQuantity = specificationDialog.getQuantity();
                    if (selectQuantity >= 200) {
                        selectQuantity = 200;
                    }
                    tvProductDetailsSelected.setText(selectSpecificationInfo + selectQuantity + "件");
                }
            });
            specificationDialog.setOnClickListener(new ProductSpecificationDialog.OnClickListener() {
                @Override
                public void OnClick(View view, int clickType) {
                    // Dialog buttons: type 1 adds to the cart, 2 buys now, 3 opens similar
                    // products; other types are ignored.
                    if (clickType == 1) {
                        joinShoppingCar();
                    } else if (clickType == 2) {
                        onPurchase();
                    } else if (clickType == 3) {
                        findSimilar();
                    }
                }
            });
            // Keeps the selection line up to date while the quantity changes in the dialog, with
            // the same 200 cap.
            specificationDialog.setOnQuantityChangeListener(new ProductSpecificationDialog.OnQuantityChangeListener() {
                @Override
                public void OnChange(int quantity) {
                    selectQuantity = quantity;
                    if (selectQuantity >= 200) {
                        selectQuantity = 200;
                    }
                    tvProductDetailsSelected.setText(selectSpecificationInfo + selectQuantity + "件");
                }
            });

        }
        setSpecificationInfoInit();
        specificationDialog.setFrom(from);
        specificationDialog.show();
    }

    /**
     * Copies the current product into the dialog: the attribute groups, the first image when there
     * is one, the price with two decimals (12.5 becomes "12.50"), the serial number, the current
     * quantity and the status. setProductInfo calls it again when a new reply arrives while the
     * dialog is open.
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
     * Shows the delivery area dialog, building it and its listeners only on the first call; a
     * later call just shows the same dialog again.
     */
    private void selectSendArea() {
        if (selectAddressDialog != null) {
            selectAddressDialog.show();
        } else {
            selectAddressDialog = new SelectAddressDialog(mContext);
            selectAddressDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, County county, Street street) {
                    // Any level the picker leaves null is stored as code 0 and an empty name; for
                    // example picking only a province and a city saves county and street as 0 and
                    // "".
                    int provinceCode = province == null ? 0 : province.code;
                    int cityCode = city == null ? 0 : city.code;
                    int countyCode = county == null ? 0 : county.code;
                    int streetCode = street == null ? 0 : street.code;
                    String provinceName = province == null ? "" : province.name;
                    String cityName = city == null ? "" : city.name;
                    String countyName = county == null ? "" : county.name;
                    String streetName = street == null ? "" : street.name;
                    // A picked area is saved as type 0 with an empty id and no detailed address;
                    // saved addresses use type 1 below.
                    saveShippingAddress("", 0, provinceCode, provinceName, cityCode, cityName,
                            countyCode, countyName, streetCode, streetName, "");
                    StringBuilder sb = new StringBuilder();
                    sb.append(province == null ? "" : province.name);
                    sb.append(city == null ? "" : city.name);
                    sb.append(county == null ? "" : county.name);
                    sb.append(street == null ? "" : street.name);

                    tvProductDetailsSendToAddress.setText(sb.toString());
                    if (selectAddressDialog != null) {
                        selectAddressDialog.dismiss();
                    }
                    // The product and the related data are requested again after the UserData
                    // write above, because getProductInfo reads the area ids from UserData.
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
                    // A saved address is stored as type 1 with its id as text; the town id is
                    // parsed from getAddress4(), and a missing or non-numeric value keeps 0.
                    if (shippingAddress != null) {
                        int townId = 0;
                        try {
                            townId = Integer.parseInt(shippingAddress.getAddress4());
                        } catch (NumberFormatException e) {
                            // keep 0 when the town id is missing or not numeric
                        }
                        saveShippingAddress("" + shippingAddress.getAddress_id(), 1, shippingAddress.getAddress1(), shippingAddress.getAddress1_name(),
                                shippingAddress.getAddress2(), shippingAddress.getAddress2_name(), shippingAddress.getAddress3(), shippingAddress.getAddress3_name(),
                                townId, shippingAddress.getAddress4_name(), shippingAddress.getDetail());
                        // Shows the saved address as the four level names plus the detailed text,
                        // joined with no separators.
                        tvProductDetailsSendToAddress.setText(shippingAddress.getAddress1_name() +
                                shippingAddress.getAddress2_name() + shippingAddress.getAddress3_name() +
                                shippingAddress.getAddress4_name() + shippingAddress.getDetail());
                        getProductInfo(attrGroupId, attrItemId);
                        getCouponInfo(skuId);
                        getActivityInfo();
                        getProductServiceInfo();
                        getProductRecommendedInfo();
                    }

                }
            });
            // Text size and colors are set once, when the dialog is first built.
            selectAddressDialog.setTextSize(14f);
            // 设置view的主色（标题头和指示器的颜色）
            selectAddressDialog.setIndicatorBackgroundColor(R.color.yanzhu_fd3b81);
            // 设置被选中时的字体颜色
            selectAddressDialog.setTextSelectedColor(R.color.yanzhu_fd3b81);
            // 设置未被选中时的字体颜色
            selectAddressDialog.setTextUnSelectedColor(R.color.color_text_black);

            selectAddressDialog.show();
        }

    }

    /**
     * Requires login; flips the stored collect flag and its UI before calling the add or delete
     * request, and neither request's reply changes the flag back.
     */
    private void operatingCollection() {
        if (!UtilsHelper.isLogined(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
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
    }

    /**
     * 加入购物车
     */
    private void joinShoppingCar() {
        if (!UtilsHelper.isLogined(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            getAddToCart(skuId, selectQuantity);
        }
    }

    /**
     * 立即购买
     */
    private void onPurchase() {
        if (!UtilsHelper.isLogined(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            getConfirmOrder();
        }
    }

    /**
     * 找相似
     */
    private void findSimilar() {
        Intent intentProduct = new Intent(mContext, RecommendActivity.class);
        intentProduct.putExtra("skuId", skuId);
        startActivity(intentProduct);
    }

    /**
     * Sets up the three description tabs, the recommendation grid and its click handling, the
     * first delivery address text and the cart badge. Tab clicks before any product reply are
     * ignored because productDetails is still null.
     */
    private void initView() {
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("商品介绍"));
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("参数规格"));
        tabs_baopin_tabs.addTab(tabs_baopin_tabs.newTab().setText("包装清单"));
        tabs_baopin_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (productDetails == null) {
                    return;
                }
                // Tab 0 loads the product type's introduction page (type 1 uses jd_tablayout_url1
                // with getJd_sku_id, other types use the sku_id page); tabs 1 and 2 load the
                // parameter and packing pages for the same sku_id.
                if(tab.getPosition() == 0){
                    if(productDetails.getType()==1){
                        wvPrductDetailsDetailsContent.loadUrl(String.format(jd_tablayout_url1,productDetails.getJd_sku_id()));
                    }else {
                        wvPrductDetailsDetailsContent.loadUrl("https://m.shop.example/goods_introduce1.html?sku_id="+ productDetails.getSku_id());
                    }
                }else if(tab.getPosition() == 1){
                    wvPrductDetailsDetailsContent.loadUrl("https://m.shop.example/goods_introduce2.html?sku_id="+ productDetails.getSku_id());
                }else if(tab.getPosition()==2){
                    wvPrductDetailsDetailsContent.loadUrl("https://m.shop.example/goods_introduce3.html?sku_id="+ productDetails.getSku_id());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps the grid from taking focus inside the scroll view.
        gvProductDetailsRecommend.setFocusable(false);
        tuiJianAdapter = new ProductDetailsRecommendAdapter(mContext, tuiJianList);
        gvProductDetailsRecommend.setAdapter(tuiJianAdapter);
        tuiJianAdapter.setClickListener(new ProductDetailsRecommendAdapter.ClickListener() {
            @Override
            public void onItem(View v, int position) {
                // Opens DetailsActivity for the tapped recommendation, passing its id as a string
                // under "sku_id", then logs the click.
                HomeTuiJian homeTuiJian = tuiJianList.get(position);
                Intent intentProduct = new Intent(mContext, DetailsActivity.class);
                intentProduct.putExtra("sku_id", "" + homeTuiJian.getSku_id());
                startActivity(intentProduct);
                PublicRequestHttp.getMessag_eDate(getActivity(),"click",getClass().getName(),"v3.goods/recommendGood","","data");
            }
        });
        // Joins the stored province, city, county, town and detailed address with no separators
        // for the first address line.
        String addressName =
                UserData.getInstance(mContext).getProvinceName() +
                        UserData.getInstance(mContext).getCityName() +
                        UserData.getInstance(mContext).getCountyName()
                        + UserData.getInstance(mContext).getTownName()
                        + UserData.getInstance(mContext).getDetailed();
        tvProductDetailsSendToAddress.setText(addressName);
        // Badge with the app's pink background, placed at the top end with an offset of (1, -3) in
        // dp, starting at 0 until getCartNum replies.
        badgeNum = new QBadgeView(mContext).setBadgeBackgroundColor(getResources().getColor(R.color.yanzhu_fd3b81)).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(1, -3, true).setBadgeNumber(0);
    }

    /**
     * Allows JavaScript, DOM storage and zoom, turns off the HTTP cache for page loads, clears
     * history and form data, and on API 21 and above lets HTTPS pages load HTTP content.
     */
    private void initWebView() {
        WebSettings ws = wvPrductDetailsDetailsContent.getSettings();
        ws.setSupportZoom(true);                        //支持缩放
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setDomStorageEnabled(true);                  //开启dom
        ws.setAppCacheEnabled(true);                    //开启缓存
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(false);
        ws.setDefaultTextEncodingName("utf8");
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvPrductDetailsDetailsContent.clearHistory();
        wvPrductDetailsDetailsContent.clearFormData();
        wvPrductDetailsDetailsContent.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            wvPrductDetailsDetailsContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * ButterKnife click handler for the listed ids.
     */
    @OnClick({R.id.ll_product_details_selected, R.id.rl_product_details_send_to, R.id.imageview_backs, R.id.imageview_shares, R.id.tv_product_details_purchase, R.id.tv_product_details_find_similar, R.id.imageview_back, R.id.imageview_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageview_back:
                // This back icon destroys the video player before closing; the app bar's back icon
                // only closes.
                if (player != null){
                    player.onDestroy();
                }
                getActivity().finish();
                break;
            case R.id.imageview_backs:
                getActivity().finish();
                break;
            case R.id.ll_product_details_selected:
                // Logs the click and opens the specification dialog with from = 0.
                PublicRequestHttp.getMessag_eDate(getActivity(),"click",getClass().getName(),"v3.goods/detail","","spec");
                selectSpecification(0);
                break;
            case R.id.rl_product_details_send_to:
                selectSendArea();
                break;
            case R.id.tv_product_details_find_similar:
                PublicRequestHttp.getMessag_eDate(getActivity(),"click",getClass().getName(),"v3.goods/detail","","selectSimilar");
                findSimilar();
                break;
            case R.id.tv_product_details_purchase:
                // Purchase needs login. When isNeedSelect finds a group with more than one checked
                // value, the dialog opens with from = 2 so the user can choose; otherwise the
                // order is confirmed at once.
                PublicRequestHttp.getMessag_eDate(getActivity(),"click",getClass().getName(),"v3.goods/detail","","confirmOrder");
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (isNeedSelect()) {
                    selectSpecification(2);
                } else {
                    onPurchase();
                }
                break;
            case R.id.imageview_share:
                if (!UtilsHelper.isLogined(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    share();
                }
                break;
            case R.id.imageview_shares:
                share();
                break;
        }
    }

    /**
     * Requests the product for the current sku id, with an attribute pair when one was picked.
     * selectQuantity and selectSpecificationInfo are reset first, so each product reply starts
     * again from 1 item and an empty selection.
     */
    private void getProductInfo(String attributeId, String attrValueId) {
        selectQuantity = 1;
        selectSpecificationInfo = "";
        DisposableObserver<HttpResult<ProductDetails>> observer = new DisposableObserver<HttpResult<ProductDetails>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<ProductDetails> productDetailsHttpResult) {

                LogUtil.s(" 成功啦  onNext  getProductInfo  " + productDetailsHttpResult.toString());
                // On success the reply becomes productDetails, the origin icon and the points row
                // are set from it, then setProductInfo fills the rest of the page and the purchase
                // button is enabled.
                if (productDetailsHttpResult.isOk()) {
                    productDetails = productDetailsHttpResult.getData();
                    if (productDetails.getAbroad() == 0) {
                        jingnei_imageview.setImageResource(R.drawable.yanzhu_jingnei_icon);
                    } else {
                        jingnei_imageview.setImageResource(R.drawable.yanzhu_haiwai_icon);
                    }
                    if (productDetails.getIntegral() == 0) {
                        integral_rela.setVisibility(View.GONE);
                    } else {
                        integral_rela.setVisibility(View.VISIBLE);
                    }
                    setProductInfo(productDetailsHttpResult.getData());
                    tvProductDetailsPurchase.setEnabled(true);
                } else {

                    // A reply that is not ok is handed to ResultHandleHelper and reported with the
                    // current params map and the server's message.
                    ResultHandleHelper.Handle(mContext, productDetailsHttpResult);
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.Goods/detail",params,productDetailsHttpResult.getMessage());
                }
            }
            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.Goods/detail",params,e.getMessage());
                if (isFirst) {
                    isFirst = false;
                }
                // On failure or completion an open specification dialog is told the query has
                // ended.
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
        // The attribute pair is sent only when attributeId is non-empty: ("3", "17") sends
        // attribute_id=3 and attr_val_id=17, while null or "" sends neither.
        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("buyType",sport);
        if (attributeId != null && attributeId.length() > 0) {
            params.put("attribute_id", attributeId);
            params.put("attr_val_id", attrValueId);
        }
        // Area ids come from UserData, which saveShippingAddress updates, so stock and price
        // follow the chosen delivery area.
        params.put("address1", "" + UserData.getInstance(mContext).getProvinceId());
        params.put("address2", "" + UserData.getInstance(mContext).getCityId());
        params.put("address3", "" + UserData.getInstance(mContext).getCountyId());
        params.put("address4", "" + UserData.getInstance(mContext).getTownId());
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("market_channal",ChannelUtil.getChannel(mContext,null));
        params.put("client_type","android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getProductDetails(observer, params);
        // The observer is added to compositeDisposable, which BaseFragment provides for tracking
        // request subscriptions.
        compositeDisposable.add(observer);
    }

    /**
     * Fills the page from a product reply: the title, prices, freight, points, banner, stock
     * state, links and description page, then the selection line, and finally fetches a new share
     * QR code for the sku id now in use.
     */
    private void setProductInfo(ProductDetails productDetails) {
        // skuId is taken from the reply, so it follows the variant the server returned and not the
        // intent's id.
        skuId = String.valueOf(productDetails.getSku_id());
        skuTitle = productDetails.getSku_name();
        // The title is preceded by one ideographic space and three plain spaces.
        tvProductDetailsTitle.setText("　　   " + skuTitle);
        text_maoyuan.setText("送 " + productDetails.getSavemoney() + " 猫元");
        // Prices are shown with one decimal under Locale.CHINA, for example 12.345 shows as
        // "￥12.3".
        String blackprice = String.format(Locale.CHINA, "￥%.1f", productDetails.getVip_price());
        String price = String.format(Locale.CHINA, "￥%.1f", productDetails.getPrice());

        tvProductDetailsPrice.setText(price);
        black_member_textview_price.setText(blackprice);
        String price_jd2 = String.format(Locale.CHINA, "￥%.1f", productDetails.getJd_price());
        Spannable WordtoSpan2 = new SpannableStringBuilder(price_jd2);
        WordtoSpan2.setSpan(new AbsoluteSizeSpan(16, true), 0, price_jd2.indexOf("?") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        WordtoSpan2.setSpan(new AbsoluteSizeSpan(20, true), price_jd2.indexOf("?") + 1, price_jd2.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        WordtoSpan2.setSpan(new AbsoluteSizeSpan(16, true), price_jd2.length() - 3, price_jd2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_product_details_prices.setText("京东价 " + WordtoSpan2);

        // A freight of 0 shows the "free shipping over 99" text; any other value is shown followed
        // by 元.
        if (productDetails.getFreight() == 0) {
            tvProductDetailsServices.setText("满99包邮");
        } else {
            tvProductDetailsServices.setText(productDetails.getFreight() + "元");
        }

        // The points label is shown only when is_show_point is 1 and point is above 0.
        if (productDetails.getIs_show_point() == 1 && productDetails.getPoint() > 0) {
            tvProductDetailsIntegral.setVisibility(View.VISIBLE);
        } else {
            tvProductDetailsIntegral.setVisibility(View.GONE);
        }

        // Rebuilds the banner list. With images [a.jpg, b.jpg] and video v.mp4 the list becomes
        // [v.mp4, a.jpg, b.jpg], flag is set and the indicator reads "1/3"; with no video the list
        // is the images alone.
        networkImages.clear();
        networkImages.addAll(productDetails.getImages());
        if (!TextUtils.isEmpty(productDetails.getVideo())) {
            networkImages.add(0, productDetails.getVideo());
            flag = true;
            setNetworkBanmer(networkImages, productDetails.getVideo_img());/*轮播图视频用的*/
        }else {
            flag = false;
            setNetworkBanmers(networkImages);
        }
        // An open specification dialog is refilled with the new reply.
        if (specificationDialog != null && specificationDialog.isShowing()) {
            setSpecificationInfoInit();
        }

        setViewWhithStock(this.productDetails.getStatus());
        setIsCollection(this.productDetails.getIs_collect() == 1);
        detailUrl = productDetails.getH5_href();
        shareUrl = productDetails.getShare_href();
        // Loads the same introduction page that content tab 0 loads for this product type.
        if(productDetails.getType()==1){
            wvPrductDetailsDetailsContent.loadUrl(String.format(jd_tablayout_url1,productDetails.getJd_sku_id()));
      }else {
          wvPrductDetailsDetailsContent.loadUrl("https://m.shop.example/goods_introduce1.html?sku_id="+ productDetails.getSku_id());
      }
        setSelectSpecification();
        rlProductDetailsSendTo.setVisibility(View.VISIBLE);

        getShareQRCode(skuId);
    }

    private void setIsCollection(boolean collection) {
        if (collection) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                mContext.getDrawable(R.drawable.ic_product_collection_press);

            } else {
                getResources().getDrawable(R.drawable.ic_product_collection_press);

            }

        } else {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                mContext.getDrawable(R.drawable.ic_product_collection_normal);

            } else {
                getResources().getDrawable(R.drawable.ic_product_collection_normal);

            }

        }
    }

    /**
     * Shared request map; each request method assigns a new map here right before sending, and its
     * callbacks read the field when they run, so they see the map of the most recent request.
     */
    private Map<String, String> params;

    /**
     * 优惠券
     *
     * @param skuId
     */
    private void getCouponInfo(String skuId) {
        DisposableObserver<HttpResult<List<ProductDetailCoupon>>> productDetailCoupons = new DisposableObserver<HttpResult<List<ProductDetailCoupon>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<ProductDetailCoupon>> listHttpResult) {
                if (listHttpResult.isOk()) {
                    couponList = listHttpResult.getData();
                    setCouponInfo(couponList);
                } else {
                    ResultHandleHelper.Handle(mContext, listHttpResult);
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.Goods/detailgetcoupon",params,listHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.Goods/detailgetcoupon",params,e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtil.s(" 成功啦  onComplete  getCouponInfo  ");
            }
        };
        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("buyType",sport);
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getProductDetailsCoupon(productDetailCoupons, params);
        compositeDisposable.add(productDetailCoupons);
    }
    LinearLayout llOfferContentContainer;

    /**
     * Returns at once for an empty list; for a first coupon of type 1 it builds a line such as
     * "满99元减10元" from a condition of 99 and a coupon value of 10.
     */
    private void setCouponInfo(List<ProductDetailCoupon> productDetailCoupons) {
        if (productDetailCoupons.size() == 0) {
            return;
        }
        List<String> couponInfo = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        if (productDetailCoupons.get(0).getType() == 1) {
            sb.append("满").append(productDetailCoupons.get(0).getCondition()).append("元").append("减").append(productDetailCoupons.get(0).getCoupon()).append("元");
            couponInfo.add(sb.toString());
        }
    }

    /**
     * 活动
     */
    private void getActivityInfo()
    {
        DisposableObserver<HttpResult<ProductDetailActivity>> productDetailActivities = new DisposableObserver<HttpResult<ProductDetailActivity>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ProductDetailActivity> activityHttpResult) {
                include.setVisibility(View.GONE);
                if (activityHttpResult.isOk()) {
                    detailActivity = activityHttpResult.getData();
                    setActivityInfo(detailActivity);
                } else {
                    ResultHandleHelper.Handle(mContext, activityHttpResult);
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.Activity/detailactivity",params,activityHttpResult.getMessage());

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                include.setVisibility(View.VISIBLE);
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.Activity/detailactivity",params,e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("buyType",sport);

        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getProductDetailsActivity(productDetailActivities, params);
        compositeDisposable.add(productDetailActivities);
    }

    /**
     * Shows the promotion block. It does nothing once the views are unbound, hides the block when
     * there is no promotion type or the type name contains "无优惠" ("no offer"), and otherwise
     * writes one line per promotion entry.
     */
    private void setActivityInfo(ProductDetailActivity detailActivity) {
        if (llProductDetailsOfferContainer == null) {
            return;
        }
        if (detailActivity == null || detailActivity.getMarket_cuxiao_type() == null) {
            llProductDetailsOfferContainer.setVisibility(View.GONE);
            llProductDetailsCouponContainerDivider.setVisibility(View.GONE);
            return;
        }
        if (detailActivity.getMarket_cuxiao_type().getName().contains("无优惠")) {
            llProductDetailsOfferContainer.setVisibility(View.GONE);
            llProductDetailsCouponContainerDivider.setVisibility(View.GONE);
            return;
        }
        llProductDetailsOfferContainer.setVisibility(View.VISIBLE);//优惠
        llProductDetailsCouponContainerDivider.setVisibility(View.VISIBLE);
        // An empty sales tag hides the type label; a non-empty tag is written into it.
        if (TextUtils.isEmpty(detailActivity.getMarket_cuxiao_type().getSales_tag())) {
            tvProductDetailsOfferType.setVisibility(View.GONE);
        } else {
            tvProductDetailsOfferType.setText(detailActivity.getMarket_cuxiao_type().getSales_tag());
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvProductDetailsOfferContent.getLayoutParams();
        // Removes the lines added by an earlier call and keeps only the first child, so running
        // the request again does not stack duplicate lines.
        if (llOfferContentContainer.getChildCount() > 1) {
            llOfferContentContainer.removeViews(1, llOfferContentContainer.getChildCount() - 1);
        }
        // Entry 0 reuses the existing content text view; each later entry gets a new 14sp grey
        // TextView with a 5 px top margin, added to the content container.
        for (int i = 0; i < detailActivity.getMarket_activity_cuxiao().size(); i++) {
            if (i == 0) {
                tvProductDetailsOfferContent.setText(detailActivity.getMarket_activity_cuxiao().get(i).getType());
            } else {
                TextView textView = new TextView(mContext);
                layoutParams.setMargins(0, 5, 0, 0);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(R.color.color_text_grey3, mContext.getTheme()) : getResources().getColor(R.color.color_text_grey3));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setText(detailActivity.getMarket_activity_cuxiao().get(i).getType());
                llOfferContentContainer.addView(textView);
            }
        }


    }

    /**
     * Requests the service tags for the current sku and passes them to setProductServiceInfo.
     */
    private void getProductServiceInfo() {
        DisposableObserver<HttpResult<List<String>>> productServices = new DisposableObserver<HttpResult<List<String>>>() {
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
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.Goods/detailgetservice",params,listHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, listHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.Goods/detailgetservice",params,e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("buyType",sport);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getProductDetailsService(productServices, params);
        compositeDisposable.add(productServices);
    }

    /**
     * A null or empty list hides the service row and its divider; otherwise both are shown and the
     * row text is set.
     */
    private void setProductServiceInfo(List<String> productServices) {
        if (productServices == null || productServices.size() == 0) {
            llServiceContainer.setVisibility(View.GONE);
            vwServiceContainerDivider.setVisibility(View.GONE);
            return;
        }
        llServiceContainer.setVisibility(View.VISIBLE);
        vwServiceContainerDivider.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        // Joins the tags with four spaces between them, none after the last, for example ["A",
        // "B"] gives "A    B", which is then logged.
        for (int i = 0; i < productServices.size(); i++) {
            sb.append(productServices.get(i));
            if (i < productServices.size() - 1) {
                sb.append("    ");
            }
        }
        LogUtil.s("   sb.toString()  " + sb.toString());
        tvService.setText("正品保障 假一赔十");
    }

    /**
     * 获取 推荐商品数据
     */
    private void getProductRecommendedInfo() {
        DisposableObserver<HttpResult<List<HomeTuiJian>>> productRecommends = new DisposableObserver<HttpResult<List<HomeTuiJian>>>() {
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
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.goods/recommendGood",params,listHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, listHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.goods/recommendGood",params,e.getMessage());
            }

            @Override
            public void onComplete() {}
        };
        params = new Hashtable<>();
        params.put("sku_id", skuId);
        params.put("buyType",sport);
        params.put("type", "detail");
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        HttpMethods.getInstance().getRecommendGoods(productRecommends, params);
        compositeDisposable.add(productRecommends);
    }

    /**
     * An empty or null reply leaves the previous recommendations in place; otherwise the shared
     * list is replaced and the grid shown.
     */
    private void setProductRecommendedInfo(List<HomeTuiJian> homeTuiJianList) {
        if (homeTuiJianList == null || homeTuiJianList.size() == 0) {
            return;
        }
        tuiJianList.clear();
        tuiJianList.addAll(homeTuiJianList);
        tuiJianAdapter.notifyDataSetChanged();
        if (gvProductDetailsRecommend != null) {
            gvProductDetailsRecommend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示优惠券信息
     */
    private void showCouponDialog() {
        if (retrieveCouponDialog == null) {
            retrieveCouponDialog = new RetrieveCouponDialog(mContext);
            sortCoupon(couponList);
            retrieveCouponDialog.setCouponList(couponList);
            retrieveCouponDialog.setOnItemClickListener(new RetrieveCouponDialog.OnItemClickListener() {
                @Override
                public void ItemClick(int posintion, int couponid) {
                    // Claiming needs login; users who are not logged in are sent to LoginActivity
                    // and the dialog is closed.
                    if (!UtilsHelper.isLogined(mContext)) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        retrieveCouponDialog.dismiss();
                        return;
                    }
                    //领取优惠券
                    for (int i = 0; i < couponList.size(); i++) {
                        if (couponList.get(i).getId() == couponid) {
                            receiveCoupon(couponList.get(i));
                            break;
                        }
                    }

                }
            });
        }
        retrieveCouponDialog.show();
    }

    /**
     * Reorders a copy by comparing is_have values and swapping pairs, then writes the copy back
     * into the caller's list, so the same list object that the dialog holds is changed in place.
     */
    private void sortCoupon(List<ProductDetailCoupon> couponList) {
        List<ProductDetailCoupon> tempList = new ArrayList<>();
        tempList.addAll(couponList);
        for (int i = 0; i < tempList.size() - 1; i++) {
            for (int j = 0; j < tempList.size(); j++) {
                if (tempList.get(i).getIs_have() > tempList.get(j).getIs_have()) {
                    ProductDetailCoupon temp = tempList.get(i);
                    tempList.set(i, tempList.get(j));
                    tempList.set(j, temp);
                }
            }
        }
        couponList.clear();
        couponList.addAll(tempList);
    }

    /**
     * Claims one coupon for the current sku. On success the coupon is marked as held, the list is
     * reordered, pushed to the dialog again, and a success toast is shown; an error shows a
     * failure toast.
     */
    private void receiveCoupon(final ProductDetailCoupon coupon) {
        DisposableObserver<HttpResult<String>> observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> listHttpResult) {
                if (listHttpResult.isOk()) {
                    coupon.setIs_have(1);
                    sortCoupon(couponList);
                    retrieveCouponDialog.setCouponList(couponList);
                    MyToast.makeText(mContext, "领取成功", true, Toast.LENGTH_SHORT).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.Goods/detailsetcoupon",params,listHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, listHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.Goods/detailsetcoupon",params,e.getMessage());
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
     * Status 1 shows the purchase button; any other status shows find-similar and a tip, where 2
     * means out of stock for the chosen area and every other value means the product is no longer
     * on sale.
     */
    private void setViewWhithStock(int productStatus) {
        if (productStatus == 1) {//上架
            tvProductDetailsPurchase.setVisibility(View.VISIBLE);
            tvProductDetailsFindSimilar.setVisibility(View.GONE);
            tvProductDetailsSoldOutTip.setVisibility(View.GONE);
        } else {
            tvProductDetailsPurchase.setVisibility(View.GONE);
            tvProductDetailsFindSimilar.setVisibility(View.VISIBLE);
            tvProductDetailsSoldOutTip.setVisibility(View.VISIBLE);
            if (productStatus == 2) {
                tvProductDetailsSoldOutTip.setText("所选地区暂时无货，非常抱歉！");
            } else {
                tvProductDetailsSoldOutTip.setText("商品已下架，非常抱歉！");
            }
        }
    }

    /**
     * Builds the selection line from the first value marked is_select in each attribute group. For
     * example, selected values Red and XL with quantity 2 give "Red，XL，2件"; a group with nothing
     * selected adds nothing. A product with no groups leaves the line untouched.
     */
    private void setSelectSpecification() {
        if (productDetails.getDetails() == null) {
            return;
        }
        selectSpecificationInfo = "";
        for (int i = 0; i < productDetails.getDetails().size(); i++) {
            for (int j = 0; j < productDetails.getDetails().get(i).getAttribute_arr().size(); j++) {
                if (productDetails.getDetails().get(i).getAttribute_arr().get(j).getIs_select() == 1) {
                    selectSpecificationInfo += productDetails.getDetails().get(i).getAttribute_arr().get(j).getAttr_value() + "，";
                    break;
                }
            }
        }
        llProductDetailsSelected.setVisibility(View.VISIBLE);
        tvProductDetailsSelected.setText(selectSpecificationInfo + selectQuantity + "件");
    }

    /**
     * Writes the delivery choice into UserData, which getProductInfo and getConfirmOrder read for
     * the area and address parameters; type 0 marks a picked area and type 1 a saved address in
     * the shown callers.
     */
    private void saveShippingAddress(String id, int type, int provinceId, String provinceName,
                                     int cityid, String cityName, int countyId, String countyName,
                                     int townId, String townName, String detailed) {
        UserData.getInstance(mContext).setShippingId(id);
        UserData.getInstance(mContext).setShippingType(type);

        UserData.getInstance(mContext).setProvinceId(provinceId);
        UserData.getInstance(mContext).setProvinceName(provinceName);

        UserData.getInstance(mContext).setCityid(cityid);
        UserData.getInstance(mContext).setCityName(cityName);

        UserData.getInstance(mContext).setCountyId(countyId);
        UserData.getInstance(mContext).setCountyName(countyName);

        UserData.getInstance(mContext).setTownId(townId);
        UserData.getInstance(mContext).setTownName(townName);

        UserData.getInstance(mContext).setDetailed(detailed);
    }

    /**
     * Adds to the cart with sku_id given as id and quantity joined by an underscore, for example
     * "1024_2". On success the badge is raised by the quantity locally instead of fetching the
     * count again.
     */
    private void getAddToCart(String skuId, final int quantity) {
        DisposableObserver<HttpResult<List<String>>> observer = new DisposableObserver<HttpResult<List<String>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<String>> stringHttpResult) {
                if (stringHttpResult.isOk()) {
                    MyToast.makeText(mContext, "加入购物车成功！", true, Toast.LENGTH_SHORT).show();
                    badgeNum.setBadgeNumber(badgeNum.getBadgeNumber() + quantity);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.cart/addCart",params,stringHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, stringHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.cart/addCart",params,e.getMessage());
                Toast.makeText(mContext, "添加失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // The server receives the item and its quantity in this single value.
        params.put("sku_id", skuId + "_" + quantity);
        params.put("market_channal",ChannelUtil.getChannel(mContext,null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        Logger.t(TAG).d("getAddToCart: params=" + params);
        HttpMethods.getInstance().getCartProductAdd(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Adds the sku to the collection; success shows a toast, and a failed reply is handled and
     * reported.
     */
    private void getCollectAdd(String skuId) {
        DisposableObserver<HttpResult<String>> observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> stringHttpResult) {
                if (stringHttpResult.isOk()) {
                    MyToast.makeText(mContext, "添加收藏成功", true, Toast.LENGTH_SHORT).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.goodsCollect/add",params,stringHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, stringHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.goodsCollect/add",params,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        params.put("market_channal",ChannelUtil.getChannel(mContext,null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCollectAdd(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Removes the sku from the collection; this request sends the id under "sku_ids".
     */
    private void getCollectDelete(String skuId) {
        DisposableObserver<HttpResult<String>> observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> stringHttpResult) {
                if (stringHttpResult.isOk()) {
                    MyToast.makeText(mContext, "取消收藏成功", true, Toast.LENGTH_SHORT).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.goodsCollect/del",params,stringHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, stringHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.goodsCollect/del",params,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_ids", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCollectDel(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Records a viewed product. Here success is judged by code 1 instead of isOk, and only
     * failures are reported; nothing on screen changes.
     */
    private void getFootPrintAdd(String skuId) {
        DisposableObserver<HttpResult<String>> observer = new DisposableObserver<HttpResult<String>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> stringHttpResult) {
                LogUtil.s(" 成功啦  onNext  555   " + stringHttpResult.toString());
                if (stringHttpResult.getCode() != 1) {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.footprint/add",params,stringHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.footprint/add",params,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        params.put("buyType",sport);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getFootPrintsAdd(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Sharing always goes through share2.
     */
    private void share() {
        share2();
    }

    /**
     * Opens the share dialog, building it and its listeners on the first call. A successful share
     * records it through getAddUserShare and closes the dialog; the download option closes the
     * dialog and asks for storage permission before the share image is made.
     */
    private void share2() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
            shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA platform) {
                    getAddUserShare(skuId);
                    shareDialog.cancel();
                }
            });
            shareDialog.setOnDownloadPictureListener(new ShareDialog.OnDownloadPictureListener() {
                @Override
                public void OnDownloadPicture() {
                    shareDialog.cancel();

                    requestPermission();
                }
            });
        }
        String logo = null;
        // With a video present, index 0 holds its URL, so the share logo is the first image at
        // index 1; with only a video there is no logo.
        if (networkImages.size() > 0) {
            if(flag){
                if (networkImages.size() > 1) logo = networkImages.get(1);//分享图标
            }else {
                logo = networkImages.get(0);
            }
        }
        // The share link carries the sku id, plus the user's tui_jian_ma when logged in and when
        // the code is not empty; it is kept in qrCodeUrl for the image built after the permission
        // grant.
        String url = "https://api.shop.example/index.php/v4.Wechat/oAuth?sku_id=" + skuId;
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            url += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        qrCodeUrl=url;
        shareDialog.setShareInfo(skuTitle, skuTitle, url, logo);
        shareDialog.setShareType(1);
        shareDialog.show();
    }

    /**
     * 获取配送地址列表
     */
    private void getAddressList() {
        DisposableObserver<HttpResult<List<ShippingAddress>>> observer = new DisposableObserver<HttpResult<List<ShippingAddress>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<ShippingAddress>> httpResult) {
                if (!httpResult.isOk()) {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.address/addressList",params,httpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.address/addressList",params,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        Map<String, String> params = new Hashtable<>();
        params.put("client_type", "android");
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("buyType",sport);
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddressList(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * True when any attribute group has more than one value with is_check == 1. For example, a
     * color group with two checked values returns true even if the size group has one; no groups
     * returns false.
     */
    private boolean isNeedSelect() {
        if (productDetails.getDetails() == null || productDetails.getDetails().size() == 0) {
            return false;
        }
        for (int i = 0; i < productDetails.getDetails().size(); i++) {
            int selectedSize = 0;
            for (int j = 0; j < productDetails.getDetails().get(i).getAttribute_arr().size(); j++) {
                if (productDetails.getDetails().get(i).getAttribute_arr().get(j).getIs_check() == 1) {
                    selectedSize++;
                }
            }
            if (selectedSize > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the product poster dialog, filling it with the sku, H5 link, first image, QR image URL
     * and price with two decimals; its share callback opens the normal share dialog.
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
    }

    /**
     * Requests a QR code of type "2" for the sku, adding tui_jian_ma when logged in and when the
     * code is set; the returned URL is kept in shareQRCodeUrl for the poster.
     */
    private void getShareQRCode(String skuId) {
        DisposableObserver<HttpResult<ShareQRCode>> observer = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> stringHttpResult) {

                if (stringHttpResult.isOk()) {
                    shareQRCodeUrl = stringHttpResult.getData().getQrcode();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode",params,stringHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode",params,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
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

    /**
     * Fetches the cart count. A missing or negative count counts as 0, and the value both sets the
     * badge and is cached in UserData for onResume.
     */
    private void getCartNum() {
        DisposableObserver<HttpResult<CartNum>> httpResultDisposableObserver = new DisposableObserver<HttpResult<CartNum>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<CartNum> cartNumHttpResult) {
                if (cartNumHttpResult.isOk()) {
                    int num = 0;
                    if (cartNumHttpResult.getData() != null && cartNumHttpResult.getData().getNums() >= 0) {
                        num = cartNumHttpResult.getData().getNums();
                    }
                    badgeNum.setBadgeNumber(num);
                    UserData.getInstance(mContext).setCartNum(num);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.cart/getCartNumsByUserId",params,cartNumHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.cart/getCartNumsByUserId",params,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getCartNum(httpResultDisposableObserver, params);
        compositeDisposable.add(httpResultDisposableObserver);
    }

    /**
     * Asks the server to confirm an order for skuId and selectQuantity with the stored delivery
     * address, with coupons, yongjin and points all turned off. On success RunSubmitOrderActivity
     * opens with the reply and the same "id_quantity" value.
     */
    private void getConfirmOrder() {
        DisposableObserver<HttpResult<ConfirmOrder>> observer = new DisposableObserver<HttpResult<ConfirmOrder>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> confirmOrderHttpResult) {
                if (confirmOrderHttpResult.isOk()) {
                    Intent intent = new Intent(mContext, RunSubmitOrderActivity.class);
                    intent.putExtra("SkuIds", skuId + "_" + selectQuantity);
                    intent.putExtra("fromActivity", "product");
                    intent.putExtra("confirmOrder", confirmOrderHttpResult.getData());
                    startActivity(intent);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.order/confirmOrder",params,confirmOrderHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, confirmOrderHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.order/confirmOrder",params,e.getMessage());
                // A transport error offers a retry that calls this method again with the current
                // state; cancel does nothing.
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog dialog, int position) {
                                getConfirmOrder();
                            }
                        }).setNegativeButton("取消", new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CustomDialog dialog, int position) {
                    }
                })
                        .show();
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId + "_" + selectQuantity);
        params.put("is_used_coupon", "0");//不使用优惠券
        params.put("buyType",sport);
        params.put("selected_coupon", "");
        params.put("is_used_yongjin", "0");
        params.put("is_used_integral", "0");
        params.put("address_id", UserData.getInstance(mContext).getShippingId());
        params.put("address1", "" + UserData.getInstance(mContext).getProvinceId());
        params.put("address2", "" + UserData.getInstance(mContext).getCityId());
        params.put("address3", "" + UserData.getInstance(mContext).getCountyId());
        params.put("address4", "" + UserData.getInstance(mContext).getTownId());
        params.put("market_channal",ChannelUtil.getChannel(mContext,null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getConfirmOrder(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Records a share for the logged-in user and shows a toast with the result.
     */
    private void getAddUserShare(String skuId) {
        DisposableObserver<HttpResult<Object>> observer = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> stringHttpResult) {
                if (stringHttpResult.isOk()) {
                    MyToast.makeText(mContext, "添加分享记录成功", true, Toast.LENGTH_SHORT).show();

                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/addUserShare",params,stringHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/addUserShare",params,e.getMessage());
                Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("market_channal",ChannelUtil.getChannel(mContext,null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * Asks for read and write storage with request code 1; once both are granted, ShareView builds
     * the share image from productDetails and the link saved by share2, otherwise a tips dialog is
     * shown.
     */
    private void requestPermission() {
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        new ShareView(getContext()).setInfo(productDetails,qrCodeUrl);
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(mContext);
                    }
                });
    }

    /**
     * Forwards results to MPermissionUtils so the listener given in requestPermission is called,
     * then to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
     /**
      * Format template with one %s, filled with getJd_sku_id for products of type 1.
      */
     private String jd_tablayout_url1 = "https://in.m.jd.com/product/jieshao/%s.html";

    /**
     * Builds the banner when the list starts with a video: entries ending in ".jpg" or ".png"
     * become image pages, and any other non-empty entry becomes a PlayerView page on the shared
     * player view. The indicator starts at "1/N", where N counts the video too.
     */
    private void setNetworkBanmer(List<String> urls, String video_img) {
        String indetor = "1/" + urls.size();
        tvProductBannerIndicator.setText(indetor);
        views.clear();
        for (int i = 0; i < urls.size(); ++i) {
            if(urls.get(i).endsWith(".jpg")||urls.get(i).endsWith(".png")){
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext()).load(urls.get(i)).into(imageView);
                views.add(imageView);
            }else if(!TextUtils.isEmpty(urls.get(i))){
                //如果真是视频那么再加上视频视图
                player = new PlayerView(getActivity(), view)
                        .setScaleType(0)
                        .hideMenu(true)
                        .forbidTouch(false)
                        .hideHideTopBar(true)
                        .setForbidHideControlPanl(false)
                        .hideFullscreen(true)
                        .hideCenterPlayer(true)
                        .showThumbnail(new OnShowThumbnailListener() {
                            @Override
                            public void onShowThumbnail(ImageView ivThumbnail) {
                                // The video's thumbnail is video_img, cached on disk, with the
                                // home banner drawable as placeholder, fallback and error image.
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
                        .setPlaySource(urls.get(i));
                // The player's controls are hidden and its layout becomes a banner page.
                player.hideAllUI();
                views.add(view);
            }
        }
        bannerSplashPager.setData(views);
        bannerSplashPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Each page change calls badgeNum.hide(false) before the indicator is updated.
                badgeNum.hide(false);
                // The position is 0-based, so page 2 of 3 shows "3/3".
                String indet = (arg0+1)+"/"+ urls.size();
                if(indet!=null){
                    tvProductBannerIndicator.setText(indet);
                }
                //如果不是视频切换指示器,否者保持原状态
                if (!urls.get(arg0).contains(".mp4")){
                    llProductBannerIndicator.setVisibility(View.VISIBLE);
                    if(player!=null){
                        // Leaving the video pauses it only when it has started, that is when its
                        // position is not 0.
                        if(player.getCurrentPosition()!=0){
                            player.pausePlay();
                        }
                    }
                }else {
                    if(player!=null){
                        if(player.getCurrentPosition()!=0){
                            // Returning to the video resumes it only if it had already been
                            // playing.
                            player.startPlay();
                        }
                        // Once the thumbnail is hidden the video is showing, so the indicator is
                        // hidden; while the thumbnail is still up the indicator stays visible.
                        if(player.getThumIsHide()){
                            llProductBannerIndicator.setVisibility(View.GONE);
                        }else{
                            llProductBannerIndicator.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Builds an image-only banner, loading every entry as an image, with the same indicator and
     * page handling as setNetworkBanmer.
     */
    private void setNetworkBanmers(List<String> urls) {
        String indetor = "1/" + urls.size();
        tvProductBannerIndicator.setText(indetor);
        views.clear();
        for (int i = 0; i < urls.size(); ++i) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).load(urls.get(i)).into(imageView);
            views.add(imageView);
        }
        bannerSplashPager.setData(views);
        bannerSplashPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                badgeNum.hide(false);
                String indet = (arg0+1)+"/"+ urls.size();
                if(indet!=null){
                    tvProductBannerIndicator.setText(indet);
                }
                //如果不是视频切换指示器,否者保持原状态
                if (!urls.get(arg0).contains(".mp4")){
                    llProductBannerIndicator.setVisibility(View.VISIBLE);
                    if(player!=null){
                        if(player.getCurrentPosition()!=0){
                            player.pausePlay();
                        }
                    }
                }else {
                    if(player!=null){
                        if(player.getCurrentPosition()!=0){
                            player.startPlay();
                        }
                        if(player.getThumIsHide()){
                            llProductBannerIndicator.setVisibility(View.GONE);
                        }else{
                            llProductBannerIndicator.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Prompt buttons from the player layout: continue starts the video and hides the prompt, stop
     * only hides the prompt without starting playback.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                player.startPlay();
                isOrPlayerBg.setVisibility(View.GONE);
                break;
            case R.id.tv_stop:
                isOrPlayerBg.setVisibility(View.GONE);
                break;
        }
    }
}
