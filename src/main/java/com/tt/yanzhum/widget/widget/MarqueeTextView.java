/*
 * Keeps a TextView's marquee scrolling without real focus. The view reports the marquee flag as
 * its focus state and passes that flag, not the real value, to the focus callbacks.
 * setMarqueeEnable switches between marquee and end ellipsizing.
 */
package com.tt.yanzhum.widget.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {


    /**
     * Reported as the focus state in place of the real one; it is true from construction.
     */
    private boolean isMarqueeEnable = true;//是否使能跑马灯

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //覆盖相关方法，使TextView在启用跑马灯时始终存在焦点
    @Override
    public boolean isFocused() {
        return isMarqueeEnable;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Passes the flag instead of the real focus change, so losing focus does not stop a
        // running marquee.
        super.onFocusChanged(isMarqueeEnable, direction, previouslyFocusedRect);

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(isMarqueeEnable);
    }


    /**
     * Changing the flag also swaps the ellipsize mode and reruns the window focus hook, so the
     * marquee starts or stops at once. Passing the current value does nothing.
     */
    public void setMarqueeEnable(boolean marqueeEnable) {
        if (isMarqueeEnable != marqueeEnable) {
            isMarqueeEnable = marqueeEnable;
            if (isMarqueeEnable) {
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                setEllipsize(TextUtils.TruncateAt.END);
            }
            onWindowFocusChanged(isMarqueeEnable);
        }
    }

    public boolean isMarqueeEnable() {
        return isMarqueeEnable;
    }
}
