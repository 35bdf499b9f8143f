package com.tt.yanzhum.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears the app's cache folders.
 */
public class DataCleanManager {

    /**
     * Deletes everything in the internal cache folder (/data/data/package/cache).
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * Deletes everything in the external cache folder, when external storage is mounted.
     */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null here. deleteContents returns on null.
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the files and folders inside directory; the directory itself stays.
     */
    private static void deleteContents(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] children = directory.listFiles();
        // listFiles gives null when the folder cannot be read. Nothing is deleted then.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied first because File.delete removes only empty folders. Failed
                // deletions are ignored.
                deleteContents(child);
            }
            child.delete();
        }
    }
}
