/*
 * Shows the coupon-selection screen by passing its layout and title to BaseActivity.init; the keys
 * name intent extras for the SKU ids and the coupon id.
 */
package com.tt.yanzhum.shopping_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

public class SelectCouponActivity extends BaseActivity {

    public static final String ARG_SkuIds = "SkuIds";
    public static final String ARG_CouponId = "CouponId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_select_coupon, "选择优惠券");
    }

}
