package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 物流信息: the express company's tracking page for an order, from the "url" extra.
 */
public class LogisticsNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_logistics_new, "物流信息");
        WebView webView = (WebView) findViewById(R.id.wv_logistics_new);
        // The WebView disables JavaScript by default, so scripts on the tracking page would not
        // run without this.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links in the tracking page open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The "url" extra is loaded as given and does not go through ShopHost.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
