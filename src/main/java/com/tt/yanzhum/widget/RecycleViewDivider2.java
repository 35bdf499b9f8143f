/*
 * Divider decoration that returns the same four flags for every position, so each item, first and
 * last included, gets bottom, left and right offsets but no top one.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.support.annotation.ColorInt;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class RecycleViewDivider2
        extends Y_DividerItemDecoration {

    public RecycleViewDivider2(Context context, int orientation, @ColorInt int dividerColor) {
        super(context, orientation, dividerColor);

    }

    @Override
    public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
        // 依次控制当前Item上、下、左、右是否使用边距，这里只去掉上边距
        return new boolean[]{
                false,
                true,
                true,
                true

        };
    }
}
