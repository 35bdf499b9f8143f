/*
 * Hosts a WebView that shows the activity page named by the launching intent's "activityUrl"
 * extra, and exposes a JavaScript bridge named "haomai_app" so the page can open product, search
 * and category screens, ask for login, start order confirmation, open share dialogs and launch
 * WeChat or Alipay payments. Each network call builds the shared params map, runs through
 * HttpMethods with a DisposableObserver and is added to compositeDisposable. Payment runs in this
 * order: a bridge call stores orderId, payType and acyType, getPayInfo or getPayInfoType fetches
 * signed data, the WeChat or Alipay SDK runs, the result (through mAlipayHandler or the public
 * onWXPayResult) goes to getChcekPayResult, and setPayResult then opens PaySuccessActivity or
 * calls back into the page. The static instance field points at the live fragment from onCreate
 * until onDestroyView.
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
import android.net.http.SslError;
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
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The compositeDisposable and activity fields used below are not declared here, so they come from
 * the BaseFragment hierarchy.
 */
public class HuoDongActivityFragment extends BaseFragment {

    /**
     * These ButterKnife views are valid only between ButterKnife.bind in onCreateView and
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.imageview_back)
    ImageView imageviewBack;
    @BindView(R.id.imageview_share)
    ImageView imageviewShare;
    @BindView(R.id.wv_huodong_content)
    WebView wvHuodongContent;
    /**
     * Created on the first WeChat payment and reused after that; onDestroyView unregisters it.
     */
    private IWXAPI wxApi;
    /**
     * Overwritten in onCreate by getStringExtra, which gives null when the extra is absent; null
     * shows the share icon, and any other value, even empty, hides it.
     */
    String hide="";
    /**
     * URL of the page that most recently started loading, set in onPageStarted;
     * haomai_app_getToken passes it to getPageToken so the token matches that page.
     */
    private String pageUrl;
    /**
     * The host activity, captured once in onCreate and used as the Context for dialogs, toasts,
     * intents and UserData.
     */
    private Activity mContext;
    /**
     * Used by both login entry points (submitOrder and haomai_app_login); onActivityResult checks
     * for this code.
     */
    public static final int REQUEST_CODE_LOGIN = 1;
    /**
     * Message "what" codes switched on in mAlipayHandler; the Alipay worker threads post
     * SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Shared by every request that shows progress; each onStart assigns a new dialog here, so a
     * callback dismisses whichever dialog was assigned last.
     */
    ProgressDialog progressDialog;
    private static final String TAG = "HuoDongActivityFragment";
    @BindView(R.id.ptr_frame_huodong)
    PtrClassicFrameLayout ptrFrameHuodong;
    /**
     * Starts as the intent's page URL; share() writes its rewritten share URL back into this
     * field, and getUrl, setShareVisibility and the group-buy share then see that value.
     */
    String url;
    /**
     * orderId and payType are set by the bridge payment methods before any request, because the
     * Alipay result handler has no other way to get them back.
     */
    private String orderId;
    private String payType;
    /**
     * Payment type codes sent as payment_type; in the payment callbacks any value other than
     * WEIXINPAY goes to the Alipay branch.
     */
    private static final String ALIPAY = "1";
    private static final String WEIXINPAY = "2";
    /**
     * Every request method replaces this with a new Hashtable just before sending. Callbacks read
     * the field when they run, so they log whatever map is there at that moment. Hashtable throws
     * NullPointerException on a null value, so a null token or version would fail in put.
     */
    private Map<String, String> params;
    /**
     * Set only to true, on an Alipay "9000" or a WeChat code 0; setPayResult opens
     * PaySuccessActivity only when it is true.
     */
    private boolean pay_succeed=false;
    /**
     * "1" sends payment to getPayInfoType, the getgetDaPacksComplete check and PaySuccessActivity;
     * null or any other value uses the group-buy check endpoint and the page's JavaScript notify
     * callback.
     */
    private String acyType;
    /**
     * Loading overlay over the page: shown in onPageStarted, hidden in onPageFinished.
     */
    @BindView(R.id.loading_rela)
    RelativeLayout loading_rela;

    View mRootView;

    /**
     * Set in onCreate and cleared in onDestroyView; it is public static so outside code can call
     * methods such as onWXPayResult on the current fragment.
     */
    public static HuoDongActivityFragment instance;
    /**
     * Share title: it starts as the "activityName" extra and is replaced by each usable page title
     * in onReceivedTitle.
     */
    private String name;
    String gonePicture="";

    /**
     * Kept from onCreateOptionsMenu; until then setShareVisibility returns without doing anything.
     */
    Menu mMenu;
    /**
     * Returns the current field value, which may already have been rewritten by share().
     */
    public String getUrl(){
        return url;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The three extras below come straight from the host intent; an absent "hide" gives null,
        // which shows the share icon.
        hide=getActivity().getIntent().getStringExtra("hide");
        gonePicture=getActivity().getIntent().getStringExtra("GonePicture");
        // url is later dereferenced by loadUrl, setShareVisibility and share(), so the host must
        // supply "activityUrl".
        url=getActivity().getIntent().getStringExtra("activityUrl");
        name=getActivity().getIntent().getStringExtra("activityName");
        Uri uri = mContext.getIntent().getData();
        if (uri != null) {
            uri.getQueryParameter("urlString");
        }
        instance=this;
        // Because of short-circuit evaluation, url is only inspected when the app version equals
        // the literal; then, for that one page, the version is added with "&", which needs the URL
        // to already have a query string, so "...cash.html?a=1" becomes
        // "...cash.html?a=1&verson=1.2.1".
        if(VersionUtil.getAppVersion(mContext).equals("1.2.1")&&url.contains("http://m.shop.example/app_spread_cash.html")){
            url = url + "&verson=" + VersionUtil.getAppVersion(mContext);
        }
    }

