/*
 * Shows one product's detail page: a banner of images with an optional video first, prices, a
 * service line, a WebView with the product's detail page, coupons, sharing and ordering. onCreate
 * reads the SKU from the host activity's intent. onCreateView binds views, sets up the toolbar,
 * tab and scroll listeners, then getDeta starts the network requests whose observers fill the
 * views as replies arrive. Most request builders replace the shared params map, and the observers'
 * getLqzqDate calls read that field when they run, so it holds whatever the latest of those
 * builders put there. Each observer is added to compositeDisposable; onDestroyView unbinds views,
 * unregisters from EventBus and destroys the player.
 */
package com.tt.yanzhum.yimei.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.app.fastcore.utils.NetWorkUtil;
import com.app.fastcore.utils.VersionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.dou361.ijkplayer.bean.MessageEvent;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.utils.NetworkUtils;
import com.dou361.ijkplayer.widget.PlayerView;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.ChatActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongsActivity;
import com.tt.yanzhum.home_ui.activity.RecommendActivity;
import com.tt.yanzhum.home_ui.bean.CartNum;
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

public class YimeiDetailsActivityFragment extends BaseFragment implements View.OnClickListener{


    /**
     * Tag passed to Logger.t so this fragment's debug lines can be filtered together.
     */
    private static final String TAG = "ProductDetailsFragment";



    @BindView(R.id.banner_splash_pager)
    BGABanner bannerSplashPager;

    @BindView(R.id.tv_product_banner_indicator)
    TextView tvProductBannerIndicator;
    @BindView(R.id.imageview_share)
    ImageView imageviewShare;
    @BindView(R.id.tv_product_details_price)
    TextView tvProductDetailsPrice;
    @BindView(R.id.tv_product_details_prices)
    TextView tv_product_details_prices;
    @BindView(R.id.tv_product_details_integral)
    TextView tvProductDetailsIntegral;
    @BindView(R.id.tv_product_details_commission)
    TextView tvProductDetailsCommission;

    @BindView(R.id.vw_product_details_commission_divider)
    View vwProductDetailsCommissionDivider;
    @BindView(R.id.tv_product_details_title)
    TextView tvProductDetailsTitle;
    @BindView(R.id.cl_product_details_content)
    ConstraintLayout clProductDetailsContent;
    @BindView(R.id.tv_product_details_service)
    TextView tvProductDetailsService;
    @BindView(R.id.vw_product_details_service_container_divider)
    View vwProductDetailsServiceContainerDivider;
    @BindView(R.id.wv_prduct_details_details_content)
    WebView wvPrductDetailsDetailsContent;
    @BindView(R.id.appbar_product_details)
    AppBarLayout appbarProductDetails;
    @BindView(R.id.toolbar_product_details)
    Toolbar toolbarProductDetails;
    @BindView(R.id.toolbar_product_details_tab)
    TabLayout toolbarProductDetailsTab;
    @BindView(R.id.cltag_product_details_coupon)
    TagCloudView cltagProductDetailsCoupon;
    @BindView(R.id.ll_product_banner_indicator)
    LinearLayout llProductBannerIndicator;

    /**
     * Banner sources in display order. When the product has a video, its address is at index 0 and
     * the images follow, so share2 and onPageSelected index into this list assuming that same
     * order as the views list.
     */
    private List<String> networkImages = new ArrayList<>();

    @BindView(R.id.ll_product_details_coupon_container)
    RelativeLayout llProductDetailsCouponContainer;
    @BindView(R.id.ll_product_details_service_container)
    LinearLayout llProductDetailsServiceContainer;
    @BindView(R.id.ll_product_details_bottom_navigation)
    LinearLayout llProductDetailsBottomNavigation;
    /**
     * 商品id
     */
    String skuId;
    @BindView(R.id.fl_product_details_content)
    FrameLayout flProductDetailsContent;
    /**商品标题*/
    String skuTitle;
    //商品详情
    ProductDetails productDetails;
    //商品活动（优惠券）
    List<ProductDetailCoupon> couponList = new ArrayList<>();
    //商品规格产品
    List<Specification> specificationList;
    //商品规格不同属性展示
    ProductDetails details;
    //商品规格
    ProductDetailActivity detailActivity;
    /**
     * Overlay inside the inflated player layout. It is shown in onCreateView when the network type
     * is not 3, and hidden again by either overlay button in onClick.
     */
    RelativeLayout isOrPlayerBg;

    @BindView(R.id.product_details_multiplestatusview)
    MultipleStatusView productDetailsMultiplestatusview;

    /**
     * Checked for null and isShowing before each use. While it is showing, a product reply
     * refreshes it through setSpecificationInfoInit, and both onError and onComplete call
     * endQuerying on it.
     */
    ProductSpecificationDialog specificationDialog;
    SelectAddressDialog selectAddressDialog;
    /**
     * Created lazily on the first showCouponDialog call and reused after that, so its click
     * listener is registered once.
     */
    RetrieveCouponDialog retrieveCouponDialog;
    /**
     * Created lazily in shareImage. Its listener and product fields are set again on every call.
     */
    ProductShareDialog productShareDialog;
    @BindView(R.id.back_rela)
    RelativeLayout back_rela;
    @BindView(R.id.imageview_back)
    ImageView imageview_back;

    /**
     * Quantity sent with the SKU as "skuId_quantity"; for example, SKU 123 with quantity 1 gives
     * "123_1". getProductInfo resets it to 1 on every request.
     */
    int selectQuantity = 1;
    /**
     * Reset to an empty string at the start of every getProductInfo call.
     */
    String selectSpecificationInfo = "";
    /**
     * Share link taken from share_href in the latest product reply.
     */
    String shareUrl;
    /**
     * Detail page address from h5_href in the latest product reply; setProductInfo loads it into
     * the WebView.
     */
    String detailUrl;

