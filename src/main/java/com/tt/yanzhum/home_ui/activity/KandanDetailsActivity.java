/*
 * Shows the layout of the bargain-order details screen and defines an intent key for passing a
 * pay-order id.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 砍单详情
 */

public class KandanDetailsActivity extends BaseActivity {

    public static final String PAY_ORDER_ID = "payOrderId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kandan_details);
    }
}
