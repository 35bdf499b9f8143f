/*
 * RecyclerView that steers its parent's interception while dispatching touches. On each move it
 * compares the step since the previous event: a mostly horizontal step tells the parent not to
 * intercept, and any other step lets it. This is the mirror of the vertical-only rule in
 * FScrollView.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FixScrollerRecyclerView extends RecyclerView {

    private int lastXIntercepted;
    private int lastYIntercepted;

    public FixScrollerRecyclerView(Context context) {
        super(context);
    }

    public FixScrollerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixScrollerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts with interception allowed, so a lock from an earlier
                // horizontal drag does not carry over.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastXIntercepted;
                int deltaY = y - lastYIntercepted;
                // For example, a step of dx=12, dy=4 locks the parent out; a tie counts as
                // vertical and leaves the parent free to intercept.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    //水平滑动时，禁止父层拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    //竖直滑动时，允许父层拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
        }
        lastXIntercepted = x;
        lastYIntercepted = y;

        return super.dispatchTouchEvent(event);
    }
}