    /**
     * Lets only the first failed product request switch the status view to the error page. onError
     * or onComplete, whichever runs first, clears it, so later failures only show a toast.
     */
    boolean isFirst = true;
    /**
     * Set by the scroll listener just before it selects a tab in code, so onTabSelected consumes
     * the flag and returns without scrolling the page back.
     */
    boolean isScrolling = false;

    /**
     * Shared request map. Most request builders assign a new Hashtable here, and the observers'
     * getLqzqDate calls read it when they run.
     */
    private Map<String, String> params;
    /**
     * The last PlayerView built in setNetworkBanmer. It stays null until a product with a non-.jpg
     * banner entry arrives, which is why most uses check for null first.
     */
    private PlayerView player;

    private ImageView ivCenterPlayer;
    TextView tvContinue;
    TextView tvStop;
    /**
     * True when networkImages index 0 holds the video address. share2 then takes the share picture
     * from index 1 instead of index 0.
     */
    private boolean flag;
    Unbinder unbinder;
    ShareDialog shareDialog;
    Context mContext;
    /**
     * QR code address stored by the getShareQRCode reply and passed on to the share-image dialog.
     */
    String shareQRCodeUrl;
    /**
     * Set with attrItemId by the specification listener and reused by the retry button. It is null
     * until a selection is made, so a retry before that asks for the default SKU.
     */
    String attrGroupId;
    String attrItemId;
    ProgressDialog progressDialog;
    /**
     * Share link built in share2, handed to ShareView once the storage permission is granted.
     */
    String qrCodeUrl;

    /**
     * Player layout inflated once, without a parent. Each PlayerView in setNetworkBanmer is built
     * on it, and the same view is added as the video's banner page.
     */
    View view;
    /**
     * Login-change time read from UserData when getDeta starts the initial requests.
     */
    long lastLoginStateTime;
    /**
     * True for 800 ms after a tab tap. This keeps the scroll events caused by scrollTo from
     * selecting tabs again in the scroll listener.
     */
    boolean isClick = false;
    /**
     * Pages handed to the banner, rebuilt from networkImages on each setNetworkBanmer call.
     */
    List<View> views = new ArrayList<>();
    /**
     * Title bar background alpha on the 0..255 scale, worked out from the scroll offset in the
     * scroll listener.
     */
    private int alpha;
    Toolbar toolbar;
    @BindView(R.id.jingnei_imageview)
    ImageView jingnei_imageview;

    @BindView(R.id.text_maoyuan)
    TextView text_maoyuan;

    @BindView(R.id.tequan_rela)
    RelativeLayout tequan_rela;

    /**
     * 上面的 TopTabs 按钮
     */
    TabLayout topTab;
    TabItem shangpin_1;
    TabItem shangpin_2;

    /**
     * Turns the chosen position and SKU id into strings and reloads the product, its service info
     * and a footprint for that choice. For example, OnSelect(2, "88") sends attribute_id "2" and
     * attr_val_id "88" and records a footprint for "88".
     */
    ProductSpecificationDialog.OnSpecificationSelectListener specificationSelectListener = new ProductSpecificationDialog.OnSpecificationSelectListener() {
        @Override
        public void OnSelect(int item1Position, String skuId) {
            attrGroupId = String.valueOf(item1Position);
            attrItemId = String.valueOf(skuId);
            getProductInfo(attrGroupId, attrItemId);
            getProductServiceInfo();
            getFootPrintAdd(attrItemId);
        }
    };

