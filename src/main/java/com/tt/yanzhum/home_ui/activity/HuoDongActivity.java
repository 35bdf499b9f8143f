/*
 * Hosts the fragment in R.id.fragment for an event named by the "activityName" extra, and decides
 * what Back does from that fragment's current URL. On each Back press a "click" record with the
 * URL is sent first. On two known page patterns the screen simply closes. On a third it closes and
 * reopens MainActivity with application.state 2 or 0, depending on the "state" extra. Any other
 * URL lets the fragment handle Back first.
 */
package com.tt.yanzhum.home_ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.fragment.HuoDongActivityFragment;
import com.tt.yanzhum.utils.PublicRequestHttp;

public class HuoDongActivity extends BaseActivity {

    public String name = "";
    public static final String ARG_ACTIVITY_NAME = "activityName";
    public static final String ARG_ACTIVITY_URL = "activityUrl";
    public static final String Hide = "hide";
    public static final String GonePicture = "GonePicture";

    HuoDongActivityFragment mFragment;


    private Activity activity;
    private String mine;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = HuoDongActivity.this;


        init(R.layout.activity_huo_dong, "活动名称");

        // Replaces the default title given to init; a missing extra leaves name null.
        name = getIntent().getStringExtra(ARG_ACTIVITY_NAME);
        // Only the exact value "mine" changes where Back returns to; any other value or no extra
        // counts as not "mine".
        mine = getIntent().getStringExtra("state");
        setTitle(name);

        mFragment = (HuoDongActivityFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment);

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onBackPressed() {

        // Read fresh on every Back press, so the decision follows the page currently shown in the
        // fragment.
        url = mFragment.getUrl();

        PublicRequestHttp.getMessag_eDate(activity, "click", this.getClass().getName(), "v4.goods/getSecondCategoryTag", url, "");
        // Uses contains, so a URL with query strings or extra path around the pattern still
        // matches. The patterns are checked in order, and the first match wins.
        if (url.contains("http://m.shop.example/appping/ping.html")) {
            finish();
        } else if (url.contains("http://m.shop.example/ping_common.html")) {
            finish();
        } else if (url.contains("http://m.shop.example/appping/ping_common.html")) {
            finish();
            MyApplication application = (MyApplication) getApplication();
            if (mine != null && mine.equals("mine")) {
                // state 2 when opened with "mine", otherwise 0, set before MainActivity starts.
                // finish only schedules the close, so startActivity still runs.
                application.state = 2;
                startActivity(new Intent(activity, MainActivity.class));
            } else {
                application.state = 0;
                startActivity(new Intent(activity, MainActivity.class));
            }
        } else {
            // If the fragment reports it handled Back, the screen stays open; with no fragment, or
            // one that did not handle it, the screen closes.
            if (mFragment == null || !mFragment.isConsumeGoBack()) {
                finish();
            }

        }


    }

}  // end of class HuoDongActivity
