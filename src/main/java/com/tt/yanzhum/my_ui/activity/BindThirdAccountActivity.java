/*
 * Shows the third-party account binding screen and passes every activity result on to the Umeng
 * share SDK, which needs it to complete login or authorization started here.
 */
package com.tt.yanzhum.my_ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;

public class BindThirdAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_bind_third_account, "第三方帐号");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super with the unchanged request code, result code and data.
        UMShareAPI.get( BindThirdAccountActivity.this ).onActivityResult(requestCode, resultCode, data);
    }
}
