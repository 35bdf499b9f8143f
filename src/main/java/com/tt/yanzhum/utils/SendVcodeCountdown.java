/*
 * Counts down on a verification-code button: while ticking the button is unclickable and shows the
 * seconds left, and on finish it shows the request text again and becomes clickable.
 */
package com.tt.yanzhum.utils;

import android.os.CountDownTimer;
import android.widget.Button;

public class SendVcodeCountdown extends CountDownTimer {


    Button btnSendVcode;

    public SendVcodeCountdown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * @param millisInFuture    倒计时总时长 以毫秒为单位
     * @param countDownInterval 倒计时间隔
     * @param btnSendVcode      获得验证码按钮
     */

    public SendVcodeCountdown(long millisInFuture, long countDownInterval, Button btnSendVcode) {
        super(millisInFuture, countDownInterval);
        this.btnSendVcode = btnSendVcode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Uses btnSendVcode, which only the three-argument constructor sets. Seconds truncate:
        // 59,400 ms left shows 59.
        btnSendVcode.setClickable(false);
        btnSendVcode.setText((millisUntilFinished / 1000) + "秒后重新发送");
    }

    @Override
    public void onFinish() {
        btnSendVcode.setText("获取验证码");
        btnSendVcode.setClickable(true);
    }
}
