/*
 * Opens the 推广佣金 page through BaseActivity.init with its layout and title; any content comes from
 * that layout.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 推广佣金：佣金、提成订单和佣金排行三页
 */
public class PromoteMoneyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_promote_money, "推广佣金");
    }
}
