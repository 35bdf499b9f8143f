/*
 * Displays one layout under a fixed toolbar title through the inherited init call; no data loading
 * or listeners live here.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 消息中心
 */
public class TargetActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_message_list,"消息中心");

    }
}
