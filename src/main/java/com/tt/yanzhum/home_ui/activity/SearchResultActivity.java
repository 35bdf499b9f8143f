/*
 * Shows the search-result layout; ARG_KEY_WORD names the intent key for the search keyword.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

public class SearchResultActivity extends BaseActivity {


    public static final String ARG_KEY_WORD = "keyWord";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);

    }
}
