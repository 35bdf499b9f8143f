/*
 * Shows the event-product layout. Its title comes from the "huoDongName" extra when that is
 * non-empty, otherwise the default passed to init stays. The other three key constants are
 * declared for callers and are not read here.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 描述 活动商品 活动的详情
 */
public class HuoDongProductActivity extends BaseActivity
         {


    public static final String ARG_HUODONG_ID = "huoDongId";
    public static final String ARG_CONDITION_ID = "conditionId";
    public static final String ARG_HUODONG_NAME = "huoDongName";
    public static final String ARG_CONDITION_Name = "conditionName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_huo_dong_product, "活动名称");

        String name = getIntent().getStringExtra(ARG_HUODONG_NAME);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so neither
        // replaces the default title.
        if (!TextUtils.isEmpty(name)) {
            setTitle(name);
        }


    }

}
