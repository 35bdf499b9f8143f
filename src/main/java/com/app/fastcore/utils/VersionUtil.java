/*
 * Reads the app's own version name and version code from the package manager, returning "" or 0
 * when the package info cannot be had.
 */
package com.app.fastcore.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * <pre>
 *     desc   : 应用版本
 * </pre>
 */
public class VersionUtil {

    private VersionUtil() {
        throw new AssertionError();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package info; NameNotFoundException becomes null,
            // which both public getters turn into their fallback.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 版本名，如 "1.0"；取不到时为 ""
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // versionName can be null when the manifest sets none, so it is checked on its own.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号；取不到时为 0
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
