/*
 * Sets up its page only through the inherited init call, passing a layout id and a title and doing
 * nothing else.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 *  团队奖金
 */
public class TdjjActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_tdjj_hao_mai,"团队奖金");
    }
}
