/*
 * Hosts an in-app H5 activity page in a WebView and connects it to native shopping, sharing and
 * payment flows. The page calls methods of the inner AndroidToJs object, which is exposed to
 * JavaScript as haomai_app, to open product, search or category screens, start login, buy now,
 * share, or pay for a group order. The fragment answers by starting activities, running network
 * requests, or calling JavaScript functions back in the page. Payment runs in order: a JS call
 * stores orderId, payType and acyType; a pay-info request launches the WeChat or Alipay client;
 * the client result triggers a server check; and setPayResult reports the outcome. All requests
 * reuse the params field and are added to compositeDisposable, and the static instance field lets
 * outside code deliver the WeChat result to onWXPayResult.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import com.tt.yanzhum.home_ui.activity.MainActivity;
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

public class HuoDongActivityFragments extends BaseFragment {
    View mRootView;
    Unbinder unbinder;
    @BindView(R.id.wv_huodong_content)
    WebView wvHuodongContent;
    @BindView(R.id.ptr_frame_huodong)
    PtrClassicFrameLayout ptrFrameHuodong;
    @BindView(R.id.go_open)
    RelativeLayout go_open;
    ShareDialog shareDialog;//普通分享弹窗
    ProgressDialog progressDialog;
    GroupBuyShareDialog groupBuyShareDialog;//拼团分享
    ProductShareDialog productShareDialog;//单品分享弹窗
    private Activity mContext;
    /**
     * Current page URL. It starts as the activityUrl intent extra and is replaced in onPageStarted
     * on each navigation. share() also rewrites it in place. The JS token lookup and the
     * share-item visibility both read it.
     */
    String mUrl;
    /**
     * Title used for sharing. It starts as the activityName extra and is replaced by the page
     * title, unless that title is empty or contains the shop host.
     */
    String name;
    /**
     * Kept from onCreateOptionsMenu so that setShareVisibility can toggle the share item. It stays
     * null until the menu exists, and setShareVisibility checks for that.
     */
    Menu mMenu;

    /**
     * Set by the page through haomai_appShareStringImage. share() sends shareDesc and shareImg,
     * but it uses name rather than shareTitle as the title.
     */
    String shareTitle;
    String shareDesc;
    String shareImg;
    /**
     * One map reused by every request. Each request method replaces it before sending, and the
     * observers' error reports read the field when the callback runs, so they carry whatever the
     * most recent request stored.
     */
    private Map<String, String> params;

    /**
     * Request code shared by both login launches: buy-now while logged out, and the page's own
     * login call. onActivityResult matches it to push the new token into the page.
     */
    public static final int REQUEST_CODE_LOGIN = 1;
    /**
     * Set in onCreate and cleared in onDestroyView. Between those points, outside code can route
     * the WeChat payment result to onWXPayResult.
     */
    public static HuoDongActivityFragments instance;
    private static final String TAG = "HuoDongActivityFragment";
    /**
     * Payment type codes sent as payment_type. The page's payType string is compared with
     * WEIXINPAY, and any other value follows the Alipay branch.
     */
    private static final String WEIXINPAY = "2";
    private static final String ALIPAY = "1";
    /**
     * Message codes for mAlipayHandler. The payment threads post results under SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private IWXAPI wxApi;
    /**
     * Payment context stored by the page's order calls and read later by the async result
     * handlers. The Alipay handler receives no order details of its own, and acyType decides both
     * the completion endpoint and the setPayResult branch.
     */
    private String orderId;
    private String payType;
    private String acyType;
    /**
     * Set to true only when a payment client reports success: Alipay status 9000 or WeChat errCode
     * 0. For acyType "1", setPayResult opens the success screen only when this flag is true.
     */
    private boolean pay_succeed = false;

    /**
     * Receives the Alipay result posted from the payment thread. Because it uses the no-argument
     * constructor, it handles messages on the looper of the thread that initialises this
     * fragment's fields. The toasts and the follow-up server check therefore run there, not on the
     * payment thread.
     */
    private Handler mAlipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The payment thread placed the Map returned by PayTask.payV2 into msg.obj,
                    // and PayResult reads the status out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only this branch continues to the server check. Status 8000 and every
                        // other status end here without calling setPayResult, so the page is not
                        // notified in those cases.
                        pay_succeed = true;
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LogUtil.s(" 支付宝 9000  成功啦 ");
                        // The message carries only the client result, so the order id, pay type
                        // and acyType come from the fields stored by the page's order call. The
                        // status string itself is sent as code.
                        getChcekPayResult(orderId, payType, resultStatus, acyType);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        LogUtil.s(" 支付宝 8000  支付失败 ");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "取消支付", Toast.LENGTH_SHORT).show();
                        LogUtil.s(" 支付宝 8000  取消支付 ");
                    }
                }
                break;
                case SDK_CHECK_FLAG: {
                    Toast.makeText(mContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                }
                break;
                default:
                    break;
            }
        }
    };

    String firstImgUrl;

    /**
     * Returns the current page URL, which follows navigation through onPageStarted.
     */
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the page URL and title from the host activity's intent. A deep-link Uri's
        // urlString query parameter is only logged and is not loaded.
        mContext = getActivity();
        mUrl = getActivity().getIntent().getStringExtra("activityUrl");
        name = getActivity().getIntent().getStringExtra("activityName");
        Intent intent = mContext.getIntent();
        Uri data = intent.getData();
        if (data != null) {
            String s = data.getQueryParameter("urlString");
            LogUtil.s("    web点击啦web点击啦  " + s);
        }
        LogUtil.s("    web点击啦web点击啦  " + "........");

        LogUtil.s("   web点击啦   " + name);
        // Published before the view exists; onDestroyView clears it again.
        instance = this;
        // Applies only to app version 1.2.1 and the cash-spread page: the version is appended as a
        // verson parameter. The parameter is joined with '&', which suits only a URL that already
        // has a query. mUrl must be non-null here, or contains throws.
        if (VersionUtil.getAppVersion(mContext).equals("1.2.1") && mUrl.contains("http://m.shop-host.example/app_spread_cash.html")) {
            mUrl += "&verson=" + VersionUtil.getAppVersion(mContext);
        }
        LogUtil.s("  活动url  " + mUrl);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the share item. The menu is kept in mMenu so that later page titles can hide or
        // show that item.
        inflater.inflate(R.menu.menu_huo_dong, menu);
        super.onCreateOptionsMenu(menu, inflater);
        mMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here. The call still goes to super, so other items keep
        // their default handling.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            share();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_huo_dongs, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // setHasOptionsMenu makes the host call onCreateOptionsMenu, and that call is what fills
        // mMenu.
        setHasOptionsMenu(true);
        // init sets up the WebView settings, the JS bridge and both clients before loadUrl runs.
        // This order means the first page already sees the haomai_app object and the URL and image
        // hooks.
        init();
        listenerGoBack(wvHuodongContent);
        wvHuodongContent.loadUrl(mUrl);
        LogUtil.s("  sadfsdfsdfsd  " + mUrl);


        // The go_open view opens MainActivity with the targetTab extra set to "yanxuan".
        go_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("targetTab", "yanxuan");
                startActivity(intent);
            }
        });

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and the WeChat API registration. Clearing instance
        // stops a late WeChat callback from reaching this fragment.
        unbinder.unbind();
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a "pv" entry tagged with this class name each time the fragment resumes.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v1/weChatMsg/sendQRCode", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from REQUEST_CODE_LOGIN is forwarded to the page. A cancelled
        // login leaves the page unchanged.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            loginNotify();
        }
    }

    private void init() {
        ptrFrameHuodong.setLoadingMinTime(100);
        ptrFrameHuodong.autoRefresh(false);
        ptrFrameHuodong.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pulling is allowed only when the WebView itself, rather than the frame's own
                // content view, can be pulled down. This ties refresh to the page being scrolled
                // to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, wvHuodongContent, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Clearing firstImgUrl lets the reloaded page's first image be captured again. The
                // refresh header is closed at once, so the reload shows only the WebView's own
                // loading.
                firstImgUrl = null;
                ptrFrameHuodong.refreshComplete();
                wvHuodongContent.reload();
            }
        });

        initWebView();
    }

    private void setShareVisibility(String url) {
        if (mMenu == null) return;
        MenuItem actionShare = mMenu.findItem(R.id.action_share);
        if (actionShare == null) return;
        // Each check is a plain substring test on the URL. A match on any of the group-buy flow,
        // cash or QR, statement, FAQ, agreement, package, privilege or active-center pages hides
        // the share item, and any other URL shows it. For example,
        // ".../appping/ping_order.html?id=5" hides the item.
        if (url.contains("appping/ping_user.html")
                || url.contains("appping/ping_sucess.html")
                || url.contains("appping/ping_order.html")
                || url.contains("appping/ping_complete.html")
                || url.contains("appping/ping_ads_select.html")
                || url.contains("appping/ping_ads_list.html")
                || url.contains("appping/ping_ads_edit.html")
                || url.contains("appping/ping_ads_add.html")
                || url.contains("app_spread_cash.html")
                || url.contains("app_spread_ewm.html")
                || url.contains("app_statement.html")
                || url.contains("app_fund_about.html")
                || url.contains("faq_order_app.html")
                || url.contains("faq_other_app.html")
                || url.contains("faq_pay_app.html")
                || url.contains("faq_sales_app.html")
                || url.contains("faq1_app.html")
                || url.contains("app_agreement.html")
                || url.contains("package_owner.html")
                || url.contains("app_user_privilege.html")
                || url.contains("package_goods.html")
                || url.contains("package_order.html")
                || url.contains("app_user_privilege_info.html")
                || url.contains("app_active_center")) {
            actionShare.setVisible(false);
        } else {
            actionShare.setVisible(true);
        }
    }

    private void initWebView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // On KitKat and newer, this lets the page content be inspected through remote WebView
            // debugging.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings = wvHuodongContent.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // DOM storage and the app cache let the H5 pages keep local state between loads.
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf8");
        wvHuodongContent.setTag("webView");
        // Exposes AndroidToJs to the page as window.haomai_app. WebView calls the annotated
        // methods on a background thread of its own, which is why several of them switch to the UI
        // thread before touching views or dialogs.
        wvHuodongContent.addJavascriptInterface(new AndroidToJs(), "haomai_app");
        // History and cache are cleared before the first load. Back navigation then starts at the
        // initial page, and content is fetched fresh.
        wvHuodongContent.clearHistory();
        wvHuodongContent.clearCache(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // On Lollipop and newer, mixed content is blocked by default; compatibility mode lets
            // HTTPS pages load some HTTP resources.
            wvHuodongContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        wvHuodongContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                // Adopts the page title as the share title, except for empty titles and titles
                // containing the shop host. It then re-evaluates the share item against mUrl,
                // which onPageStarted has already updated for this page.
                super.onReceivedTitle(webView, s);
                LogUtil.s("  sadfsdfsdfsd 121    " + webView.getUrl());
                if (!TextUtils.isEmpty(s) && !s.toLowerCase().contains("shop-host.example")) {
                    name = s;
                }
                setShareVisibility(mUrl);
            }
        });
        wvHuodongContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//老版本替代shouldOverrideUrlLoading会进入这个方法，已经拦截不执行shouldOverrideUrlLoading
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Returning false from both overloads makes the WebView load every link itself instead
            // of handing it to another app.
            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records each navigation, including redirects and links inside the page, so mUrl
                // follows the page being loaded.
                mUrl = url;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Runs for every resource request on API 21 and newer. It records only the first
                // URL that looks like an image; later images are ignored until a refresh clears
                // the field. The super call leaves the actual loading to the WebView.
                if (TextUtils.isEmpty(firstImgUrl) && isImageUrl(request.getUrl().toString())) {
                    firstImgUrl = request.getUrl().toString();
                }
                return super.shouldInterceptRequest(view, request);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // On API 21 and newer, the default request overload above forwards to this one.
                // The version check keeps the image capture in a single place.
                if (Build.VERSION.SDK_INT < 21) {
                    if (TextUtils.isEmpty(firstImgUrl) && isImageUrl(url)) {
                        firstImgUrl = url;
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
        wvHuodongContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consuming long clicks suppresses the WebView's default long-press handling, such
                // as text selection and link menus.
                return true;
            }
        });
    }

    /*****监听物理键的back键，进行网页的后退事件监听*******/
    private void listenerGoBack(final WebView webView) {
        // Focus lets the WebView receive key events, so its key listener sees BACK.
        webView.setFocusable(true);//让WebView可以获取焦点
        webView.setFocusableInTouchMode(true);//切换为触屏模式
        //监听物理键盘上的哪个键被点击
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only ACTION_DOWN is checked, so one press of BACK steps back exactly one page
                // instead of two.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (webView.canGoBack()) {//判断webview是否可以进行后退
                        webView.goBack();//后退
                        return true;//webview已经进行后退，我们就不需要进行具体的后退操作
                    }
                }
                return false;//继续执行具体的后退操作
            }
        });
    }

    private void setTitle(String title) {
        // A null title is ignored. If the host activity is not a HuoDongActivity, the cast throws,
        // the exception is caught, and the title stays unchanged.
        if (title == null) return;
        try {
            ((HuoDongActivity) (AppCompatActivity) getActivity()).setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void share() {

        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }

        shareDialog.setmActivity(getActivity());
        // Share type 1 with no bitmap makes this a plain link share, unlike the image share that
        // share2 can produce.
        shareDialog.setShareType(1);
        shareDialog.setBmp(null);

        //url处理：去掉app_前缀,去掉appping/，添加share,推荐码参数&is_share=1&tui_jian_ma=
        mUrl = mUrl.replace("app_", "");
        if (mUrl.contains("appping/")) {
            mUrl = mUrl.replace("appping/", "");
        }
        // Worked example: ".../appping/app_x.html" becomes ".../x.html" after both removals, then
        // ".../x.html?is_share=1&tui_jian_ma=CODE". A URL that already had a query gets '&'
        // instead of '?'. The result is stored back into mUrl.
        if (mUrl.contains("?")) {
            mUrl += "&is_share=1&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        } else {
            mUrl += "?is_share=1&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }

        String urlEncode = mUrl;
        try {
            // The full page URL is percent-encoded so it travels as the single url parameter of
            // the share service. If UTF-8 were unsupported, the raw URL would be used instead.
            urlEncode = URLEncoder.encode(mUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "https://api.share-host.example/v4.Wechat/oAuthAct?url=" + urlEncode;
        // The title is name, the page title. The description and image come from
        // haomai_appShareStringImage and remain null if the page never called it.
        shareDialog.setShareInfo(name, shareDesc, url, shareImg);
        shareDialog.show();
    }

    private boolean isImageUrl(String imgUrl) {
        // Lower-cases the URL and drops the query before testing the extension, so
        // ".../A.PNG?w=100" counts as an image. The idx > 0 test means a '?' at position 0 is not
        // stripped. Extensions other than jpg, jpeg, png, gif and bmp, such as webp, are not
        // recognised.
        String url = imgUrl.toLowerCase();
        int idx = url.indexOf("?");
        if (idx > 0) {
            url = url.substring(0, idx);
        }
        return (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".png") || url.endsWith(".gif") || url.endsWith(".bmp"));
    }

    /**
     * 获取拼团分享二维码
     */
    private void getShareGroupBuyQRCode(String group_id, String group_info_id) {
        // onStart shows a progress dialog. On success the group-buy share sheet is built. A non-OK
        // result is reported with the current params and then handed to ResultHandleHelper.
        DisposableObserver<HttpResult<ShareGroupBuy>> disposableObserver = new DisposableObserver<HttpResult<ShareGroupBuy>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s("  拼团分享：onStart  ");
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareGroupBuy> shareGroupBuyHttpResult) {
                LogUtil.s("  拼团分享：Throwable  " + shareGroupBuyHttpResult);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (shareGroupBuyHttpResult.isOk()) {
                    shareImage(shareGroupBuyHttpResult.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/weChatMsg/sendQRCode", params, shareGroupBuyHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, shareGroupBuyHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/weChatMsg/sendQRCode", params, e.getMessage());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "获取分享信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        };
        // The request carries the session token, both group ids, the client type and the app
        // version. The same map is what the error reports above send.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("group_id", group_id);
        params.put("group_info_id", group_info_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        LogUtil.s("  拼团分享：token  ");
        LogUtil.s("  拼团分享：group_id  " + group_id);
        LogUtil.s("  拼团分享：group_info_id " + group_info_id);
        HttpMethods.getInstance().getShareGroupBuyQRCode(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 拼团商品分享界面
     */
    private void shareImage(final ShareGroupBuy shareGroupBuy) {
        // One dialog is reused across shares. The listener captures this shareGroupBuy, so the
        // bitmap the dialog renders is shared with its title, product image URL and the current
        // mUrl. An empty skuId is passed to share2, so a successful share is recorded with an
        // empty sku_id.
        if (shareGroupBuy == null) return;
        if (groupBuyShareDialog == null) {
            groupBuyShareDialog = new GroupBuyShareDialog(mContext);
        }
        groupBuyShareDialog.setmActivity(getActivity());
        groupBuyShareDialog.setOnShareListener(new GroupBuyShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap shareImg) {
                share2(shareImg, "", shareGroupBuy.getTitle(), shareGroupBuy.getTitle(), shareGroupBuy.getProduct_url(), mUrl);
            }
        });
        groupBuyShareDialog.setProductUrl(mUrl);
        groupBuyShareDialog.setProductImgUrl(shareGroupBuy.getProduct_url());
        groupBuyShareDialog.setProductQRUrl(shareGroupBuy.getQrcode_url());
        groupBuyShareDialog.setProductTitle(shareGroupBuy.getTitle());
        groupBuyShareDialog.setProductPrice("￥" + shareGroupBuy.getPrice());
        groupBuyShareDialog.setGroup_price("￥" + shareGroupBuy.getGroup_price());
        // The group price is shown only when is_show equals "1". A null is_show would throw here.
        groupBuyShareDialog.setShowGroupPrice(shareGroupBuy.getIs_show().equals("1"));
        groupBuyShareDialog.setHead(shareGroupBuy.getHead_url());
        groupBuyShareDialog.setNick_name(shareGroupBuy.getNick_name());
        groupBuyShareDialog.show();
    }

    /**
     * 立即购买
     */
    private void getConfirmOrder(String skuId, String sur) {
        DisposableObserver<HttpResult<ConfirmOrder>> disposableObserver = new DisposableObserver<HttpResult<ConfirmOrder>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // Shows a non-cancelable progress dialog (last argument false) while the order is
                // confirmed. onComplete or onError dismisses it.
                progressDialog = ProgressDialog.show(mContext, "", "正在提交结算信息...", false);
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> confirmOrderHttpResult) {
                if (confirmOrderHttpResult.isOk()) {
                    // On success, SubmitOrderActivity receives the sku string in the same
                    // skuId_quantity form sent to the server. It also gets the "product" origin
                    // marker and the ConfirmOrder data.
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    intent.putExtra("SkuIds", skuId + "_" + sur);
                    intent.putExtra("fromActivity", "product");
                    intent.putExtra("confirmOrder", confirmOrderHttpResult.getData());
                    startActivity(intent);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, confirmOrderHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, confirmOrderHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, e.getMessage());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The retry button calls getConfirmOrder again with the same sku and quantity,
                // which sends a new request and replaces params. Cancel does nothing further.
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int type) {
                                getConfirmOrder(skuId, sur);
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int type) {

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
        // Example: skuId "123" with sur "1" produces sku_id "123_1". No coupon, commission or
        // points are applied, and the shipping address comes from the saved user data.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId + "_" + sur);                         //产品ID_数量（商品详情立即购买，多个商品自行改进，格式不变）
        params.put("is_used_coupon", "0");                           //是否使用优惠券 0-否 ，1-是
        params.put("selected_coupon", "");                 //使用的优惠券，优惠券id,英文逗号分隔
        params.put("is_used_yongjin", "0");                              //是否使用佣金
        params.put("is_used_integral", "0");                             //是否使用积分
        params.put("address_id", UserData.getInstance(mContext).getShippingId());                        //收货地址ID
        params.put("address1", UserData.getInstance(mContext).getProvinceId() + "");         //省ID
        params.put("address2", UserData.getInstance(mContext).getCityId() + "");              //市ID
        params.put("address3", UserData.getInstance(mContext).getCountyId() + "");                 //区ID
        params.put("address4", UserData.getInstance(mContext).getTownId() + "");                   //街道ID
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));                //渠道
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getConfirmOrder(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 达人或者组团活动支付
     */
    private void getPayInfoType(String order_id, String payType) {
        DisposableObserver<HttpResult<OrderPayInfo>> disposableObserver = new DisposableObserver<HttpResult<OrderPayInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<OrderPayInfo> payInfoHttpResult) {
                // The WeChat path builds a PayReq from the server's signed fields and hands it to
                // the WeChat client. Any other payType takes the Alipay path, using the order
                // string from the server.
                if (payInfoHttpResult.isOk()) {
                    if (payType.equals(WEIXINPAY)) {
                        PayReq req = new PayReq();
                        req.appId = payInfoHttpResult.getData().getAppid();
                        req.openId = payInfoHttpResult.getData().getAppid();
                        req.partnerId = payInfoHttpResult.getData().getPartnerid();
                        req.prepayId = payInfoHttpResult.getData().getPrepayid();
                        req.nonceStr = payInfoHttpResult.getData().getNoncestr();
                        req.timeStamp = "" + payInfoHttpResult.getData().getTimestamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = payInfoHttpResult.getData().getSign();
                        req.extData = "{oid=\"" + order_id + "\",orderType=\"2\"}";
                        Toast.makeText(mContext, "正在调起支付", Toast.LENGTH_SHORT).show();

                        Logger.t(TAG).d("onNext: req=" + req.toString());
                        // The WeChat API object is created and registered on the first payment and
                        // reused afterwards. onDestroyView unregisters it.
                        if (wxApi == null) {
                            wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                        }
                        wxApi.sendReq(req);
                    } else {
                        Logger.t(TAG).d("onNext: ALIPAY");
                        final String payInfo = payInfoHttpResult.getData().getOrderStr();
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
                        // result Map is posted to mAlipayHandler under SDK_PAY_FLAG instead of
                        // being handled here.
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
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    // When the server refuses, the failure is logged with the request params and
                    // passed to ResultHandleHelper, and no payment client is launched.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPay", params, payInfoHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, payInfoHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPay", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // This request serves the acyType "1" flow. getPayInfo sends the same fields to the H5
        // group-buy endpoint.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("payment_type", payType);
        params.put("order_id", order_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getDaPacks(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 拼团H5页面支付
     */
    private void getPayInfo(String order_id, String payType) {
        DisposableObserver<HttpResult<OrderPayInfo>> disposableObserver = new DisposableObserver<HttpResult<OrderPayInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<OrderPayInfo> payInfoHttpResult) {
                // Launches the client the same way as getPayInfoType; only the endpoint and the
                // error tags differ.
                if (payInfoHttpResult.isOk()) {
                    if (payType.equals(WEIXINPAY)) {
                        PayReq req = new PayReq();
                        req.appId = payInfoHttpResult.getData().getAppid();
                        req.openId = payInfoHttpResult.getData().getAppid();
                        req.partnerId = payInfoHttpResult.getData().getPartnerid();
                        req.prepayId = payInfoHttpResult.getData().getPrepayid();
                        req.nonceStr = payInfoHttpResult.getData().getNoncestr();
                        req.timeStamp = "" + payInfoHttpResult.getData().getTimestamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = payInfoHttpResult.getData().getSign();
                        req.extData = "{oid=\"" + order_id + "\",orderType=\"2\"}";
                        Toast.makeText(mContext, "正在调起支付", Toast.LENGTH_SHORT).show();

                        Logger.t(TAG).d("onNext: req=" + req.toString());
                        if (wxApi == null) {
                            wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                        }
                        wxApi.sendReq(req);
                    } else {
                        Logger.t(TAG).d("onNext: ALIPAY");
                        final String payInfo = payInfoHttpResult.getData().getOrderStr();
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
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    ResultHandleHelper.Handle(mContext, payInfoHttpResult);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Payment/group_orderPay", params, payInfoHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.Payment/group_orderPay", params, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("payment_type", payType);
        params.put("order_id", order_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getGroupBuyPay(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**************************************************************微信支付回调结果处理**********************************************************************/
    /**
     * 支付结果检查
     */
    private void getChcekPayResult(String order_id, String payType, String code, String acyType) {
        DisposableObserver<HttpResult<AppPayResult>> disposableObserver = new DisposableObserver<HttpResult<AppPayResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在获取支付结果...");
                progressDialog.show();

                LogUtil.s(" 支付成功啦  onStart  ");
            }

            @Override
            public void onNext(@NonNull HttpResult<AppPayResult> appPayResultHttpResult) {

                LogUtil.s(" 支付成功啦  onNext  " + appPayResultHttpResult);

                if (appPayResultHttpResult.isOk()) {
                    // A status of 0 from the server means the payment is not confirmed: the user
                    // is asked to pay again and 0 is reported. Any other status reports 1.
                    if (appPayResultHttpResult.getData().getStatus() == 0) {
                        new CustomDialog.Builder(mContext)
                                .setTitle("")
                                .setMessage("支付失败请重新支付")
                                .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View v, CustomDialog dialog, int type) {
                                    }
                                })
                                .show();
                        setPayResult(0);
                    } else {
                        setPayResult(1);
                    }
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPayComplete", params, appPayResultHttpResult.getMessage());
                    ResultHandleHelper.Handle(mContext, appPayResultHttpResult);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPayComplete", params, e.getMessage());

                LogUtil.s(" 支付成功啦  onError  ");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Retry sends the check again with the same order, type and code. It reads acyType
                // from the field when the button is clicked, not from the argument.
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败是否重试")
                        .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int type) {
                                getChcekPayResult(order_id, payType, code, HuoDongActivityFragments.this.acyType);
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int type) {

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
        // code is the client result: "9000" from Alipay or "0" from WeChat. It is sent with the
        // order id and payment type.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("code", code);                                  //支付结果码
        params.put("order_id", order_id);                                  //订单ID
        params.put("payment_type", payType);                        //1支付宝，2微信
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s("  支付成功啦 code " + code);
        LogUtil.s("  支付成功啦 order_id " + order_id);
        LogUtil.s("  支付成功啦 payment_type " + payType);
        LogUtil.s("  支付成功啦 code " + code);
        // acyType "1" confirms through the getgetDaPacksComplete endpoint. A null or any other
        // value uses the H5 group-buy completion endpoint, matching the pay-info request that
        // started the payment.
        if (acyType != null && acyType.equals("1")) {          //达人拼团
            LogUtil.s("  支付成功啦 1111  ");
            HttpMethods.getInstance().getgetDaPacksComplete(disposableObserver, params);
        } else {                                           //H5拼团
            LogUtil.s("  支付成功啦  2222  ");
            HttpMethods.getInstance().getGroupBuyPayComplete(disposableObserver, params);
        }
        LogUtil.s("  支付成功啦  333  ");
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 微信回调  -1： 错误 -2：用户取消 0：成功
     */
    public void onWXPayResult(String orderId, int errCode) {
        // Public entry point for the WeChat result, reached through instance. Only errCode 0 leads
        // to the server check, with the code sent as "0". Every other code reports 0 right away
        // without asking the server.
        if (errCode == 0) {
            pay_succeed = true;
            getChcekPayResult(orderId, "2", errCode + "", acyType);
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
     * 返回H5
     */
    private void setPayResult(int field) {

        LogUtil.s("  支付成功 000 " + field);

        // For acyType "1", a client success closes the host activity and opens PaySuccessActivity
        // with orderId and the state. Without a client success, nothing is shown. Every other
        // acyType hands the result to the page instead.
        if (acyType != null && acyType.equals("1")) {//达人拼团
            if (pay_succeed) {
                activity.finish();
                Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("payState", field);
                startActivity(intent);
            } else {
                LogUtil.s("  支付成功 111 ");
            }

        } else {//H5拼团
            // Calls the page's own function with the number unquoted. For example, field 1 runs
            // javascript:haomai_app_groupOrder_notify(1).
            wvHuodongContent.loadUrl("javascript:haomai_app_groupOrder_notify(" + field + ")");
            LogUtil.s("  支付成功 222 ");

        }
    }

    /**
     * 判断是否安装微信
     */
    private boolean isInstall(String packageName) {
        PackageInfo packageInfo;
        // Scans all installed packages for an exact package-name match and returns false if none
        // matches.
        List<PackageInfo> packageInfos = getActivity().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            packageInfo = packageInfos.get(i);
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private void loginNotify() {
        // Pushes the session token into the page by calling haomai_app_login_notify with the token
        // as a single-quoted string argument.
        wvHuodongContent.loadUrl("javascript:haomai_app_login_notify('" + UserData.getInstance(mContext).getSessionToken() + "')");
    }

    /**
     * Lets the host activity spend BACK on stepping the WebView back. A false result means there
     * is no view or no page history, so the host should handle the key.
     */
    public boolean isConsumeGoBack() {
        if (wvHuodongContent != null && wvHuodongContent.canGoBack()) {
            wvHuodongContent.goBack();
            return true;
        }
        return false;
    }

    //****************************************分享 开始*******************************************************//

    private void getShareQRCode(String sku_id) {
        DisposableObserver<HttpResult<ShareQRCode>> disposableObserver = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> shareQRCodeHttpResult) {
                LogUtil.s("   分享数据  " + shareQRCodeHttpResult);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (shareQRCodeHttpResult.isOk()) {
                    // A successful response feeds the ShareQRCode overload of shareImage. A non-OK
                    // response is only reported and shows no message to the user.
                    shareImage(shareQRCodeHttpResult.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, shareQRCodeHttpResult.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, e.getMessage());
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
        // The referral code is added only when the user is logged in and has one. Type "2" and the
        // sku select what the server returns.
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
        }
        params.put("type", "2");
        params.put("sku_id", sku_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getShareQRCode(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * Fills the product share dialog from the QR response. When the user shares the rendered
     * bitmap, share2 receives the sku, the name and the response's share link, so a successful
     * share is recorded against that sku.
     */
    private void shareImage(final ShareQRCode ewm) {
        if (ewm == null) return;

        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(mContext);
        }
        productShareDialog.setSkuId(ewm.getSku_id());
        productShareDialog.setmActivity(getActivity());
        productShareDialog.setProductUrl(ewm.getShare_href());
        productShareDialog.setProductImgUrl(ewm.getImg_sm());
        productShareDialog.setProductQRUrl(ewm.getQrcode());
        productShareDialog.setProductTitle(ewm.getSku_name());
        productShareDialog.setProductPrice("￥" + ewm.getPrice());
        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap shareImg) {
                share2(shareImg, ewm.getSku_id(), ewm.getSku_name(), ewm.getSku_name(), ewm.getImg_sm(), ewm.getShare_href());
            }
        });
        productShareDialog.show();
    }

    /**
     * Final step shared by both share sheets. It prepares the common ShareDialog with the link,
     * the texts and an optional rendered image, and records shares that succeed.
     */
    private void share2(Bitmap bmp, final String skuId, String title, final String desc, String imgurl, final String url) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        shareDialog.setmActivity(getActivity());
        // The dialog is reused, so setting this listener replaces any earlier one, and only the
        // latest share's sku is recorded.
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA platform) {
                getAddUserShare(skuId);
            }
        });

        // Always joins with '&', which fits a link that already has a query: ".../p.html?id=9"
        // becomes ".../p.html?id=9&is_share=1". The referral code follows when the user is logged
        // in and has one.
        String urlShare = url + "&is_share=1";

        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            urlShare = urlShare + "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }

        shareDialog.setShareInfo(title, desc, urlShare, imgurl);
        // A bitmap selects share type 2, the image share. Without a bitmap, type 1 shares the
        // link.
        if (bmp != null) {
            shareDialog.setBmp(bmp);
            shareDialog.setShareType(2);
        } else {
            shareDialog.setShareType(1);
        }
        shareDialog.show();
    }

    /**
     * 添加分享商品
     */
    private void getAddUserShare(String skuId) {
        DisposableObserver<HttpResult<Object>> disposableObserver = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> objectHttpResult) {
                LogUtil.s(" OnShare 6 " + objectHttpResult);
                // Only failures are acted on. A non-OK result is reported silently, while a
                // network error also shows a toast.
                if (!objectHttpResult.isOk()) {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, objectHttpResult.getMessage());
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
        // Records the share for this sku, together with the token, channel, client type and
        // version.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", skuId);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        LogUtil.s(" getAddUserShare sku_id  " + skuId);
        LogUtil.s(" getAddUserShare token  ");
        LogUtil.s(" getAddUserShare market_channal  " + ChannelUtil.getChannel(mContext, null));
        LogUtil.s(" getAddUserShare client_type  " + "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    //*****************************************分享  结束******************************************************//

    //************************************************js交互 h5****************************************************//
    public class AndroidToJs {

        /**
         * 点击商品
         */
        @JavascriptInterface
        public void goods(String sku_id) {
            // An empty sku id is ignored; otherwise the product detail screen opens for that sku.
            if (TextUtils.isEmpty(sku_id)) return;
            Intent intent = new Intent(mContext, DetailsActivity.class);
            intent.putExtra("sku_id", sku_id);
            startActivity(intent);
        }

        /**
         * 关闭
         */
        @JavascriptInterface
        public void goFund3d(String value) {
            // Closes the host activity outright instead of stepping back through the page history.
            getActivity().finish();
        }

        /**
         * 返回
         */
        @JavascriptInterface
        public void haomai_app_goBack() {
            getActivity().finish();
        }

        /**
         * 购买
         */
        @JavascriptInterface
        public void submitOrder(String sku_id) {
            if (TextUtils.isEmpty(sku_id)) return;
            // Buying requires a session. A logged-in user goes to order confirmation with quantity
            // "1" on the UI thread. Anyone else is sent to login, and after login the page is only
            // notified; the purchase is not resumed.
            if (UtilsHelper.isLogined(mContext)) {
                getActivity().runOnUiThread(() -> getConfirmOrder(sku_id, "1"));
            } else {
                Intent i = new Intent(mContext, LoginActivity.class);
                startActivityForResult(i, REQUEST_CODE_LOGIN);
            }
        }

        /**
         * js回掉
         */
        @JavascriptInterface
        public void haomai_appShares(String sku_id) {
            LogUtil.s("  js回掉  haomai_appShares 22222222222222222222 ");
            // Runs on the UI thread because the request's onStart shows a progress dialog. The ""
            // + conversion turns a null sku from the page into the string "null".
            getActivity().runOnUiThread(() -> getShareQRCode("" + sku_id));
        }

        /**
         * js交互
         */
        @JavascriptInterface
        public String haomai_app_utmb() {
            LogUtil.s("   js交互  haomai_app_utmb  ");
            // Returns one comma-separated string: device UUID, MyApplication.ip and app version,
            // in that order.
            return PublicRequestHttp.getUUID(getActivity()) + "," + MyApplication.ip + "," + VersionUtil.getAppVersion(mContext);
        }

        /**
         * js回掉获取token
         */
        @JavascriptInterface
        public String haomai_app_getToken() {
            LogUtil.s("  js回掉  haomai_app_getToken 1  ");
            // Passes the current mUrl to UtilsHelper.getPageToken and returns that result to the
            // page unchanged.
            return UtilsHelper.getPageToken(mContext, mUrl);
        }

        /**
         * 拼团支付结果返回
         */
        @JavascriptInterface
        public void haomai_app_groupOrder_notify(final String status) {
            LogUtil.s("  js回掉 haomai_app_groupOrder_notify  ");
            // Sends the status straight back into the page's own haomai_app_groupOrder_notify
            // function. This runs on the UI thread because WebView methods must be called there.
            getActivity().runOnUiThread(() -> wvHuodongContent.loadUrl("javascript:haomai_app_groupOrder_notify(" + status + ")"));
        }

        /**
         * js回掉 登录处理
         */
        @JavascriptInterface
        public void haomai_app_login() {
            LogUtil.s("  js回掉  haomai_app_login 1  ");
            Intent i = new Intent(mContext, LoginActivity.class);
            // Uses REQUEST_CODE_LOGIN so that a successful login pushes the new token to the page
            // through loginNotify.
            startActivityForResult(i, REQUEST_CODE_LOGIN);
        }

        /**
         * 搜索
         */
        @JavascriptInterface
        public void haomai_app_searchGoods(String keyWord) {

            if (!TextUtils.isEmpty(keyWord)) {
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("keyWord", keyWord);
                startActivity(intent);
            }
        }

        /**
         * 分类打开
         */
        @JavascriptInterface
        public void goods_category(String categoryId) {
            if (!TextUtils.isEmpty(categoryId)) {
                Intent i = new Intent(mContext, CategoryActivity.class);
                i.putExtra("categoryId", categoryId);
                startActivity(i);
            }
        }

        /**
         * app端分享方法，link，title，desc，imgUrl
         */
        @JavascriptInterface
        public void haomai_appShareStringImage(String link, String title, String desc, String imgUrl) {

            // Stores the page's share texts for the toolbar share(). Nothing is shown until the
            // user taps share, and the link argument is not stored.
            shareTitle = title;
            shareDesc = desc;
            shareImg = imgUrl;

            LogUtil.s("  shareTitle   " + title);
            LogUtil.s("  shareTitle shareDesc  " + shareDesc);
            LogUtil.s("  shareTitle  shareImg " + shareImg);

        }

        /**
         * 拼团支付
         */
        @JavascriptInterface
        public void haomai_app_groupOrder(String order_id, String payType) {
            // Stores orderId and payType for the result handlers before paying. A WeChat payment
            // stops with a toast when the WeChat package is not installed. acyType is not changed
            // here.
            if (!TextUtils.isEmpty(order_id)) {
                orderId = order_id;
                HuoDongActivityFragments.this.payType = payType;
                if (HuoDongActivityFragments.this.payType.equals(WEIXINPAY)) {
                    if (!isInstall("com.tencent.mm")) {
                        getActivity().runOnUiThread(() -> Toast.makeText(mContext, "微信支付需要先安装微信", Toast.LENGTH_SHORT).show());
                        return;
                    }
                }
                getPayInfo(order_id, payType);
            }
        }


        /**
         * 达人团立即购买
         */
        @JavascriptInterface
        public void haomai_app_groupOrderType(String order_id, String payType, String acyType) {
            if (!TextUtils.isEmpty(order_id)) {
                orderId = order_id;
                HuoDongActivityFragments.this.payType = payType;
                HuoDongActivityFragments.this.acyType = acyType;
                if (HuoDongActivityFragments.this.payType.equals(WEIXINPAY)) {
                    if (!isInstall("com.tencent.mm")) {
                        getActivity().runOnUiThread(() -> Toast.makeText(mContext, "微信支付需要先安装微信", Toast.LENGTH_SHORT).show());
                        return;
                    }
                }
                // Only acyType "1" starts a payment. Other values store the order fields but do
                // not start a payment.
                if (acyType.equals("1")) {        //达人拼团
                    getPayInfoType(order_id, payType);
                }
            }
        }

        /**
         * 拼团分享
         */
        @JavascriptInterface
        public void haomai_app_groupQrcode(String group_id, long group_info_id) {
            LogUtil.s(" 拼团分享。111。。  " + group_id);
            LogUtil.s(" 拼团分享。。222。  " + group_info_id);
            // The numeric group_info_id is converted to text for the request. An empty group_id
            // drops the call.
            String GroupId = group_info_id + "";
            if (!TextUtils.isEmpty(group_id)) {
                LogUtil.s(" 拼团分享。。333。  ");
                getActivity().runOnUiThread(() -> getShareGroupBuyQRCode(group_id, GroupId));
            }
        }

    }
    //*****************************************js交互 h5  结束******************************************************//
}
