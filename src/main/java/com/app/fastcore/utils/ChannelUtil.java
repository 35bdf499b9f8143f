/*
 * Reads the app's distribution channel in two independent ways: from the name of a marker entry
 * inside the installed APK's META-INF directory, or from a meta-data value in the application
 * manifest. Neither method caches its result, so each call reopens the APK or queries
 * PackageManager again.
 */
package com.app.fastcore.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * <pre>
 *     desc   : 渠道工具类
 * </pre>
 */
public class ChannelUtil {
    private static final String TAG = "ChannelUtil";

    /**
     * The name of file which marked channel&extra info.
     */
    private static final String FILE_NAME = "META-INF/channel_";



    /**
     * 获取渠道信息
     *
     * @param context 上下文
     * @return 渠道号和附加信息
     */
    public static String[] getChannelInfo(Context context) {
        // Opens the installed APK as a zip archive and stops at the first entry whose name starts
        // with FILE_NAME.
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(apkPath);
            Enumeration<?> entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(FILE_NAME)) {
                    // The whole entry name is split on underscores. Index 1 is taken as the
                    // channel and index 2 as the extra info; any further parts are dropped. A name
                    // with fewer than three parts returns null at once, without checking later
                    // entries.
                    String[] split = entry.getName().split("_");
                    return split.length >= 3 ? new String[]{split[1], split[2]} : null;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the archive on every exit path, including the early return inside the loop.
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after an I/O failure or when no entry matches.
        return null;
    }

    /**
     * 获取当前应用的渠道信息
     *
     * @param channelKey AndroidManifest.xml配置文件中的渠道值得Key
     */
    public static String getChannel(Context context, String channelKey) {
        // An empty key falls back to a fixed default meta-data key.
        if (TextUtils.isEmpty(channelKey)) {
            //友盟的渠道Key
            channelKey = "UMENG_CHANNEL";
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = "";
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                // The value is read as a plain Object and converted with toString, so numeric
                // manifest values also come back as strings. A missing key or missing metaData
                // leaves the empty string.
                Object value = metaData.get(channelKey);
                if (value != null) {
                    channel = value.toString();
                }
            }
            Log.d(TAG, "渠道=" + channel);
            return channel;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage(), e);
            // Null means the package lookup failed, which is distinct from the empty string
            // returned for a missing key.
            return null;
        }
    }

}
