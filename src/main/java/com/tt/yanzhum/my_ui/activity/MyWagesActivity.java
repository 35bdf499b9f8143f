/*
 * Opens the 我的工资 page through BaseActivity.init with its layout and title, adding nothing else.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 我的工资
 */
public class MyWagesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_my_wages, "我的工资");
    }
}