    /**
     * Reads sku_id before any view exists, because getDeta in onCreateView needs it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        skuId = getActivity().getIntent().getStringExtra("sku_id");
        // A missing extra becomes an empty string, because Hashtable.put rejects null values and
        // skuId goes into every request map.
        if (skuId == null) {
            skuId = "";
        }
    }

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in a field because initToolbar and the later findViewById calls
        // read from it.
        rootView = inflater.inflate(R.layout.yimei_fragment_product_details, container, false);
        // Inflated with a null parent, because a PlayerView and then the banner take this view
        // later instead of the fragment container.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.simple_player_view_player, null);
        // Binding must come before any @BindView field is used, such as the app bar on the next
        // line.
        unbinder = ButterKnife.bind(this, rootView);
        // alpha is still 0 here, so the app bar starts transparent. mutate keeps the alpha change
        // from spreading to other users of the same drawable state.
        appbarProductDetails.getBackground().mutate().setAlpha(alpha);


        // Overlay controls are looked up in the player layout, not in rootView, because they
        // belong to that separate inflation.
        tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        tvStop = (TextView) view.findViewById(R.id.tv_stop);
        isOrPlayerBg = (RelativeLayout) view.findViewById(R.id.is_or_player_bg);
        ivCenterPlayer = (ImageView) view.findViewById(R.id.iv_trumb_player);


        tvContinue.setOnClickListener(this);
        tvStop.setOnClickListener(this);

        // The overlay shows and the centre thumbnail button hides whenever the network type is not
        // 3. Otherwise both keep their layout defaults.
        if (NetworkUtils.getNetworkType(getContext()) != 3) {
            isOrPlayerBg.setVisibility(View.VISIBLE);
            ivCenterPlayer.setVisibility(View.GONE);
        }


        // Registered before anything can post a video event to reciveVideoEvent; onDestroyView
        // unregisters it.
        registEventBus();
        initWebView();
        initToolbar();
        // The app bar starts hidden at the top of the page. The scroll listener shows it again
        // once the page moves.
        appbarProductDetails.setVisibility(View.GONE);
        appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.title_black));
        initView();

        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // Starts the initial requests. Their observers update views that were bound above.
        getDeta();

        // The inherited status-view field is assigned here, and the request observers use it to
        // switch between content and error pages.
        multipleStatusView = productDetailsMultiplestatusview;
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //点击事件
                PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v4.Goods/detail", skuId, "tablayout");
                // With no network, retry opens the network settings. After an error, it repeats
                // the product and service requests with the last attribute pair. Other states only
                // record the click.
                if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK) {
                    //无网络时打开网络设置
                    NetWorkUtil.openNetWorkSet(mContext);
                }else if (multipleStatusView.getViewStatus()== MultipleStatusView.STATUS_ERROR){
                    getProductInfo(attrGroupId, attrItemId);
                    getProductServiceInfo();
                }
            }
        });

        // These views are looked up again from rootView. The service setter and the scroll code
        // use these copies, not the bound fields of the same ids.
        scrollView = rootView.findViewById(R.id.nsv_product_details_content);
        llServiceContainer = rootView.findViewById(R.id.ll_product_details_service_container);
        tvService = rootView.findViewById(R.id.tv_product_details_service);

        vwServiceContainerDivider = rootView.findViewById(R.id.vw_product_details_service_container_divider);
        llOfferContentContainer = rootView.findViewById(R.id.ll_product_details_offer_content_container);
        topTab = rootView.findViewById(R.id.toolbar_product_details_tab);
        shangpin_1 = rootView.findViewById(R.id.tab_item_1);
        shangpin_2 = rootView.findViewById(R.id.tab_item_2);

        //头部 TopTabs 选中时滚动到对应位置
        topTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selection made by the scroll listener is consumed here, so the page isn't
                // scrolled back to the tab's position.
                if (isScrolling) {
                    isScrolling = false;
                    return;
                }
                isClick = true;
                // The flag is cleared 800 ms later by a Handler on the main thread. That covers
                // the scroll events raised by the scrollTo calls below.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClick = false;
                    }
                }, 800);
                // A tab whose text starts with "商品" scrolls to the top and restores the
                // transparent header with fully visible back and share icons. Any other tab jumps
                // to the WebView's top edge.
                if (tab.getText().toString().startsWith("商品")) {
                    Logger.t(TAG).d("onTabSelected: 商品");
                    scrollView.scrollTo(0, 0);
                    appbarProductDetails.setVisibility(View.GONE);
                    appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.title_black));
                    back_rela.setVisibility(View.VISIBLE);
                    imageview_back.setAlpha(1.0f);
                    imageviewShare.setAlpha(1.0f);
                    topTab.setAlpha(0.0f);
                } else {
                    scrollView.scrollTo(0, wvPrductDetailsDetailsContent.getTop());
                }

                //点击事件
                PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v4.Goods/detail", skuId, "tablayout");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //滚动时同步 TopTabs 选中状态和标题栏透明度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setOnScrollChangeListener exists on View only from API 23, so older devices get no
            // tab syncing or title fading.
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (isClick) {
                        return;
                    }
                    // Past the WebView's top edge the second tab is selected; above it, the first.
                    // Each select happens only when that tab isn't already selected, so repeated
                    // scroll events don't re-trigger onTabSelected.
                    if (scrollY >= wvPrductDetailsDetailsContent.getTop() && !topTab.getTabAt(1).isSelected()) {
                        isScrolling = true;
                        topTab.getTabAt(1).select();
                    } else if (scrollY < wvPrductDetailsDetailsContent.getTop() && !topTab.getTabAt(0).isSelected()) {
                        isScrolling = true;
                        topTab.getTabAt(0).select();
                    }

                    // Cleared after either select call, so a flag that onTabSelected didn't
                    // consume can't swallow the next real tab tap.
                    isScrolling = false;
                    // Every scroll event first shows the bar with a white, fully transparent
                    // background. The alpha worked out below then decides how visible it becomes.
                    appbarProductDetails.setVisibility(View.VISIBLE);
                    back_rela.setVisibility(View.VISIBLE);
                    appbarProductDetails.setBackgroundColor(getResources().getColor(R.color.white));
                    appbarProductDetails.getBackground().mutate().setAlpha(0);
                    back_rela.getBackground().mutate().setAlpha(0);

                    // At the very top the bar hides again and the floating back and share icons
                    // return to full opacity.
                    if (scrollY == 0) {
                        alpha = 0;
                        appbarProductDetails.getBackground().mutate().setAlpha(alpha);
                        toolbar.setAlpha(alpha);
                        appbarProductDetails.setVisibility(View.GONE);
                        imageview_back.setAlpha(1.0f);
                        imageviewShare.setAlpha(1.0f);
                        topTab.setAlpha(0.0f);
                    } else {

                        // The fade starts 550 px down the page and is complete at 805 px. For
                        // example, scrollY 678 gives alpha 128, and 128/255 ≈ 0.50 for the tabs
                        // and icons. Below 550, alpha is negative and only the transparent reset
                        // above applies.
                        alpha = scrollY - 550;
                        if (alpha > 0) {
                            if (alpha >= 255) {
                                alpha = 255;
                                appbarProductDetails.getBackground().mutate().setAlpha(alpha);
                                toolbar.setAlpha(alpha);
                                imageview_back.setAlpha(0.0f);
                                imageviewShare.setAlpha(0.0f);
                                topTab.setAlpha(1.0f);
                            } else {
                                appbarProductDetails.getBackground().mutate().setAlpha(alpha);
                                toolbar.setAlpha(alpha);
                                float tempAlpha = (float) alpha / (float) 255;
                                topTab.setAlpha(tempAlpha);
                                imageview_back.setAlpha(tempAlpha);
                                imageviewShare.setAlpha(tempAlpha);


                            }
                        }
                    }
                }
            });
        }

        // Disabled so the WebView doesn't scroll on its own inside the outer ScrollView, whose
        // scroll offset drives the tabs and title fade.
        wvPrductDetailsDetailsContent.setNestedScrollingEnabled(false);
        return rootView;
    }

    ScrollView scrollView;
    LinearLayout llServiceContainer;
    TextView tvService;
    View vwServiceContainerDivider;
    LinearLayout llOfferContentContainer;

    @Override
    public void onDestroyView() {
        // Unbinds the ButterKnife views, unregisters from EventBus and destroys the player when
        // one was built, so none of them outlive this view.
        super.onDestroyView();
        unbinder.unbind();
        unregistEventBus();
        if (player != null) {
            player.onDestroy();
        }
    }

    /**
     * Checks isRegistered first, so calling it twice or before registration is harmless.
     */
    private void unregistEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Checks isRegistered first, so a second onCreateView for the same instance doesn't register
     * it twice.
     */
    private void registEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread because it changes view visibility. It reacts only to the
     * message "VideoThunHideFlag".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveVideoEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("VideoThunHideFlag")) {//视频缩略图隐藏时隐藏轮播指示器
            llProductBannerIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 when the ScrollView has no child. Otherwise it negates the child's top and adds
     * getVerticalScrollbarPosition() times the child's height; for example, top -300 with position
     * 0 gives 300.
     */
    public int getMyScrollY() {
        View childAt = scrollView.getChildAt(0);
        if (childAt == null) {
            return 0;
        }
        int verticalScrollbarPosition = scrollView.getVerticalScrollbarPosition();
        return -childAt.getTop() + verticalScrollbarPosition * childAt.getHeight();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records a page view through getMessag_eDate on every resume, including returns from
        // other screens.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v3.goods/detail", "", "index");
        // If the no-network page is showing and the network is back, the content page is shown. No
        // data is fetched again here.
        if (multipleStatusView != null && multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK) {
            Logger.t(TAG).d("setUserVisibleHint: STATUS_NO_NETWORK");
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                Logger.t(TAG).d("setUserVisibleHint: STATUS_NO_NETWORK 2");
                multipleStatusView.showContent();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video playback when the fragment leaves the foreground.
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs the initial requests: the product with no attribute pair, service info, a footprint for
     * the intent SKU, the address list and the cart count. Then it stores the login-change time.
     */
    private void getDeta() {
        LogUtil.s("  getDeta " + skuId);
        getProductInfo(null, null);
        getProductServiceInfo();
        getFootPrintAdd(skuId);
        getAddressList();
        getCartNum();


        lastLoginStateTime = UserData.getInstance(mContext).getLoginChangeTime();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The product-details menu is inflated before the superclass call, so its items come
        // first.
        inflater.inflate(R.menu.menu_product_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击事件
        PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v4.Goods/detail", skuId, "tablayout");
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.imageview_share:
            case R.id.action_share:
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    share();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * 初始化toolbar
     */
    public Toolbar initToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        toolbar = rootView.findViewById(R.id.toolbar_product_details);
        toolbar.setAlpha(alpha);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.t(TAG).d("onClick() called with: v = [" + v + "]");
                getActivity().onBackPressed();
            }
        });
        return toolbar;
    }


    /**
     * Copies the current product into the open specification dialog: specification groups, the
     * first image if there is one, the price with two decimals (12.5 becomes "12.50"), serial
     * number, selected quantity and status. It expects productDetails to be set already.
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
     * Without a login it opens the login screen and stops. Otherwise it starts the confirm-order
     * request, whose success opens the order screen.
     */
    private void onPurchase() {
        if (!UtilsHelper.isLogined(mContext)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            return;
        }
        getConfirmOrder();
    }

    /**
     * Opens the recommendation screen with the current SKU under the "skuId" extra.
     */
    private void findSimilar() {
        Intent intent = new Intent(mContext, RecommendActivity.class);
        intent.putExtra("skuId", skuId);
        startActivity(intent);
    }

    /**
     * The coupon row records a click and then opens the coupon dialog.
     */
    private void initView() {
        llProductDetailsCouponContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.goods/detail", "", "coupon");
                showCouponDialog();
            }
        });

    }

    /**
     * Configures the detail WebView before any page is loaded, with JavaScript, DOM storage,
     * single-column layout and overview mode enabled.
     */
    private void initWebView() {
        WebSettings settings = wvPrductDetailsDetailsContent.getSettings();
        //设置支持放大缩小
        settings.setSupportZoom(true);
        //设置自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //设置开启DOM存储功能
        settings.setDomStorageEnabled(true);

        //设置开启缓存
        settings.setAppCacheEnabled(true);

        //设置加载进来的页面自适应手机屏幕
        settings.setLoadWithOverviewMode(true);

        //设置开启JavaScript脚本支持功能
        settings.setJavaScriptEnabled(true);
        //设置是否自动打开浏览器窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setDefaultTextEncodingName("utf8");

        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvPrductDetailsDetailsContent.clearHistory();//清除历史记录
        wvPrductDetailsDetailsContent.clearFormData();//清除自动完成填充表单数据
        // Network images are explicitly not blocked, so pictures in the detail page load with the
        // page.
        wvPrductDetailsDetailsContent.getSettings().setBlockNetworkImage(false);
        // Mixed-content mode exists from API 21. It lets an HTTPS detail page load HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            wvPrductDetailsDetailsContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }

    /**
     * ButterKnife binds only the ids listed in this annotation to the method below.
     */
    @OnClick({R.id.imageview_back, R.id.phone_textview, R.id.online_textview, R.id.imageview_share, R.id.tequan_rela
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The player is destroyed before the activity finishes, so video doesn't keep playing
            // while the screen closes.
            case R.id.imageview_back:
                if(player!=null){
                    player.onDestroy();
                }

                getActivity().finish();
                break;

            case R.id.phone_textview://调用电话
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "13800000000");
                intent.setData(data);
                startActivity(intent);
                break;

            case R.id.online_textview://在线客服
                // Chat needs a logged-in user; otherwise the login screen opens instead.
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent1 = new Intent(mContext, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getActivity(), ChatActivity.class);
                    getActivity().startActivity(intent1);
                }
                break;

            case R.id.imageview_share:
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent3 = new Intent(mContext, LoginActivity.class);
                    startActivity(intent3);
                } else {
                    share();
                }
                break;

            case R.id.tequan_rela://会员特权按钮
                // Opens the activity screen with a title and a page address passed as extras.
                Intent hua_intent = new Intent(mContext, HuoDongsActivity.class);
                hua_intent.putExtra("activityName", "特权");
                hua_intent.putExtra("activityUrl", "https://m.shop.example/blackcard.html");
                startActivity(hua_intent);
                break;

            case R.id.rl_product_details_collection:
                //点击事件
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.goods/detail", "", "goodsCollect");
                break;

            case R.id.rl_product_details_homepage:
            case R.id.tv_product_details_homepage:
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent_che = new Intent(mContext, LoginActivity.class);
                    startActivity(intent_che);
                } else {
                    Intent intent1 = new Intent(getActivity(), ChatActivity.class);
                    getActivity().startActivity(intent1);
                }

                break;

            case R.id.tv_product_details_find_similar:
                //点击事件
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.goods/detail", "", "selectSimilar");
                findSimilar();
                break;

            case R.id.tv_product_details_join_shopping_car:
                //点击事件
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.goods/detail", "", "addCart");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent2 = new Intent(mContext, LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                break;

            case R.id.tv_product_details_purchase:
                //点击事件
                PublicRequestHttp.getMessag_eDate(getActivity(), "click", getClass().getName(), "v3.goods/detail", "", "confirmOrder");
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intent2 = new Intent(mContext, LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                if (!isNeedSelect()) {
                    onPurchase();
                }
                break;

            default:
                break;
        }
    }


    //商品详情
    private void getProductInfo(String attrGroupId, String attrItemId) {
        selectQuantity = 1;
        selectSpecificationInfo = "";
        DisposableObserver observer = new DisposableObserver<HttpResult<ProductDetails>>() {

            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<ProductDetails> value) {
                LogUtil.s(" 成功啦  onNext  getProductInfo  " + value.toString());
                // On success the content page shows, the reply is stored and drives
                // setProductInfo. abroad 0 picks the domestic badge; any other value picks the
                // overseas one.
                if (value.isOk()) {
                    multipleStatusView.showContent();
                    productDetails = value.getData();
                    if(productDetails.getAbroad()==0){//内贸
                        jingnei_imageview.setImageResource(R.drawable.yanzhu_jingnei_icon);
                    }else {
                        jingnei_imageview.setImageResource(R.drawable.yanzhu_haiwai_icon);
                    }
                    setProductInfo(value.getData());
                } else {
                    // A non-ok reply goes to ResultHandleHelper.Handle, and its message is passed
                    // to getLqzqDate with the current params.
                    ResultHandleHelper.Handle(mContext, value);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detail", params, value.getMessage());
                }
            }

            //onError()和onComplete()是互斥的，即在队列中调用了其中一个，就不应该再调用另一个。
            @Override
            public void onError(@NonNull Throwable e) {
                // The error page is shown only on the first failure, and only when content or
                // loading was showing. An open specification dialog leaves its querying state, and
                // every failure shows a retry toast.
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detail", params, e.getMessage());
                if (isFirst) {
                    isFirst = false;
                    if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_CONTENT || multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_LOADING) {
                        multipleStatusView.showError();
                    }
                }

                if (specificationDialog != null && specificationDialog.isShowing())
                    specificationDialog.endQuerying();
                Toast.makeText(mContext, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // A successful first request also clears isFirst, so later failures keep the
                // loaded content and only show a toast.
                if (isFirst) {
                    isFirst = false;
                }
                if (specificationDialog != null && specificationDialog.isShowing())
                    specificationDialog.endQuerying();
            }
        };


        params = new Hashtable<>();
        params.put("sku_id", skuId);
        //对应的属性组和属性组内的属性
        if (null != attrGroupId && attrGroupId.length() > 0) {
            params.put("attribute_id", attrGroupId);
            params.put("attr_val_id", attrItemId);
        }
        // Address ids are read back from UserData, which saveShippingAddress writes, and "" + id
        // turns each int into a string.
        params.put("address1", "" + UserData.getInstance(mContext).getProvinceId());
        params.put("address2", "" + UserData.getInstance(mContext).getCityId());
        params.put("address3", "" + UserData.getInstance(mContext).getCountyId());
        params.put("address4", "" + UserData.getInstance(mContext).getTownId());
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  参数 getProductDetails address1 " + UserData.getInstance(mContext).getProvinceId());
        LogUtil.s("  参数 getProductDetails address2 " + UserData.getInstance(mContext).getCityId());
        LogUtil.s("  参数 getProductDetails address3 " + UserData.getInstance(mContext).getCountyId());
        LogUtil.s("  参数 getProductDetails address4 " + UserData.getInstance(mContext).getTownId());
        LogUtil.s("  参数 getProductDetails market_channal " + ChannelUtil.getChannel(mContext, null));
        LogUtil.s("  参数 —————————————————————————————————————————————— ");

        // The observer is added to the inherited compositeDisposable right after the request
        // starts.
        HttpMethods.getInstance().getProductDetails(observer, params);

        compositeDisposable.add(observer);
    }

    private void setProductInfo(ProductDetails productDetails) {
        // skuId is replaced with the id the server returned. Later requests such as the QR code,
        // the footprint and the order then use it.
        skuId = String.valueOf(productDetails.getSku_id());//商品ID
        skuTitle = productDetails.getSku_name();//商品描述
        //设置Title
        tvProductDetailsTitle.setText("　　   " + skuTitle);
        //设置猫元
        text_maoyuan.setText("送 "+productDetails.getSavemoney()+" 猫元");
        //vip价格
        String price = String.format(Locale.CHINA, "¥ %.1f", productDetails.getVip_price());
        tvProductDetailsPrice.setText(price);//商品vip
        //京东
        String price1 = String.format(Locale.CHINA, "¥ %.1f", productDetails.getJd_price());
        // For "¥ 129.9": index 0 "¥" gets 16dp, indices 1–3 " 12" get 20dp, and the last three
        // characters "9.9" get 16dp. With one decimal, the last three characters are always the
        // final integer digit, the point and the decimal.
        Spannable spannable1 = new SpannableStringBuilder(price1);
        //货币符号的字体大小
        spannable1.setSpan(new AbsoluteSizeSpan(16, true), 0, price1.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable1.setSpan(new AbsoluteSizeSpan(20, true), price1.indexOf("¥") + 1, price1.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //末尾三个字符的字体大小
        spannable1.setSpan(new AbsoluteSizeSpan(16, true), price1.length() - 3, price1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_product_details_prices.setText(new SpannableStringBuilder("京东价 ").append(spannable1));

        //设置积分
        if (productDetails.getIs_show_point() == 1 && productDetails.getPoint() > 0) {
            tvProductDetailsIntegral.setVisibility(View.VISIBLE);
        } else {
            tvProductDetailsIntegral.setVisibility(View.GONE);
        }

//设置商品Banner
        networkImages.clear();
        //先添加图片，再添加视频
        networkImages.addAll(productDetails.getImages());
        flag = false;
        if (!TextUtils.isEmpty(productDetails.getVideo())) {//有视频时把视频地址放在最前面
            networkImages.add(0, productDetails.getVideo());
            flag = true;
        }
       setNetworkBanmer(networkImages,productDetails.getVideo_img());





        // An open specification dialog is refreshed with the new product data.
        if (specificationDialog != null && specificationDialog.isShowing()) {
            setSpecificationInfoInit();
        }


//设置详情
        detailUrl = productDetails.getH5_href();
        shareUrl = productDetails.getShare_href();
        LogUtil.s("  详情detailUrl  " + detailUrl);

        // The detail page loads with the no-cache settings from initWebView.
        wvPrductDetailsDetailsContent.loadUrl(detailUrl);

        // The QR code is requested with the SKU id from the reply.
        getShareQRCode(skuId);
    }


    //商品服务信息
    private void getProductServiceInfo() {
        DisposableObserver observer = new DisposableObserver<HttpResult<List<String>>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<String>> value) {
                LogUtil.s(" 成功啦  onNext  777  " + value.toString());
                if (value.isOk()) {
                    List<String> mServiceInfoList = value.getData();
                    setProductServiceInfo(mServiceInfoList);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detailgetservice", params, value.getMessage());
                    ResultHandleHelper.Handle(mContext, value);
                }
            }

            //onError()和onComplete()是互斥的，即在队列中调用了其中一个，就不应该再调用另一个。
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
        LogUtil.s("  参数 —————————————————————————————————————————————— ");

        HttpMethods.getInstance().getProductDetailsService(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * A null or empty list hides the service row and its divider. Otherwise both show, the entries
     * are joined with four spaces for the log (["A", "B"] gives "A    B"), and the label gets a
     * fixed guarantee text.
     */
    private void setProductServiceInfo(List<String> mServiceInfoList) {
        if (mServiceInfoList == null || mServiceInfoList.size() == 0) {
            llServiceContainer.setVisibility(View.GONE);
            vwServiceContainerDivider.setVisibility(View.GONE);
        } else {
            llServiceContainer.setVisibility(View.VISIBLE);
            vwServiceContainerDivider.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mServiceInfoList.size(); i++) {
                sb.append(mServiceInfoList.get(i));
                if (i < mServiceInfoList.size() - 1) {
                    sb.append("    ");
                }
            }
            LogUtil.s("   sb.toString()  " + sb.toString());
            tvService.setText("正品保障 假一赔十");
        }
    }








    /**
     * The first call builds the dialog, sorts couponList and registers the item listener. Later
     * calls only show the same instance again.
     */
    private void showCouponDialog() {
        if (retrieveCouponDialog == null) {
            retrieveCouponDialog = new RetrieveCouponDialog(mContext);
            sortCoupon(couponList);
            retrieveCouponDialog.setCouponList(couponList);
            retrieveCouponDialog.setOnItemClickListener(new RetrieveCouponDialog.OnItemClickListener() {
                @Override
                public void ItemClick(int position, int id) {
                    // Without a login the dialog closes and the login screen opens. Otherwise the
                    // first coupon whose id matches the tapped id is claimed.
                    if (!UtilsHelper.isLogined(mContext)) {
                        Intent intent1 = new Intent(mContext, LoginActivity.class);
                        startActivity(intent1);
                        retrieveCouponDialog.dismiss();
                    } else {
                        for (int i = 0; i < couponList.size(); i++) {
                            if (couponList.get(i).getId() == id) {
                                receiveCoupon(couponList.get(i));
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
     * Works on a copy, swapping entries by is_have in a nested loop, then writes the result back
     * into the same list. Callers holding that list, such as the coupon dialog, see the new order.
     * For example, two coupons with is_have 1 and 0 come out as 0 then 1.
     */
    private void sortCoupon(List<ProductDetailCoupon> couponList) {
        List<ProductDetailCoupon> temp = new ArrayList<>();
        temp.addAll(couponList);

        for (int i = 0; i < temp.size() - 1; i++) {
            for (int j = 0; j < temp.size(); j++) {
                if (temp.get(i).getIs_have() > temp.get(j).getIs_have()) {
                    ProductDetailCoupon coupon = temp.get(i);
                    temp.set(i, temp.get(j));
                    temp.set(j, coupon);
                }
            }
        }
        couponList.clear();
        couponList.addAll(temp);
    }


    /**
     * Claims one coupon for the current SKU using the session token. On success the coupon is
     * marked as held, the list is sorted again and pushed into the open dialog, and a toast
     * confirms the claim.
     */
    private void receiveCoupon(ProductDetailCoupon coupon) {
        DisposableObserver observer = new DisposableObserver<HttpResult<String>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> value) {
                if (value.isOk()) {
                    // The coupon is marked locally, with no refetch, so the list reflects the
                    // claim immediately.
                    coupon.setIs_have(1);
                    sortCoupon(couponList);
                    retrieveCouponDialog.setCouponList(couponList);
                    MyToast.makeText(mContext, "领取成功", true, Toast.LENGTH_SHORT).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Goods/detailsetcoupon", params, value.getMessage());
                    ResultHandleHelper.Handle(mContext, value);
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
     * Writes the eleven address fields into UserData. getProductInfo and getConfirmOrder read
     * these back as address1–address4 and address_id.
     */
    private void saveShippingAddress(String shippingId, int shippingType, int provinceId, String provinceName, int cityId, String cityName, int countyId, String countyName,
                                     int townId, String townName, String detailed) {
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

    /**
     * Sends token, SKU and channel to the collection-add endpoint. It shows a toast on success;
     * errors are passed to getLqzqDate only.
     */
    private void getCollectAdd(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<String>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> value) {
                if (value.isOk()) {
                    MyToast.makeText(mContext, "添加收藏成功", true, Toast.LENGTH_SHORT).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goodsCollect/add", params, value.getMessage());
                    ResultHandleHelper.Handle(mContext, value);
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

    /**
     * Removal uses the key "sku_ids" where adding uses "sku_id"; a success shows a toast.
     */
    private void getCollectDelete(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<String>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> value) {
                if (value.isOk()) {
                    MyToast.makeText(mContext, "取消收藏成功", true, Toast.LENGTH_SHORT).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.goodsCollect/del", params, value.getMessage());
                    ResultHandleHelper.Handle(mContext, value);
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
        params.put("sku_ids", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getCollectDel(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Records a view of the SKU. Any reply code other than 1, and any error, goes to getLqzqDate;
     * nothing on screen changes.
     */
    private void getFootPrintAdd(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<String>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<String> value) {
                LogUtil.s(" 成功啦  onNext  555   " + value.toString());


                if (value.getCode() != 1) {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.footprint/add", params, value.getMessage());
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
        LogUtil.s("  参数 —————————————————————————————————————————————— ");

        HttpMethods.getInstance().getFootPrintsAdd(observer, params);

        compositeDisposable.add(observer);
    }

    private void share() {
        share2();
    }

    /**
     * Builds the share dialog once. A successful share records it through getAddUserShare and
     * closes the dialog; a picture download closes it and asks for storage permission.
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
        // With no images, url stays null and the share goes out without a picture.
        String url = null;
        if (networkImages.size() > 0) {
            // With the video first, the picture comes from index 1. For example, [v, a.jpg] gives
            // a.jpg, and [v] alone leaves url null.
            if (flag) {
                if (networkImages.size() > 1) {
                    url = networkImages.get(1);
                }
            } else {
                url = networkImages.get(0);
            }
        }
        String url_share = "https://api.shop.example/index.php/v4.Wechat/oAuth?sku_id=" + skuId;
        // The referral code is added to the link only for a logged-in user whose tui_jian_ma is
        // not empty.
        if (UtilsHelper.isLogined(mContext)) {
            if (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
                url_share += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
            }
        }
        // Stored so the ShareView built after the permission grant uses the same link.
        qrCodeUrl = url_share;
        // The product title is used as both the share title and the share text.
        shareDialog.setShareInfo(skuTitle, skuTitle, url_share, url);
        shareDialog.setShareType(1);
        shareDialog.show();
    }

    /**
     * Requests the user's address list with the session token. Only non-ok replies and errors lead
     * to action, a getLqzqDate call.
     */
    private void getAddressList() {
        DisposableObserver observer = new DisposableObserver<HttpResult<List<ShippingAddress>>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<List<ShippingAddress>> value) {
                LogUtil.s(" 成功啦  onNext  444   " + value.toString());
                if (!value.isOk()) {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.address/addressList", params, value.getMessage());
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


        // Declared locally, so the shared params field keeps what the previous builder put there.
        // This observer's getLqzqDate calls read that field.
        Map<String, String> params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  参数 —————————————————————————————————————————————— ");

        HttpMethods.getInstance().getAddressList(observer, params);

        compositeDisposable.add(observer);
    }


    /**
     * Returns true when any specification group has more than one item with is_check 1; for
     * example, checks [1, 1, 0] give a count of 2. It returns false when there are no details, and
     * purchase goes ahead only on false.
     */
    private boolean isNeedSelect() {
        if (productDetails.getDetails() != null && productDetails.getDetails().size() != 0) {
            for (int i = 0; i < productDetails.getDetails().size(); i++) {
                int count = 0;
                for (int j = 0; j < productDetails.getDetails().get(i).getAttribute_arr().size(); j++) {
                    if (productDetails.getDetails().get(i).getAttribute_arr().get(j).getIs_check() == 1) {
                        count++;
                    }
                }
                if (count > 1) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Fills the share-image dialog with the SKU, detail address, first image, QR code, title and
     * price with two decimals (12.5 becomes "￥12.50"), then shows it. Its share callback opens the
     * normal share dialog.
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

    /**
     * Requests a QR code of type "2" for the SKU, adding the referral code for a logged-in user.
     * On success the address goes into shareQRCodeUrl for the share-image dialog.
     */
    private void getShareQRCode(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<ShareQRCode>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> value) {
                if (value.isOk()) {
                    shareQRCodeUrl = value.getData().getQrcode();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, value.getMessage());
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
        if (UtilsHelper.isLogined(mContext)) {
            if (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
                params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
            }
        }
        params.put("type", "2");
        params.put("sku_id", skuId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getShareQRCode(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Fetches the cart count and stores it in UserData for other screens to read.
     */
    private void getCartNum() {
        DisposableObserver observer = new DisposableObserver<HttpResult<CartNum>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<CartNum> value) {

                LogUtil.s(" 成功啦  onNext  666  " + value.toString());
                if (value.isOk()) {
                    int cartNum = 0;
                    // Missing data or a negative count is stored as 0; for example, nums -1
                    // becomes 0.
                    if (value.getData() != null && value.getData().getNums() >= 0) {
                        cartNum = value.getData().getNums();
                    }
                    UserData.getInstance(mContext).setCartNum(cartNum);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.cart/getCartNumsByUserId", params, value.getMessage());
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

        LogUtil.s("  参数 —————————————————————————————————————————————— ");

        HttpMethods.getInstance().getCartNum(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Asks the server to confirm an order for "skuId_quantity", with coupons, commission and
     * points turned off and the stored shipping address. On success it opens the order screen with
     * the same SKU string and the reply.
     */
    private void getConfirmOrder() {
        DisposableObserver observer = new DisposableObserver<HttpResult<ConfirmOrder>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> value) {
                if (value.isOk()) {

                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    intent.putExtra("SkuIds", skuId + "_" + selectQuantity);
                    intent.putExtra("fromActivity", "product");
                    intent.putExtra("confirmOrder", value.getData());
                    startActivity(intent);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, value.getMessage());
                    ResultHandleHelper.Handle(mContext, value);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, e.getMessage());

                // A failure shows a dialog whose retry button runs the whole request again with
                // the current SKU and quantity. Cancel just closes it.
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog dialog, int which) {
                                getConfirmOrder();
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog dialog, int which) {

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
        params.put("is_used_coupon", "0");
        params.put("selected_coupon", "");
        params.put("is_used_yongjin", "0");
        params.put("is_used_integral", "0");
        params.put("address_id", UserData.getInstance(mContext).getShippingId());
        params.put("address1", "" + UserData.getInstance(mContext).getProvinceId());
        params.put("address2", "" + UserData.getInstance(mContext).getCityId());
        params.put("address3", "" + UserData.getInstance(mContext).getCountyId());
        params.put("address4", "" + UserData.getInstance(mContext).getTownId());
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getConfirmOrder(observer, params);

        compositeDisposable.add(observer);
    }

    /**
     * Records a finished share for the SKU and shows a toast for success or failure.
     */
    private void getAddUserShare(String skuId) {
        DisposableObserver observer = new DisposableObserver<HttpResult<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> value) {
                if (value.isOk()) {
                    MyToast.makeText(mContext, "添加分享记录成功", true, Toast.LENGTH_SHORT).show();
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, value.getMessage());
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

    private void requestPermission() {
        // Asks for storage read and write under request code 1. When granted it builds a ShareView
        // from the product and qrCodeUrl; when denied it shows the tips dialog.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ShareView shareView = new ShareView(getContext());
                        shareView.setInfo(productDetails, qrCodeUrl);
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(mContext);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        // Results go to MPermissionUtils so the listener passed in requestPermission gets its
        // callback.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 填充Banmer数据
     *
     * @param networkImages
     * @param video_img
     */
    private void setNetworkBanmer(List<String> networkImages,String video_img) {

        String indicatorText = "1/" + networkImages.size();
        tvProductBannerIndicator.setText(indicatorText);
        views.clear();

        for (int i = 0; i < networkImages.size(); i++) {
            if (!networkImages.get(i).endsWith(".jpg")) {
                if (!TextUtils.isEmpty(networkImages.get(i))) {
                    // The PlayerView is built on the single shared player layout. When several
                    // entries qualify, the field keeps the last one.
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
                                    // The banner drawable stands in while the thumbnail loads,
                                    // when the address is null and when loading fails.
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
                    // The views list is a field and is cleared at the start of each call, so it
                    // holds only the pages for the current product.
                    views.add(view);
                }
            } else {
                // FIT_XY stretches each picture to fill the whole page.
                ImageView mImageView = new ImageView(getContext());
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext()).load(networkImages.get(i)).into(mImageView);
                views.add(mImageView);
            }
        }

        // setData replaces the banner's pages with the rebuilt list.
        bannerSplashPager.setData(views);

        bannerSplashPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //滚动
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //选中
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the second of three pages shows "2/3".
                String text = position + 1 + "/" + networkImages.size();
                if (null != text)
                    tvProductBannerIndicator.setText(text);
                // A page without ".mp4" shows the indicator and pauses a video that has started.
                // An ".mp4" page resumes a started video and hides the indicator once the
                // thumbnail is hidden.
                if (!networkImages.get(position).contains(".mp4")) {
                    llProductBannerIndicator.setVisibility(View.VISIBLE);
                    if (player != null && player.getCurrentPosition() != 0) {
                        player.pausePlay();
                    }
                } else if (player != null) {
                    if (player.getCurrentPosition() != 0) {
                        player.startPlay();
                    }
                    if (player.getThumIsHide()) {
                        llProductBannerIndicator.setVisibility(View.GONE);
                    } else {
                        llProductBannerIndicator.setVisibility(View.VISIBLE);
                    }
                }
            }

            //滚动状态改变
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Continue starts playback and hides the overlay; stop only hides the overlay.
        switch (v.getId()) {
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
