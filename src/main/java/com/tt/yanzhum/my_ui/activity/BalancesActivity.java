/*
 * Shows the recommendation reward screen; onCreate passes its layout and the title 推荐奖励 to the
 * base init.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

public class BalancesActivity extends BaseActivity {
    public static final String yue_Name = "yue";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_balance_hao_mais, "推荐奖励");

    }

}
