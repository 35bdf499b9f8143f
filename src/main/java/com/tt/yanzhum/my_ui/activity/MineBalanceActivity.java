/*
 * Shows the balance layout directly on AppCompatActivity, outside BaseActivity, so no base-class
 * title or setup is applied.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tt.yanzhum.R;

public class MineBalanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_balance);
    }



}
