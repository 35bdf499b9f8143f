package com.app.fastcore.utils;

/**
 * <pre>
 *     desc   : 字符串判断
 * </pre>
 */
public class StringUtils {

    private StringUtils() {
        throw new AssertionError();
    }

    /**
     * null or "" gives true; white space alone counts as text.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * null, "" or white space alone gives true.
     */
    public static boolean isBlank(CharSequence str) {
        // trim treats every character up to U+0020 as white space, tabs and newlines included.
        return str == null || str.toString().trim().length() == 0;
    }
}
