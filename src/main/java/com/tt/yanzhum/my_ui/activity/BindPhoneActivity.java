/*
 * Shows the phone-binding screen with its own content view instead of the base init helper, and
 * wires only the back button, which closes the activity.
 */
package com.tt.yanzhum.my_ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * Intent extra key names for the caller's origin and third-party login details; onCreate
     * itself reads none of them.
     */
    public static final String ARG_FROM_ACTIVITY = "fromActivity";//从哪里过来的
    public static final String ARG_LOGIN_HEADPIC = "headpic";//三方登录头像
    public static final String ARG_LOGIN_NICKNAME = "nickName";//三方登录昵称
    public static final String ARG_LOGIN_OPENID = "openid";//三方登录openId
    public static final String ARG_LOGIN_UNIONID = "unionid";//三方登录unionId
    public static final String ARG_LOGIN_LOGMODE = "loginMode";//三方登录

    public static final String FROM_ACTIVITY_SETTING = "setting";
    public static final String FROM_ACTIVITY_LOGIN  = "login";


    RelativeLayout rl_back;//返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);


        // The cast requires activity_bind_phone to contain rl_back as a RelativeLayout, otherwise
        // launching this screen throws.
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
