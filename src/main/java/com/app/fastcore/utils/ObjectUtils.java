/*
 * Offers a null-tolerant equality check and copies primitive long and int arrays element by
 * element into arrays of their boxed wrappers.
 */
package com.app.fastcore.utils;

/**
 * <pre>
 *     desc   : 对象比较与基本类型数组转换
 * </pre>
 */
public class ObjectUtils {

    private ObjectUtils() {
        throw new AssertionError();
    }

    /**
     * Two nulls are equal; otherwise equals() decides.
     */
    public static boolean isEquals(Object actual, Object expected) {
        // The identity check covers two nulls and the same instance; a null actual with a non-null
        // expected gives false without calling equals.
        return actual == expected || (actual != null && actual.equals(expected));
    }

    public static Long[] transformLongArray(long[] source) {
        // Each element is autoboxed in the loop; an empty source gives an empty array, and a null
        // source throws NullPointerException.
        Long[] target = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }

    public static Integer[] transformIntArray(int[] source) {
        Integer[] target = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }
}
