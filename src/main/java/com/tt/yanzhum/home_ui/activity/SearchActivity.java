/*
 * Displays the search screen by setting its layout; the public constants only name intent keys for
 * the keyword and the calling screen, and TAG is a log label.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {

    private static final String TAG = "SearchActivity";
    public static final String ARG_KEY_WORD = "keyWord";
    public static final String ARG_FORM_ACTIVITY = "formActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

    }
}
