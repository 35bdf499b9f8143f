/*
 * Converts density-independent pixels to physical pixels for the given context's display.
 */
package com.app.fastcore.utils;

import android.content.Context;

/**
 * <pre>
 *     desc   : 尺寸换算
 * </pre>
 */
public class DimensUtil {

    private DimensUtil() {
        throw new AssertionError();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
