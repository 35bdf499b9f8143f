// Replacement for the address picker library's log helper: writes to the Android log.
package com.haowan.addressselector.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void s(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
