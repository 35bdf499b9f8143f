/*
 * Shows the browsing history screen by passing its layout and the title 浏览足迹 to the base init.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 浏览足迹
 */
public class BrowsingHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_browsing_history, "浏览足迹");
    }
}
