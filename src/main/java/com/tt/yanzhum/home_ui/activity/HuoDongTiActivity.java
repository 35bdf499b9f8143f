/*
 * Hosts the fragment in R.id.fragment in a window without a title bar, with the
 * AndroidBug5497Workaround helper applied to the activity. It reads the "activityName" and "state"
 * extras and any intent URI. Back follows the same URL rules as HuoDongActivity: a "click" record
 * first, then close, close and reopen MainActivity with application.state 2 or 0, or let the
 * fragment consume Back. Each branch also writes a log line with the URL.
 */
package com.tt.yanzhum.home_ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;

import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.fragment.HuoDongActivityFragmenttis;
import com.tt.yanzhum.utils.AndroidBug5497Workaround;
import com.tt.yanzhum.utils.PublicRequestHttp;

public class HuoDongTiActivity extends BaseActivity {

    public String name = "";
    public static final String ARG_ACTIVITY_NAME = "activityName";
    public static final String ARG_ACTIVITY_URL = "activityUrl";

    HuoDongActivityFragmenttis mFragment;


    private Activity activity;
    private String mine;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = HuoDongTiActivity.this;

        // requestWindowFeature must run before setContentView; Android throws if a window feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_huo_dongtis);



        //打开就设置平移
        AndroidBug5497Workaround.assistActivity(this);

        name = getIntent().getStringExtra(ARG_ACTIVITY_NAME);
        // Only the value "mine" later leads Back to set application.state to 2.
        mine = getIntent().getStringExtra("state");
        setTitle(name);

        mFragment = (HuoDongActivityFragmenttis) getSupportFragmentManager()
                .findFragmentById(R.id.fragment);

        //处理标签跳转
        Uri data = getIntent().getData();
        // getData is null when the activity is started without a URI, so the query lookups run
        // only for URI launches.
        if (null != data) {

            data.getQueryParameter("urlString");
            data.getQueryParameter("title");
            data.getQueryParameter("tuijianma");

        }
    }




    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

        @Override
        public void onBackPressed() {

            // Taken from the fragment each time, so the branch below reflects the page currently
            // displayed.
            url = mFragment.getUrl();

            PublicRequestHttp.getMessag_eDate(activity, "click", this.getClass().getName(), "v4.goods/getSecondCategoryTag", url, "");
            // contains matching in a fixed order: the first two patterns only close the screen,
            // and the third also restarts MainActivity.
            if (url.contains("http://m.shop.example/appping/ping.html")) {
                LogUtil.s("  sadfsdfsdfsd 121  lalal   "+url);
                finish();
            } else if (url.contains("http://m.shop.example/ping_common.html")) {
                LogUtil.s("  sadfsdfsdfsd 121   hahah  "+url);
                finish();
            } else if (url.contains("http://m.shop.example/appping/ping_common.html")) {
                LogUtil.s("  sadfsdfsdfsd 121 xwsx   "+url);
                finish();
                MyApplication application = (MyApplication) getApplication();
                // With "mine" the app state is set to 2, otherwise to 0. This is done before
                // MainActivity is started, after finish has been requested.
                if (mine != null && mine.equals("mine")) {
                    application.state = 2;
                    startActivity(new Intent(activity, MainActivity.class));
                } else {
                    application.state = 0;
                    startActivity(new Intent(activity, MainActivity.class));
                }
            } else {
                LogUtil.s("  urlurlurl "+url);

                // The screen closes unless the fragment reports it consumed Back. A missing
                // fragment counts as not consumed.
                if (mFragment == null || !mFragment.isConsumeGoBack()) {
                    finish();
                }

            }


        }


}
