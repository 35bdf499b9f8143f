/*
 * Opens the 收款信息 page through BaseActivity.init with its layout and title; any content comes from
 * that layout.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 领取工资的收款信息：支付宝或银行卡
 */
public class ReceiveWagesInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_receive_wages_info, "收款信息");
    }
}
