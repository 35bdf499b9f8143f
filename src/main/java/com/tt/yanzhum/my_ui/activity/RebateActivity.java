/*
 * Opens the 返利 page through BaseActivity.init with its layout and title, adding no other
 * behaviour.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 返利：返利金额和返利订单两页
 */
public class RebateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_rebate, "返利");
    }
}
