/*
 * Shows the web page named by the launching intent's "specialTopicUrl" extra in a pull-to-refresh
 * WebView, under a toolbar that fades in as the page scrolls and offers a share action. The
 * WebView clients record three things: the URL of the page now loading, the page title, and the
 * first image-looking resource URL. share() and the JavaScript token call later read these values.
 * Page script calls into AndroidToJs to open product, search, category or login screens, or to
 * start order confirmation. Order confirmation posts a request through HttpMethods and opens the
 * order-submission screen on success. onCreate must run before onCreateView, because the URL is
 * read there and only loaded once the views are bound and configured.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.CategoryActivity;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.SearchResultActivity;
import com.tt.yanzhum.home_ui.activity.SpecialTopicActivity;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;
import com.tt.yanzhum.widget.ScrollCallbackWebView;
import com.tt.yanzhum.widget.ShareDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;

public class SpecialTopicActivityFragment extends BaseFragment {
    private static final String TAG="SpecialTopic";
    /**
     * Set in onPageStarted to each page as it begins loading, so after in-page navigation it
     * differs from url; passed to getPageToken so the token matches the current page.
     */
    private String pageUrl;

    View mRootView;
    Context mContext;
    @BindView(R.id.ptr_frame_special_topic)
    PtrClassicFrameLayout ptrFrameSpecialTopic;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wv_special_topic_content)
    ScrollCallbackWebView wvSpecialTopicContent;
    Unbinder unbinder;
    /**
     * Entry URL taken from the launching intent; loaded once in onCreateView and reused by share()
     * to build the shared link.
     */
    String url;
    /**
     * Latest title reported by the WebChromeClient; share() uses it as both the share title and
     * the share text.
     */
    String name;
    /**
     * First request URL accepted by isImageUrl; after it is set, later images are ignored, and
     * pull-to-refresh clears it so the reloaded page can supply a new one. It stays null if no
     * image was requested.
     */
    String  firstImgUrl;
    ShareDialog shareDialog;
    ProgressDialog progressDialog;
    private Map<String, String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL comes from the host activity's intent, so the fragment depends on that activity
        // having been started with the extra.
        mContext = getActivity();
        url = getActivity().getIntent().getStringExtra("specialTopicUrl");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_special_topic, container, false);
        // Binding must come before initToolBar and init, which touch the bound views; the unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        initToolBar();
        init();
        // The key listener and all settings are installed before loadUrl, so the first page
        // already runs with JavaScript, the bridge and the clients in place.
        listenerGoBack(wvSpecialTopicContent);
        wvSpecialTopicContent.loadUrl(url);
        return mRootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view statistic on every resume, tagged with this class name; the string
        // arguments are passed as they stand.
        PublicRequestHttp.getMessag_eDate(getActivity(),"pv",getClass().getName(),"v4.order/confirmOrder","");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        // Keeps the refresh header visible for at least 1000 ms, even though refreshComplete is
        // called at once below.
        ptrFrameSpecialTopic.setLoadingMinTime(1000);
        ptrFrameSpecialTopic.autoRefresh(false);
        ptrFrameSpecialTopic.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the web view rather than the frame's content child, so a pull only starts
                // a refresh when the web page itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, wvSpecialTopicContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing the image lets the reload capture a fresh share image; the header is
                // dismissed without waiting for the reload to finish.
                firstImgUrl = null;
                ptrFrameSpecialTopic.refreshComplete();
                wvSpecialTopicContent.reload();

            }
        });

        initWebView();
        // The toolbar starts fully transparent over the page; onScrollChanged and onPageTop change
        // its alpha later.
        toolbar.getBackground().setAlpha(0);
        wvSpecialTopicContent.setOnScrollChangeListener(new ScrollCallbackWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                Logger.t(TAG).d("onScrollChanged() called with: l = [" + l + "], t = [" + t + "], oldl = [" + oldl + "], oldt = [" + oldt + "]");
                // Alpha is half the vertical scroll, clamped to 0..255: t=300 gives 150 with white
                // icons, t=420 gives 210 and switches to dark icons, and from t=510 on the toolbar
                // is fully opaque.
                int alpha = t / 2;
                if (alpha < 0) {
                    alpha = 0;
                }
                if (alpha > 255) {
                    alpha = 255;
                }
                toolbar.getBackground().setAlpha(alpha);
                // Above 200 the background is nearly opaque, so dark icons replace the white ones
                // for contrast; the menu item exists because initToolBar inflates the menu before
                // init runs.
                if (alpha > 200) {
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
                    toolbar.getMenu().findItem(R.id.action_share).setIcon(R.drawable.ic_share);
                } else {
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_white);
                    toolbar.getMenu().findItem(R.id.action_share).setIcon(R.drawable.ic_share_white);
                }
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                // Reaching the top forces full transparency again, covering any small leftover
                // alpha from the last scroll callback.
                toolbar.getBackground().setAlpha(0);
            }
        });
    }

    private void initToolBar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.t(TAG).d("onClick() called with: v = [" + v + "]");
                // The navigation button walks back through web history first and only leaves the
                // screen when there is no history.
                if (wvSpecialTopicContent.canGoBack()) {
                    wvSpecialTopicContent.goBack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        toolbar.inflateMenu(R.menu.menu_special_topic);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A click statistic is sent for every menu item before the item is dispatched.
                PublicRequestHttp.getMessag_eDate(getActivity(),"clicl",getClass().getName(),"v4.order/confirmOrder","","index");
                switch (item.getItemId()) {
                    case R.id.action_share:
                        share();
                        break;
                    case android.R.id.home:
                        getActivity().finish();
                        break;
                }
                // Returns true for every item, so ids not handled by the switch are still treated
                // as consumed.
                return true;
            }
        });

    }

    private void initWebView() {
        wvSpecialTopicContent.setHttpAuthUsernamePassword("10.0.0.172", "", "", "");
        WebSettings webSettings = wvSpecialTopicContent.getSettings();
        // 设置支持缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript must be enabled for the bridge registered below to be callable from page
        // script.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf8");
        wvSpecialTopicContent.setTag("webView");
        // Only AndroidToJs methods annotated with @JavascriptInterface are reachable, under the
        // name given here.
        wvSpecialTopicContent.addJavascriptInterface(new AndroidToJs(), "haomai_app");
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, compatibility mode lets secure pages still load some insecure
            // subresources such as images.
            wvSpecialTopicContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvSpecialTopicContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.t(TAG).d("onReceivedTitle: title=" + title);
                // Stored for share(); each new title overwrites the previous one.
                name = title;
            }
        });
        wvSpecialTopicContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.t(TAG).d("shouldOverrideUrlLoading() called with: view = [" + view + "], url = [" + url + "]");
                // Returning false lets the WebView load every link itself, so navigation stays
                // inside this view and builds the history that the back handling relies on.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.t(TAG).d("onPageStarted() called with: view = [" + view + "], url = [" + url + "], favicon = [" + favicon + "]");
                super.onPageStarted(view, url, favicon);
                // Tracks the page currently loading for haomai_app_getToken.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.t(TAG).d("onPageFinished() called with: view = [" + view + "], url = [" + url + "]");
                super.onPageFinished(view, url);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // On API 21 and later the request-based overload below does the recording, so this
                // one acts only on older devices.
                if (Build.VERSION.SDK_INT < 21
                        && TextUtils.isEmpty(firstImgUrl)
                        && isImageUrl(url)) {
                    firstImgUrl = url;
                }
                // Only observes requests: returning the super result means no response is ever
                // substituted.
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (TextUtils.isEmpty(firstImgUrl)
                        && isImageUrl(request.getUrl().toString())) {
                    firstImgUrl = request.getUrl().toString();
                }
                // Same capture as the older overload; the first matching image wins because the
                // field is only set while empty.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same rule as the String overload, covering devices that call the request-based
                // variant.
                return false;
            }
        });
    }

    /**
     * 设置WebView的返回事件键盘监听，主要用于多层WebView之间的返回
     *
     * @param webview
     */
    private void listenerGoBack(final WebView webview) {
        Logger.t(TAG).d("listenerGoBack() called with: ");
        // The view must be focusable, and focusable in touch mode, for key events to reach the
        // listener below.
        webview.setFocusable(true);
        webview.setFocusableInTouchMode(true);
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.t(TAG).d("onKey() called with: v = [" + v + "], keyCode = [" + keyCode + "], event = [" + event + "]");
                // Only ACTION_DOWN steps back, so one press moves one history entry; with no
                // history it returns false and the activity handles back normally.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (webview.canGoBack()) {
                        webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    private void setTitle(String title) {
        // A null title is ignored; the cast means the host must be a SpecialTopicActivity, or a
        // ClassCastException is thrown.
        if (title == null) {
            return;
        }
        SpecialTopicActivity mActivity = (SpecialTopicActivity) (AppCompatActivity) getActivity();
        mActivity.setTitle(title);
    }

    private void share() {
        // Records a share click statistic before the dialog opens.
        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "share", "");
        // The dialog is created once and reused; only its share info is refreshed on each call.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
        }

        String imageUrl = firstImgUrl;
        // Every "app_" substring is removed and "&is_share=1" appended, assuming url already has a
        // query; for example "app_topic?id=5" becomes "topic?id=5&is_share=1".
        String shareUrl = url.replace("app_", "");
        shareDialog.setShareInfo(name, name, shareUrl + "&is_share=1", imageUrl);
        shareDialog.show();
    }


    private boolean isImageUrl(String  url){
        // Lowercases the URL, cuts it at the first '?' when that is not the first character, then
        // tests the extension: "IMG/A.PNG?w=200" becomes "img/a.png" and matches, while "a.webp"
        // does not.
        url = url.toLowerCase();
        int pos = url.indexOf("?");
        if (pos > 0) {
            url = url.substring(0, pos);
        }
        return url.endsWith(".jpg")
                || url.endsWith(".jpeg")
                || url.endsWith(".png")
                || url.endsWith(".gif")
                || url.endsWith(".bmp");
    }


    /**
     * 提交订单参数
     */
    private void getConfirmOrder(final String skuId, final String num) {
        // onStart shows the progress dialog; onNext either navigates or hands the failed result to
        // ResultHandleHelper; onError or onComplete dismisses the dialog.
        final DisposableObserver getConfirmObserver = new DisposableObserver<HttpResult<ConfirmOrder>>() {

            @Override
            protected void onStart() {
                super.onStart();
                Log.d(TAG, "onStart() called");
                progressDialog = ProgressDialog.show(mContext, "", "正在提交结算信息...", false);
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> s) {
                Log.d(TAG, "onNext() called with: s = [" + s + "]");

                if (s.isOk()) {
                    final Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    // Uses the same "skuId_num" format as the sku_id request parameter, for
                    // example "123_1".
                    intent.putExtra("SkuIds", skuId + "_" + num);
                    intent.putExtra("fromActivity", "product");
                    intent.putExtra("confirmOrder", s.getData());
                    startActivity(intent);
                } else {
                    ResultHandleHelper.Handle(mContext, s);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.d(TAG, "getCouponInfo onError() called with: e = [" + e + "]");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试", new CustomDialog.OnClickListener() {
                            @Override
                            public void onClick(View v, CustomDialog dialog, int which) {
                                // Retry rebuilds the whole request, with a new observer and new
                                // parameters, using the same sku and quantity.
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
                Logger.t(TAG).d("onComplete() called");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };

        //GetConfirmOrder
        params = new Hashtable<>();
        // A Hashtable throws NullPointerException on a null value, so each value put here must be
        // non-null.
        params.put("token", UserData.getInstance(mContext).getSessionToken());//用户登陆状态
        params.put("sku_id", skuId + "_" + num);//商品id，数量
        params.put("is_used_coupon", "0");//是否使用优惠券;0代表不使用，1代表使用
        params.put("selected_coupon", "");//选择使用的优惠券的券号，多个以逗号隔开
        params.put("is_used_yongjin", "0");//是否使用佣金;0代表不使用，1代表使用
        params.put("is_used_integral", "0");//是否使用积分;0代表不使用，1代表使用
        params.put("address_id", UserData.getInstance(mContext).getShippingId());//地址ID
        params.put("address1", UserData.getInstance(mContext).getProvinceId() + "");//省
        params.put("address2", UserData.getInstance(mContext).getCityId() + "");//市
        params.put("address3", UserData.getInstance(mContext).getCountyId() + "");//区、县
        params.put("address4", UserData.getInstance(mContext).getTownId() + "");//街道
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));//渠道号
        params.put("client_type", "android");//系统标识
        params.put("version", VersionUtil.getAppVersion(mContext));//客户端版本号

        // The request starts first, and the observer is then added to the shared
        // compositeDisposable so it is disposed together with the fragment's other requests.
        HttpMethods.getInstance().getConfirmOrder(getConfirmObserver, params);
        compositeDisposable.add(getConfirmObserver);
    }


    /**
     * Bridge methods exposed to page script; WebView calls them on a background thread rather than
     * the UI thread, so submitOrder switches threads before showing dialogs, while the other
     * methods only start activities.
     */
    public class AndroidToJs {


        @JavascriptInterface
        public void goods(String sku_id) {
            // A null or empty sku from the page is ignored, and no screen opens.
            if (TextUtils.isEmpty(sku_id)) {
                return;
            }
            Intent intent = new Intent(mContext, DetailsActivity.class);
            intent.putExtra("sku_id", sku_id);
            startActivity(intent);

        }

        @JavascriptInterface
        public void submitOrder(String sku_id) {
            Logger.t(TAG).d("submitOrder() called with: sku_id = [" + sku_id + "]");

            if (TextUtils.isEmpty(sku_id)) {
                return;
            }
            // If the user is not logged in, the login screen opens and the order is not resumed
            // afterwards; the page has to call again.
            boolean isLogined = UtilsHelper.isLogined(mContext);
            if (isLogined) {
                // The quantity is always "1", and the request runs on the UI thread because
                // getConfirmOrder shows a ProgressDialog.
                getActivity().runOnUiThread(() -> getConfirmOrder(sku_id, "1"));
            } else {
                Intent intent = new Intent(mContext,
                        LoginActivity.class);
                startActivity(intent);
            }
        }


        @JavascriptInterface
        public String haomai_app_getToken() {
            // Token for the page currently loading; pageUrl is null until the first onPageStarted.
            return UtilsHelper.getPageToken(mContext, pageUrl);
        }

        @JavascriptInterface
        public void haomai_app_login() {
            Intent intent = new Intent(mContext,
                    LoginActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void haomai_app_searchGoods(String s) {
            // Empty keywords are ignored, and no search screen opens.
            if (!TextUtils.isEmpty(s)) {
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("keyWord", s);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void goods_category(String categoryId) {
            // Empty category ids are ignored, and no category screen opens.
            if (!TextUtils.isEmpty(categoryId)) {
                Intent intent = new Intent(mContext, CategoryActivity.class);
                intent.putExtra("categoryId", categoryId);
                startActivity(intent);
            }
        }
    }
}
