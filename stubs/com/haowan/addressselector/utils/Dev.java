// Replacement for the address picker library's device helper: dp to pixels.
package com.haowan.addressselector.utils;

import android.content.Context;

public class Dev {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
