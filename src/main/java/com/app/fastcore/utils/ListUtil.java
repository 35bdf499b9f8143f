/*
 * Treats a null list and a list with no elements alike as empty, so callers need no separate null
 * check.
 */
package com.app.fastcore.utils;

import java.util.List;

/**
 * <pre>
 *     desc   : 列表判断
 * </pre>
 */
public class ListUtil {

    private ListUtil() {
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(List<V> list) {
        return list == null || list.isEmpty();
    }
}
