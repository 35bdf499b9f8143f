/*
 * Shows a web page in a WebView and lets that page drive native features through a JavaScript
 * bridge named "haomai_app". The page URL comes from the launching intent. Bridge calls open
 * product, search, category and login screens, start order confirmation and payment, and open
 * share dialogs. Most of them move onto the UI thread and start an RxJava request through
 * HttpMethods. Each request's observer shows a progress dialog, logs failures through
 * PublicRequestHttp.getLqzqDate with the shared params map, and reports the outcome by navigating
 * or by calling the page's own JavaScript. For payment, the page stores orderId, payType and
 * acyType in fields, a pay-info request launches the WeChat SDK or an Alipay PayTask, and success
 * is confirmed with the server before setPayResult reports it.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.ToastUtils;
import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.CategoryActivity;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.SearchResultActivity;
import com.tt.yanzhum.home_ui.bean.ShareGroupBuy;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.shopping_ui.activity.PaySuccessActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;
import com.tt.yanzhum.shopping_ui.bean.AppPayResult;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;
import com.tt.yanzhum.shopping_ui.bean.OrderPayInfo;
import com.tt.yanzhum.shopping_ui.fragment.PayResult;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;
import com.tt.yanzhum.widget.GroupBuyShareDialog;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Many callbacks read the fields below from other threads: the WebView bridge thread, the Alipay
 * worker thread and Rx observers. Treat each field as current state rather than a per-call value.
 */
public class HuoDongActivityFragmenttis extends BaseFragment {
    /**
     * Request code used by both login entry points of the bridge; onActivityResult only reacts
     * when it comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE_LOGIN = 1;
    private static final String TAG = "HuoDongActivityFragment";
    /**
     * Payment type codes as the page sends them; the pay-info observers take the WeChat branch
     * only for "2", and every other value goes to the Alipay branch.
     */
    private static final String ALIPAY = "1";
    private static final String WEIXINPAY = "2";
    /**
     * Starts as the "activityUrl" extra, is replaced on every onPageStarted and is rewritten in
     * place by share(); getUrl and the token bridge call read whatever value it holds at that
     * moment.
     */
    String mUrl;
    /**
     * Share title; it starts from the "activityName" extra and is replaced by page titles that are
     * not plain addresses.
     */
    String name;

    @BindView(R.id.wv_huodong_content)
    WebView wvHuodongContent;
    @BindView(R.id.ptr_frame_huodong)
    PtrClassicFrameLayout ptrFrameHuodong;
    @BindView(R.id.loading_rela)
    RelativeLayout loading_rela;
    /**
     * Static handle to the live fragment, set in onCreate and reset to null in onDestroyView, so
     * readers outside this class must expect null after the view is destroyed.
     */
    public static HuoDongActivityFragmenttis instance = null;
    /**
     * Filled only by the bridge call haomai_appShareStringImage; share() reads shareDesc and
     * shareImg, while the title it passes comes from name.
     */
    String shareTitle, shareDesc, shareImg;
    /**
     * First image URL the WebView requested for the current page; the request interceptors set it
     * once, and pull-to-refresh clears it.
     */
    String firstImgUrl;
    /**
     * Captured in onCreateOptionsMenu; until then setShareVisibility returns without doing
     * anything.
     */
    Menu mMenu;


    /**
     * Created at the first WeChat payment and unregistered in onDestroyView.
     */
    private IWXAPI wxApi;
    ProgressDialog progressDialog;
    private Activity mContext;
    private Unbinder unbinder;
    ShareDialog shareDialog;
    View mRootView;
    /**
     * One map shared by every request method; each method replaces it just before sending, and its
     * observer logs failures with whatever map the field holds when the failure arrives.
     */
    private Map<String, String> params;
    private RelativeLayout rela;
    GroupBuyShareDialog groupBuyShareDialog;
    ProductShareDialog productShareDialog;
    /**
     * Message codes for mAlipayHandler; SDK_PAY_FLAG carries the Alipay result map, and
     * SDK_CHECK_FLAG only shows msg.obj in a toast.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Order and payment type last passed in by the page, read later by the Alipay handler and by
     * setPayResult.
     */
    private String orderId;
    private String payType;
    /**
     * Set to true on a success from either SDK; setPayResult opens the success screen only when it
     * is true.
     */
    private boolean pay_succeed = false;
    /**
     * Activity type from haomai_app_groupOrderType; "1" selects the getDaPacks-style endpoints and
     * the native success screen, and any other value, including null, selects the group-buy
     * endpoints and page notification.
     */
    private String acyType;
    private ImageView imageview_back;

    public String getUrl() {
        return mUrl;
    }

