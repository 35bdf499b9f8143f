/*
 * Opens the address form screen and switches its title when an existing address is passed in for
 * editing.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;

/**
 * 添加地址
 */
public class AddressAddActivity extends BaseActivity {

    private static final String TAG = "AddressAddActivity";
    public static final String ARG_ADDRESS = "address";//修改地址传值时的kea名


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_address_add, "添加地址");

        // A ShippingAddress parcelable under ARG_ADDRESS marks edit mode; without that extra the
        // result is null and the screen keeps the add title.
        ShippingAddress editShippingAddress = getIntent().getParcelableExtra(ARG_ADDRESS);
        if (editShippingAddress != null){
            Logger.t(TAG).d("onCreate: editShippingAddress != null");
            // Comes after init, so the edit title is applied last.
            setTitle("修改地址");
        }
    }
}
