/*
 * Shows a fixed FAQ web page in a WebView inside a pull-to-refresh frame. onCreateView inflates
 * and binds the views, calls init, and only then loads the URL, so the first load already uses the
 * refresh handler, WebView settings, clients and back-key listener. Pulling down reloads whatever
 * page is showing. The Back key steps back through the WebView's history before the activity gets
 * it. onResume logs a page view with an empty endpoint.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.utils.PublicRequestHttp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class FAQActivityFragment extends BaseFragment {
    /**
     * Loaded once in onCreateView; pull-to-refresh reloads the current page, which may not be this
     * URL after the user follows a link.
     */
    String url = "https://m.shop.example/faq_app.html";
    private static final String TAG = "FAQActivityFragment";
    Context mContext;
    @BindView(R.id.wv_faq_content)
    WebView wvFaqContent;
    View mRootView;
    @BindView(R.id.ptr_frame_faq)
    PtrClassicFrameLayout ptrFrameFaq;
    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        PublicRequestHttp.getMessag_eDate(getActivity(), "pv",getClass().getName(),"","");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_faq, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs before loadUrl so JavaScript, DOM storage and both clients are in place for the
        // first page.
        init();
        wvFaqContent.loadUrl(url);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void init() {
        //下拉刷新
        ptrFrameFaq.setLoadingMinTime(1000);//设置刷新的最小完成时间
        ptrFrameFaq.autoRefresh(false);
        ptrFrameFaq.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // The refresh header is told to finish at once, so it does not wait for the reload
                // that follows.
                ptrFrameFaq.refreshComplete();
                wvFaqContent.reload();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the WebView is scrolled to the top; anywhere
                // else the gesture scrolls the page.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, wvFaqContent, header);
            }
        });
        initWebView();
        listenerGoBack(wvFaqContent);
    }

    private void initWebView() {
        //用户名，密码
        wvFaqContent.setHttpAuthUsernamePassword("10.0.0.172", "", "", "");
        WebSettings localWebSettings = wvFaqContent.getSettings();
        // LOAD_DEFAULT uses cached resources as the HTTP cache headers allow, rather than forcing
        // or skipping the network.
        localWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Pages that use localStorage or sessionStorage need DOM storage turned on.
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setAppCacheEnabled(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setJavaScriptEnabled(true);
        //支持中文，编码
        localWebSettings.setDefaultTextEncodingName("utf8");
        //用来找到该webView的
        wvFaqContent.setTag("webView");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http scripts on an https page but keeps its http images; the setting exists
            // only from Lollipop on, hence the version check.
            wvFaqContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //WebChromeClient回调
        wvFaqContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.t(TAG).d("onReceivedTitle: title=" + title);
            }

        });
        //WebView回调
        wvFaqContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Links load inside this WebView and add to its history, which the Back-key handler
            // then walks back through.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.t(TAG).d("shouldOverrideUrlLoading() called with: view = [" + view + "], url = [" + url + "]");
                //true:后续不处理url, false:后续处理url
                return false;
            }

            /**
             * WebViewClient回调
             * @param view
             * @param url
             * @param favicon
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.t(TAG).d("onPageStarted() called with: view = [" + view + "], url = [" + url + "], favicon = [" + favicon + "]");

                super.onPageStarted(view, url, favicon);
            }

            /**
             * WebViewClient回调
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.t(TAG).d("onPageFinished() called with: view = [" + view + "], url = [" + url + "]");
                super.onPageFinished(view, url);
            }

            // Both branches return the default response, so every resource loads normally on any
            // API level.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                int version = Build.VERSION.SDK_INT;
                if (version >= 21) {
                    return super.shouldInterceptRequest(view, url);
                }
                return super.shouldInterceptRequest(view, url);
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse kk = super.shouldInterceptRequest(view, request);
                return kk;
            }

            // From API 24 the WebView calls this overload instead of the String one, so on those
            // devices links still load in place but the logging above is skipped.
            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
    }

    /**
     * 监听webView后退事件
     */
    private void listenerGoBack(final WebView webView) {
        Logger.t(TAG).d("listenerGoBack() called with: ");
        // The WebView must be focusable in touch mode to get key events; without this the onKey
        // listener never fires.
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.t(TAG).d("onKey() called with: v = [" + v + "], keyCode = [" + keyCode + "], event = [" + event + "]");
                // Only ACTION_DOWN is handled, so one Back press goes back one page instead of
                // two. With no history it returns false, and the activity handles Back.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }
}
