/*
 * Finds the neighbour of a value in an array: the element before it (getLast) or the element after
 * it (getNext), optionally wrapping around at the ends. The generic versions do the search. The
 * three-argument overloads pass null as the default. The long and int versions convert the
 * primitive array through ObjectUtils and delegate to the generic versions. Only the first
 * occurrence of the target is used.
 */
package com.app.fastcore.utils;

/**
 * <pre>
 *     desc   : 简单针对Java的数组操作
 * </pre>
 */
public class ArrayUtil {

    /**
     * Throwing here stops instantiation even when the constructor is invoked through reflection.
     */
    private ArrayUtil() {
        throw new AssertionError();
    }

    /**
     * <p>获取某个元素上一个或者最后一个元素</p>
     *
     * @param target 要查询的元素
     * @param source 数组元素
     */

    public static <V> V getLast(V[] source, V target, V defaultValue, boolean isBackward) {
        // Example with source {a, b, c}: target b gives a. Target a gives c when isBackward is
        // true and defaultValue otherwise. A target that is not present gives defaultValue, as
        // does a null or empty array.
        if (ArrayUtil.isEmpty(source)) return defaultValue;

        int leftIndex = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(target, source[i])) {
                leftIndex = i;
                break;
            }
        }

        if (leftIndex == -1) return defaultValue;
        else if (leftIndex == 0) return isBackward ? source[source.length - 1] : defaultValue;
        else return source[leftIndex - 1];
    }

    /**
     * Mirror of getLast. For {a, b, c}, target b gives c. Target c gives a only when isBegin is
     * true and defaultValue otherwise.
     */
    public static <V> V getNext(V[] source, V target, V defaultValue, boolean isBegin) {
        if (ArrayUtil.isEmpty(source)) return defaultValue;

        int rightIndex = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.isEquals(target, source[i])) {
                rightIndex = i;
                break;
            }
        }

        if (rightIndex == -1) return defaultValue;
        else if (rightIndex == source.length - 1) return isBegin ? source[0] : defaultValue;
        else return source[rightIndex + 1];
    }

    public static <V> V getLast(V[] source, V target, boolean isReverse) {
        return getLast(source, target, null, isReverse);
    }

    public static <V> V getNext(V[] source, V target, boolean isBegin) {
        return getNext(source, target, null, isBegin);
    }


    /**
     * Unlike the generic version, an empty array throws IllegalArgumentException instead of
     * returning defaultValue. A null array fails with a NullPointerException at the length check.
     */
    public static long getLast(long[] source, long target, long defaultValue, boolean isBackward) {
        if (source.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");

        return getLast(ObjectUtils.transformLongArray(source), target, defaultValue, isBackward);
    }

    /**
     * The same empty-array rule applies here, and to both int overloads below.
     */
    public static long getNext(long[] source, long target, long defaultValue, boolean isBegin) {
        if (source.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");

        return getNext(ObjectUtils.transformLongArray(source), target, defaultValue, isBegin);
    }


    public static int getLast(int[] source, int target, int defaultValue, boolean isBackward) {
        if (source.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");

        return getLast(ObjectUtils.transformIntArray(source), target, defaultValue, isBackward);
    }

    public static int getNext(int[] source, int target, int defaultValue, boolean isBegin) {
        if (source.length == 0)
            throw new IllegalArgumentException("The length of source array must be greater than 0.");

        return getNext(ObjectUtils.transformIntArray(source), target, defaultValue, isBegin);
    }


    /**
     * <p>判断数组是否为空</p>
     */
    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }
}
