/*
 * Opens the 我的订单 page by passing its layout and title to BaseActivity.init; it adds no behaviour
 * of its own.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * <pre>
 *     desc   : 我的订单
 * </pre>
 */
public class OrdersManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_orders_manage, "我的订单");
    }
}
