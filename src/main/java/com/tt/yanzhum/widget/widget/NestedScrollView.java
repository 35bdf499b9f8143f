/*
 * A ScrollView that takes over touch events only for mostly vertical drags, so horizontally
 * scrolling children keep their gestures. It also reports scroll positions to
 * OnScrollChangeListener as page end, page top or an ordinary scroll. The view must have a child
 * at index 0. A listener must be set before the first scroll, because it is called without a null
 * check.
 */
package com.tt.yanzhum.widget.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView{

    private static final String TAG = "NestedScrollView";
    OnScrollChangeListener onScrollChangeListener;

    public NestedScrollView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when ScrollView would intercept and the detector sees a vertical drag.
        // Because of the short-circuit, the detector is fed only the events for which ScrollView
        // already returned true.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The end counts as reached when the unscrolled remainder is under one pixel. Example:
        // child 2000, view 800, scrollY 1200 gives 2000 - 2000 = 0, so onPageEnd fires; at scrollY
        // 1199 the remainder is 1, so onScrollChanged fires instead.
        if (Math.abs(this.getChildAt(0).getMeasuredHeight() - (this.getHeight() + this.getScrollY())) < 1) {
            onScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else {
            // The end check above runs first, so content exactly as tall as the view reports
            // onPageEnd even at scroll 0.
            if (this.getScrollY() == 0) {//page top
                onScrollChangeListener.onPageTop(l, t, oldl, oldt);
            } else {
                onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            }

        }
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float
                distanceX, float distanceY) {
            // Counts a drag as vertical when its vertical step is larger. Example: distanceX 3 and
            // distanceY -10 gives 10 > 3, so true; equal steps give false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    /**
     * Created by each constructor, so it is never null when onInterceptTouchEvent runs.
     */
    private GestureDetector mGestureDetector;

    public OnScrollChangeListener getOnScrollChangeListener() {
        return onScrollChangeListener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public interface OnScrollChangeListener {

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);
    }
}
