/*
 * Shows the refund and after-sales screen by passing its layout and the title 退款/售后 to the base
 * init.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * <pre>
 *     desc   : 退款/售后
 * </pre>
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_contact_us, "退款/售后");
    }
}
