/*
 * Shows the 侃单 list screen by handing its layout and the title 侃单列表 to the base init.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 侃单列表
 */
public class KandanListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_kandan_list,"侃单列表");

    }
}
