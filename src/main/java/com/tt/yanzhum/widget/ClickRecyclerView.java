/*
 * Watches every touch event passing through this list before the list or its children handle it.
 * When the gesture ends without ever moving past the system touch slop, it calls OnMyClickListener
 * on finger up. Each event is still passed on, so scrolling and child clicks keep working.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * RecyclerView inside a list row that reports a plain tap on it (not a scroll) to
 * OnMyClickListener, so tapping the inner list acts like tapping the row.
 */
public class ClickRecyclerView extends RecyclerView {

    public interface OnMyClickListener {
        void OnMyClick();
    }

    private OnMyClickListener onMyClickListener;
    /**
     * Largest finger movement in pixels, from the device settings, that still counts as a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean isTap;

    public ClickRecyclerView(Context context) {
        this(context, null);
    }

    public ClickRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isTap = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Either axis alone can end the tap. With a slop of 8 px, a 5 px drift keeps it
                // and a 9 px sideways move ends it.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    isTap = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isTap && onMyClickListener != null) {
                    onMyClickListener.OnMyClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken away from this view by a parent never reports a tap.
                isTap = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
