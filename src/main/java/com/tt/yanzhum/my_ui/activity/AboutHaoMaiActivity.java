/*
 * Shows a static about page by handing its layout and the title 关于好买 to the base class's init
 * helper.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 关于好买
 */
public class AboutHaoMaiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_about_hao_mai,"关于好买");

    }
}
