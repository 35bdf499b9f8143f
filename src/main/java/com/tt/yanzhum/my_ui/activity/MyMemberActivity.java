/*
 * Opens the 我的会员 page through BaseActivity.init with its layout and title; any content comes from
 * that layout.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 我的会员：未购买和已购买的会员
 */
public class MyMemberActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_my_member, "我的会员");
    }
}
