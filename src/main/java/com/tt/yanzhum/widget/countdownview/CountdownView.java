package com.tt.yanzhum.widget.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Text that counts down to zero once a second, shown as "HH:mm:ss" with "N天 " in front when a
 * day or more is left. A time of zero or less shows "00:00:00".
 */
public class CountdownView extends AppCompatTextView {

    private CountDownTimer timer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from millis milliseconds, replacing a countdown already running.
     */
    public void start(long millis) {
        // Cancel first so two timers never write the text at once.
        stop();
        if (millis <= 0) {
            show(0);
            return;
        }
        show(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        };
        timer.start();
    }

    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        // Integer division drops the partial second, so 1999 ms shows 00:00:01.
        long seconds = millis / 1000;
        // Example: 90061000 ms is 90061 s, which is 1 day, 1 h, 1 min and 1 s, shown as "1天
        // 01:01:01".
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // A fixed locale keeps the digits the same whatever the device locale is.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        setText(days > 0 ? days + "天 " + time : time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached view stops counting. Attaching it again does not restart the countdown; call
        // start again.
        stop();
    }
}
