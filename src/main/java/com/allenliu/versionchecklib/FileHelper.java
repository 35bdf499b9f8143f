/*
 * Builds the download cache directory path, using external storage when it is mounted and the data
 * directory otherwise, and creates the directory before returning the path.
 */
package com.allenliu.versionchecklib;

import android.os.Environment;

import java.io.File;

/**
 * 文件存储管理类
 */

public class FileHelper {



    public static String getDownloadApkCachePath() {
        String cachePath;
        if (checkSDCard()) {
            // Both branches end the path with a slash, so callers can append a file name directly.
            cachePath = Environment.getExternalStorageDirectory() + "/AllenVersionPath/";//这里设置保存文件的路径
        } else {
            cachePath = Environment.getDataDirectory().getPath() + "/AllenVersionPath/";
        }

        File file=new File(cachePath);
        if(!file.exists()){
            file.mkdirs();
        }


        return cachePath;
    }



    public static boolean checkSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