    /**
     * The share item inflated here is shown or hidden by setShareVisibility; this callback runs
     * only because onCreateView calls setHasOptionsMenu(true).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_huo_dong, menu);
        super.onCreateOptionsMenu(menu, inflater);
        mMenu=menu;
    }

    /**
     * The share item runs the same share() as the share icon; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            share();
        }
        return super.onOptionsItemSelected(item);
    }

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before the views are used, and init() must finish before loadUrl so
        // that settings, clients and the bridge are in place for the first page.
        mRootView = inflater.inflate(R.layout.fragment_huo_dong, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Shows the in-layout share icon only when no "hide" extra was passed.
        if (hide==null){
            imageviewShare.setVisibility(View.VISIBLE);
        }else {
            imageviewShare.setVisibility(View.GONE);
        }
        setHasOptionsMenu(true);
        // init() sets up pull-to-refresh and then calls initWebView.
        init();
        //监听WebView的回退
        listenerGoBack(wvHuodongContent);
       loading_rela.setBackgroundColor(getResources().getColor(R.color.white));
        // reload() is called right after loadUrl on the same view.
        wvHuodongContent.loadUrl(url);
        wvHuodongContent.reload();
        return mRootView;
    }

    /**
     * Unbinds views, releases the WeChat API if a payment created it, and clears the static
     * instance so it no longer refers to this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (wxApi != null)
            wxApi.unregisterApp();
        instance=null;
    }

    /**
     * Each resume reports a page view tagged with this class name.
     */
    @Override
    public void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv", getClass().getName(), "v1/weChatMsg/sendQRCode", "");
    }

    /**
     * Only the login request is handled: on RESULT_OK the new session token is pushed into the
     * page; a cancelled login leaves the page as it was, and an order blocked by login is not
     * retried.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == Activity.RESULT_OK) {
                    loginNotify();
                }
                break;
        }
    }


    /**
     * After a pull-down the page is reloaded, and the first-image capture is reset so it records
     * the reloaded page's first image.
     */
    private void init() {
        // Keeps the refresh header visible for at least 100 ms.
        ptrFrameHuodong.setLoadingMinTime(100);
        ptrFrameHuodong.autoRefresh(false);
        ptrFrameHuodong.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when the WebView itself cannot scroll up further, so the
                // gesture scrolls the page until it reaches the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, wvHuodongContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshComplete runs before reload, so the header closes at once and the page's
                // own loading overlay shows progress instead.
                firstImgUrl = null;
                ptrFrameHuodong.refreshComplete();
                wvHuodongContent.reload();

            }
        });
        initWebView();
    }


    /**
     * Hides the menu share item when url contains any of the listed page names and shows it
     * otherwise; for example a url containing "faq_pay_app.html" hides it. It gets the url field,
     * not the page being shown, and it changes only the menu item, not the share icon.
     */
    private void setShareVisibility(String url) {
        // Returns quietly if the menu has not been created yet or has no share item.
        if (mMenu == null)
            return;
        MenuItem item = mMenu.findItem(R.id.action_share);
        if (item == null)
            return;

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
                || url.contains("app_active_center"))
                    {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }
    }




    /**
     * Sets up the WebView: fresh loads with no cache, JavaScript and DOM storage on, the bridge
     * attached, payment schemes sent to external apps, and the first image URL the page requests
     * recorded.
     */
    private void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        wvHuodongContent.setHttpAuthUsernamePassword("10.0.0.172", "", "", "");
        WebSettings webSettings = wvHuodongContent.getSettings();

        // LOAD_NO_CACHE makes each load fetch from the network, so a reload always gets the
        // current page.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 缓存模式
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript must be on for the page to call the "haomai_app" bridge; only AndroidToJs
        // methods marked @JavascriptInterface can be reached from the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        //作为标志
        wvHuodongContent.setTag("webView");
        //给WebView加入与js交互的桥梁
        wvHuodongContent.addJavascriptInterface(new AndroidToJs(), "haomai_app");

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, compatibility mode lets an https page load some http resources
            // instead of blocking all of them.
            wvHuodongContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvHuodongContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A blank title, or one containing the site domain text, keeps the earlier name;
                // any other title becomes the share title. The share visibility is checked again
                // on each title.
                if (!TextUtils.isEmpty(title) && !title.toLowerCase().contains("shop.example"))
                    name=title;
                setShareVisibility(url);
            }
        });

        wvHuodongContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat H5 payment links go to whatever app handles the scheme, and returning
                // true stops the WebView from loading them; if no app handles the intent,
                // startActivity throws ActivityNotFoundException.
                if (url.startsWith("weixin://wap/pay?")) {//微信h5支付
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    //微信支付网页发起调起微信客户端支付。处理支付逻辑。
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // 阿里h5支付
                if (url.contains("alipays://platformapi")) {
                    // Alipay scheme links are matched by substring anywhere in the URL and handed
                    // to an external app the same way.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    //阿里支付网页发起调起支付宝客户端支付。处理支付逻辑。
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Any other URL is loaded again with a fixed Referer header added; returning false
                // also leaves the navigation to the WebView.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://m.mall.example");
                view.loadUrl(url, extraHeaders);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the page being loaded for the token bridge call and shows the overlay
                // until onPageFinished.
                pageUrl = url;
                loading_rela.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                loading_rela.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so a page with a certificate error is not
                // shown.
                handler.cancel();
            }

            //-------获取article_img----start

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // On API 21 and later the framework calls the WebResourceRequest overload below,
                // and its default super call comes back to this string overload; the version check
                // stops this method from repeating the capture there.
                if (Build.VERSION.SDK_INT < 21) {
                    // Keeps only the first image URL; later images are ignored until a
                    // pull-to-refresh sets firstImgUrl to null again. These callbacks run off the
                    // UI thread.
                    if (TextUtils.isEmpty(firstImgUrl) && isImageUrl(url)) {
                        firstImgUrl = url;
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Records the first image request on API 21 and later with the same rule as the
                // pre-21 overload.
                if (TextUtils.isEmpty(firstImgUrl) && isImageUrl(request.getUrl().toString())) {
                    firstImgUrl = request.getUrl().toString();
                }
                return super.shouldInterceptRequest(view, request);
            }

            //-------获取article_img----end
        });
        // Returning true consumes long presses, so the WebView starts no text selection or context
        // menu.
        wvHuodongContent.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {     //屏蔽webview长按选择
                return true;
            }
        });
    }

    /**
     * Makes the WebView focusable so it receives key events; on back key-down it steps back
     * through page history and consumes the key, and otherwise returns false so the activity
     * handles back.
     */
    private void listenerGoBack(final WebView webView) {
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is checked, so the matching key-up passes through unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {//表示按返回键 时的操作
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }//后退
                }
                return false;
            }
        });
    }

    /**
     * Passes the title to the host when it is a HuoDongActivity; a null title is ignored, and a
     * host of another type throws ClassCastException, which the catch prints.
     */
    private void setTitle(String title) {
        if (title == null)
            return;

        try {
            ((HuoDongActivity) (AppCompatActivity) getActivity()).setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back icon closes the host activity directly instead of stepping back through page
     * history; the share icon runs share().
     */
    @OnClick({R.id.imageview_back, R.id.imageview_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageview_back:
                getActivity().finish();
                break;
            case R.id.imageview_share:
                share();
                break;
        }
    }

    /**
     * Builds a link share from the current url and shows the shared ShareDialogs in type 1, with
     * no bitmap. The link is the page URL with its "app_" prefixes and "appping/" folder removed,
     * plus is_share and the user's tui_jian_ma, URL-encoded and wrapped as the url parameter of a
     * WeChat OAuth endpoint.
     */
    private void share() {
        if (shareDialog == null)
            shareDialog = new ShareDialogs(mContext);
        shareDialog.setmActivity(getActivity());
        shareDialog.setShareType(1);
        shareDialog.setBmp(null);
        // replace removes every occurrence, for example "app_spread_cash.html?id=5" becomes
        // "spread_cash.html?id=5"; the result is stored back in url.
        url=url.replace("app_","");
        if(url.contains("appping/"))
        {
                 url=url.replace("appping/","");
        }
        // Picks the separator from whether a query string already exists: "x.html?id=5" gets
        // "&is_share=1&tui_jian_ma=AB", while "x.html" gets "?is_share=1&tui_jian_ma=AB".
        if(url.contains("?"))
        url= url+"&is_share=1&tui_jian_ma="+UserData.getInstance(mContext).getTui_jian_ma();
        else
        {
            url= url+"?is_share=1&tui_jian_ma="+UserData.getInstance(mContext).getTui_jian_ma();
        }
        String encodedUrl;
        try {
            // Every Java runtime must support UTF-8, so the fallback to the raw url is not
            // expected to run.
            encodedUrl=URLEncoder.encode(url,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedUrl=url;
        }
        String shareUrl="https://api.mall.example/v4.Wechat/oAuthAct?url="+encodedUrl;
        // name comes from the intent or page title, while shareDesc and shareImg stay null until
        // the page calls haomai_appShareStringImage.
        shareDialog.setShareInfo(name, shareDesc, shareUrl, shareImg);
        shareDialog.show();
    }

    /**
     * Lower-cases the URL, cuts it at the first '?' when that is not the first character, and
     * checks the image extension; "A.JPG?w=100" becomes "a.jpg" and returns true, while
     * "x.png#top" returns false because the fragment stays.
     */
    private boolean isImageUrl(String url) {
        String lowcaseUrl = url.toLowerCase();
        int index = lowcaseUrl.indexOf("?");
        lowcaseUrl = index > 0 ? lowcaseUrl.substring(0, index) : lowcaseUrl;
        return lowcaseUrl.endsWith(".jpg") || lowcaseUrl.endsWith(".jpeg") || lowcaseUrl.endsWith(".png") || lowcaseUrl.endsWith(".gif") || lowcaseUrl.endsWith(".bmp");
    }

    /**
     * Bridge object registered as "haomai_app". The WebView calls these methods on a background
     * thread, which is why work that touches dialogs, the WebView or the UI is posted with
     * runOnUiThread.
     */
    public class AndroidToJs {

        //定义JS需要调用的方法
        @JavascriptInterface
        public void goods(String product_id) {
            // A null or empty id is ignored; otherwise the product detail screen opens with the id
            // as "sku_id".
            if (!TextUtils.isEmpty(product_id)) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("sku_id", product_id);
                startActivity(intent);
            }
        }
        /**
         * With a non-empty id, logged-in users go to order confirmation for one unit; other users
         * are sent to login, and after login only loginNotify runs.
         */
        @JavascriptInterface
        public void submitOrder(String product_id) {
            if (!TextUtils.isEmpty(product_id)) {
                if (UtilsHelper.isLogined(mContext)) {
                    getActivity().runOnUiThread(() -> getConfirmOrder(product_id, "1"));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_LOGIN);
                }
            }
        }

        /**
         * 商品分享
         */
        @JavascriptInterface
        public void haomai_appShares(String id) {

                // No empty check is made here; string concatenation turns a null id into the text
                // "null", which is then sent as sku_id.
                getActivity().runOnUiThread(() -> getShareQRCode(""+id));

        }
        /**
         * 返回设备标识、IP和版本号
         */
        @JavascriptInterface
        public String haomai_app_utmb() {
            // Returns "deviceId,ip,appVersion" as one comma-joined string for the page to split.
            return PublicRequestHttp.getUUID(getActivity())+","+MyApplication.ip+","+VersionUtil.getAppVersion(mContext);
        }
        /**
         * 获取登录token
         */
        @JavascriptInterface
        public String haomai_app_getToken() {
            // Gives the page a token tied to the URL that most recently started loading.
            return UtilsHelper.getPageToken(mContext, pageUrl);

        }
        /**
         * 我的拼团
         */
        @JavascriptInterface
        public void haomai_app_groupOrder_notify(String isSucess) {

            // The argument is put into the script without quotes, so it must already be a
            // JavaScript literal such as 1 or true.
            getActivity().runOnUiThread(() -> wvHuodongContent.loadUrl("javascript:haomai_app_groupOrder_notify(" + isSucess + ")"));
        }
        /**
         * 登录失效通知
         */
        @JavascriptInterface
        public void haomai_app_login() {

            // Opens login for result; onActivityResult then gives the new token to the page
            // through loginNotify.
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LOGIN);

        }
        /**
         * 搜索查询商品
         */
        @JavascriptInterface
        public void haomai_app_searchGoods(String keyword) {

            // Empty keywords are ignored; otherwise the search results screen opens with the
            // keyword.
            if (!TextUtils.isEmpty(keyword)) {
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("keyWord",keyword);
                startActivity(intent);
            }

        }

        /**
         * 商品分类
         */
        @JavascriptInterface
        public void goods_category(String category_id) {

            // Empty ids are ignored; otherwise the category screen opens with the id as
            // "categoryId".
            if (!TextUtils.isEmpty(category_id)) {
                 Intent intent = new Intent(mContext, CategoryActivity.class);
                 intent.putExtra("categoryId",category_id);
                 startActivity(intent);
            }
        }

        /**
         * Saves share text for the next share() call. The fourth argument, not the first, is
         * stored as shareImg and becomes the image passed to setShareInfo; the first argument is
         * not read.
         */
        @JavascriptInterface
        public void haomai_appShareStringImage(String imgUrl, String sku_name, String desc, String share_href) {

            shareTitle = sku_name;
            shareDesc = desc;
            shareImg = share_href;
            LogUtil.s("  shareTitle   " +sku_name);
            LogUtil.s("  shareTitle shareDesc  " +shareDesc);
            LogUtil.s("  shareTitle  shareImg " +shareImg);

        }




        /**
         * 群拼团
         */
        @JavascriptInterface
        public void haomai_app_groupOrder(String orderId, String PayType) {

            // An empty order id is ignored; otherwise the order and pay type are stored in fields
            // before anything else, because the Alipay result handler reads them back.
            if (!TextUtils.isEmpty(orderId)) {
                HuoDongActivityFragment.this.orderId = orderId;
                HuoDongActivityFragment.this.payType = PayType;
                // PayType must not be null, since equals is called on it. WeChat payment first
                // checks that the WeChat package is installed and only shows a toast if it is
                // missing.
                if (HuoDongActivityFragment.this.payType.equals(WEIXINPAY) && !isInstall("com.tencent.mm")) {
                    getActivity().runOnUiThread(() -> Toast.makeText(mContext, "微信支付需要先安装微信", Toast.LENGTH_SHORT).show());
                } else {
                    getPayInfo(orderId, PayType);
                }
            }
        }
        /**
         * 群拼团
         */
        @JavascriptInterface
        public void haomai_app_groupOrderType(String orderId, String PayType,String acyType) {

            // Same checks as haomai_app_groupOrder, but also stores acyType, which later chooses
            // the completion endpoint and what setPayResult does.
            if (!TextUtils.isEmpty(orderId)) {
                HuoDongActivityFragment.this.orderId = orderId;
                HuoDongActivityFragment.this.payType = PayType;
                HuoDongActivityFragment.this.acyType = acyType;
                if (HuoDongActivityFragment.this.payType.equals(WEIXINPAY) && !isInstall("com.tencent.mm")) {
                    getActivity().runOnUiThread(() -> Toast.makeText(mContext, "微信支付需要先安装微信", Toast.LENGTH_SHORT).show());
                } else {
                    // Only acyType "1" requests payment data; any other value just leaves the
                    // three fields set. A null acyType throws NullPointerException here.
                    if(acyType.equals("1")){
                        getPayInfoType(orderId, PayType);
                    }

                }

            }
        }
        /**
         * 群二维码
         */
        @JavascriptInterface
        public void haomai_app_groupQrcode(String group_Id,long group_info_Id) {

            // The numeric group info id is turned into a string for the request; an empty group id
            // is ignored.
            String group_info_id = "" + group_info_Id;
            if (!TextUtils.isEmpty(group_Id)) {
                getActivity().runOnUiThread(() -> getShareGroupBuyQRCode(group_Id, group_info_id));
            }
        }

    }


    /**
     * Reused across calls: share() and share2() both configure this one dialog, and only share2()
     * adds the download listener, and only when it creates the dialog.
     */
    ShareDialogs shareDialog;
    /**
     * Set by haomai_appShareStringImage; share() reads shareDesc and shareImg from here.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareImg;
    /**
     * First image URL requested by the current page load; set to null on pull-to-refresh.
     */
    String firstImgUrl;
    /**
     * Created lazily and reused so repeated shares reuse the same dialog instance.
     */
    ProductShareDialog productShareDialog;
    GroupBuyShareDialog groupBuyShareDialog;

    /**
     * 获取分享群拼团二维码图片数据
     */
    private void getShareGroupBuyQRCode(String group_id, String group_info_id) {
        // Fetches the group-buy poster data and hands a successful result to the ShareGroupBuy
        // shareImage overload. The progress dialog shown in onStart is dismissed in onNext or
        // onError; onComplete does nothing.
        DisposableObserver<HttpResult<ShareGroupBuy>> disposableObserver = new DisposableObserver<HttpResult<ShareGroupBuy>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareGroupBuy> object) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (object.isOk()) {
                    shareImage(object.getData());
                }
                else {
                    // A non-ok result is logged with the current params and error message, then
                    // handed to ResultHandleHelper.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/weChatMsg/sendQRCode", params, object.getMessage());
                    ResultHandleHelper.Handle(mContext, object);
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
        // The observer is built first, then params, then the request; onError logs whatever params
        // holds when it fires.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("group_id", group_id);
        params.put("group_info_id", group_info_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getShareGroupBuyQRCode(disposableObserver, params);
        // Adding the observer to compositeDisposable lets it be disposed together with the
        // fragment's other requests.
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 群拼团组合分享图片生产
     */
    private void shareImage(final ShareGroupBuy qrCode) {
        // Shows the group-buy poster dialog; a null payload shows nothing. getIs_show must not be
        // null, because equals is called on it.
        if (qrCode==null)
            return;
        if (groupBuyShareDialog == null) {
            groupBuyShareDialog = new GroupBuyShareDialog(mContext);
        }
        groupBuyShareDialog.setmActivity(getActivity());
        groupBuyShareDialog.setOnShareListener(new GroupBuyShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap bitmap) {
                // The poster bitmap is shared with an empty sku id, so the share record sent after
                // success has an empty sku_id; the link is the current url field.
                share2(bitmap, "", qrCode.getTitle(), qrCode.getTitle(), qrCode.getProduct_url(),url);
            }
        });
        groupBuyShareDialog.setProductUrl(url);
        groupBuyShareDialog.setProductImgUrl(qrCode.getProduct_url());
        groupBuyShareDialog.setProductQRUrl(qrCode.getQrcode_url());
        groupBuyShareDialog.setProductTitle(qrCode.getTitle());
        groupBuyShareDialog.setProductPrice("￥" + qrCode.getPrice());
        groupBuyShareDialog.setGroup_price("￥" + qrCode.getGroup_price());
        // Only "1" shows the group price.
        groupBuyShareDialog.setShowGroupPrice(qrCode.getIs_show().equals("1"));
        groupBuyShareDialog.setHead(qrCode.getHead_url());
        groupBuyShareDialog.setNick_name(qrCode.getNick_name());
        groupBuyShareDialog.show();
    }

    /**
     * 群拼团确认订单
     *
     * @param skuId
     * @param num   “1”购买数量
     */
    private void getConfirmOrder(final String skuId, final String num) {
        // Confirms a one-product order and opens SubmitOrderActivity with the server's
        // ConfirmOrder payload; on a network failure it offers a retry dialog that calls this
        // method again with the same sku and quantity.
        DisposableObserver<HttpResult<ConfirmOrder>> disposableObserver = new DisposableObserver<HttpResult<ConfirmOrder>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The last argument false makes this progress dialog non-indeterminate; onError or
                // onComplete dismisses it.
                progressDialog = ProgressDialog.show(mContext, "", "正在提交结算信息...", false);
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> object) {
                if (object.isOk()) {
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    // sku and quantity are joined with an underscore, for example sku "123" with
                    // num "1" gives "123_1", the same format as the sku_id parameter.
                    intent.putExtra("SkuIds", skuId + "_" + num);
                    intent.putExtra("fromActivity", "product");
                    intent.putExtra("confirmOrder", object.getData());
                    startActivity(intent);
                }
                else {
                    // A non-ok response is logged and handed to ResultHandleHelper; onComplete
                    // still dismisses the progress dialog afterwards.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, object.getMessage());
                    ResultHandleHelper.Handle(mContext, object);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, e.getMessage());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The retry dialog starts a fresh request, which builds params again; cancel does
                // nothing.
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int which) {
                                getConfirmOrder(skuId, num);
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int which) {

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
        params.put("sku_id", skuId + "_" + num);
        // Coupons, commission and points are all turned off, so the confirmation reflects the
        // plain price.
        params.put("is_used_coupon", "0");
        params.put("selected_coupon", "");
        params.put("is_used_yongjin", "0");
        params.put("is_used_integral", "0");
        params.put("address_id", UserData.getInstance(mContext).getShippingId());
        // The region ids are turned into strings by concatenation; the saved shipping address
        // fields come from UserData.
        params.put("address1", UserData.getInstance(mContext).getProvinceId() + "");
        params.put("address2", UserData.getInstance(mContext).getCityId() + "");
        params.put("address3", UserData.getInstance(mContext).getCountyId() + "");
        params.put("address4", UserData.getInstance(mContext).getTownId() + "");
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        // Observer and params must be fully built before this call; the result arrives on the
        // observer.
        HttpMethods.getInstance().getConfirmOrder(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 获取商品订单支付信息
     */
    private void getPayInfoType(final String orderNumber, final String payType) {
        // Requests signed payment data from the getDaPacks endpoint and starts the WeChat or
        // Alipay SDK. This is the acyType "1" path; apart from the endpoint and the log label it
        // matches getPayInfo.
        DisposableObserver<HttpResult<OrderPayInfo>> disposableObserver = new DisposableObserver<HttpResult<OrderPayInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<OrderPayInfo> object) {
                if (object.isOk()) {
                    // Compares the payType argument, which is the same value the bridge stored in
                    // the field.
                    if (payType.equals(WEIXINPAY)) {
                        // PayReq fields are copied from the server response; packageValue is the
                        // constant the WeChat SDK expects for app payment.
                        PayReq req = new PayReq();
                        req.appId = object.getData().getAppid();
                        req.openId = object.getData().getAppid();
                        req.partnerId = object.getData().getPartnerid();
                        req.prepayId = object.getData().getPrepayid();
                        req.nonceStr = object.getData().getNoncestr();
                        req.timeStamp = object.getData().getTimestamp() + "";
                        req.packageValue = "Sign=WXPay";
                        req.sign = object.getData().getSign();
                        // extData carries the order number back in WeChat's callback; order "A1"
                        // gives {oid="A1",orderType="2"}.
                        req.extData = "{oid=\"" + orderNumber + "\",orderType=\"2\"}";
                        Toast.makeText(mContext, "正在调起支付", Toast.LENGTH_SHORT).show();
                        Logger.t(TAG).d("onNext: req=" + req.toString());
                        // The API object is created and registered with the app id only once, and
                        // is reused for later payments until onDestroyView unregisters it.
                        if (wxApi == null) {
                            wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                        }

                        wxApi.sendReq(req);
                    } else {
                        Logger.t(TAG).d("onNext: ALIPAY");
                        final String payInfo = object.getData().getOrderStr();
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                        // sends its result map to mAlipayHandler instead of touching the UI
                        // itself.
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
                }else {
                    // A non-ok response is logged with the current params and handed to
                    // ResultHandleHelper; no payment starts.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPay", params, object.getMessage());
                    ResultHandleHelper.Handle(mContext, object);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network failures are only logged; no toast or retry is shown.
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPay", params, e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        };
        // payment_type and order_id are the values the bridge passed in, with the session token,
        // client type and app version added.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("payment_type", payType);
        params.put("order_id", orderNumber);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getDaPacks(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }


    /**
     * 获取群拼团订单支付信息
     */
    private void getPayInfo(String orderNumber, String payType) {
        // Requests group-buy payment data from getGroupBuyPay and starts the WeChat or Alipay SDK
        // exactly as getPayInfoType does; only the endpoint and log label differ.
        DisposableObserver<HttpResult<OrderPayInfo>> disposableObserver = new DisposableObserver<HttpResult<OrderPayInfo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<OrderPayInfo> object) {
                if (object.isOk()) {
                    if (payType.equals(WEIXINPAY)) {
                        PayReq req = new PayReq();
                        req.appId = object.getData().getAppid();
                        req.openId = object.getData().getAppid();
                        req.partnerId = object.getData().getPartnerid();
                        req.prepayId = object.getData().getPrepayid();
                        req.nonceStr = object.getData().getNoncestr();
                        req.timeStamp = object.getData().getTimestamp() + "";
                        req.packageValue = "Sign=WXPay";
                        req.sign = object.getData().getSign();
                        req.extData = "{oid=\"" + orderNumber + "\",orderType=\"2\"}";
                        Toast.makeText(mContext, "正在调起支付", Toast.LENGTH_SHORT).show();
                        Logger.t(TAG).d("onNext: req=" + req.toString());
                        if (wxApi == null) {
                            wxApi = WXAPIFactory.createWXAPI(mContext.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                        }

                        wxApi.sendReq(req);
                    } else {
                        Logger.t(TAG).d("onNext: ALIPAY");
                        final String payInfo = object.getData().getOrderStr();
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
                }else {
                    // On failure the result handler runs before the error is logged, the reverse
                    // of the order used in getPayInfoType.
                    ResultHandleHelper.Handle(mContext, object);
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.Payment/group_orderPay", params, object.getMessage());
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
        params.put("order_id", orderNumber);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        // Observer and params are built before the request is sent.
        HttpMethods.getInstance().getGroupBuyPay(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 支付宝支付结果Handle
     */
    @SuppressLint("HandlerLeak")
    private Handler mAlipayHandler = new Handler() {
        // The Handler is tied to the looper of the thread that built the fragment, so worker
        // threads post the Alipay results here. msg.obj is the map returned by payV2.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast relies on SDK_PAY_FLAG messages always carrying the payV2
                    // result map.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        pay_succeed = true;
                        // Uses the orderId, payType and acyType stored by the bridge, with "9000"
                        // as the code sent to the server.
                        getChcekPayResult(orderId, payType, resultStatus,acyType);
                    } else {
                        // 8000 代表支付结果确认中，不提示
                        if (!TextUtils.equals(resultStatus, "8000")){
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, "取消支付", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                // Shows msg.obj as text in a toast.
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
     * 获取微信或者支付宝支付结果
     */
    private void getChcekPayResult(final String orderNumber, final String payType, String code, final String acyType) {
        // Asks the server to confirm a payment, choosing the endpoint by acyType. Status 0 shows a
        // failure dialog and reports 0; any other status reports 1. A network failure offers a
        // retry.
        DisposableObserver<HttpResult<AppPayResult>> disposableObserver = new DisposableObserver<HttpResult<AppPayResult>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在获取支付结果...");
                progressDialog.show();

            }

            @Override
            public void onNext(@NonNull HttpResult<AppPayResult> object) {
                if (object.isOk()) {

                    // Only status 0 counts as failure; any other status is treated as success.
                    if (object.getData().getStatus() == 0) {
                        new CustomDialog.Builder(mContext)
                                .setTitle("")
                                .setMessage("支付失败请重新支付")
                                .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View v, CustomDialog dialog, int which) {

                                    }
                                })
                                .show();
                        // setPayResult(0) opens nothing on the acyType "1" path unless pay_succeed
                        // is already true; otherwise it tells the page 0.
                        setPayResult(0);
                    } else {
                        setPayResult(1);
                    }

                }else {
                    // A non-ok response is only logged and handled; setPayResult is not called, so
                    // the page gets no notify.
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPayComplete", params, object.getMessage());
                    ResultHandleHelper.Handle(mContext, object);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.ShopPayment/shop_orderPayComplete", params, e.getMessage());
                if (progressDialog != null)
                    progressDialog.dismiss();
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败是否重试")
                        .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int which) {
                                // The retry reads the acyType field when the button is clicked,
                                // not the acyType parameter of this call.
                                getChcekPayResult(orderNumber, payType, code,HuoDongActivityFragment.this.acyType);
                            }
                        })
                        .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int which) {

                            }
                        })
                        .show();

            }

            @Override
            public void onComplete() {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        };
        // code is "9000" from Alipay or "0" from WeChat, sent with the order and pay type.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("code", code);
        params.put("order_id", orderNumber);
        params.put("payment_type", payType);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        // acyType "1" checks through getgetDaPacksComplete; null or any other value checks through
        // getGroupBuyPayComplete.
        if(acyType!=null&&acyType.equals("1")){
            HttpMethods.getInstance().getgetDaPacksComplete(disposableObserver, params);
        }else{
            HttpMethods.getInstance().getGroupBuyPayComplete(disposableObserver, params);
        }

        compositeDisposable.add(disposableObserver);
    }

    /**
     * 微信支付结果
     */
    public void onWXPayResult(String orderNumber, int resultCode) {
        // Called from outside the fragment with WeChat's result code: 0 marks success and asks the
        // server to confirm with code "0"; -1, -2 and any other code show a toast and report 0
        // right away. acyType is taken from the field.
        if (resultCode == 0) {
            pay_succeed = true;
            getChcekPayResult(orderNumber, WEIXINPAY, resultCode + "",acyType);
        } else if (resultCode == -1) {
            ToastUtils.showToast(mContext, "支付错误");
            setPayResult(0);
        } else if (resultCode == -2) {
            ToastUtils.showToast(mContext, "支付取消");
            setPayResult(0);
        } else {
            ToastUtils.showToast(mContext, "支付失败");
            setPayResult(0);
        }
    }

    /**
     * With acyType "1", and only once a payment has succeeded, it closes the host and opens
     * PaySuccessActivity with the order id and isSucess; on that path a failure does nothing.
     * Otherwise it calls the page's notify function, so isSucess 1 runs
     * haomai_app_groupOrder_notify(1).
     */
    private void setPayResult(int isSucess) {

        if(acyType!=null&&acyType.equals("1")){
            if (pay_succeed) {
                // The host activity is closed before the success screen starts, so back from the
                // success screen does not return to this page.
                activity.finish();
                Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("payState", isSucess);
                startActivity(intent);
            }
        }else{
            wvHuodongContent.loadUrl("javascript:haomai_app_groupOrder_notify(" + isSucess + ")");
        }

    }


    /**
     * 判读app是否安装
     *
     * @param name 目标包名
     * @return true: 已安装 false：未安装
     */
    private boolean isInstall(String name) {
        // Scans the installed-package list linearly for an exact package name match; an empty list
        // returns false.
        List<PackageInfo> packages = getActivity().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.equals(name))
                return true;
        }
        return false;
    }

    /**
     * 登录成功后通知网页
     */
    private void loginNotify(){
        // The session token is put inside single quotes, so the page receives it as a JavaScript
        // string argument.
        wvHuodongContent.loadUrl("javascript:haomai_app_login_notify('"+UserData.getInstance(mContext).getSessionToken()+"')");
    }



    /**
     * Lets the host use back for page history: it steps back and returns true when the WebView
     * exists and has history, and returns false otherwise.
     */
    public boolean isConsumeGoBack() {
        if (wvHuodongContent != null && wvHuodongContent.canGoBack()) {
            wvHuodongContent.goBack();
            return true;
        } else {
            return false;
        }
    }


    /**
     * Fetches product poster data with type "2" for the given id and shows it with the ShareQRCode
     * shareImage overload. A non-ok result is only logged and not given to ResultHandleHelper; a
     * network error shows a toast.
     */
    private void getShareQRCode(String article_id) {
        DisposableObserver<HttpResult<ShareQRCode>> disposableObserver = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();

            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> object) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (object.isOk()) {
                    shareImage(object.getData());
                }
                else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, object.getMessage());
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
        // The referral code is sent only when the user is logged in and has a non-empty code;
        // otherwise the key is left out, since Hashtable does not accept null values.
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
        }
        params.put("type", "2");
        params.put("sku_id", article_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getShareQRCode(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 商品分享图片
     */
    private void shareImage(final ShareQRCode qrCode) {
        // Shows the product poster dialog; a null payload shows nothing. Choosing share passes the
        // rendered bitmap and the product fields to share2.
        if (qrCode==null)
            return;
        if (productShareDialog == null) {
            productShareDialog = new ProductShareDialog(mContext);
        }
        // The dialog is reused, so every field is set again on each call to replace the previous
        // product.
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
                // The product name is used as both title and text; the link is the payload's
                // share_href, which share2 extends.
                share2(bitmap, qrCode.getSku_id(), qrCode.getSku_name(), qrCode.getSku_name(), qrCode.getImg_sm(), qrCode.getShare_href());
            }
        });
        productShareDialog.show();

    }

    /**
     * 分享
     * bitmap为null时按普通链接分享，否则分享图片
     */
    private void share2(Bitmap bitmap, final String sku_id, String title, String text, String imgurl, String share_href) {
        // The shared dialog is created once here with a download listener that closes it. The
        // success listener is set again on every call so that it records the current sku_id.
        if (shareDialog == null) {
            shareDialog = new ShareDialogs(mContext);
            shareDialog.setmActivity(getActivity());
            //下载图片时关闭分享对话框
            shareDialog.setOnDownloadPictureListener(new ShareDialogs.OnDownloadPictureListener() {
                @Override
                public void OnDownloadPicture() {
                    shareDialog.cancel();
                }
            });
        }
        //分享后添加记录
        shareDialog.setOnShareSuccessListener(new ShareDialogs.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA share_media) {
                // A successful share records the share on the server for this sku.
                getAddUserShare(sku_id);
            }
        });
        // Adds "&is_share=1" without checking for "?", so share_href needs a query string already;
        // "p.html?sku=9" becomes "p.html?sku=9&is_share=1", plus "&tui_jian_ma=AB" for a logged-in
        // user with a code.
        share_href = share_href + "&is_share=1";
        //设置分享人id
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {
            share_href = share_href + "&tui_jian_ma=" + UserData.getInstance(mContext).getTui_jian_ma();
        }
        shareDialog.setShareInfo(title, text, share_href, imgurl);
        //bitmap为null时按普通链接分享
        if (bitmap != null) {
            // A non-null bitmap switches the dialog to image sharing (type 2); null keeps a plain
            // link share (type 1).
            shareDialog.setBmp(bitmap);
            shareDialog.setShareType(2);
        }
        else {
            shareDialog.setShareType(1);
        }
        shareDialog.show();
    }

    //分享记录接口
    private void getAddUserShare(String sku_id) {
        // Records a completed share on the server. A non-ok response is only logged, and a network
        // error is logged and shown as a toast.
        DisposableObserver<HttpResult<Object>> disposableObserver = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> object) {
                if (!object.isOk()) {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare", params, object.getMessage());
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
        // The token must not be null, because Hashtable rejects null values.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("sku_id", sku_id);
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));
        params.put("client_type", "android");
        LogUtil.s(" getAddUserShare sku_id  " + sku_id);
        LogUtil.s(" getAddUserShare market_channal  " + ChannelUtil.getChannel(mContext, null));
        LogUtil.s(" getAddUserShare client_type  " + "android");
        params.put(" getAddUserShare version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(disposableObserver, params);
        compositeDisposable.add(disposableObserver);
    }


}
