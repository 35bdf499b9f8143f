/*
 * A ScrollView that takes over a touch stream only when the gesture is mostly vertical, so
 * children that scroll sideways keep their drags. It also reports each scroll change as reaching
 * the bottom, reaching the top, or an ordinary move. Every constructor builds a GestureDetector
 * around YScrollDetector. onInterceptTouchEvent combines ScrollView's own decision with that
 * detector, and onScrollChanged dispatches to an optional OnScrollChangeListener.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义ScrollView
 * <p/>
 * 实现方法：返回super.onInterceptTouchEvent(event) && mGestureDetector.onTouchEvent(event);
 */

public class NestedScrollView extends ScrollView {
    private static final String TAG = "NestedScrollView";
    private GestureDetector mGestureDetector;

    public NestedScrollView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NestedScrollView(Context context, AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Vertical wins only when strictly larger: distanceX 3 with distanceY 10 returns true,
            // while equal distances return false and leave the event to the child.
            return Math.abs(distanceY) > Math.abs(distanceX);
            //这个方法的意思是如果是y方向的操作才拦截，否则不拦截
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because && short-circuits, the detector only sees events on which ScrollView itself
        // would intercept; the gesture is taken only when both agree.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
        //这里的意思是，两个条件中只要有其中一个为false，那么就不拦截，让它滑动处理的事件传递到子View那里去
    }

    /**
     * Null until set; with no listener a scroll change only moves the view.
     */
    OnScrollChangeListener onScrollChangeListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != onScrollChangeListener) {
            // Under 1px from the bottom of the content counts as the end. Precedence is end first,
            // then top, then plain scroll, so exactly one callback fires per change.
            if (Math.abs(getChildAt(0).getMeasuredHeight() - getScrollY() - getHeight()) < 1) {
                onScrollChangeListener.onPageEnd(l, t, oldl, oldt);
            } else if (getScrollY() == 0) {
                onScrollChangeListener.onPageTop(l, t, oldl, oldt);
            } else {
                onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }


    /**
     * Each callback receives the new and old horizontal and vertical scroll offsets, passed on
     * unchanged from onScrollChanged.
     */
    public interface OnScrollChangeListener {
        public void onPageEnd(int l, int t, int oldl, int oldt);

        public void onPageTop(int l, int t, int oldl, int oldt);

        public void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public OnScrollChangeListener getOnScrollChangeListener() {
        return onScrollChangeListener;
    }

    public void setOnScrollChangeListener(
            OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }
}
