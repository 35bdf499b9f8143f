/*
 * Keeps one pending permission request in two static fields shared by the Activity and Fragment
 * entry points. Those entry points set the fields, the result handler reads and clears them, and
 * the settings-page dialog stands apart from this flow.
 */
package com.tt.yanzhum.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helper. requestPermissionsResult calls onPermissionGranted at once when all
 * permissions are held; otherwise it asks for the missing ones, and the screen must hand its
 * onRequestPermissionsResult to onRequestPermissionsResult here, which then calls
 * onPermissionGranted or onPermissionDenied. One request is pending at a time.
 */
public class MPermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * -1 marks no pending request; a new request overwrites the code and listener of any earlier
     * one not yet answered.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener callback) {
        // Only permissions not yet granted are requested, so for three permissions with one
        // granted, the system is asked for two.
        List<String> missing = getDeniedPermissions(activity, permissions);
        if (missing.isEmpty()) {
            // The listener is called synchronously and nothing is stored, so no result arrives
            // through onRequestPermissionsResult.
            callback.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
    }

    public static void requestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                OnPermissionListener callback) {
        List<String> missing = getDeniedPermissions(fragment.getActivity(), permissions);
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = callback;
        // fragment.requestPermissions sends the answer to the fragment's own
        // onRequestPermissionsResult, which must forward it here.
        fragment.requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
    }

    /**
     * Answers the pending request when requestCode is its code; granted only when every
     * permission was granted.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result with another code, or one arriving after the request was answered, is ignored.
        if (mOnPermissionListener == null || requestCode != mRequestCode) {
            return;
        }
        OnPermissionListener listener = mOnPermissionListener;
        // State is cleared before the callback runs, so the listener may start a new request from
        // inside it.
        mOnPermissionListener = null;
        mRequestCode = -1;
        // An empty result array, as when the request is cancelled, counts as denied; otherwise one
        // refused permission makes the whole request denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * Tells the user the feature needs a permission that was refused, offering the app's system
     * settings page to grant it.
     */
    public static void showTipsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI opens this app's own details page in system settings.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        // Input order is kept; an empty input array gives an empty list, which the callers treat
        // as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
