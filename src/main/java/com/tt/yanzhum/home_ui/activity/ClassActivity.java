/*
 * Only shows the activity_class layout; it binds no views and handles no input.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

public class ClassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
    }

}
