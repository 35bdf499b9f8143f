/*
 * Formats a seconds-based timestamp string as a date with a caller-given SimpleDateFormat pattern
 * in the China locale; only a non-numeric timestamp is turned into "".
 */
package com.app.fastcore.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 时间格式化
 * </pre>
 */
public class DateAndTimeUtil {

    private DateAndTimeUtil() {
        throw new AssertionError();
    }

    /**
     * @param timestamp 秒级时间戳（服务器返回的格式）
     * @param pattern   如 "yyyy.MM.dd"
     * @return 格式化后的时间；时间戳不是数字时为 ""
     */
    public static String getTimeForTimestamp(String timestamp, String pattern) {
        try {
            long seconds = Long.parseLong(timestamp.trim());
            // The seconds are multiplied by 1000 because Date takes milliseconds, so "1500000000"
            // becomes 1500000000000.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
