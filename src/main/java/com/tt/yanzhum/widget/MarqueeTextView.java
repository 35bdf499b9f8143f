/*
 * Keeps a TextView marquee scrolling without real focus by reporting itself focused and passing
 * the enable flag into the focus callbacks in place of the actual focus state. setMarqueeEnable
 * toggles the flag, switches between marquee and end ellipsizing, and replays a window-focus
 * change so the text view picks up the new state.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {
    private boolean isMarqueeEnable = true;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean isFocused() {
        // TextView only runs a MARQUEE ellipsis while it is focused or selected, so returning the
        // flag keeps the text scrolling whatever the real focus.
        return isMarqueeEnable;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Passing the flag instead of focused keeps a loss of focus from stopping the marquee.
        super.onFocusChanged(isMarqueeEnable, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(isMarqueeEnable);
    }


    public void setMarqueeEnable(boolean marqueeEnable) {
        // A call with the current value changes nothing.
        if (isMarqueeEnable == marqueeEnable) {
            return;
        }
        isMarqueeEnable = marqueeEnable;
        if (isMarqueeEnable) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            setEllipsize(TextUtils.TruncateAt.END);
        }
        // Makes the view re-evaluate window focus with the new flag, so the marquee starts or
        // stops at once.
        onWindowFocusChanged(isMarqueeEnable);
    }
    public boolean isMarqueeEnable() {
        return isMarqueeEnable;
    }
}
