/*
 * Hosts a web-page fragment declared in the layout and decides what the back key does based on the
 * page that fragment is currently showing. onCreate reads a title and a "state" flag from the
 * launching intent and locates the fragment. When started from a data URI, it logs three of the
 * URI's query parameters. On back, the current URL is reported as a click event and compared
 * against three fixed page addresses: a match finishes the screen, and the third one also sets the
 * shared application state and reopens MainActivity. Any other URL is offered to the fragment, and
 * the screen finishes only if the fragment does not consume the back press.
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
import com.tt.yanzhum.home_ui.fragment.HuoDongActivityFragments;
import com.tt.yanzhum.utils.PublicRequestHttp;

public class HuoDongsActivity extends BaseActivity {
    public static final String ARG_ACTIVITY_URL = "activityUrl";
    public static final String ARG_ACTIVITY_NAME = "activityName";
    private Activity activity;
    public String name = "";
    private String mine;
    HuoDongActivityFragments mFragment;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Window features must be requested before any content is set, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_huo_dongs);

        name = getIntent().getStringExtra(ARG_ACTIVITY_NAME);
        // Only the value "mine" changes behaviour, later in onBackPressed; an absent extra leaves
        // this null, which takes the non-"mine" branch there.
        mine = getIntent().getStringExtra("state");
        setTitle(name);

        // The fragment comes from the inflated layout, so this lookup only works after
        // setContentView.
        mFragment = (HuoDongActivityFragments) this.getSupportFragmentManager().findFragmentById(R.id.fragment);
        //这个方法可以接受到提交的数据
        Uri data = getIntent().getData();
        if (data != null) {
            String urlString = data.getQueryParameter("urlString");//获取指定的url
            String title = data.getQueryParameter("title");
            String tuijianma = data.getQueryParameter("tuijianma");
            // getQueryParameter yields null for a missing key; the three values are only logged
            // here, not stored.
            LogUtil.s("  xsxsxs  urlString  "+urlString+"...title.."+title+"...tuijianma.."+tuijianma);
        }
    }



    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // The URL is read at back-press time, so it reflects wherever the user has navigated
        // inside the page, not the address the screen opened with.
        url = mFragment.getUrl();
        PublicRequestHttp.getMessag_eDate(activity, "click", HuoDongsActivity.this.getClass().getName(), "v4.goods/getSecondCategoryTag", url, "");

        // Checks use contains, so a URL carrying extra query text still matches; the first match
        // in this order wins.
        if (url.contains("http://m.shop.example/appping/ping.html")) {
            LogUtil.s("  sadfsdfsdfsd 121  lalal   " + url);
            finish();
        } else if (url.contains("http://m.shop.example/ping_common.html")) {
            LogUtil.s("  sadfsdfsdfsd 121   hahah  " + url);
            finish();
        } else if (url.contains("http://m.shop.example/appping/ping_common.html")) {
            LogUtil.s("  sadfsdfsdfsd 121 xwsx   " + url);
            finish();

            // MyApplication.state is set before MainActivity is started: 2 when the launching
            // intent carried state "mine", otherwise 0.
            MyApplication app = (MyApplication) getApplication();
            if (mine != null && mine.equals("mine")) {
                app.state = 2;
                startActivity(new Intent(activity, MainActivity.class));
            } else {
                app.state = 0;
                startActivity(new Intent(activity, MainActivity.class));
            }
        } else {
            LogUtil.s("  urlurlurl " + url);
            // A true return from isConsumeGoBack means the page handled the back step itself, so
            // the screen stays open.
            if (mFragment != null && mFragment.isConsumeGoBack()) {
                // 网页内已处理返回
            } else {
                finish();
            }
        }
    }

}
