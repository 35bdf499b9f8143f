/*
 * Shows the payment-success screen by passing its layout and title to BaseActivity.init; the two
 * keys name intent extras for the pay state and the order id.
 */
package com.tt.yanzhum.shopping_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity {
    public static final String ARG_PAY_STATE = "payState";
    public static final String ARG_ORDER_ID = "orderId";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_pay_success, "支付成功");
    }
}
