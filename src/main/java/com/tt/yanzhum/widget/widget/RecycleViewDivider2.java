/*
 * Customizes a RecyclerView divider decoration from the Y_DividerItemDecoration library, choosing
 * which item sides get offsets.
 */
package com.tt.yanzhum.widget.widget;

import android.content.Context;
import android.support.annotation.ColorInt;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class RecycleViewDivider2 extends Y_DividerItemDecoration {

    public RecycleViewDivider2(Context context, int orientation, @ColorInt int color) {
        super(context,orientation,color);
    }


    @Override
    public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
        // A new array is built on each call and itemPosition is ignored, so every item gets
        // offsets on the last three sides and none on the first.
        boolean[] sides={false, true, true, true};
        return sides;
    }
}
