/*
 * Shows the coupon screen; onCreate only passes its layout and the title 优惠券 to the base init.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 优惠券
 */
public class CouponManagementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_coupon_management,"优惠券");
    }
}
