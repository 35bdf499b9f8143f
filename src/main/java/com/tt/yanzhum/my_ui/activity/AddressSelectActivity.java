/*
 * Hosts the screen for choosing a shipping address, set up through the base class's init with its
 * layout and title.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 选择收货地址
 */
public class AddressSelectActivity extends BaseActivity {

    /**
     * Extra key spelled with a capital A, unlike AddressAddActivity.ARG_ADDRESS, so the two keys
     * do not match each other.
     */
    public static final String ARG_ADDRESS = "Address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_address_select,"选择地址");

    }
}
