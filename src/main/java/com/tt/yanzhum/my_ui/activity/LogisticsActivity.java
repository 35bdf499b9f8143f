/*
 * Shows the logistics information screen through the base init; ARG_ORDERID names an order id
 * extra, which onCreate itself does not read.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 物流信息
 */
public class LogisticsActivity extends BaseActivity {

    private static final String TAG = "LogisticsActivity";

    public static final String ARG_ORDERID = "OrderId";//订单ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init(R.layout.activity_logistics, "物流信息");

    }
}
