/*
 * Shows a promotion web page inside a WebView and exposes a JavaScript bridge so the page can open
 * product, search and category screens, request login, start sharing and start payment. onCreate
 * reads the page URL, title and display flags from the launching Intent, and onCreateView binds
 * the views, sets up pull-to-refresh and the WebView before loading that URL. Bridge methods are
 * invoked on a WebView background thread, and several of them hop to the UI thread with
 * runOnUiThread before touching views or starting requests. Payment shares the orderId, payType,
 * acyType and pay_succeed fields: a bridge call stores them, a pay-info request launches WeChat
 * Pay or Alipay, the SDK result triggers a server-side check, and setPayResult reports the outcome
 * to the page or opens a result screen. Every network method rebuilds the shared params map just
 * before subscribing, so error logging sends whichever map was built most recently.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.tt.yanzhum.widget.ShareDialogs;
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

public class PrivacyHuoDongActivityFragment extends BaseFragment {

    private static final String TAG = "HuoDongActivityFragment";
    /**
     * Request code for LoginActivity started from the bridge; onActivityResult matches it together
     * with RESULT_OK before telling the page about the new login.
     */
    public static final int REQUEST_CODE_LOGIN = 1;
    @BindView(R.id.imageview_back)
    ImageView imageviewBack;
    @BindView(R.id.imageview_share)
    ImageView imageviewShare;
    @BindView(R.id.wv_huodong_content)
    WebView wvHuodongContent;
    @BindView(R.id.ptr_frame_huodong)
    PtrClassicFrameLayout ptrFrameHuodong;
    /**
     * What mAlipayHandler dispatches on; the Alipay worker thread posts its result map under
     * SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * The host activity, cached in onCreate and used as the context for dialogs, toasts, UserData
     * and request parameters.
     */
    private Activity mContext;
    private IWXAPI wxApi;
    Unbinder unbinder;
    View mRootView;
    /**
     * Current page URL: starts as the activityUrl extra, is replaced by onPageStarted on each
     * navigation, and is rewritten in place by share().
     */
    String mUrl;
    /**
     * Title used by share(); starts as the activityName extra and is replaced by the page title in
     * onReceivedTitle.
     */
    String name;
    /**
     * First image URL seen among the page's resource requests; once set, later images are ignored
     * until pull-to-refresh clears it.
     */
    String firstImgUrl;
    /**
     * The initializer is overwritten in onCreate by getStringExtra, which yields null when the
     * extra is absent; null shows the share icon and any other value hides it.
     */
    String hide = "";
    String gonePicture = "";
    /**
     * setShareVisibility does nothing while this is null.
     */
    Menu mMenu;
    /**
     * Static handle on the live fragment so outside code can reach it, for example to deliver
     * WeChat results to onWXPayResult; set in onCreate and cleared in onDestroyView.
     */
    public static PrivacyHuoDongActivityFragment instance;

    /**
     * These three fields hold the order being paid so the asynchronous SDK callbacks can reach it
     * later; haomai_app_groupOrder sets orderId and payType but leaves acyType unchanged, while
     * haomai_app_groupOrderType sets all three.
     */
    private String orderId; // 订单id
    private String payType; // 支付方式
    /**
     * 0非活动，1活动
     */
    private String acyType;
    /**
     * Values of payment_type; only WEIXINPAY is compared against, so any other value takes the
     * Alipay branch of the pay flows.
     */
    private static final String ALIPAY = "1";
    private static final String WEIXINPAY = "2";
    /**
     * Set true on Alipay status 9000 or WeChat errCode 0; setPayResult opens the result screen for
     * activity orders only when this is true.
     */
    private boolean pay_succeed = false;

    /**
     * Returns the URL as last tracked, which may include the share parameters that share()
     * appends.
     */
    public String getUrl(){
        return mUrl;
    }
    ProgressDialog progressDialog;
    /**
     * Request map shared by all network methods; each request's observer logs failures with this
     * field, so it reflects the latest request built.
     */
    private Map<String, String> params;
    ProductShareDialog productShareDialog;
    GroupBuyShareDialog groupBuyShareDialog;
    String shareTitle, shareDesc, shareImg;
    /**
     * One share dialog reused by share() and share2(); each call overwrites its share info and
     * type before showing it.
     */
    ShareDialogs shareDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached for later use because observers and bridge callbacks run after this point and
        // need a context.
        mContext = getActivity();

        hide =  getActivity().getIntent().getStringExtra("hide");

        gonePicture =  getActivity().getIntent().getStringExtra("GonePicture");

        // Code later calls contains and replace on mUrl, so the launching Intent is expected to
        // carry activityUrl.
        mUrl = getActivity().getIntent().getStringExtra("activityUrl");
        name = getActivity().getIntent().getStringExtra("activityName");

        // When the activity was opened from a link, its urlString query parameter is only logged;
        // the page still loads from activityUrl.
        Uri data = mContext.getIntent().getData();
        if (data != null){
            String pachStr =   data.getQueryParameter("urlString");
            LogUtil.s( "    web点击啦web点击啦  " + pachStr );
        }
        LogUtil.s( "    web点击啦web点击啦  ........");
        LogUtil.s( "   web点击啦   " + name );

        instance = this;

        // 手机当前版本
        String locationVersion = VersionUtil.getAppVersion(mContext);
        // Only when the installed version is exactly "1.2.1" and the URL points at the spread-cash
        // page, "&verson=" plus the version is appended; for example "...?a=1" becomes
        // "...?a=1&verson=1.2.1", so the URL is expected to already have a query string.
        if (locationVersion.equals("1.2.1")){
            if ( mUrl.contains("http://m.mall.example/app_spread_cash.html")) {
                mUrl = mUrl + "&verson=" + VersionUtil.getAppVersion(mContext);
            }
        }

        LogUtil.s( "  活动url  " + mUrl );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share menu action opens the same share dialog as the share icon; the item is still
        // passed to super.
        int id = item.getItemId();
        if (id == R.id.action_share) {
            share();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.privacy_fragment_huo_dong, container, false);

        // Binding must come before the visibility check below, which uses imageviewShare; the
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);

        if (hide == null){
            imageviewShare.setVisibility(View.VISIBLE);
        }else {
            imageviewShare.setVisibility(View.GONE);
        }

        // Settings, clients and the JavaScript bridge are installed before loadUrl so the first
        // page load already sees the haomai_app object.
        init();
        listenerGoBack(wvHuodongContent);
        wvHuodongContent.loadUrl(mUrl);
        wvHuodongContent.reload();
        LogUtil.s( "  sadfsdfsdfsd  " + mUrl );

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (wxApi != null ) {
            wxApi.unregisterApp();
        }
        instance = null;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reports a page view on each resume through PublicRequestHttp.getMessag_eDate with the
        // "pv" type and this class name.
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v1/weChatMsg/sendQRCode", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed login leaves the page unchanged; only a successful one hands the
        // new token to the page.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            // 通知H5 调js 刷新页面
            loginNotify();
        }
    }

    /**
     * 初始化
     *
     */
    private void init() {
        // 下拉刷新控件
        ptrFrameHuodong.setLoadingMinTime(100);
        // Sets up pull-to-refresh around the WebView, then configures the WebView itself.
        ptrFrameHuodong.autoRefresh(false);
        ptrFrameHuodong.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Uses the WebView rather than the content view passed in, so pulling down only
                // starts a refresh when the page is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, wvHuodongContent, header);
            }

            // Clearing firstImgUrl lets the reloaded page record its first image again;
            // refreshComplete runs before reload, so the header retracts at once instead of
            // waiting for the page to load.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 强制刷新
                firstImgUrl = null;
                ptrFrameHuodong.refreshComplete();
                wvHuodongContent.reload();
            }
        });
        initWebView();
    }

    /**
     * Called from onReceivedTitle with mUrl; it returns early until mMenu holds a menu that
     * contains action_share, and the page checks are plain substring matches.
     */
    private void setShareVisibility(String url) {
        if (mMenu == null) {
            return;
        }
        MenuItem item = mMenu.findItem(R.id.action_share);
        if (item == null) {
            return;
        }
        // 分享按钮在所有页面都隐藏
        if (url.contains("appping/ping_user.html") ||
                url.contains("appping/ping_sucess.html") ||
                url.contains("appping/ping_order.html") ||
                url.contains("appping/ping_complete.html") ||
                url.contains("appping/ping_ads_select.html") ||
                url.contains("appping/ping_ads_list.html") ||
                url.contains("appping/ping_ads_edit.html") ||
                url.contains("appping/ping_ads_add.html") ||
                url.contains("app_spread_cash.html") ||
                url.contains("app_spread_ewm.html") ||
                url.contains("app_statement.html") ||
                url.contains("app_fund_about.html") ||
                url.contains("faq_order_app.html") ||
                url.contains("faq_other_app.html") ||
                url.contains("faq_pay_app.html") ||
                url.contains("faq_sales_app.html") ||
                url.contains("faq1_app.html") ||
                url.contains("app_agreement.html") ||
                url.contains("package_owner.html") ||
                url.contains("app_user_privilege.html") ||
                url.contains("package_goods.html") ||
                url.contains("package_order.html") ||
                url.contains("app_user_privilege_info.html") ||
                url.contains("app_active_center")) {

            item.setVisible(false);
        } else {
            item.setVisible(false);
        }
    }

    /**
     * Configures the WebView so the page can run JavaScript, keep DOM storage and call into
     * AndroidToJs, and installs the clients that track URL, title and first image.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        // 查看H5
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so on API 19 and up it applies to every
            // WebView in the process.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        wvHuodongContent.setHttpAuthUsernamePassword("10.0.0.172", // web server url or IP
                "",	 // HTTP authentication username
                "",				 // HTTP authentication password
                "");			 // realm

        WebSettings settings = wvHuodongContent.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // 自适应屏幕
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // Required both for the bridge and for the javascript: URLs that setPayResult, loginNotify
        // and the groupOrder notify bridge method load.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf8");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        wvHuodongContent.setTag("webView");
        // Exposes the bridge as window.haomai_app; on API 17 and up only methods marked
        // @JavascriptInterface are callable from the page.
        wvHuodongContent.addJavascriptInterface(new AndroidToJs(), "haomai_app");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets an https page load some http
            // resources that the stricter default would block.
            wvHuodongContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        wvHuodongContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.s( "  sadfsdfsdfsd 121    " + view.getUrl() );
                // The page title replaces the share name unless it is empty or its lowercase form
                // contains the site domain checked here; for example a title "Summer Sale" becomes
                // name, while a bare domain title keeps the previous name.
                if (!TextUtils.isEmpty(title) && !title.toLowerCase().contains("mall.example")) {
                    name = title;
                }
                // Uses mUrl, which onPageStarted has already updated, rather than the WebView's
                // own URL.
                setShareVisibility(mUrl);
            }
        });

        wvHuodongContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }



            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Keeps mUrl on the page being loaded so getUrl, share() and the page token follow
                // in-page navigation.
                super.onPageStarted(view, url, favicon);
                // 网页开始加载时调用
                mUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 网页加载完成调用
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // On API 21 and up the request overload below handles recording, so this string
                // overload records only on older releases; both run on a WebView background
                // thread.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if (TextUtils.isEmpty(firstImgUrl) && isImageUrl(url)) {
                        firstImgUrl = url;
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Records only the first matching URL per load; for example after "a.png" is
                // stored, a later "b.jpg" leaves firstImgUrl unchanged.
                if (TextUtils.isEmpty(firstImgUrl) && isImageUrl(request.getUrl().toString())) {
                    firstImgUrl = request.getUrl().toString();
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false from both overloads lets the WebView load every navigation
                // itself; no link is handled natively.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        // 屏蔽复制粘贴
        wvHuodongContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as handled, so the WebView's own text
                // selection does not start.
                return true;
            }
        });

    }

    /** 点击返回按钮监听 */
    private void listenerGoBack(final WebView webView) {
        // The WebView must be focusable in touch mode to receive key events; a back press on
        // ACTION_DOWN walks web history first, and returning false when there is none lets the
        // activity handle back as usual.
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** 设置Toolbar文字 */
    private void setTitle(String titleString) {
        // A null title is ignored; the cast throws ClassCastException when the host is not
        // HuoDongActivity, which is caught and printed.
        if (titleString == null) {
            return;
        }
        try {
            ((HuoDongActivity) (AppCompatActivity) getActivity()).setTitle(titleString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.imageview_back, R.id.imageview_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageview_back:
                // The back icon finishes the host activity right away, unlike the hardware back
                // key, which first walks web history.
                getActivity().finish();
                break;
            case R.id.imageview_share:
                share();
                break;
        }
    }

    /** 整个H5页面的分享方法 */
    private void share() {
        // 友盟分享
        if (shareDialog == null) {
            // Builds a link share for the current page: rewrites mUrl into its public form, adds
            // the share markers and referral code, wraps it in the WeChat OAuth redirect and shows
            // the dialog.
            shareDialog = new ShareDialogs(mContext);
        }
        shareDialog.setmActivity(getActivity());
        // Type 1 with no bitmap is the link share; share2 switches to type 2 only when it has a
        // composed image.
        shareDialog.setShareType(1);
        shareDialog.setBmp(null);
        // Every "app_" and "appping/" is removed from mUrl itself, and mUrl keeps this value until
        // the next onPageStarted, so tapping share again appends the parameters a second time.
        mUrl = mUrl.replace("app_", "");
        if (mUrl.contains("appping/")) {
            mUrl = mUrl.replace("appping/", "");
        }
        // The separator depends on an existing query; for example ".../x.html?id=5" gets
        // "&is_share=1&tui_jian_ma=ABC", while ".../x.html" gets "?is_share=1&tui_jian_ma=ABC".
        if (mUrl.contains("?")) {
            mUrl += "&is_share=1&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        } else {
            mUrl += "?is_share=1&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        String oAuthUrl = "https://api.shop.example/v4.Wechat/oAuthAct?url=";
        String shareUrl;
        try {
            // The page URL is percent-encoded so its own ? and & stay inside the url parameter of
            // the redirect; UTF-8 is always supported, so the fallback to the raw URL is not
            // expected to run.
            shareUrl = oAuthUrl + URLEncoder.encode(mUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            shareUrl = mUrl;
        }
        LogUtil.s( "   setShareInfo " + mUrl );
        // The title comes from name and the description and image from haomai_appShareStringImage;
        // they stay null if the page never called that method.
        shareDialog.setShareInfo(name, shareDesc, shareUrl, shareImg);
        shareDialog.show();
    }

    /**
     * Lowercases the URL, drops everything from a '?' after the first character, and checks the
     * extension; for example "IMG/B.PNG?w=100" becomes "img/b.png" and matches, while "a.jpg#top"
     * does not, since fragments are not removed.
     */
    private boolean isImageUrl(String url) {
        String urlTemp = url.toLowerCase();
        int endIndex = urlTemp.indexOf("?");
        if (endIndex > 0) {
            urlTemp = urlTemp.substring(0, endIndex);
        }
        return urlTemp.endsWith(".jpg") || urlTemp.endsWith(".jpeg") || urlTemp.endsWith(".png")
                || urlTemp.endsWith(".gif") || urlTemp.endsWith(".bmp");
    }

    /** 第一步：拼团分享-获取需要拼图的二维码和各种需要传递的信息 */
    private void getShareGroupBuyQRCode(String group_id,String group_info_id) {
        // Step one of a group-buy share: asks the server for the QR code and display data, then
        // hands the result to the ShareGroupBuy overload of shareImage.
        DisposableObserver<HttpResult<ShareGroupBuy>> observer=new DisposableObserver<HttpResult<ShareGroupBuy>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtil.s( "  拼团分享：onStart  " );
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }
            @Override
            public void onNext(@NonNull HttpResult<ShareGroupBuy> result) {
                LogUtil.s( "  拼团分享：Throwable  " + result);

                // The progress dialog is closed here rather than in onComplete, so it disappears
                // before the share dialog opens or the error is handled.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (result.isOk()) {
                    shareImage(result.getData());
                }else {
                    // 上传日志
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/weChatMsg/sendQRCode", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }
            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // 上传日志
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
        // Hashtable rejects null values, so a null token or version makes put throw
        // NullPointerException before the request is sent; the map is built after the observer,
        // and before subscription, so the observer's logging sees it.
        params=new Hashtable<String,String>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("group_id",group_id);
        params.put("group_info_id",group_info_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s( "  拼团分享：token  " );
        LogUtil.s( "  拼团分享：group_id  " + group_id );
        LogUtil.s( "  拼团分享： group_info_id " + group_info_id );

        HttpMethods.getInstance().getShareGroupBuyQRCode(observer,params);
        // Registering the observer in the inherited compositeDisposable means disposing that
        // container also cancels this request.
        compositeDisposable.add(observer);
    }

    /** 第二步：拼团分享 */
    private void shareImage(final ShareGroupBuy qrCode) {
        // Null data returns silently; the progress dialog is already closed, so the user sees
        // nothing.
        if (qrCode == null){
            return;
        }

        if (groupBuyShareDialog == null) {
            groupBuyShareDialog = new GroupBuyShareDialog(mContext);
        }
        groupBuyShareDialog.setmActivity(getActivity());
        // When the dialog composes its image, share2 receives an empty sku_id, the title as both
        // title and description, the product image as thumbnail and mUrl as the link.
        groupBuyShareDialog.setOnShareListener(new GroupBuyShareDialog.OnShareListener() {

            @Override
            public void OnShare(Bitmap bitmap) {
                share2(bitmap, "", qrCode.getTitle(), qrCode.getTitle(), qrCode.getProduct_url(), mUrl);
            }
        });

        groupBuyShareDialog.setProductUrl(mUrl);
        groupBuyShareDialog.setProductImgUrl(qrCode.getProduct_url());
        groupBuyShareDialog.setProductQRUrl(qrCode.getQrcode_url());
        groupBuyShareDialog.setProductTitle(qrCode.getTitle());
        groupBuyShareDialog.setProductPrice("￥" + qrCode.getPrice());
        groupBuyShareDialog.setGroup_price("￥" + qrCode.getGroup_price());
        // is_show must be non-null; only the exact value "1" shows the group price.
        groupBuyShareDialog.setShowGroupPrice(qrCode.getIs_show().equals("1"));
        groupBuyShareDialog.setHead(qrCode.getHead_url());
        groupBuyShareDialog.setNick_name(qrCode.getNick_name());
        groupBuyShareDialog.show();
    }

    /** 获取确认订单页面信息 */
    private void getConfirmOrder(final String skuId,final String num) {
        // Asks the server to price a single-SKU order and, on success, opens SubmitOrderActivity
        // with the returned ConfirmOrder; the progress dialog is closed in onComplete or onError.
        DisposableObserver<HttpResult<ConfirmOrder>> observer = new DisposableObserver<HttpResult<ConfirmOrder>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在提交结算信息...", false);
                progressDialog.show();
            }

            @Override
            public void onNext(HttpResult<ConfirmOrder> o) {

                if (o.isOk()) {
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    // SKU and quantity are joined with '_', the same format sent as sku_id; for
                    // example sku "123" with quantity "1" gives "123_1".
                    intent.putExtra("SkuIds",skuId + "_" + num);
                    intent.putExtra("fromActivity", "product");
                    intent.putExtra("confirmOrder", o.getData());
                    startActivity(intent);
                }else {
                    // 上传日志
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, o.getMessage());
                    ResultHandleHelper.Handle(mContext, o);
                }
            }

            @Override
            public void onError(Throwable e) {
                // 上传日志
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, e.getMessage());
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
                // Retry calls getConfirmOrder again with the same arguments, which builds a new
                // observer and a new params map; cancel just closes the dialog.
                new CustomDialog.Builder(mContext)
                        .setTitle("").setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog dialog, int which) {
                                getConfirmOrder(skuId,num);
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
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };

        // Coupons, commission and points are all turned off, and the shipping address comes from
        // the stored user data.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id",skuId + "_" + num);
        params.put("is_used_coupon","0"); // 是否使用优惠券
        params.put("selected_coupon",""); // 选择的优惠券ID
        params.put("is_used_yongjin","0"); // 是否使用佣金
        params.put("is_used_integral","0"); // 是否使用积分
        params.put("address_id", UserData.getInstance(mContext).getShippingId()); // 用户地址ID
        params.put("address1", "" + UserData.getInstance(mContext).getProvinceId()); // 省
        params.put("address2", "" + UserData.getInstance(mContext).getCityId()); // 市
        params.put("address3", "" + UserData.getInstance(mContext).getCountyId()); // 区
        params.put("address4", "" + UserData.getInstance(mContext).getTownId()); // 镇
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getConfirmOrder(observer, params);
        compositeDisposable.add(observer);
    }

    /** 单拼支付接口 */
    private void getPayInfoType(final String orderId, final String payType) {
        // Gets payment parameters for an activity order, the path haomai_app_groupOrderType takes
        // when acyType is "1", then launches the WeChat or Alipay SDK with them.
        DisposableObserver<HttpResult<OrderPayInfo>> observer = new DisposableObserver<HttpResult<OrderPayInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HttpResult<OrderPayInfo> result) {
                if (result.isOk()) {
                    // 微信支付
                    if (payType.equals(WEIXINPAY)) {
                        PayReq req = new PayReq();
                        req.appId = result.getData().getAppid();
                        // openId is filled with the same app id value as appId.
                        req.openId = result.getData().getAppid();
                        req.partnerId = result.getData().getPartnerid();
                        req.prepayId = result.getData().getPrepayid();
                        req.nonceStr = result.getData().getNoncestr();
                        req.timeStamp = "" + result.getData().getTimestamp();
                        // The fixed package value is what the WeChat SDK expects for app payments;
                        // extData is echoed back in the SDK's response, so for order "88" it
                        // carries {oid="88",orderType="2"}.
                        req.packageValue = "Sign=WXPay";
                        req.sign = result.getData().getSign();
                        req.extData = "{oid=\"" + orderId + "\",orderType=\"2\"}";

                        Toast.makeText(mContext, "正在调起支付", Toast.LENGTH_SHORT).show();
                        Logger.t(TAG).d("onNext: req=" + req.toString());

                        // The WeChat API is created and registered once, then reused for later
                        // payments until onDestroyView unregisters it.
                        if (wxApi == null) {
                            wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "WX_APP_ID_PLACEHOLDER");
                            wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
                        }
                        wxApi.sendReq(req);
                    } else {
                        Logger.t(TAG).d("onNext: ALIPAY");
                        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new
                        // thread and its result map is posted to mAlipayHandler under
                        // SDK_PAY_FLAG.
                        final String payInfo = result.getData().getOrderStr();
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
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }else {
                    // 上传日志
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPay", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }

            }

            @Override
            public void onError(Throwable e) {
                // 上传日志
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPay", params, e.getMessage());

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

        HttpMethods.getInstance().getDaPacks(observer, params);
        compositeDisposable.add(observer);
    }

    /** 第三步：拼团支付接口 */
    private void getPayInfo(final String orderId, final String payType) {
        // Same WeChat and Alipay launch as getPayInfoType, but for group-buy orders started by
        // haomai_app_groupOrder, through the group pay endpoint.
        DisposableObserver<HttpResult<OrderPayInfo>> observer = new DisposableObserver<HttpResult<OrderPayInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HttpResult<OrderPayInfo> result) {
                if (result.isOk()) {
                    // 微信支付
                    if (payType.equals(WEIXINPAY)) {
                        PayReq req = new PayReq();
                        req.appId = result.getData().getAppid();
                        req.openId = result.getData().getAppid();
                        req.partnerId = result.getData().getPartnerid();
                        req.prepayId = result.getData().getPrepayid();
                        req.nonceStr = result.getData().getNoncestr();
                        req.timeStamp = "" + result.getData().getTimestamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = result.getData().getSign();
                        req.extData = "{oid=\"" + orderId + "\",orderType=\"2\"}";
                        Toast.makeText(mContext, "正在调起支付", Toast.LENGTH_SHORT).show();
                        Logger.t(TAG).d("onNext: req=" + req.toString());
                        if (wxApi == null) {
                            wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "WX_APP_ID_PLACEHOLDER");
                            wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
                        }
                        wxApi.sendReq(req);

                    } else {
                        Logger.t(TAG).d("onNext: ALIPAY");
                        final String payInfo = result.getData().getOrderStr();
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
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }else {
                    ResultHandleHelper.Handle(mContext, result);
                    // 上传日志
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Payment/group_orderPay", params, result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // 上传日志
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.Payment/group_orderPay", params, e.getMessage());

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

        HttpMethods.getInstance().getGroupBuyPay(observer, params);
        compositeDisposable.add(observer);
    }

    /** 支付结果返回状态码 */
    private void getChcekPayResult(final String orderId, final String payType, final String code, final String activityType) {
        // Asks the server whether the order was really paid after the SDK reported success, then
        // reports 1 or 0 through setPayResult.
        DisposableObserver<HttpResult<AppPayResult>> observer = new DisposableObserver<HttpResult<AppPayResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在获取支付结果...");
                progressDialog.show();
                LogUtil.s( " 支付成功啦  onStart  " );
            }

            @Override
            public void onNext(HttpResult<AppPayResult> result) {
                LogUtil.s( " 支付成功啦  onNext  " + result );
                // status 为0表示支付失败
                if (!result.isOk()) {
                    // 上传日志
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPayComplete", params, result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }else {
                    // A reply that is OK can still carry status 0, which counts as a failed
                    // payment; any other status counts as success.
                    if (result.getData().getStatus() == 0){
                        new CustomDialog.Builder(mContext)
                                .setTitle("").setMessage("支付失败请重新支付")
                                .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View view, CustomDialog dialog, int which) {

                                    }
                                }).show();

                        setPayResult(0);
                    }else {
                        setPayResult(1);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // 上传日志
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPayComplete", params, e.getMessage());
                LogUtil.s( " 支付成功啦  onError  " );
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
                new CustomDialog.Builder(mContext)
                        .setTitle("").setMessage("请求失败是否重试")
                        .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View view, CustomDialog dialog, int which) {
                                // Retry passes the current acyType field; both call sites pass
                                // acyType as activityType, so this matches unless a new bridge
                                // call changed it meanwhile.
                                getChcekPayResult(orderId,payType,code, acyType);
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
                LogUtil.s( " 支付成功啦  onComplete  " );

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };

        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        // code carries the SDK result, either Alipay's "9000" or WeChat's errCode "0".
        params.put("code", code);
        params.put("order_id", orderId);
        params.put("payment_type", payType); // 支付类型
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        LogUtil.s( "  支付成功啦  code " + code );
        LogUtil.s( "  支付成功啦 order_id " + orderId );
        LogUtil.s( "  支付成功啦 payment_type " + payType );
        LogUtil.s( "  支付成功啦 code " + code);
        // Chooses the completion endpoint: acyType "1" goes to the activity endpoint, while null
        // or any other value goes to the group-buy endpoint; for example "2" uses
        // getGroupBuyPayComplete.
        if (activityType == null) {
            LogUtil.s( "  支付成功啦  2222  " );
            HttpMethods.getInstance().getGroupBuyPayComplete(observer, params);
        } else {
            if (activityType.equals("1")) {
                LogUtil.s( "  支付成功啦 1111  " );
                HttpMethods.getInstance().getgetDaPacksComplete(observer, params);
            } else {
                LogUtil.s( "  支付成功啦  2222  " );
                HttpMethods.getInstance().getGroupBuyPayComplete(observer, params);
            }
        }
        LogUtil.s( "  支付成功啦  333  " );

        compositeDisposable.add(observer);
    }

    // 支付宝支付
    private Handler mAlipayHandler = new Handler() {
        // Created with the Looper of the thread that constructs the fragment, so the Alipay result
        // posted from the worker thread is handled there.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus(); // 判断resultStatus 为9000则代表支付成功
                    // Only status 9000 marks success and asks the server to confirm; 8000 only
                    // logs, and any other status shows the cancel toast, so neither of them
                    // notifies the page.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        pay_succeed = true;
                        LogUtil.s( " 支付宝 9000  成功啦 " );
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        getChcekPayResult(orderId, payType,resultStatus, acyType);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LogUtil.s( " 支付宝 8000  支付失败 " );
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "取消支付", Toast.LENGTH_SHORT).show();
                        LogUtil.s( " 支付宝 8000  取消支付 " );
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

    /**
     * Entry point for the WeChat result, called from outside with the order id and the SDK
     * errCode; 0 starts the server check with code "0", and -1, -2 or any other value shows the
     * matching toast and reports failure with setPayResult(0).
     */
    public void onWXPayResult(String orderId, int errCode) {
        // 微信支付
        if (errCode == 0) {
            pay_succeed = true;
            getChcekPayResult(orderId, WEIXINPAY, errCode + "", acyType);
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
     * For group orders, where acyType is null or not "1", the state is passed to the page's
     * haomai_app_groupOrder_notify as a numeric literal, such as haomai_app_groupOrder_notify(1).
     */
    private void setPayResult(int payState) {

        LogUtil.s( "  支付成功 000 " + payState );
        if (acyType == null) {
            wvHuodongContent.loadUrl("javascript:haomai_app_groupOrder_notify(" + payState + ")");
            LogUtil.s( "  支付成功 222 " );
        } else {
            // For activity orders the page is not notified; if pay_succeed is set, the current
            // screen is finished and PaySuccessActivity opens with the stored orderId, so an
            // Alipay 9000 followed by a server status 0 still opens it with payState 0.
            if (acyType.equals("1")) {
                if (pay_succeed) {
                    activity.finish();
                    // 打开支付结果页面  0失败 1成功
                    Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("payState", payState);
                    startActivity(intent);
                }else {
                    LogUtil.s( "  支付成功 111 " );
                }
            } else {
                wvHuodongContent.loadUrl("javascript:haomai_app_groupOrder_notify(" + payState + ")");
                LogUtil.s( "  支付成功 222 " );
            }
        }
    }

    /**
     * android 判断某应用是否已安装
     */
    private boolean isInstall(String packageName) {
        // Scans the whole installed-package list for an exact package name match; used to require
        // the WeChat app before a WeChat payment.
        List<PackageInfo> packageInfos = getActivity().getPackageManager().getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfos) {
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** 登录成功后，通知H5 再次调用方法 */
    private void loginNotify() {
        // Calls the page's haomai_app_login_notify with the session token as a quoted string; for
        // token abc the script is haomai_app_login_notify('abc').
        String token = UserData.getInstance(mContext).getSessionToken();
        wvHuodongContent.loadUrl("javascript:haomai_app_login_notify('" + token + "')");
    }

    /**
     * For the host activity's back handling: returns true after going back one web page, and false
     * when there is no history or the view is not bound.
     */
    public boolean isConsumeGoBack() {
        if (wvHuodongContent != null && wvHuodongContent.canGoBack()) {
            wvHuodongContent.goBack();
            return true;
        }
        return false;
    }

    /** 第一步：活动分享 */
    private void getShareQRCode(final String sku_id) {
        // Step one of a product share: fetches the product QR code and share data for sku_id, then
        // hands them to the ShareQRCode overload of shareImage.
        DisposableObserver<HttpResult<ShareQRCode>> observer = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(HttpResult<ShareQRCode> result) {

                LogUtil.s("   分享数据  " + result);

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // Unlike the group-buy flow, a failed reply here is only logged and not passed to
                // ResultHandleHelper.
                if (result.isOk()) {
                    shareImage(result.getData());
                }else {
                    // 上传日志
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, result.getMessage());

                }
            }

            @Override
            public void onError(Throwable e) {
                // 上传日志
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
        // The referral code is added only for a logged-in user who has one, so anonymous shares
        // omit it.
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
        }

        params.put("type", "2");

        params.put("sku_id", sku_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getShareQRCode(observer,params);
        compositeDisposable.add(observer);
    }

    /** 第二步：活动分享 */
    private void shareImage(final ShareQRCode qrCode) {
        // Null data returns without showing anything.
        if (qrCode == null){
            return;
        }

        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(mContext);
        }
        productShareDialog.setSkuId(qrCode.getSku_id());
        productShareDialog.setmActivity(getActivity());
        productShareDialog.setProductUrl(qrCode.getShare_href());
        productShareDialog.setProductImgUrl(qrCode.getImg_sm());
        productShareDialog.setProductQRUrl(qrCode.getQrcode());
        productShareDialog.setProductTitle(qrCode.getSku_name());
        productShareDialog.setProductPrice("￥" + qrCode.getPrice());
        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {

            @Override
            public void OnShare(Bitmap bitmap) {
                // The composed image goes to share2 with the product name as both title and
                // description, the small image as thumbnail and share_href as the link.
                share2(bitmap, qrCode.getSku_id(), qrCode.getSku_name(), qrCode.getSku_name(), qrCode.getImg_sm(), qrCode.getShare_href());
            }
        });
        productShareDialog.show();
    }

    /** 第三步：活动分享 */
    private void share2(Bitmap bitmap, final String sku_id, String title, String desc, String imgUrl, String url) {
        // 友盟分享
        if (shareDialog == null) {
            // The download-picture listener is attached only when this method creates the dialog;
            // it just cancels the dialog.
            shareDialog = new ShareDialogs(mContext);
            shareDialog.setmActivity(getActivity());

            // 点击下载图片
            shareDialog.setOnDownloadPictureListener(new ShareDialogs.OnDownloadPictureListener() {
                @Override
                public void OnDownloadPicture() {
                    shareDialog.cancel();
                }
            });

        }
        // Replaced on every call so that a successful share records the sku_id of the latest
        // share.
        shareDialog.setOnShareSuccessListener(new ShareDialogs.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA share_media) {
                getAddUserShare(sku_id);
            }
        });

        // The link is always extended with '&', so it is expected to already carry a query string;
        // the referral code follows only for a logged-in user who has one.
        url = url + "&is_share=1";
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            url = url + "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        shareDialog.setShareInfo(title, desc, url, imgUrl);

        // With a composed bitmap the dialog shares the image as type 2; without one it shares the
        // link as type 1.
        if (bitmap != null) {
            shareDialog.setBmp(bitmap);
            shareDialog.setShareType(2);
        } else {
            shareDialog.setShareType(1);
        }

        shareDialog.show();
    }

    /** 第四步：活动分享 */
    private void getAddUserShare(String sku_id) {
        // Records a completed share on the server for sku_id; failures are logged and shown as a
        // toast, and success is silent.
        DisposableObserver<HttpResult<Object>> observer=new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HttpResult<Object> result) {
                LogUtil.s( " OnShare 6 " + result );

                if (!result.isOk()) {
                    // 上传日志
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, result.getMessage());

                }
            }

            @Override
            public void onError(Throwable e) {
                // 上传日志
                PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, e.getMessage());
                Toast.makeText(mContext, "添加分享记录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        params=new Hashtable<String,String>();
        params.put("token",UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id",sku_id);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");

        LogUtil.s(" getAddUserShare sku_id  " +  sku_id);
        LogUtil.s(" getAddUserShare token  ");
        LogUtil.s(" getAddUserShare market_channal  " + ChannelUtil.getChannel(mContext, null));
        LogUtil.s(" getAddUserShare client_type  " + "android");
        params.put(" getAddUserShare version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(observer,params);
        compositeDisposable.add(observer);
    }

    /**H5交互 */
    public class AndroidToJs {

        /**
         * Bridge methods run on a WebView background thread; the ones that start requests post
         * them to the UI thread, while the ones that only start activities call startActivity
         * directly.
         */
        @JavascriptInterface
        public void goods(String sku_id) { // 查看商品
            // An empty sku_id is ignored, so the page cannot open a detail screen without a
            // product.
            if (TextUtils.isEmpty(sku_id)) {
                return;
            }

            Intent intent = new Intent(mContext, DetailsActivity.class);
            intent.putExtra("sku_id", sku_id);
            startActivity(intent);
        }

        @JavascriptInterface
        public void submitOrder(String sku_id) {// 提交订单
            if (TextUtils.isEmpty(sku_id)){
                return;
            }
            // A logged-in user goes straight to order confirmation with quantity "1"; otherwise
            // login opens for result, and after a successful login loginNotify lets the page try
            // again.
            if (UtilsHelper.isLogined(mContext)) {
                getActivity().runOnUiThread(() -> getConfirmOrder(sku_id,"1"));
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivityForResult(intent,REQUEST_CODE_LOGIN);
            }
        }

        @JavascriptInterface
        public void haomai_appShares(String skuId) {// 分享
            LogUtil.s( "  js回掉  haomai_appShares 22222222222222222222 " );
            // Concatenation turns a null skuId into the string "null" rather than failing.
            getActivity().runOnUiThread(() -> getShareQRCode(skuId + ""));
        }

        @JavascriptInterface
        public String haomai_app_utmb() {// 设备标识、IP和版本号
            LogUtil.s( "   js交互  haomai_app_utmb  " );
            // Returns one comma-joined string in the order device id, IP, app version.
            return PublicRequestHttp.getUUID(getActivity()) + "," + MyApplication.ip + "," + VersionUtil.getAppVersion(mContext);
        }

        @JavascriptInterface
        public String haomai_app_getToken() {// 获取Token
            LogUtil.s( "  js回掉  haomai_app_getToken 1  ");
            // The token is derived by UtilsHelper from the session and the current mUrl, so it
            // follows in-page navigation.
            return UtilsHelper.getPageToken(mContext, mUrl);
        }

        @JavascriptInterface
        public void haomai_app_groupOrder_notify(String payStatus) {// 拼团页面支付成功或失败

            // 拼团页面支付成功或失败  0=>失败 1=>成功
            LogUtil.s( "  js回掉 haomai_app_groupOrder_notify  " );
            // Runs the page's function of the same name with payStatus inserted into the script
            // unquoted, so "1" becomes haomai_app_groupOrder_notify(1).
            getActivity().runOnUiThread(() -> wvHuodongContent.loadUrl("javascript:haomai_app_groupOrder_notify(" + payStatus + ")"));
        }

        @JavascriptInterface
        public void haomai_app_login() {// 登录

            LogUtil.s( "  js回掉  haomai_app_login 1  " );

            Intent intent = new Intent(mContext, LoginActivity.class);
            // Opens login whether or not the user is already logged in; the result comes back
            // through onActivityResult.
            startActivityForResult(intent,REQUEST_CODE_LOGIN);
        }

        @JavascriptInterface
        public void haomai_app_searchGoods(String keyWord) {// 搜索
            // Blank keywords and category ids are ignored instead of opening an empty result
            // screen.
            if (TextUtils.isEmpty(keyWord)){
                return;
            }

            Intent intent = new Intent(mContext, SearchResultActivity.class);
            intent.putExtra("keyWord", keyWord);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goods_category(String category_id) { // 产品分类列表
            if (TextUtils.isEmpty(category_id)){
                return;
            }

            Intent intent = new Intent(mContext, CategoryActivity.class);
            intent.putExtra("categoryId", category_id);
            startActivity(intent);
        }

        @JavascriptInterface
        public void haomai_appShareStringImage(String share_page_url, String share_title, String share_summary, String share_pic) {
            // Stores the page's share data for share(), which reads shareDesc and shareImg; the
            // link and title come from mUrl and name instead.
            shareTitle = share_title;
            shareDesc = share_summary;
            shareImg = share_pic;

            LogUtil.s( "  shareTitle   " + share_title);
            LogUtil.s( "  shareTitle shareDesc  " +  shareDesc);
            LogUtil.s( "  shareTitle  shareImg " + shareImg);
        }

        @JavascriptInterface
        public void haomai_app_groupOrder(String oid, String payStatus) {
            // 拼团订单支付
            if (TextUtils.isEmpty(oid)) {
                return;
            }

            // Stored so the SDK callbacks and setPayResult can later find the order and payment
            // type.
            orderId = oid;
            payType = payStatus;

            // WeChat Pay needs the WeChat app installed; without it only a toast is shown, on the
            // UI thread, and no request is made.
            if (payType.equals(WEIXINPAY) && !isInstall("com.tencent.mm")) {
                getActivity().runOnUiThread(() -> Toast.makeText(mContext, "微信支付需要先安装微信", Toast.LENGTH_SHORT).show());
            } else {
                getPayInfo(oid, payStatus);
            }
        }

        @JavascriptInterface
        public void haomai_app_groupOrderType(String oid, String payStatus, String acyType) {
            // 活动订单支付
            if (TextUtils.isEmpty(oid)) {
                return;
            }
            orderId = oid;
            payType = payStatus;
            // The parameter shadows the field, so the qualified assignment is what updates the
            // stored activity type.
            PrivacyHuoDongActivityFragment.this.acyType = acyType;

            if (payType.equals(WEIXINPAY) && !isInstall("com.tencent.mm")) {
                getActivity().runOnUiThread(() -> Toast.makeText(mContext, "微信支付需要先安装微信", Toast.LENGTH_SHORT).show());
            } else {
                // Only acyType "1" starts a payment request; any other value only updates the
                // stored fields.
                if (acyType.equals("1")) {
                    getPayInfoType(oid, payStatus);
                }
            }
        }

        @JavascriptInterface
        public void haomai_app_groupQrcode(String group_id,long group_info_id) {

            LogUtil.s( " 拼团分享。111。。  " + group_id );
            LogUtil.s( " 拼团分享。。222。  " + group_info_id );
            // The numeric group_info_id is turned into a string before the request; an empty
            // group_id returns before anything is sent.
            String group_info_id_str = group_info_id + "";
            if (TextUtils.isEmpty(group_id)) {
                return;
            }
            LogUtil.s( " 拼团分享。。333。  " );
            getActivity().runOnUiThread(() -> getShareGroupBuyQRCode(group_id , group_info_id_str));

        }
    }

}
