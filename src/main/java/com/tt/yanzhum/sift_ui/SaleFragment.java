/*
 * Hosts a web page in a WebView under a toolbar with pull-to-refresh, and bridges the page's
 * JavaScript to native screens and network calls. onCreateView binds the views, sets the title,
 * configures the toolbar, refresh layout and WebView, hooks the back key, and only then loads the
 * start page. Navigation to URLs containing either of two markers opens HuoDongActivity; other
 * URLs load in place. The JavaScript object can store share text, start a QR-code fetch that leads
 * into two share dialogs, start order confirmation, or open product, search, category and login
 * screens. Each request builder replaces the shared params map, registers its observer in
 * compositeDisposable, and the share and order flows reuse the progressDialog field.
 */
package com.tt.yanzhum.sift_ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.CategoryActivity;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.SearchResultActivity;
import com.tt.yanzhum.home_ui.bean.ShareQRCode;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;
import com.tt.yanzhum.widget.ProductShareDialog;
import com.tt.yanzhum.widget.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Hashtable;
import java.util.Map;

/**
 * 高佣金
 */
public class SaleFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "SaleFragment";

    @BindView(R.id.wv_sale_content)
    WebView wvSaleContent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.ptr_frame_sale)
    PtrClassicFrameLayout ptrFrameSale;

    private String mParam1;
    private String mParam2;


    // 标题
    private String mTitle;
    /**
     * shareDesc and shareImg are set only by the page through haomai_appShareStringImage and read
     * only by share(); they stay null until the page calls it.
     */
    private String shareDesc;
    private String shareImg;
    View mRootView;
    Context mContext;
    /**
     * Shared by getShareQRCode and getConfirmOrder; each request's onStart replaces it, so a
     * dismiss acts on whichever dialog was shown last.
     */
    ProgressDialog progressDialog;
    /**
     * Replaced by each request builder, and read by the failure callbacks for logging, so a
     * failure logs the params of the most recently built request.
     */
    private Map<String, String> params;
    ShareDialog shareDialog;
    ProductShareDialog productShareDialog;
    /**
     * Set in onPageStarted to the URL of every page that starts loading; share() and
     * haomai_app_getToken read it, and it is null before the first page starts.
     */
    String shareUrl;

    public SaleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SaleFragment.
     */
    public static SaleFragment newInstance(String param1, String param2) {
        SaleFragment fragment = new SaleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The hosting activity, kept from onCreate and used for intents, dialogs, toasts, UserData
        // and version lookups.
        mContext = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this fragment sends both the "pv" and the
        // "click" report again.
        PublicRequestHttp.getMessag_eDate(getActivity(),"pv",getClass().getName(),"v4.order/confirmOrder","");
        PublicRequestHttp.getMessag_eDate(getActivity(),"click",getClass().getName(),"v1/common/bottom/menu","","commission");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_sale, container, false);
        // Must run before anything else here, because every step after it touches the bound views.
        unbinder = ButterKnife.bind(this, mRootView);

        mTitle = "高佣金";
        setTitle(mTitle);

        // The toolbar, refresh handler, WebView clients and the back-key listener are all
        // installed before loadUrl, so onPageStarted and onReceivedTitle already fire for the
        // first page.
        initToolBar();
        init();
        listenerGoBack(wvSaleContent);
        wvSaleContent.loadUrl("http://m.shop.example/app_commission.html");

        return mRootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void initToolBar() {
        // Steps back through the WebView history while there is any, and only hands control to the
        // activity's back handling once the history is empty.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.s("  ToolBar call back  ");
                //判断webview是否能后退
                if (wvSaleContent.canGoBack()) {
                    wvSaleContent.goBack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        //加载menu
        toolbar.inflateMenu(R.menu.menu_sale);

        // Returns true for every item, so all menu clicks are consumed here: home finishes the
        // activity and the share item opens the page share dialog.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    case android.R.id.home:
                        getActivity().finish();
                        break;
                    //分享
                    case R.id.action_share:
                        share();
                        break;
                }
                return true;
            }
        });
    }

    private void init() {
        // The header stays visible for at least 1000 ms per refresh.
        ptrFrameSale.setLoadingMinTime(1000);
        ptrFrameSale.autoRefresh(false);
        ptrFrameSale.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
               // Checks the WebView instead of the given content view, so a pull only starts a
               // refresh when the page itself is scrolled to the top.
               return PtrDefaultHandler.checkContentCanBePulledDown(frame, wvSaleContent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Completes the refresh at once and then reloads, so the header retracts after the
                // minimum time without waiting for the page to finish loading.
                ptrFrameSale.refreshComplete();
                wvSaleContent.reload();
            }
        });

        initWebView(wvSaleContent);

    }

    private void initWebView(final WebView webView) {
        webView.setHttpAuthUsernamePassword("10.0.0.172","","","");
        WebSettings ws = webView.getSettings();
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setDomStorageEnabled(true);
        ws.setAppCacheEnabled(true);
        ws.setLoadWithOverviewMode(true);
        // Needed for the page's scripts and for the haomai_app bridge below to be callable at all.
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf8");
        webView.setTag("webView");

        // Page scripts reach the annotated methods of AndroidToJs through this name; such calls
        // arrive on a background thread, which is why methods that show dialogs post to the UI
        // thread.
        webView.addJavascriptInterface(new AndroidToJs(), "haomai_app");

        // webview从5.0开始默认不允许混合模式,https中不能加载http资源,需要设置开启。
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.s("  onReceivedTitle  " + title);
                // An empty title, or one containing a fixed host string, is ignored and the
                // toolbar keeps its previous title; any other title also becomes the activityName
                // passed to HuoDongActivity.
                if (!TextUtils.isEmpty(title) && !title.contains("m.mall.example")) {
                    mTitle = title;
                    setTitle(mTitle);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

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
                LogUtil.s("   web点击啦 1   " + url);
                // A URL containing either marker opens in HuoDongActivity with the current title,
                // and returning true stops this WebView from loading it; any other URL returns
                // false and loads here.
                if (url.toString().contains("app_commission_details") || url.toString().contains("app_active2")) {
                    Intent intent = new Intent(mContext, HuoDongActivity.class);
                    intent.putExtra("activityUrl", url);
                    intent.putExtra("activityName", mTitle);
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }

            // Newer platform versions call this request-based overload instead of the string one,
            // so both must apply the same marker rule or link handling would differ between
            // devices.
            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {

                if (request.getUrl().toString().contains("app_commission_details") || request.getUrl().toString().contains("app_active2")) {
                    Intent intent = new Intent(mContext, HuoDongActivity.class);
                    intent.putExtra("activityUrl", request.getUrl().toString());
                    intent.putExtra("activityName", mTitle);
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Redirects and every new page overwrite this, so the menu share and the token
                // lookup always see the latest page that started.
                shareUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The WebView can finish loading after onDestroyView has unbound the toolbar, so a
                // null toolbar means the view is gone.
                if (toolbar == null) {
                    return;
                }
                // The back arrow is shown only when there is web history, matching the navigation
                // click handler, which goes back in that case.
                if (view.canGoBack()) {
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

        });
    }

    // 监听返回事件
    private void listenerGoBack(final WebView webView) {
        // The WebView must be focusable in touch mode or it never receives the key events handled
        // below.
        Logger.t("SaleFragment").d("listenerGoBack() called with: ");
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a back key-down with web history is consumed; in every other case false
                // lets the activity process the key normally.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //按返回键操作并且能回退网页
                    if (webView.canGoBack()) {
                        //后退
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }

        });
    }

    /**
     * onStart shows a progress dialog, onNext dismisses it and passes successful data to
     * shareImage, and a failed result or an error is reported through getLqzqDate with the params
     * built below.
     */
    private void getShareQRCode(String sku_id) {
        DisposableObserver<HttpResult<ShareQRCode>> mDisposableObserver = new DisposableObserver<HttpResult<ShareQRCode>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在获取分享信息");
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ShareQRCode> s) {
                LogUtil.s("   分享数据  " + s);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (s.isOk()) {
                    shareImage(s.getData());
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.index/qrcode", params, s.getMessage());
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
        // Built after the observer but before the request is sent; the tui_jian_ma entry is added
        // only when the user is logged in and has a non-empty code.
        params = new Hashtable<>();
        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ma())) {//如果登录
            // 推荐码
            params.put("tui_jian_ma", UserData.getInstance(mContext).getTui_jian_ma());
        }
        //其他（1 商品）（2 自定义页面
        params.put("type", "2");
        params.put("sku_id", sku_id);
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getShareQRCode(mDisposableObserver, params);
        // Registered in compositeDisposable alongside every other request observer in this
        // fragment.
        compositeDisposable.add(mDisposableObserver);
    }

    /**
     * Null data ends the flow without any message. The dialog is created once and reused, so every
     * call overwrites all its fields and its listener.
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

        // The price is shown with a yuan sign in front, e.g. a price of 9.90 becomes "￥9.90".
        productShareDialog.setProductPrice("￥" + shareQRCode.getPrice());

        productShareDialog.setOnShareListener(new ProductShareDialog.OnShareListener() {
            @Override
            public void OnShare(Bitmap back) {
                // The sku name is passed both as the share name and as the title.
                share2(back, shareQRCode.getSku_id(), shareQRCode.getSku_name(), shareQRCode.getSku_name(), shareQRCode.getImg_sm(), shareQRCode.getShare_href());
            }
        });


        productShareDialog.show();
    }

    /**
     * Opens the general share dialog for a product; a successful share is reported to the server
     * through getAddUserShare.
     */
    private void share2(Bitmap shareBitmap, final String skuId, String skuName, String title, String imgUrl, String shareHref) {
        // setmActivity is only called when the dialog is first created, whether that happens here
        // or in share().
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
        }
        // The listener stays attached to the shared dialog, so a later menu share through share()
        // also reports the last skuId set here.
        shareDialog.setOnShareSuccessListener(new ShareDialog.OnShareSuccessListener() {
            @Override
            public void onShareSuccess(SHARE_MEDIA media) {
                getAddUserShare(skuId);
            }
        });

        // Appends with "&", so shareHref is expected to already carry a query, e.g. "...?id=5"
        // becomes "...?id=5&is_share=1", then "&tui_jian_ma=<code>" when the user is logged in
        // with a code.
        String share_url = shareHref + "&is_share=1";

        if (UtilsHelper.isLogined(mContext) && !TextUtils.isEmpty((UserData.getInstance(mContext)).getTui_jian_ma())) {
            share_url += "&tui_jian_ma=" + (UserData.getInstance(mContext)).getTui_jian_ma();
        }

        shareDialog.setShareInfo(skuName, title, share_url, imgUrl);
        // Share type 2 sends the rendered bitmap; type 1, used when no bitmap came back, shares
        // the link information only.
        if (shareBitmap != null) {
            shareDialog.setBmp(shareBitmap);
            shareDialog.setShareType(2);
        } else {
            shareDialog.setShareType(1);
        }
        shareDialog.show();
    }

    /**
     * Only failures are acted on: a failed result is logged, and an error is also logged and shown
     * in a toast.
     */
    private void getAddUserShare(String skuId) {
        DisposableObserver<HttpResult<Object>> mDisposableObserver = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> s) {
                LogUtil.s(" OnShare 6 " + s);
                if (!s.isOk()) {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v1/member/addUserShare",params, s.getMessage());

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
        LogUtil.s(" getAddUserShare sku_id  " + skuId);
        // The session token is masked in the log; only whether it is empty can be seen.
        LogUtil.s(" getAddUserShare token  " + (TextUtils.isEmpty(UserData.getInstance(mContext).getSessionToken()) ? "" : "***"));
        LogUtil.s(" getAddUserShare market_channal  " + ChannelUtil.getChannel(mContext, null));
        LogUtil.s(" getAddUserShare client_type  " + "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(mDisposableObserver, params);
        compositeDisposable.add(mDisposableObserver);

    }

    /**
     * A null title is ignored and the previous text kept, while an empty string still clears the
     * toolbar title.
     */
    private void setTitle(String mTitle) {
        if (mTitle == null) {
            return;
        }
        toolbarTitle.setText(mTitle);
    }

    // 分享
    private void share() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setmActivity(getActivity());
        }
        //去掉app_
        String url = shareUrl.replace("app_", "");

        // After dropping "app_", the start page app_commission.html becomes commission.html and
        // takes "?is_share=1", while any other URL is assumed to have a query and takes
        // "&is_share=1".
        if (url.contains("commission.html")) {
            // The description and image are whatever the page last passed through
            // haomai_appShareStringImage, or null if it never called it.
            shareDialog.setShareInfo(mTitle, shareDesc, url + "?is_share=1", shareImg);
        } else {
            shareDialog.setShareInfo(mTitle, shareDesc, url + "&is_share=1", shareImg);
        }
        shareDialog.show();
    }

    /**
     * Js与Java互交类
     */
    public class AndroidToJs {

        /**
         * Js调用android的方法
         *
         * @param shareImage
         * @param shareTitle
         * @param shareIntro
         */
        @JavascriptInterface
        public void haomai_appShareStringImage(String shareUrl, String shareTitle, String shareIntro, String shareImage) {
            // Overwrites mTitle without updating the toolbar, so the next share and the next
            // HuoDongActivity launch use this title.
            mTitle = shareTitle;
            shareDesc = shareIntro;
            shareImg = shareImage;


        }

        @JavascriptInterface
        public void haomai_appShares(final String skuId) {
            LogUtil.s("  js回掉  haomai_appShares 22222222222222222222 ");

            // getShareQRCode shows a ProgressDialog, so it has to run on the UI thread rather than
            // on the bridge thread.
            getActivity().runOnUiThread(() -> getShareQRCode("" + skuId));

        }

        /**
         * 交给Js调用
         *
         * @return
         */
        @JavascriptInterface
        public String haomai_app_utmb() {
            LogUtil.s("   js交互  haomai_app_utmb  ");

            // Returns the device UUID, MyApplication.ip and the app version joined by commas, e.g.
            // "<uuid>,<ip>,<version>".
            return PublicRequestHttp.getUUID(getActivity()) + "," + MyApplication.ip + "," + VersionUtil.getAppVersion(mContext);
        }

        // 去商品-> 提交结算
        @JavascriptInterface
        public void submitOrder(String skuId) {
            // An empty or null skuId is ignored silently.
            if (TextUtils.isEmpty(skuId)) {
                return;
            }

            // A logged-in user goes straight to order confirmation with a quantity of "1";
            // otherwise the login screen opens, and the order is not resumed after login.
            if (UtilsHelper.isLogined(mContext)) {//已经登陆
                getActivity().runOnUiThread(() -> getConfirmOrder(skuId, "1"));
            } else {//跳走登陆页面
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void goods(String skuId) {
            if (TextUtils.isEmpty(skuId)) {
                return;
            }
            Intent intent = new Intent(mContext, DetailsActivity.class);
            intent.putExtra("sku_id", skuId);
            startActivity(intent);
        }


        // 判斷是否登錄
        @JavascriptInterface
        public String haomai_app_getToken() {
            // The token is derived from shareUrl, so it reflects the page that most recently
            // started loading.
            return UtilsHelper.getPageToken(mContext, shareUrl);
        }

        // 跳转登录页面
        @JavascriptInterface
        public void haomai_app_login() {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }

        /**
         * 关键字搜索
         *
         * @param keyWord 搜索的关键字
         */
        @JavascriptInterface
        public void haomai_app_searchGoods(String keyWord) {
            if (TextUtils.isEmpty(keyWord)) {
                return;
            }
            Intent intent = new Intent(mContext, SearchResultActivity.class);
            intent.putExtra("keyWord", keyWord);
            startActivity(intent);
        }

        /**
         * 根据分类id 进入分类
         *
         * @param categoryId 分类id
         */
        @JavascriptInterface
        public void goods_category(String categoryId) {
            if (TextUtils.isEmpty(categoryId)) {
                return;
            }
            Intent intent = new Intent(mContext, CategoryActivity.class);
            intent.putExtra("categoryId", categoryId);
            startActivity(intent);
        }
    }

    /**
     * onStart shows a non-cancelable progress dialog that is dismissed in onComplete or onError.
     * On success SubmitOrderActivity opens with the confirmed order; a failed result is logged and
     * passed to ResultHandleHelper.
     */
    private void getConfirmOrder(final String skuId, final String nums) {
        DisposableObserver<HttpResult<ConfirmOrder>> mDisposableObserver = new DisposableObserver<HttpResult<ConfirmOrder>>() {
            @Override
            protected void onStart() {
                super.onStart();
                progressDialog = ProgressDialog.show(mContext, "", "正在提交结算信息...", false);
                progressDialog.show();
            }

            @Override
            public void onNext(@NonNull HttpResult<ConfirmOrder> s) {
                Log.d(TAG, "onNext() called with: s = [" + s + "]");
                if (s.isOk()) {
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    // Same "sku_quantity" format as the sku_id request parameter, e.g. skuId "123"
                    // with nums "1" gives "123_1".
                    intent.putExtra("SkuIds", skuId + "_" + nums);
                    intent.putExtra("fromActivity", "product");
                    intent.putExtra("confirmOrder", s.getData());
                    startActivity(intent);
                } else {
                    PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, s.getMessage());
                    ResultHandleHelper.Handle(mContext, s);

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(), "v4.order/confirmOrder", params, e.getMessage());
                Log.d(TAG, "getCouponInfo onError() called with: e = [" + e + "]");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // Retry calls getConfirmOrder again with the same arguments, which rebuilds params
                // and creates a new observer; cancel only closes the dialog.
                new CustomDialog.Builder(mContext)
                        .setTitle("")
                        .setMessage("请求失败请是否重试")
                        .setPositiveButton("重试",
                                new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View view, CustomDialog dialog, int index) {

                                        getConfirmOrder(skuId, nums);
                                    }
                                })
                        .setNegativeButton("取消",
                                new CustomDialog.OnClickListener() {
                                    @Override
                                    public void onClick(View view, CustomDialog dialog, int index) {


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

        // Coupon, yongjin and integral are all sent as not used ("0") with an empty selected
        // coupon, and the shipping and region ids come from the stored UserData.
        params = new Hashtable<>();

        //token 值
        params.put("token", UserData.getInstance(mContext).getSessionToken());

        // 商品id-商品数量
        params.put("sku_id", skuId + "_" + nums);

        // Concatenating with an empty string turns the number into the text "0"; the address ids
        // below are turned into strings the same way.
        params.put("is_used_coupon", 0 + "");
        // 选中的优惠券 先传空
        params.put("selected_coupon", "");

        // 是否使用了佣金
        params.put("is_used_yongjin", 0 + "");


        params.put("is_used_integral", 0 + "");
        // 地址ID
        params.put("address_id", UserData.getInstance(mContext).getShippingId());
        // 地址1
        params.put("address1", "" + UserData.getInstance(mContext).getProvinceId());
        // 地址2
        params.put("address2", "" + UserData.getInstance(mContext).getCityId());
        // 地址3
        params.put("address3", "" + UserData.getInstance(mContext).getCountyId());
        // 地址4
        params.put("address4", "" + UserData.getInstance(mContext).getTownId());

        //商城渠道
        params.put("market_channal", ChannelUtil.getChannel(mContext, null));

        // 客户端类型
        params.put("client_type", "android");

        params.put("version", VersionUtil.getAppVersion(mContext));

        HttpMethods.getInstance().getConfirmOrder(mDisposableObserver, params);

        compositeDisposable.add(mDisposableObserver);
    }
}
