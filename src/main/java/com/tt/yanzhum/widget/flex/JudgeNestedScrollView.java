package com.tt.yanzhum.widget.flex;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * NestedScrollView that judges a drag before taking it: it takes vertical drags only (sideways
 * ones go to its children, such as a banner), and none at all while setNeedScroll(false) leaves
 * scrolling to an inner list.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private boolean isNeedScroll = true;
    private final int touchSlop;
    private float downX;
    private float downY;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNeedScroll(boolean isNeedScroll) {
        this.isNeedScroll = isNeedScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The parent still sees the down event so it records its own start point, but the
                // touch stays with the children.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Only a mainly vertical move past the slop is taken. A move with dx at least dy
                // stays with the children.
                if (dy > touchSlop && dy > dx) {
                    // While scrolling is off this never intercepts, and super is not even asked.
                    return isNeedScroll && super.onInterceptTouchEvent(ev);
                }
                return false;
        }
        // Up, cancel and other actions go to NestedScrollView as usual.
        return super.onInterceptTouchEvent(ev);
    }
}
