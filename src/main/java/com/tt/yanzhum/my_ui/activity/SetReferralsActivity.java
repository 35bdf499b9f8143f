/*
 * Shows a page whose layout and toolbar title both come from the inherited init call; it adds no
 * logic of its own.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 设置推荐人
 */
public class SetReferralsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      init(R.layout.activity_set_referrals,"设置推荐人");
    }
}
