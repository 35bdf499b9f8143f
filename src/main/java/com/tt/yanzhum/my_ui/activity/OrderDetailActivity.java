package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Expects an "OrderId" extra in the starting intent; this class does not check it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment reads the order id from this activity's "OrderId" extra.
        init(R.layout.activity_order_detail, "订单详情");
    }
}
