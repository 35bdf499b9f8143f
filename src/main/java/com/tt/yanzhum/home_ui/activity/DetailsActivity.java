/*
 * Shows the product-details layout and runs view binding. Nothing else happens here.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 描述 商品详情
 */
public class DetailsActivity extends BaseActivity {

        /**
         * Intent extra key for a SKU id; this class never reads it.
         */
        public static final String ARG_SkuId = "sku_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
    }



}