    /**
     * Reads the page URL and title from the host's intent and publishes instance; mContext must be
     * set here, because every dialog and toast below uses it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        mContext = getActivity();

        mUrl = getActivity().getIntent().getStringExtra("activityUrl");
        name = getActivity().getIntent().getStringExtra("activityName");

        Intent mIntent = mContext.getIntent();
        Uri uri = mIntent.getData();
        if (uri != null) {
            uri.getQueryParameter("urlString");
        }

        instance = this;
        // Only for app version "1.2.1" and the spread-cash page does it append a version
        // parameter, for example "…html?x=1" becomes "…html?x=1&verson=1.2.1"; the method assumes
        // mUrl already has a query string.
        if (VersionUtil.getAppVersion(mContext).equals("1.2.1") && mUrl.contains("http://m.shop.example/app_spread_cash.html")) {
            mUrl = mUrl + "&verson=" + VersionUtil.getAppVersion(mContext);
        }
    }

    /**
     * Keeps the menu so that page navigation can later show or hide the share item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_huo_dong, menu);
        super.onCreateOptionsMenu(menu, inflater);
        this.mMenu = menu;
    }

    /**
     * Only the share item has an action here; every selection still falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            share();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The view is bound and init() runs before loadUrl, so the first load already has the bridge,
     * the clients and the refresh handler in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_huo_dongtis, container, false);

        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        init();
        listenerGoBack(wvHuodongContent);
        loading_rela.setBackgroundColor(getResources().getColor(R.color.white));
        wvHuodongContent.loadUrl(mUrl);

        // The top-left back image always finishes the host activity, unlike the hardware back key,
        // which first walks back through the WebView history.
        imageview_back = (ImageView) mRootView.findViewById(R.id.imageview_back);
        imageview_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        rela = (RelativeLayout) mRootView.findViewById(R.id.rela);
        rela.setBackgroundColor(getResources().getColor(R.color.white));
        return mRootView;
    }

    /**
     * Unbinds the views, releases the WeChat API and clears the static instance so that no stale
     * fragment stays reachable.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (wxApi != null) wxApi.unregisterApp();
        instance = null;
    }

    /**
     * Sends a page-view report tagged with this class name on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", this.getClass().getName(), "v1/weChatMsg/sendQRCode", "");

    }

    /**
     * After a successful login started from the bridge, the page is handed the new session token
     * through loginNotify.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {//登录返回
            loginNotify();
        }
    }

    /**
     * Sets up pull-to-refresh over the WebView, then configures the WebView itself.
     */
    private void init() {
        ptrFrameHuodong.setLoadingMinTime(100);
        ptrFrameHuodong.autoRefresh(false);
        ptrFrameHuodong.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only while the WebView content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, wvHuodongContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh indicator closes at once, and the loading overlay shown by
                // onPageStarted covers the reload; firstImgUrl is cleared so the reloaded page's
                // first image is captured again.
                firstImgUrl = null;
                ptrFrameHuodong.refreshComplete();
                wvHuodongContent.reload();
            }
        });
        initWebView();

    }

    /**
     * Hides the share action on pages that match any of the listed fragments (group order and
     * address pages, FAQ, agreements, cash spread and the like) and shows it everywhere else.
     * Matching is by substring, so any URL containing "app_active_center" hides it.
     */
    private void setShareVisibility(String url) {
        if (mMenu == null) return;
        MenuItem item = mMenu.findItem(R.id.action_share);
        if (item == null) return;
        if (url.contains("appping/ping_user.html") || url.contains("appping/ping_sucess.html")
                || url.contains("appping/ping_order.html") || url.contains("appping/ping_complete.html") || url.contains("appping/ping_ads_select.html")
                || url.contains("appping/ping_ads_list.html") || url.contains("appping/ping_ads_edit.html") || url.contains("appping/ping_ads_add.html")
                || url.contains("app_spread_cash.html") || url.contains("app_spread_ewm.html") || url.contains("app_statement.html") || url.contains("app_fund_about.html") ||
                url.contains("faq_order_app.html") || url.contains("faq_other_app.html") || url.contains("faq_pay_app.html") || url.contains("faq_sales_app.html") ||
                url.contains("faq1_app.html") || url.contains("app_agreement.html") || url.contains("package_owner.html") || url.contains("app_user_privilege.html")
                || url.contains("package_goods.html") || url.contains("package_order.html") || url.contains("app_user_privilege_info.html") || url.contains("app_active_center")
        ) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }
    }

    /**
     * Turns on JavaScript, DOM storage and the app cache, and installs the bridge and the clients
     * that track the current URL and the first image.
     */
    private void initWebView() {
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings = wvHuodongContent.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf8");
        wvHuodongContent.setTag("webView");
        // The page calls the AndroidToJs methods as window.haomai_app.<name>; only methods marked
        // @JavascriptInterface are visible to it.
        wvHuodongContent.addJavascriptInterface(new AndroidToJs(), "haomai_app");
        // History and cache are cleared before the first load, so back navigation starts at the
        // initial page and its content is fetched again.
        wvHuodongContent.clearHistory();
        wvHuodongContent.clearCache(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, compatibility mode lets https pages load some http subresources
            // instead of blocking all of them.
            wvHuodongContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvHuodongContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-empty title becomes the share title unless it contains the shop host,
                // which marks it as an address; share visibility is then recomputed from mUrl,
                // which onPageStarted has already updated.
                if (!TextUtils.isEmpty(title) && !title.toLowerCase().contains("shop.example")) {// 标题不是网址时才作为页面名称
                    name = title;
                }
                setShareVisibility(mUrl);
            }
        });

        wvHuodongContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps mUrl on the page being loaded, so share() and the token call work with the
                // current page.
                mUrl = url;
                loading_rela.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading overlay shown in onPageStarted.
                loading_rela.setVisibility(View.GONE);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // On API 21 and later the WebResourceRequest overload below does the capture; the
                // version check keeps this path to older platforms.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // Only the first image is kept: with requests a.css, B.PNG?w=2, c.jpg,
                    // firstImgUrl becomes B.PNG?w=2.
                    if (TextUtils.isEmpty(firstImgUrl) && isImageUrl(url)) {
                        firstImgUrl = url;
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (TextUtils.isEmpty(firstImgUrl) && isImageUrl(request.getUrl().toString())) {
                    firstImgUrl = request.getUrl().toString();
                }
                return super.shouldInterceptRequest(view, request);
            }

            // Returning false in both overloads lets the WebView load every link itself, so
            // navigation stays inside this view.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return false;
            }
        });


        // Consuming long clicks suppresses the WebView's default long-press behaviour.
        wvHuodongContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Focus is requested so that key events reach the WebView. Back on ACTION_DOWN goes one page
     * back when history exists; otherwise false is returned so the activity handles back and
     * closes.
     */
    private void listenerGoBack(WebView webview) {
        webview.setFocusable(true);
        webview.setFocusableInTouchMode(true);
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (webview.canGoBack()) {
                        webview.goBack();//返回上一页面
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });

    }

    /**
     * 设置头部标题
     */
    private void setTitle(String titleString) {
        // A null title is ignored, and a host that is not HuoDongActivity makes the cast throw;
        // the catch only prints that exception.
        if (titleString == null) return;
        try {
            ((HuoDongActivity) (AppCompatActivity) getActivity()).setTitle(titleString);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Runs on the looper of the thread that constructs the fragment and receives the Alipay result
     * from the worker thread, so the toasts and the follow-up request run there. Status 9000 marks
     * success and asks the server to confirm, 8000 means the result is still pending and is
     * ignored, and any other status is shown as cancelled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mAlipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //该笔订单真实的支付结果，需要依赖服务端的查询
                        pay_succeed = true;
                        getChcekPayResult(orderId, payType, resultStatus, acyType);

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果还在等待确认，此处不做处理
                        if (TextUtils.equals(resultStatus, "8000")) {
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, "取消支付", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(mContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds a share link from the current page: every "app_" and "appping/" is removed, and
     * is_share plus the referral code are appended with "?" or "&". For example,
     * ".../appping/app_x.html?id=5" becomes ".../x.html?id=5&is_share=1&tui_jian_ma=AB". The
     * rewrite is stored back into mUrl.
     */
    private void share() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        shareDialog.setmActivity(getActivity());
        shareDialog.setShareType(1);//网页链接
        shareDialog.setBmp(null);//图片
        mUrl = mUrl.replace("app_", "");
        if (mUrl.contains("appping/")) {
            mUrl = mUrl.replace("appping/", "");
        }
        if (mUrl.contains("?")) {
            mUrl = mUrl + "&is_share=1&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        } else {
            mUrl = mUrl + "?is_share=1&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }

        String url = mUrl;
        try {
            // Encoding keeps the inner "?" and "&" from being read as parameters of the outer
            // link; if it fails, the raw URL is used.
            url = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String isShare = "https://api.partner.example/v4.Wechat/oAuthAct?url=" + url;

        // The page title (name) is used as the share title, with the description and image the
        // page supplied through the bridge.
        shareDialog.setShareInfo(name, shareDesc, isShare, shareImg);//分享信息


        shareDialog.show();
    }

    /**
     * Lowercases the URL and drops the query only when "?" is not the first character, then checks
     * the extension. For example, "A/X.JPG?w=1" gives true, while "a/img" and "a/x.webp" give
     * false.
     */
    private boolean isImageUrl(String url) {
        url = url.toLowerCase();
        int index = url.indexOf("?");
        if (index > 0) {
            url = url.substring(0, index);
        }
        return (url.endsWith(".jpg") ||
                url.endsWith(".jpeg") ||
                url.endsWith(".png") ||
                url.endsWith(".gif") ||
                url.endsWith(".bmp"));
    }

    /**
     * 获取拼团海报二维码
     */
    private void getShareGroupBuyQRCode(String group_id, String group_info_id) {
        // Fetches the group-buy poster data for group_id and group_info_id and passes it to the
        // poster dialog. A failed response is logged and then handed to ResultHandleHelper, and a
        // network error shows a toast.
        DisposableObserver<HttpResult<ShareGroupBuy>> subscriber = new DisposableObserver<HttpResult<ShareGroupBuy>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The dialog opens when the subscription starts and is closed by onNext or
                // onError; onComplete does not touch it.
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareGroupBuy> httpResult) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (httpResult.isOk()) {
                    shareImage(httpResult.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v1/weChatMsg/sendQRCode",params,httpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, httpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                PublicRequestHttp.getLqzqDate(getActivity(),"v1/weChatMsg/sendQRCode",params,e.getMessage());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };

        // The params are filled after the observer is built but before the call, so the failure
        // logs see this request's map unless a later request replaces it first.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("group_id", group_id);
        params.put("group_info_id", group_info_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

         HttpMethods.getInstance().getShareGroupBuyQRCode(subscriber, params);

        compositeDisposable.add(subscriber);
    }

    /**
     * 分享拼团海报
     */
    private void shareImage(final ShareGroupBuy shareGroupBuy) {
        // A null poster is ignored, and the dialog is created once and reused. Prices get a
        // full-width yen sign, and the group price is shown only when is_show is "1". Sharing goes
        // through share2 with an empty sku id, so the recorded share carries an empty sku_id.
        if (shareGroupBuy == null) {
            return;
        }
        if (groupBuyShareDialog == null) {
            groupBuyShareDialog = new GroupBuyShareDialog(mContext);
        }
        groupBuyShareDialog.setmActivity(getActivity());
        groupBuyShareDialog.setOnShareListener(new GroupBuyShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap bmp) {
                //分享操作
                share2(bmp, "", shareGroupBuy.getTitle(), shareGroupBuy.getTitle(), shareGroupBuy.getProduct_url(), mUrl);
            }
        });
        groupBuyShareDialog.setProductUrl(mUrl);
        groupBuyShareDialog.setProductImgUrl(shareGroupBuy.getProduct_url());
        groupBuyShareDialog.setProductQRUrl(shareGroupBuy.getQrcode_url());
        groupBuyShareDialog.setProductTitle(shareGroupBuy.getTitle());
        groupBuyShareDialog.setProductPrice("\uffe5" + shareGroupBuy.getPrice());
        groupBuyShareDialog.setGroup_price("\uffe5" + shareGroupBuy.getGroup_price());
        groupBuyShareDialog.setShowGroupPrice(shareGroupBuy.getIs_show().equals("1"));
        groupBuyShareDialog.setHead(shareGroupBuy.getHead_url());
        groupBuyShareDialog.setNick_name(shareGroupBuy.getNick_name());
        groupBuyShareDialog.show();
    }

    /**
     * Asks the server to price a one-off purchase, then opens SubmitOrderActivity with the
     * returned ConfirmOrder and the same "sku_num" key. Coupons, commission and points are all
     * sent as unused, and the address comes from UserData. A network error offers a retry that
     * repeats the call with the same arguments.
     */
    private void getConfirmOrder(final String skuId, final String sku_num) {
        DisposableObserver<HttpResult<ConfirmOrder>> subscriber = new DisposableObserver<HttpResult<ConfirmOrder>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // Unlike the share requests, this dialog cannot be cancelled; onComplete or
                // onError closes it, and onNext leaves it open.
                progressDialog = ProgressDialog.show(mContext, "", "正在提交结算信息...", false);
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> httpResult) {
                if (httpResult.isOk()) {
                    Intent mIntent = new Intent(mContext, SubmitOrderActivity.class);
                    mIntent.putExtra("SkuIds", skuId + "_" + sku_num);
                    mIntent.putExtra("fromActivity", "product");
                    mIntent.putExtra("confirmOrder", httpResult.getData());
                    startActivity(mIntent);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.order/confirmOrder",params,httpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, httpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.order/confirmOrder",params,e.getMessage());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog mDialog, int position) {
                                getConfirmOrder(skuId, sku_num);
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog mDialog, int position) {

                            }
                        })
                        .show();
            }

            @Override
            public void onComplete() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // The item key joins sku and quantity with an underscore, for example "1001_1".
        params.put("sku_id", skuId + "_" + sku_num);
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

        HttpMethods.getInstance().getConfirmOrder(subscriber, params);

        compositeDisposable.add(subscriber);
    }

    /**
     * Fetches signed payment data for an acyType "1" order from getDaPacks, then starts WeChat or
     * Alipay payment. No progress dialog is shown, and a network error is only logged. Success is
     * reported later through mAlipayHandler for Alipay, or through onWXPayResult for WeChat.
     */
    private void getPayInfoType(final String orderId, final String payType) {
        DisposableObserver<HttpResult<OrderPayInfo>> subscriber = new DisposableObserver<HttpResult<OrderPayInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(@NonNull HttpResult<OrderPayInfo> httpResult) {
                if (httpResult.isOk()) {
                    if (payType.equals(WEIXINPAY)) {
                        PayReq req = new PayReq();
                        req.appId = httpResult.getData().getAppid();
                        req.openId = httpResult.getData().getAppid();
                        req.partnerId = httpResult.getData().getPartnerid();
                        req.prepayId = httpResult.getData().getPrepayid();
                        req.nonceStr = httpResult.getData().getNoncestr();
                        req.timeStamp = httpResult.getData().getTimestamp() + "";
                        req.packageValue = "Sign=WXPay";
                        req.sign = httpResult.getData().getSign();
                        // extData sends the order id with the request, for example orderId 88
                        // gives {oid="88",orderType="2"}.
                        req.extData = "{oid=\"" + orderId + "\",orderType=\"" + "2" + "\"}";
                        Toast.makeText(mContext, "正在调起支付", Toast.LENGTH_SHORT).show();
                        Logger.t("HuoDongActivityFragment").d("onNext: req=" + req.toString());
                        // The WeChat API is created and registered once and reused until
                        // onDestroyView releases it.
                        if (wxApi == null) {
                            wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                        }
                        wxApi.sendReq(req);
                    } else {
                        //ALIPAY
                        Logger.t("HuoDongActivityFragment").d("onNext: ALIPAY");
                        final String payInfo = httpResult.getData().getOrderStr();

                        // payV2 blocks until the user finishes in the Alipay UI, so it runs on a
                        // new thread, and its result map returns to the UI through mAlipayHandler.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(payInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mAlipayHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中调起支付宝
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.ShopPayment/shop_orderPay",params,httpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, httpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.ShopPayment/shop_orderPay",params,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("payment_type", payType);
        params.put("order_id", orderId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getDaPacks(subscriber, params);

        compositeDisposable.add(subscriber);
    }

    /**
     * Same flow as getPayInfoType, but for group-buy orders through getGroupBuyPay; it compares
     * payType with the literal "2", and on a failed response the error is handled before it is
     * logged.
     */
    private void getPayInfo(final String orderId, final String payType) {
        DisposableObserver<HttpResult<OrderPayInfo>> subscriber = new DisposableObserver<HttpResult<OrderPayInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(@NonNull HttpResult<OrderPayInfo> httpResult) {
                if (httpResult.isOk()) {
                    if (payType.equals("2")) {
                        PayReq req = new PayReq();
                        req.appId = httpResult.getData().getAppid();
                        req.openId = httpResult.getData().getAppid();
                        req.partnerId = httpResult.getData().getPartnerid();
                        req.prepayId = httpResult.getData().getPrepayid();
                        req.nonceStr = httpResult.getData().getNoncestr();
                        req.timeStamp = httpResult.getData().getTimestamp() + "";
                        req.packageValue = "Sign=WXPay";
                        req.sign = httpResult.getData().getSign();
                        req.extData = "{oid=\"" + orderId + "\",orderType=\"" + "2" + "\"}";
                        Toast.makeText(mContext, "正在调起支付", Toast.LENGTH_SHORT).show();
                        Logger.t("HuoDongActivityFragment").d("onNext: req=" + req.toString());
                        if (wxApi == null) {
                            wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                        }
                        wxApi.sendReq(req);
                    } else {
                        //ALIPAY
                        Logger.t("HuoDongActivityFragment").d("onNext: ALIPAY");
                        final String payInfo = httpResult.getData().getOrderStr();

                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(payInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mAlipayHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中调起支付宝
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    ResultHandleHelper.Handle(mContext, httpResult);
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.Payment/group_orderPay",params,httpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.Payment/group_orderPay",params,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("payment_type", payType);
        params.put("order_id", orderId);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getGroupBuyPay(subscriber, params);

        compositeDisposable.add(subscriber);
    }

    /**
     * Asks the server for the real outcome of a payment. acyType "1" uses the getDaPacks
     * completion endpoint, and anything else uses the group-buy one. Status 0 shows a failure
     * dialog and reports 0, and any other status reports 1.
     */
    private void getChcekPayResult(final String orderId, final String payType, final String code, final String acyType) {
        DisposableObserver<HttpResult<AppPayResult>> subscriber = new DisposableObserver<HttpResult<AppPayResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在获取支付结果...");
                progressDialog.show();
                LogUtil.s(" 支付成功啦  onStart  ");
            }

            @Override
            public void onNext(@NonNull HttpResult<AppPayResult> httpResult) {
                LogUtil.s(" 支付成功啦  onNext  " + httpResult);
                if (httpResult.isOk()) {
                    if (httpResult.getData().getStatus() == 0) {
                        new CustomDialog.Builder(mContext)
                                .setTitle("")
                                .setMessage("支付失败请重新支付")
                                .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View view, CustomDialog mDialog, int position) {
                                    }
                                }).show();
                        setPayResult(0);
                    } else {
                        setPayResult(1);
                    }
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.ShopPayment/shop_orderPayComplete",params,httpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, httpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

                PublicRequestHttp.getLqzqDate(getActivity(),"v4.ShopPayment/shop_orderPayComplete",params,e.getMessage());
                LogUtil.s(" 支付成功啦  onError  ");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败是否重试")
                        .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog mDialog, int position) {
                                // The retry reads the field acyType rather than the captured
                                // parameter, so if the page has changed it meanwhile, the retry
                                // may go to the other endpoint.
                                getChcekPayResult(orderId, payType, code, HuoDongActivityFragmenttis.this.acyType);
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog mDialog, int position) {

                            }
                        })
                        .show();
            }

            @Override
            public void onComplete() {
                LogUtil.s(" 支付成功啦  onComplete  ");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("code", code);
        params.put("order_id", orderId);
        params.put("payment_type", payType);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        LogUtil.s("  支付成功啦  code " + code);
        LogUtil.s("  支付成功啦 order_id " + orderId);
        LogUtil.s("  支付成功啦 payment_type " + payType);
        LogUtil.s("  支付成功啦 code " + code);

        // A null acyType falls through to the group-buy completion endpoint.
        if (acyType != null && acyType.equals("1")) {
            HttpMethods.getInstance().getgetDaPacksComplete(subscriber, params);
        } else {
            HttpMethods.getInstance().getGroupBuyPayComplete(subscriber, params);
        }

        compositeDisposable.add(subscriber);
    }

    /**
     * 微信支付回调
     */
    public void onWXPayResult(String code, int errCode) {
        // errCode 0 marks success and confirms with the server; the code argument is sent as the
        // order id and "0" as the result code. The values -1 (error), -2 (cancelled) and any other
        // value each show their own toast and report failure.
        if (errCode == 0) {
            pay_succeed = true;
            getChcekPayResult(code, WEIXINPAY, "" + errCode, acyType);
        } else if (errCode == -1) {
            ToastUtils.showToast(mContext, "支付错误");
            setPayResult(0);
        } else if (errCode == -2) {
            ToastUtils.showToast(mContext, "支付取消");
            setPayResult(0);
        } else {
            ToastUtils.showToast(mContext, "支付失败");
            setPayResult(0);
        }
    }

    /**
     * @param resultState 0-失败 1-成功
     */
    private void setPayResult(int resultState) {
        // For acyType "1", a result is acted on only after a successful payment, by opening
        // PaySuccessActivity with the order id and state. Any other acyType calls the page's
        // JavaScript, for example state 1 runs haomai_app_groupOrder_notify(1).
        if (acyType != null && acyType.equals("1")) {
            if (pay_succeed) {
                activity.finish();
                Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("payState", resultState);
                startActivity(intent);
            }
        } else {
            wvHuodongContent.loadUrl("javascript:haomai_app_groupOrder_notify(" + resultState + ")");
        }
    }

    /**
     * 检查包名是否已安装
     */
    private boolean isInstall(String packageName) {
        // Scans every installed package for an exact name match; it is used to refuse WeChat
        // payment when WeChat is missing.
        PackageManager packageManager = getActivity().getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0); // 获取所有已安装程序的包信息
        for (PackageInfo info : packageInfos) { // 遍历整个集合
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bridge methods run on the WebView's JavaBridge thread, not the UI thread; that is why the
     * calls that touch views or start dialog-showing requests go through runOnUiThread.
     */
    public class AndroidToJs {

        /**
         * Opens the product details screen; an empty or null sku id is ignored.
         */
        @JavascriptInterface
        public void goods(String skuId) {//跳商品详情
            if (TextUtils.isEmpty(skuId)) {
                return;
            }
            Intent mIntent = new Intent(mContext, DetailsActivity.class);
            mIntent.putExtra("sku_id", skuId);
            startActivity(mIntent);
        }

        /**
         * Both this and haomai_app_goBack close the host activity; the argument is ignored.
         */
        @JavascriptInterface
        public void goFund3d(String noneString) {//返回上一页
            getActivity().finish();

        }

        @JavascriptInterface
        public void haomai_app_goBack() {
            getActivity().finish();

        }

        /**
         * Starts order confirmation for quantity 1 once logged in; otherwise it opens login, and
         * after a successful login the page only receives the token and the order is not resumed.
         */
        @JavascriptInterface
        public void submitOrder(String skuId) {//确认订单
            if (TextUtils.isEmpty(skuId)) {
                return;
            }
            if (UtilsHelper.isLogined(mContext)) {
                getActivity().runOnUiThread(() -> getConfirmOrder(skuId, "1"));
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LOGIN);
            }
        }


        /**
         * 分享商品
         */
        @JavascriptInterface
        public void haomai_appShares(String skuId) {
            // The string concatenation turns a null skuId into the text "null" before the request
            // is made.
            getActivity().runOnUiThread(() -> getShareQRCode(skuId + ""));
        }


        /**
         * Returns device UUID, client IP and app version joined by commas, in the form
         * "uuid,ip,version".
         */
        @JavascriptInterface
        public String haomai_app_utmb() {

            return PublicRequestHttp.getUUID(getActivity()) + "," + MyApplication.ip + "," + VersionUtil.getAppVersion(mContext);
        }

        /**
         * Returns the page token for whatever URL is current in mUrl.
         */
        @JavascriptInterface
        public String haomai_app_getToken() {
            return UtilsHelper.getPageToken(mContext, mUrl);
        }


        /**
         * Echoes the code back into the page's function of the same name; the code is inserted
         * unquoted, so it has to be a valid JavaScript expression such as 1.
         */
        @JavascriptInterface
        public void haomai_app_groupOrder_notify(String code) {
            getActivity().runOnUiThread(() -> wvHuodongContent.loadUrl("javascript:haomai_app_groupOrder_notify(" + code + ")"));
        }

        /**
         * Opens login for a result, which onActivityResult turns into loginNotify.
         */
        @JavascriptInterface
        public void haomai_app_login() {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }

        /**
         * Opens search results for a non-empty keyword.
         */
        @JavascriptInterface
        public void haomai_app_searchGoods(String content) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            Intent mIntent = new Intent(mContext, SearchResultActivity.class);
            mIntent.putExtra("keyWord", content);
            startActivity(mIntent);
        }

        /**
         * Opens the category screen for a non-empty category id.
         */
        @JavascriptInterface
        public void goods_category(String content) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            Intent mIntent = new Intent(mContext, CategoryActivity.class);
            mIntent.putExtra("categoryId", content);
            startActivity(mIntent);
        }


        /**
         * Only stores the values for the toolbar share; the content argument is not used.
         */
        @JavascriptInterface
        public void haomai_appShareStringImage(String content, String title, String desc, String image) {
            shareTitle = title;
            shareDesc = desc;
            shareImg = image;
        }


        /**
         * 拼团提交订单
         */
        @JavascriptInterface
        public void haomai_app_groupOrder(String orderId, String payType) {
            // Records the order and payment type for the later callbacks, refuses WeChat payment
            // when WeChat is not installed, and otherwise requests group-buy pay data. That
            // request is started from the bridge thread.
            if (TextUtils.isEmpty(orderId)) {
                return;
            }

            HuoDongActivityFragmenttis.this.orderId = orderId;
            HuoDongActivityFragmenttis.this.payType = payType;
            if (HuoDongActivityFragmenttis.this.payType.equals(WEIXINPAY)) {//微信付款
                if (!isInstall("com.tencent.mm")) {
                    getActivity().runOnUiThread(() -> Toast.makeText(mContext, "微信支付需要先安装微信", Toast.LENGTH_SHORT).show());
                    return;
                }
            }
            getPayInfo(orderId, payType);
        }


        /**
         * Like haomai_app_groupOrder, but it also records acyType, and only acyType "1" starts a
         * request; any other value just updates the fields.
         */
        @JavascriptInterface
        public void haomai_app_groupOrderType(String orderId, String payType, String acyType) {
            if (TextUtils.isEmpty(orderId)) {
                return;
            }

            HuoDongActivityFragmenttis.this.orderId = orderId;
            HuoDongActivityFragmenttis.this.payType = payType;
            HuoDongActivityFragmenttis.this.acyType = acyType;
            if (HuoDongActivityFragmenttis.this.payType.equals(WEIXINPAY)) {//微信付款
                if (!isInstall("com.tencent.mm")) {
                    getActivity().runOnUiThread(() -> Toast.makeText(mContext, "微信支付需要先安装微信", Toast.LENGTH_SHORT).show());
                    return;
                }
            }

            if (acyType.equals("1")) {
                getPayInfoType(orderId, payType);
            }
        }

        /**
         * The numeric group info id is converted to text before the check, and an empty group_id
         * stops the call.
         */
        @JavascriptInterface
        public void haomai_app_groupQrcode(String group_id, long group_info_id) {
            String group_info_id2 = group_info_id + "";
            if (TextUtils.isEmpty(group_id)) {//group_id为空
                return;
            }
            getActivity().runOnUiThread(() -> getShareGroupBuyQRCode(group_id, group_info_id2));
        }

    }


    /**
     * Lets the host's back handling step one page back inside the WebView first; a return of true
     * means the back press was used.
     */
    public boolean isConsumeGoBack() {
        if (wvHuodongContent != null && wvHuodongContent.canGoBack()) {
            wvHuodongContent.goBack();
            return true;
        }
        return false;
    }

    /**
     * Fetches the product poster data for a sku, adding the referral code only when logged in and
     * non-empty. A failed response is only logged, while a network error also shows a toast.
     */
    private void getShareQRCode(final String skuId) {
        DisposableObserver<HttpResult<ShareQRCode>> subscriber = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> httpResult) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (httpResult.isOk()) {
                    shareImage(httpResult.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode",params,httpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.index/qrcode",params,e.getMessage());
                e.printStackTrace();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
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

        HttpMethods.getInstance().getShareQRCode(subscriber, params);

        compositeDisposable.add(subscriber);
    }

    /**
     * Overload for product posters, chosen by the argument type; the dialog is reused and
     * configured again on each call. Sharing passes the sku name as both title and description.
     */
    private void shareImage(final ShareQRCode shareQRCode) {
        if (shareQRCode == null) {
            return;
        }
        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(mContext);
        }
        productShareDialog.setSkuId(shareQRCode.getSku_id());
        productShareDialog.setmActivity(getActivity());
        productShareDialog.setProductUrl(shareQRCode.getShare_href());
        productShareDialog.setProductImgUrl(shareQRCode.getImg_sm());
        productShareDialog.setProductQRUrl(shareQRCode.getQrcode());
        productShareDialog.setProductTitle(shareQRCode.getSku_name());
        productShareDialog.setProductPrice("\uffe5" + shareQRCode.getPrice());
        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap bmp) {
                //分享操作
                share2(bmp, shareQRCode.getSku_id(), shareQRCode.getSku_name(), shareQRCode.getSku_name(), shareQRCode.getImg_sm(), shareQRCode.getShare_href());
            }
        });

        productShareDialog.show();
    }

    /**
     * Appends "&is_share=1" and, when logged in with a referral code, the referral code. For
     * example, "…?id=9" becomes "…?id=9&is_share=1&tui_jian_ma=AB". A bitmap switches to
     * image-and-text sharing (type 2); without one the share is a link (type 1). The success
     * listener stays on the reused dialog, so later shares from share() also record this sku id.
     */
    private void share2(Bitmap bmp, final String sku_id, String name, String desc, String img_url, String url) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        shareDialog.setmActivity(getActivity());
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA share_media) {
                getAddUserShare(sku_id);
            }
        });
        url = url + "&is_share=1";
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            url += "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }

        shareDialog.setShareInfo(name, desc, url, img_url);//分享信息
        if (bmp != null) {
            shareDialog.setBmp(bmp);//商品二维码的bitmap
            shareDialog.setShareType(2);//分享类型：图文
        } else {
            shareDialog.setShareType(1);//分享类型：网页链接
        }
        shareDialog.show();
    }

    /**
     * Hands the session token to the page as a single-quoted string argument.
     */
    private void loginNotify() {
        wvHuodongContent.loadUrl("javascript:haomai_app_login_notify('" + UserData.getInstance(mContext).getSessionToken() + "')");
    }

    /**
     * 添加商品分享记录
     */
    private void getAddUserShare(String skuId) {
        // Records a successful share for the sku; only failures are acted on, by logging them, and
        // a network error also shows a toast.
        DisposableObserver<HttpResult<Object>> subscriber = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();

            }

            @Override
            public void onNext(@NonNull HttpResult<Object> httpResult) {
                if (!httpResult.isOk()) {
                    PublicRequestHttp.getLqzqDate(getActivity(),"v1/member/addUserShare",params,httpResult.getMessage());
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
        params.put("sku_id", skuId);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        LogUtil.s(" getAddUserShare sku_id  " + skuId);
        LogUtil.s(" getAddUserShare market_channal  " + ChannelUtil.getChannel(mContext, null));
        LogUtil.s(" getAddUserShare client_type  " + "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getAddUserShare(subscriber, params);

        compositeDisposable.add(subscriber);



    }
}
