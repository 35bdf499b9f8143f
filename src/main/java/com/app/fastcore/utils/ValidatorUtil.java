/*
 * Validates mainland mobile phone numbers by pattern.
 */
package com.app.fastcore.utils;

import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 格式校验
 * </pre>
 */
public class ValidatorUtil {

    /**
     * The pattern is anchored: a 1 followed by exactly ten digits, so "12345678901" matches and
     * "2345678901" does not.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    private ValidatorUtil() {
        throw new AssertionError();
    }

    /**
     * 大陆手机号：1开头的11位数字
     */
    public static boolean isPhoneNumber(String phone) {
        // null gives false instead of throwing in matcher.
        return phone != null && PHONE_NUMBER.matcher(phone).matches();
    }
}
