/*
 * Displays the about-us screen: onCreate passes the layout and the title 关于我们 to the base
 * activity's init method.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * <pre>
 *     desc   : 关于我们
 * </pre>
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_about_us, "关于我们");
    }
}
