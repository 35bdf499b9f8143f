package com.app.fastcore.utils;

/**
 * <pre>
 *     desc   : Android各种工具类
 * </pre>
 */
public class AndroidUtil {

    private static final String TAG = "AndroidUtil";

}
