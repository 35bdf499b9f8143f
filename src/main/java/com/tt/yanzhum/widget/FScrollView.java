/*
 * Scroll view that takes over a touch gesture from its children only when a move is more vertical
 * than horizontal. It compares each event's position with the one before it, so mostly horizontal
 * drags stay with the child.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class FScrollView extends ScrollView {

    private float mLastXIntercept = 0, mLastYIntercept = 0;

    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        boolean intercepted = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured against the previous event, not the gesture start. For
                // example, (100,200) to (103,210) gives 3 < 10, so the gesture is intercepted;
                // equal deltas are not intercepted.
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                // 竖直方向滑动为主时由本控件拦截
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    intercepted = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Saved on every action, including down, so the first move is measured from the down
        // point.
        mLastXIntercept = x;
        mLastYIntercept = y;

        return intercepted;
    }
}
