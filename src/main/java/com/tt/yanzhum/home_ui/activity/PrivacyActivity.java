/*
 * Shows a web activity page hosted in a PrivacyHuoDongActivityFragment and decides what the back
 * key does from the page address the fragment reports. onCreate reads the title and an optional
 * state extra from the launching intent. When the activity is opened through a data URI, it also
 * logs that URI's query parameters. onBackPressed logs a click event with the current address and
 * then finishes directly on three fixed share-page addresses. On one of those it also returns to
 * MainActivity with an application-wide state value. On any other address it lets the fragment
 * handle back first.
 */
package com.tt.yanzhum.home_ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;

import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.fragment.PrivacyHuoDongActivityFragment;
import com.tt.yanzhum.utils.PublicRequestHttp;

public class PrivacyActivity extends BaseActivity {

    PrivacyHuoDongActivityFragment mFragment;
    public static final String ARG_ACTIVITY_URL = "activityUrl";
    public static final String ARG_ACTIVITY_NAME = "activityName";
    public static final String Hide = "hide";
    public static final String GonePicture = "GonePicture";

    private Activity activity;
    private String url;
    private String mine;

    public String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = PrivacyActivity.this;
        init(R.layout.privacy_huo_dong, "活动名称");
        Intent intent = this.getIntent();
        name = intent.getStringExtra(ARG_ACTIVITY_NAME);

        // A state extra equal to mine later selects state 2 instead of 0 when returning to
        // MainActivity.
        mine = intent.getStringExtra("state");

        setTitle(name);
        mFragment = (PrivacyHuoDongActivityFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment);


        // Present only when the activity is started from a URI; the three query parameters are
        // logged and not otherwise used.
        Uri url = getIntent().getData();
        if (url != null) {
            String urlString = url.getQueryParameter("urlString");
            String title = url.getQueryParameter("title");
            String tuijianma = url.getQueryParameter("tuijianma");
            LogUtil.s("  xsxsxs  urlString  " + urlString + "...title.." + title + "...tuijianma.." + tuijianma);
        }


    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        //返回关闭
        url = mFragment.getUrl();
        // Reports the back press together with the current page address before choosing where to
        // go.
        PublicRequestHttp.getMessag_eDate(activity, "click", getClass().getName(), "v4.goods/getSecondCategoryTag", url, "");
        if (url.contains("http://m.shop.example/appping/ping.html")) {
            LogUtil.s("  sadfsdfsdfsd 121  lalal   " + url);
            finish();
        } else if (url.contains("http://m.shop.example/ping_common.html")) {
            LogUtil.s("  sadfsdfsdfsd 121   hahah  " + url);
            finish();
        } else if (url.contains("http://m.shop.example/appping/ping_common.html")) {
            LogUtil.s("  sadfsdfsdfsd 121 xwsx   " + url);
            finish();
            // The state value is written to the shared application object before MainActivity is
            // started.
            MyApplication myapp = (MyApplication) this.getApplication();
            if (mine != null && mine.equals("mine")) {
                myapp.state = 2;
                startActivity(new Intent(activity, MainActivity.class));
            } else {
                myapp.state = 0;
                startActivity(new Intent(activity, MainActivity.class));
            }


        } else {
            LogUtil.s("  urlurlurl " + url);
            // When the fragment reports true, the activity stays open; a null fragment or a false
            // result finishes it.
            if (mFragment == null || !mFragment.isConsumeGoBack()) {
                finish();
            }
        }
    }
}
