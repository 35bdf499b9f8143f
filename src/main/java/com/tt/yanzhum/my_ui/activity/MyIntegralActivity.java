/*
 * Shows the 我的积分 page by handing its layout and title to BaseActivity.init; it adds no behaviour
 * of its own.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * <pre>
 *     desc   : 我的积分
 * </pre>
 */
public class MyIntegralActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_my_integral, "我的积分");
    }
}
