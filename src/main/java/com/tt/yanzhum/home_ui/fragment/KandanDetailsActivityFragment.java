/*
 * Shows one bargain order: it loads the order by the payOrderId from the host activity's intent,
 * fills the title, prices, image banner, description WebView, countdown and recommendation grid,
 * and lets the user respond to the order or open the goods page. onCreateView binds the views,
 * sets up the grid, banner, WebView and toolbar, then starts the detail request. The request's
 * observer writes goodId, uuid and launchOrderDetail, and the two bottom buttons later read them.
 * The tab bar and the scroll view keep each other in step through the isClick and isScrolling
 * flags, so a tab tap scrolls the page and a scroll reselects the tab without either starting the
 * other again.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.NetWorkUtil;
import com.app.fastcore.utils.VersionUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.classic.common.MultipleStatusView;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.KandanDetailsActivity;
import com.tt.yanzhum.home_ui.adapter.KandanDetailsRecommendAdapter;
import com.tt.yanzhum.home_ui.bean.KandanRecommends;
import com.tt.yanzhum.home_ui.bean.LaunchOrderDetail;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.utils.NetworkImageHolderView;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.KandanRuleDialog;
import com.tt.yanzhum.widget.NestedScrollView;
import com.tt.yanzhum.widget.WrapGridView;
import com.tt.yanzhum.widget.countdownview.CountdownView;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class KandanDetailsActivityFragment extends BaseFragment {

    private static final String                   TAG                                 =
        "KandanDetailsActivityFragment";

    @BindView(R.id.appbar_kandan_details)
    AppBarLayout                                  appbarKandanDetails;
    @BindView(R.id.tv_kandan_details_kandan)
    TextView                                      tvKandanDetailsKandan;
    @BindView(R.id.tv_kandan_details_purchase)
    TextView                                      tvKandanDetailsPurchase;
    @BindView(R.id.ll_kandan_details_bottom_navigation)
    LinearLayout                                  llKandanDetailsBottomNavigation;
    @BindView(R.id.toolbar_kandan_details)
    Toolbar                                       toolbarKandanDetails;
    @BindView(R.id.toolbar_kandan_details_tab)
    TabLayout                                     toolbarKandanDetailsTab;
    @BindView(R.id.nsv_kandan_details_content)
    NestedScrollView                              nsvKandanDetailsContent;
    @BindView(R.id.kandan_details_multiplestatusview)
    MultipleStatusView                            kandanDetailsMultiplestatusview;
    @BindView(R.id.banner_kandan_details)
    ConvenientBanner                              bannerKandanDetails;
    @BindView(R.id.tv_kandan_banner_indicator)
    TextView                                      tvKandanBannerIndicator;
    @BindView(R.id.tv_kandan_details_title)
    TextView                                      tvKandanDetailsTitle;
    @BindView(R.id.tv_kandan_details_price)
    TextView                                      tvKandanDetailsPrice;
    @BindView(R.id.tv_kandan_price)
    TextView                                      tvKandanPrice;
    @BindView(R.id.tv_kandan_money)
    TextView                                      tvKandanMoney;
    @BindView(R.id.tv_kandan_details_integral)
    TextView                                      tvKandanDetailsIntegral;
    @BindView(R.id.tv_kandan_pay_order_id)
    TextView                                      tvKandanPayOrderId;
    @BindView(R.id.tv_kandan_detail_surplus)
    TextView                                      tvKandanDetailSurplus;
    @BindView(R.id.tv_kandan_detail_cash_pledge)
    TextView                                      tvKandanDetailCashPledge;
    @BindView(R.id.count_down)
    CountdownView                                 countDown;
    @BindView(R.id.gv_kandan_details_recommend)
    WrapGridView                                  gvKandanDetailsRecommend;
    @BindView(R.id.vw_kandan_details_service_container_divider)
    View                                          vwKandanDetailsServiceContainerDivider;
    @BindView(R.id.wv_kandan_details_details_content)
    WebView                                       wvKandanDetailsDetailsContent;
    @BindView(R.id.cl_kandan_details_content)
    ConstraintLayout                              clKandanDetailsContent;
    @BindView(R.id.fl_kandan_details_content)
    FrameLayout                                   flKandanDetailsContent;
    Unbinder                                      unbinder;

    private Context                               mContext;
    private KandanDetailsRecommendAdapter         recommendAdapter;
    /**
     * Backing list handed to the banner. It is cleared and refilled in place, so the banner and
     * the page indicator read the same list.
     */
    private List<String>                          networkImages                       =
        new ArrayList<>();
    /**
     * Shared with recommendAdapter, which gets this instance in initView. Replace its contents in
     * place and call notifyDataSetChanged, rather than assigning a new list.
     */
    private List<KandanRecommends>                tuiJianList                         =
        new ArrayList<>();
    /**
     * Set from the detail response and sent as sku_id by the purchase button. It keeps its default
     * of 0 until a response succeeds.
     */
    private int                                   goodId;
    private String                                payOrderId                          =
        "";

    private ProgressDialog                        progressDialog;
    private Map<String, String>                   params;
    private View                                  rootView;
    /**
     * True until the first detail request completes or fails. It limits the loading dialog and the
     * error view to the first load, so a retry runs without a dialog.
     */
    private boolean                               isFirst                             =
        true;
    private LaunchOrderDetail                     launchOrderDetail;
    private String                                detailUrl;
    /**
     * Order identifier taken from the detail response. getRespondOrder sends it, so the respond
     * flow depends on a detail load having succeeded first.
     */
    private String                                uuid;

    /**
     * Raised just before the scroll listener selects a tab in code. onTabSelected sees it and
     * returns without scrolling, which prevents a scroll and select loop.
     */
    boolean                                       isScrolling                         =
        false;
    /**
     * Raised for 800 ms after a user taps a tab. The scroll listener ignores changes while it is
     * set, so the scrollTo started by the tap cannot reselect a tab partway.
     */
    boolean                                       isClick                             =
        false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The order to show comes from the host activity's intent, so the recommendation click
        // opens a new activity instead of reloading this fragment.
        payOrderId = getActivity().getIntent().getStringExtra("payOrderId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        rootView =
            inflater.inflate(R.layout.fragment_kandan_details_activity, container, false);
        // Views must be bound before initView and initToolbar, because both use the bound fields
        // directly.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initToolbar();
        getLaunchOrderDetail();
        // multipleStatusView is an inherited field that the request observer and onResume use. It
        // is pointed at this layout's status view here.
        multipleStatusView = kandanDetailsMultiplestatusview;
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry depends on the current state: no network opens the system network
                // settings, and an error state reissues the detail request.
                if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK) {
                    NetWorkUtil.openNetWorkSet(mContext);
                } else if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_ERROR) {
                    getLaunchOrderDetail();
                }
            }
        });

        toolbarKandanDetailsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab was selected by the scroll listener, so the page is already there. The
                // flag is consumed and the handler stops.
                if (isScrolling) {
                    isScrolling = false;
                    return;
                }
                isClick = true;
                // Clears isClick after 800 ms, a window in which the scroll events from scrollTo
                // below are ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClick = false;
                    }
                }, 800);
                // A tab whose text starts with 商品 scrolls to the top. Any other tab scrolls to the
                // WebView's top edge, where the description begins.
                if (tab.getText().toString().startsWith("商品")) {
                    Logger.t(TAG).d("onTabSelected: 商品");
                    nsvKandanDetailsContent.scrollTo(0, 0);
                } else {
                    nsvKandanDetailsContent.scrollTo(0, wvKandanDetailsDetailsContent.getTop());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        nsvKandanDetailsContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int _scrollX, int _scrollY) {
                if (isClick)
                    return;
                // Position 1 is selected once scrollY reaches the WebView's top, and position 0
                // below it. The isSelected checks avoid selecting a tab again on every scroll
                // step. The layout must provide at least two tabs.
                if (scrollY >= wvKandanDetailsDetailsContent.getTop() && !toolbarKandanDetailsTab.getTabAt(1).isSelected()) {
                    isScrolling = true;
                    toolbarKandanDetailsTab.getTabAt(1).select();
                } else if (scrollY < wvKandanDetailsDetailsContent.getTop() && !toolbarKandanDetailsTab.getTabAt(0).isSelected()) {
                    isScrolling = true;
                    toolbarKandanDetailsTab.getTabAt(0).select();
                }
                // Cleared again after a selection done in code, in case onTabSelected did not
                // consume the flag.
                isScrolling = false;
            }

            @Override
            public void onPageEnd(int _scrollX, int _scrollY, int scrollX, int scrollY) {
            }

            @Override
            public void onPageTop(int _scrollX, int _scrollY, int scrollX, int scrollY) {
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(),
            "v3.goods/detail", "", "index");
        // Returning from network settings: if the status view is still on no-network and a
        // connection now exists, the content is shown. No new request is made here.
        if (multipleStatusView != null
            && multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_NO_NETWORK) {
            Logger.t(TAG).d("setUserVisibleHint: STATUS_NO_NETWORK");
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                Logger.t(TAG).d("setUserVisibleHint: STATUS_NO_NETWORK 2");
                multipleStatusView.showContent();
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // 给GridView绑定适配器
        recommendAdapter = new KandanDetailsRecommendAdapter(mContext, tuiJianList);
        gvKandanDetailsRecommend.setAdapter(recommendAdapter);

        initWebView();

        gvKandanDetailsRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes tuiJianList, which backs the adapter, so the item matches
                // what the grid shows.
                KandanRecommends kandanRecommends = tuiJianList.get(position);
                Intent intent = new Intent(mContext, KandanDetailsActivity.class);
                intent.putExtra("payOrderId", kandanRecommends.getPayOrderId());
                startActivity(intent);
            }
        });

        // The banner is created with the list while it is still empty. setKandanInfo fills
        // networkImages and sets the pages again once data arrives.
        bannerKandanDetails.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                NetworkImageHolderView networkImageHolderView = new NetworkImageHolderView(ImageView.ScaleType.FIT_CENTER);
                networkImageHolderView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return networkImageHolderView;
            }
        }, networkImages).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is one-based: page index 0 of three images shows "1/3".
                String postion = position + 1 + "/" + networkImages.size();
                tvKandanBannerIndicator.setText(postion);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        wvKandanDetailsDetailsContent.setHttpAuthUsernamePassword("10.0.0.172", "", "", "");
        // Default caching with DOM storage and JavaScript on, and windows opened by script
        // blocked, for the description page.
        WebSettings webSettings = wvKandanDetailsDetailsContent.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setDefaultTextEncodingName("utf8");

        wvKandanDetailsDetailsContent.setTag("webView");
        // Cache and history are dropped at setup, so each detail page starts fresh.
        wvKandanDetailsDetailsContent.clearCache(true);
        wvKandanDetailsDetailsContent.clearHistory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, HTTP resources are allowed inside an HTTPS page. Earlier
            // versions keep their platform default.
            wvKandanDetailsDetailsContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wvKandanDetailsDetailsContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        wvKandanDetailsDetailsContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the description page does not show.
                handler.cancel();
                LogUtil.s("  详情  onReceivedSslError    ");
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 24 and later this overload returns false, so the WebView loads the link
                // itself.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Older platforms use this overload: the link is loaded into the same WebView, and
                // true marks it as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
    }

    /**
     * 初始化Toolbar
     *
     * @return 初始化后的Toolbar
     */
    public Toolbar initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbarKandanDetails);
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        toolbarKandanDetails.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.t(TAG).d("onClick() called with: v = [" + v + "]");
                getActivity().onBackPressed();
            }
        });
        return toolbarKandanDetails;
    }

    /**
     * 请求接口(侃单详情)
     */
    private void getLaunchOrderDetail() {
        // The observer drives the page state. onStart shows the dialog on first load, onNext fills
        // the views on success, and onError and onComplete dismiss the dialog and clear isFirst.
        DisposableObserver<HttpResult<LaunchOrderDetail>> observer =
            new DisposableObserver<HttpResult<LaunchOrderDetail>>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    LogUtil.s("  侃单详情 onStart  ");
                    if (isFirst) {
                        progressDialog = ProgressDialog.show(mContext, "", "正在加载...");
                        progressDialog.show();
                    }
                }

                @Override
                public void onNext(@NonNull HttpResult<LaunchOrderDetail> result) {
                    LogUtil.s("侃单列表：" + result.toString());
                    // Only a successful result fills the page and enables both bottom buttons. A
                    // failure goes to ResultHandleHelper and leaves the buttons and the status
                    // view as they were.
                    if (result.isSuccess()) {
                        goodId = result.getData().getGoodsId();
                        uuid = result.getData().getUuid();
                        launchOrderDetail = result.getData();
                        setKandanInfo(result.getData());
                        setKandanRecommendedInfo(result.getData().getRecommonds());
                        multipleStatusView.showContent();
                        tvKandanDetailsKandan.setEnabled(true);
                        tvKandanDetailsPurchase.setEnabled(true);
                    } else {
                        ResultHandleHelper.Handle(mContext, result);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    if (isFirst) {
                        isFirst = false;
                        // The error view replaces the screen only while it is loading or showing
                        // content, and only on the first attempt. A later failure just closes the
                        // dialog.
                        if (multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_CONTENT
                            || multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_LOADING) {
                            multipleStatusView.showError();
                        }
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onComplete() {
                    LogUtil.s("  侃单列表 onComplete ");
                    if (isFirst) {
                        isFirst = false;
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            };

        //关联调用和请求
        params = new Hashtable<>();
        // The session token, order id, client type and app version make up the request parameters.
        // Each call rebuilds the params field.
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("payOrderId", payOrderId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        LogUtil.s("  参数 payOrderId " + payOrderId);
        HttpMethods.getInstance().getLaunchOrderDetail(observer, params);

        // Registered with the inherited compositeDisposable so the request can be disposed along
        // with the fragment.
        compositeDisposable.add(observer);
    }

    /**
     * 设置侃单推荐数据
     *
     * @param recommonds 推荐列表
     */
    private void setKandanRecommendedInfo(List<KandanRecommends> recommonds) {
        // A null or empty list returns early, so the earlier recommendations and the grid's
        // visibility stay as they were.
        if (recommonds == null || recommonds.size() == 0) {
            return;
        }
        tuiJianList.clear();
        tuiJianList.addAll(recommonds);
        recommendAdapter.notifyDataSetChanged();
        if (gvKandanDetailsRecommend != null) {
            gvKandanDetailsRecommend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置侃单详情数据
     *
     * @param launchOrderDetail 侃单详情
     */
    private void setKandanInfo(LaunchOrderDetail launchOrderDetail) {
        tvKandanDetailsTitle.setText(launchOrderDetail.getGoodsName());
        tvKandanDetailsPrice.setText("￥" + launchOrderDetail.getCurPrice());
        // Shown price is money minus subMoney. For example, money 100 and subMoney 30 display
        // "￥70".
        tvKandanPrice.setText("￥" + (launchOrderDetail.getMoney() - launchOrderDetail.getSubMoney()));
        tvKandanMoney.setText("￥" + launchOrderDetail.getMoney());
        tvKandanPayOrderId.setText("订单号:" + launchOrderDetail.getPayOrderId());
        // Remaining shares are splitCount minus respondCount. For example, 10 shares with 4
        // responses show 6.
        tvKandanDetailSurplus.setText("侃单剩余：" + (launchOrderDetail.getSplitCount() - launchOrderDetail.getRespondCount()) + "份");
        tvKandanDetailCashPledge.setText("侃单押金：￥" + launchOrderDetail.getPrice() + "/份");
        // Reformats the current price with two decimals and replaces the plain text set above. For
        // "¥12.50" (length 6), the symbol [0,1) is 16dp, the whole part [1,3) is 20dp, and ".50"
        // [3,6) is 16dp. The last span always covers the final three characters.
        String pricePlus = String.format(Locale.CHINA, "¥%.2f", launchOrderDetail.getCurPrice());
        Spannable spannablePrice = new SpannableStringBuilder(pricePlus);
        spannablePrice.setSpan(new AbsoluteSizeSpan(16, true), 0, pricePlus.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannablePrice.setSpan(new AbsoluteSizeSpan(20, true), pricePlus.indexOf("¥") + 1, pricePlus.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannablePrice.setSpan(new AbsoluteSizeSpan(16, true), pricePlus.length() - 3, pricePlus.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvKandanDetailsPrice.setText(spannablePrice);
        networkImages.clear();
        // Replaces the banner images in place, then sets the pages again so the banner shows the
        // new list.
        networkImages.addAll(launchOrderDetail.getImages());
        bannerKandanDetails.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                NetworkImageHolderView networkImageHolderView = new NetworkImageHolderView(ImageView.ScaleType.FIT_CENTER);
                networkImageHolderView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return networkImageHolderView;
            }
        }, networkImages);
        // Reads the description URL through the field, which onNext assigned just before this
        // call, not through the parameter. Both refer to the same object.
        detailUrl = this.launchOrderDetail.getDescUrl();
        wvKandanDetailsDetailsContent.loadUrl(detailUrl);
        try {
            // Counts down from the end time minus now in milliseconds. UTCToS handles its own
            // parse errors.
            countDown.start(UTCToS(launchOrderDetail.getEndAt()) - System.currentTimeMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口请求(发起接单)
     */
    private void getRespondOrder() {
        // Respond request. The dialog is shown on every call, and a successful result leaves the
        // screen through onBackPressed.
        DisposableObserver<HttpResult<Object>> observer =
            new DisposableObserver<HttpResult<Object>>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    LogUtil.s("  发起接单 onStart  ");
                    progressDialog = ProgressDialog.show(mContext, "", "正在加载...");
                    progressDialog.show();
                }

                @Override
                public void onNext(@NonNull HttpResult<Object> result) {
                    LogUtil.s("发起接单：" + result.toString());
                    if (result.isSuccess()) {
                        getActivity().onBackPressed();
                    } else {
                        ResultHandleHelper.Handle(mContext, result);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onComplete() {
                    LogUtil.s("  发起接单 onComplete ");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            };

        //关联调用和请求
        Map<String, String> params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // uuid comes from the last successful detail load.
        params.put("uuid", uuid);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getRespondOrder(observer, params);
        compositeDisposable.add(observer);
    }

    /**
     * 展示侃单弹框
     */
    private void showKandaDialog() {
        // The respond request starts only from the dialog's confirm callback, which also dismisses
        // the dialog.
        final KandanRuleDialog kandanRuleDialog = new KandanRuleDialog(mContext);
        kandanRuleDialog.setOnGoKandanListListener(new KandanRuleDialog.OnGoKandanListListener() {
            @Override
            public void OnGoKandanList() {
                getRespondOrder();
                kandanRuleDialog.cancel();
            }
        });
        kandanRuleDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before the views are unbound, so none stays open after the
        // fragment's view is gone.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.tv_kandan_details_kandan, R.id.tv_kandan_details_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The respond button opens the rule dialog, not the request itself.
            case R.id.tv_kandan_details_kandan://侃单
                showKandaDialog();
                break;
            case R.id.tv_kandan_details_purchase://购买
                Intent intent = new Intent(mContext, DetailsActivity.class);
                // The goods id is sent as a string extra. Before any successful load it is "0".
                intent.putExtra("sku_id", String.valueOf(goodId));
                startActivity(intent);
                break;
        }
    }

    /**
     * 将UTC时间字符串转成北京时间的毫秒值
     *
     * @param utc 形如 yyyy-MM-ddTHH:mm:ss 的时间字符串
     * @return 毫秒值，解析失败时返回0
     * @throws ParseException
     */
    public long UTCToS(String utc) throws ParseException {
        // Replacing T with a space lets strings in both forms, with or without T, parse with one
        // pattern.
        if (utc.contains("T")) {
            utc = utc.replace("T", " ");
        }
        String standardFormat = "yyyy-MM-dd HH:mm:ss";
        // The pattern is parsed in the device's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat(standardFormat);
        long utcTime = 0;
        try {
            // The time is reduced to whole seconds, so any milliseconds are dropped before the
            // offset is added.
            utcTime = format.parse(utc).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return utcTime;
        }
        //东八区原则上本应+8小时，但最后要转为毫秒
        return (utcTime + 8 * 3600) * 1000;
    }
}
