/*
 * Shows the outcome of a request whose HttpResult the caller passes in, and always returns true.
 * Any code other than 1010 is shown as a toast and logged. A message about a third-party account
 * gets a centred, dark-styled toast. Code 1010 goes to tokenError, which removes the push alias
 * and clears login info. Unless a re-login dialog is already up, it also shows one; the static
 * isTokenErrorShow flag shared by all callers decides this.
 */
package com.tt.yanzhum.http;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.widget.CustomDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 *
 * 网络请求结果公共处理类
 */

public class ResultHandleHelper {
    private static final String TAG = "ResultHandleHelper";
    private static PushAgent mPushAgent;
    /**
     * Set just before the re-login dialog is shown and cleared by either dialog button, so only
     * one dialog appears while it is open.
     */
    private static boolean isTokenErrorShow;

    /**
     * 处理请求结果
     *
     * @return 始终返回 true
     */
    public static boolean Handle(final Context context, HttpResult result) {

        // 1010 is the code this handler treats as an expired login; every other code, including
        // success, shows its message.
        if (result.getCode() != 1010) {
            if (result.getMessage().contains("您是用此第三方账号注册的账号")){
                Toast toast = Toast.makeText(context, " " + result.getMessage(),Toast.LENGTH_SHORT);

                //显示toast信息
                toast.setGravity(Gravity.CENTER, 0, 0);
                ((LinearLayout) toast.getView()).setBackgroundColor(Color.parseColor("#333333"));
                TextView hello = (TextView) toast.getView().findViewById(android.R.id.message);
                hello.setTextColor(Color.WHITE);
                hello.setTextSize(13);
                toast.show();
            } else {
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // The message is logged in both toast branches before returning.
            LogUtil.s("   提示信息   " + result.getMessage());
            return true;
        } else {

            /**
             * 防止重复弹登录弹窗
             */
            tokenError(context);
            return true;
        }
    }

    /**
     * tokenError 统一处理
     *
     * @param context
     */
    private static void tokenError(final Context context) {

        mPushAgent = PushAgent.getInstance(context);

        // Runs before the flag check, so the push alias is removed on every 1010 result, even
        // while a dialog is already showing; the callback ignores the outcome.
        mPushAgent.deleteAlias(UserData.getInstance(context).getUserId(), UserData.getInstance(context).getPhoneNumber(), new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });

        // A second 1010 arriving while the dialog is open stops here without another dialog.
        if (isTokenErrorShow == true) return;

        isTokenErrorShow = true;
        // Marks the login state as changed and clears stored login info before the user answers,
        // so the session is dropped whichever button is chosen.
        UserData.getInstance(context).setIsLoginChange(true);

        UtilsHelper.cleanLoginInfo(context);


        new CustomDialog.Builder(context)
                .setTitle("")
                .setMessage("登录已失效，是否重新登录？")
                .setPositiveButton("确定", new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(View v, CustomDialog dialog, int position) {


                        // Resetting the flag lets a later 1010 show the dialog again.
                        isTokenErrorShow = false;

                        UtilsHelper.cleanLoginInfo(context);

                        Intent intent = new Intent(context, LoginActivity.class);

                        context.startActivity(intent);

                    }
                })
                .setNegativeButton("取消", new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(View v, CustomDialog dialog, int position) {

                        // The cancel button also resets the flag and clears login info, but opens
                        // no login screen.
                        isTokenErrorShow = false;
                        UtilsHelper.cleanLoginInfo(context);
                    }
                })
                .show();
    }

}
