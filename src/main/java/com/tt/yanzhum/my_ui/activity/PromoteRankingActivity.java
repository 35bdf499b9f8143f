/*
 * Opens the 推广排行榜 page through BaseActivity.init with its layout and title; any content comes from
 * that layout.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 推广排行榜
 */
public class PromoteRankingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_promote_ranking, "推广排行榜");
    }
}
