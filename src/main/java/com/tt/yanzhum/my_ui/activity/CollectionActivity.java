/*
 * Sets up the favorites screen with a custom toolbar whose navigation arrow acts as back, and a
 * search field that opens SearchActivity when tapped. The search click first reports a click event
 * through PublicRequestHttp, then starts the search screen with the context stored in
 * ACCSManager.mContext during onCreate, so that assignment has to run before any click can occur.
 */
package com.tt.yanzhum.my_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.orhanobut.logger.Logger;
import com.taobao.accs.ACCSManager;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.home_ui.activity.SearchActivity;
import com.tt.yanzhum.utils.PublicRequestHttp;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity {
    private static final String TAG = "CollectionActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Stores the application context in a static field; the search click handler reads it as
        // the Intent context.
        ACCSManager.mContext = getApplicationContext();

        /**
         * 自定义Toolbar
         */
        final Toolbar mActionToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar, so the title and home-as-up flags set below
        // apply to it.
        setSupportActionBar(mActionToolbar);
        //移除旧的标题
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            //设置返回箭头
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The navigation arrow calls onBackPressed, giving the same result as the system back key.
        mActionToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.t(TAG).d("onClick() called with: v = [" + v + "]");
                onBackPressed();
            }
        });

        /**
         * 搜索
         */
        EditText edtSearch = (EditText) findViewById(R.id.edt_tool_bar_search);
        // Tapping the field opens the separate search screen rather than searching within this
        // one.
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*****************上传数据展示报文********************/
                PublicRequestHttp.getMessag_eDate(activity, "click", this.getClass().getName(), "v1/index/search", "", "index");
                /*******************end*****************************/
                Intent intent = new Intent(ACCSManager.mContext, SearchActivity.class);
                // Started from this activity, even though the Intent was built with the
                // application context.
                startActivity(intent);
            }
        });
    }
}
