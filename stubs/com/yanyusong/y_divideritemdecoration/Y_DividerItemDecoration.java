// Replacement for the Y_DividerItemDecoration library: around each item, on the sides that
// getItemSidesIsHaveOffsets marks (order: left, top, right, bottom), leaves a 1dp gap and paints it
// in the given colour. The sides come from that method, so the orientation does not change them.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int lineWidth;

    public Y_DividerItemDecoration(Context context, int orientation, @ColorInt int color) {
        paint.setColor(color);
        lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
    }

    /** Which sides of the item at this adapter position get a line: left, top, right, bottom. */
    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean[] sides = getItemSidesIsHaveOffsets(position);
        outRect.set(sides[0] ? lineWidth : 0, sides[1] ? lineWidth : 0, sides[2] ? lineWidth : 0, sides[3] ? lineWidth : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean[] sides = getItemSidesIsHaveOffsets(position);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (sides[0]) c.drawRect(left - lineWidth, top, left, bottom, paint);
            if (sides[1]) c.drawRect(left - (sides[0] ? lineWidth : 0), top - lineWidth, right + (sides[2] ? lineWidth : 0), top, paint);
            if (sides[2]) c.drawRect(right, top, right + lineWidth, bottom, paint);
            if (sides[3]) c.drawRect(left - (sides[0] ? lineWidth : 0), bottom, right + (sides[2] ? lineWidth : 0), bottom + lineWidth, paint);
        }
    }
}
