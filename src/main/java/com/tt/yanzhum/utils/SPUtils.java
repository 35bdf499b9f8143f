package com.tt.yanzhum.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string store kept in the app's "sp_utils" preferences.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_utils";

    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // The application context is used so the singleton never holds on to an activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background. getString sees the new value at once.
        sp.edit().putString(key, value).apply();
    }

    /**
     * The stored value, or null when nothing is stored under key.
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }
}
