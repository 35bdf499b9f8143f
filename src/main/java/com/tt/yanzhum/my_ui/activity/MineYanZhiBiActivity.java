/*
 * Opens the 颜值币 page by passing only its layout and title to BaseActivity.init; it adds no
 * behaviour of its own.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * <pre>
 *     desc   : 我的颜值币
 * </pre>
 */
public class MineYanZhiBiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_mine_yanzhibi, "颜值币");
    }
}
