/*
 * Shows the application record list screen by passing its layout and the title 申请记录 to the base
 * init.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * <pre>
 *     desc   : 申请记录
 * </pre>
 */
public class ApplicationRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_application_record, "申请记录");
    }
}
