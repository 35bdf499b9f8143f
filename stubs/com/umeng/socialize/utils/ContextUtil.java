// Stand-in for the Umeng share SDK's context holder: the application context seen by the SDK's
// entry points (UMShareAPI.get, PushAgent.getInstance).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context context) {
        if (context != null) {
            ContextUtil.context = context.getApplicationContext();
        }
    }

    /** The app's package name, or null before any SDK entry point saw a context. */
    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
