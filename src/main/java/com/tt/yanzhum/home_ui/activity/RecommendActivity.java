/*
 * Opens the recommendation screen by passing its layout and a fixed title to the base class init;
 * ARG_SKUID only names an intent key.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

public class RecommendActivity extends BaseActivity {

    public static final String ARG_SKUID = "skuId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_recommend,"为您推荐");


    }
}
