/*
 * Shows the 颜值币 balance screen, set up only through the base class's init with layout and title.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 颜值币管理
 */
public class BalanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_balance_hao_mai, "颜值币");
    }
}
