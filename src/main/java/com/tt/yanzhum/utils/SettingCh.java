package com.tt.yanzhum.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar settings.
 */
public class SettingCh {

    /**
     * dark true gives dark status bar icons and text (for light title bars), false light ones.
     * Before Android 6.0 the icons cannot change and nothing happens.
     */
    public static void changStatusIconCollor(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (Android 6.0).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Other system UI flags are kept, and only the light status bar bit changes.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
