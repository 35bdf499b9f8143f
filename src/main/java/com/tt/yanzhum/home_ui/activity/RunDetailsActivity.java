/*
 * Shows the run-details layout and runs ButterKnife binding on this activity; the two constants
 * only name intent keys for the run sku id and buy type.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

public class RunDetailsActivity extends BaseActivity {

    public static final String ARG_RunSkuId = "runsku_id";

    public static final String ARG_BUYTYPE = "buytype";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_details);
        ButterKnife.bind(this);
    }
}
