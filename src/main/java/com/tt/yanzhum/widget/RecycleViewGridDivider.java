package com.tt.yanzhum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider drawable around the cells of a grid: a line below and to the right of every cell.
 */
public class RecycleViewGridDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mWidth;
    private final int mHeight;

    public RecycleViewGridDivider(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // A drawable without a size of its own (a plain colour) is drawn one pixel thick.
        mWidth = Math.max(1, mDivider.getIntrinsicWidth());
        mHeight = Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every cell gets both lines, the last column and last row included. The grid therefore
        // also has lines along its right and bottom edges.
        outRect.set(0, 0, mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Both edges include the cell's margins, so the lines fall in the space from
            // getItemOffsets.
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Below the cell, running under the right-hand line as well.
            mDivider.setBounds(child.getLeft() - params.leftMargin, bottom,
                    right + mWidth, bottom + mHeight);
            mDivider.draw(c);
            // Right of the cell.
            mDivider.setBounds(right, child.getTop() - params.topMargin,
                    right + mWidth, bottom);
            mDivider.draw(c);
        }
    }
}
