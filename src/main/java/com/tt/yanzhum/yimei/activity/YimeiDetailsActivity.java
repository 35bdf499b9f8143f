/*
 * Product details screen: it inflates its layout and binds its views. The public constant
 * ARG_SkuId holds the key "sku_id".
 */
package com.tt.yanzhum.yimei.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 商品详情
 */
public class YimeiDetailsActivity extends BaseActivity {

    public static final String ARG_SkuId = "sku_id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yimei_activity_product_details);
        ButterKnife.bind(this);
    }


}
