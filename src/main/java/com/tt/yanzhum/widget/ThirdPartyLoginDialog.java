/*
 * Shows a full-width login dialog pinned to the bottom of the window. Tapping one of its two rows
 * reports "qq" or "taobao" to an optional LoginModeSelect listener, and then the dialog closes.
 */
package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.tt.yanzhum.R;

public class ThirdPartyLoginDialog extends Dialog {
    private static final String TAG = "ThirdPartyLoginDialog";
    LinearLayout llThirdpartyloginQqLogin;
    LinearLayout llThirdpartyloginTaoboLogin;


    /**
     * Set through setSelectListenter; when it is null, tapping a row only closes the dialog.
     */
    LoginModeSelect selectListenter;

    public ThirdPartyLoginDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        init(context);
    }

    public ThirdPartyLoginDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ThirdPartyLoginDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * setContentView must come before the findViewById calls, because both rows are looked up
     * inside the dialog's content.
     */
    private void init(Context context) {
        setContentView(R.layout.view_thirdpartylogin_dialog);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);


        //两个第三方登陆方式
        llThirdpartyloginQqLogin = (LinearLayout) findViewById(R.id.ll_thirdpartylogin_qq_login);
        llThirdpartyloginTaoboLogin = (LinearLayout) findViewById(R.id.ll_thirdpartylogin_taobo_login);


        llThirdpartyloginQqLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListenter != null) {
                    selectListenter.OnLoginModeSelect("qq");
                }
                // The dialog is dismissed after the callback, so the listener runs while the
                // dialog is still showing.
                ThirdPartyLoginDialog.this.dismiss();
            }
        });

        llThirdpartyloginTaoboLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListenter != null) {
                    selectListenter.OnLoginModeSelect("taobao");
                }
                ThirdPartyLoginDialog.this.dismiss();
            }
        });
    }


    public void setSelectListenter(LoginModeSelect selectListenter) {
        this.selectListenter = selectListenter;
    }

    /**
     * The mode is always one of the two fixed strings "qq" or "taobao".
     */
    public interface LoginModeSelect {
        void OnLoginModeSelect(String mode);
    }
}
