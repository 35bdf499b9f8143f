/*
 * Displays the seckill product details layout and runs ButterKnife binding on this activity; the
 * four constants name intent keys for the sku id, price, type and time.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

public class SeckillDetailsActivity extends BaseActivity {

    public static final String ARG_SkuId = "sku_id";
    public static final String ARG_SkuPrice = "sku_price";
    public static final String ARG_SkuType = "sku_type";
    public static final String ARG_SkuTime = "sku_time";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill_product_details);
        ButterKnife.bind(this);
    }
}
