/*
 * Reads and writes typed values in private SharedPreferences files that each call picks by file
 * name, and also stores any Serializable object as a Base64 string of its Java-serialized bytes.
 * Every accessor opens the named file through get, and every put writes with commit and returns
 * its success flag. saveSerializable and getSerializable work as a pair: an object saved under a
 * file name and key is read back with that same file name and key through getSerializable, which
 * reverses the Base64 and serialization steps.
 */
package com.app.fastcore.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <pre>
 *     desc   : SharedPreferences读写，每个值都在指定的文件名下
 * </pre>
 */
public class SharedPreferencesUtil {

    private SharedPreferencesUtil() {
        throw new AssertionError();
    }

    private static SharedPreferences get(Context context, String fileName) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        return get(context, fileName).getString(key, defaultValue);
    }

    public static boolean putString(Context context, String fileName, String key, String value) {
        // commit writes to disk before returning, so it blocks the calling thread, and it returns
        // false if the write failed.
        return get(context, fileName).edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String fileName, String key, int defaultValue) {
        return get(context, fileName).getInt(key, defaultValue);
    }

    public static boolean putInt(Context context, String fileName, String key, int value) {
        return get(context, fileName).edit().putInt(key, value).commit();
    }

    public static long getLong(Context context, String fileName, String key, long defaultValue) {
        return get(context, fileName).getLong(key, defaultValue);
    }

    public static boolean putLong(Context context, String fileName, String key, long value) {
        return get(context, fileName).edit().putLong(key, value).commit();
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
        return get(context, fileName).getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String fileName, String key, boolean value) {
        return get(context, fileName).edit().putBoolean(key, value).commit();
    }

    /**
     * 对象序列化后以Base64字符串保存；失败时返回false
     */
    public static boolean saveSerializable(Context context, String fileName, String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // Base64.DEFAULT adds line breaks; getSerializable decodes with the same flag, so the
            // round trip matches.
            return putString(context, fileName, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            // Any failure, such as a field inside value that cannot be serialized, is reported as
            // false instead of being thrown.
            return false;
        }
    }

    /**
     * 没有保存过或无法读出时返回defaultValue
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getSerializable(Context context, String fileName, String key, T defaultValue) {
        // null as the default lets a missing key be told apart from a stored string.
        String saved = getString(context, fileName, key, null);
        if (saved == null) {
            return defaultValue;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.DEFAULT)));
            try {
                // The cast is unchecked: a stored object of another type fails only where the
                // caller uses the result.
                return (T) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Bad Base64 or a stored class that no longer matches falls back to defaultValue here.
            return defaultValue;
        }
    }
}
