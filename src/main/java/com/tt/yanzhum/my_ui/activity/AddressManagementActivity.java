/*
 * Shows the address management screen; onCreate only passes its layout and the title 地址管理 to the
 * base class's init.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 地址管理
 */
public class AddressManagementActivity extends BaseActivity {

    private static final String TAG = "AddressActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_address_management, "地址管理");
    }
}
