/*
 * Passes each scroll change to the listener, then compares the scroll offset with the page height
 * to report reaching the end or the top. Nothing is computed when no listener is set.
 */
package com.tt.yanzhum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports every scroll position change of its page to OnScrollChangeListener, and
 * when the page reaches its end or its top.
 */
public class ScrollCallbackWebView extends WebView {

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangeListener onScrollChangeListener;

    public ScrollCallbackWebView(Context context) {
        super(context);
    }

    public ScrollCallbackWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            // getContentHeight is in CSS pixels; multiplied by the screen density it becomes
            // screen pixels, like getHeight and t.
            float contentHeight = getContentHeight() * getResources().getDisplayMetrics().density;
            // Example: content 500 at density 2 is 1000 px, and an 800 px tall view scrolled to t
            // 200 gives 0, so the end is reported. A page shorter than the view is at its end even
            // at t 0, and the end wins over the top.
            if (contentHeight - (getHeight() + t) <= 0) {
                onScrollChangeListener.onPageEnd(l, t, oldl, oldt);
            } else if (t == 0) {
                onScrollChangeListener.onPageTop(l, t, oldl, oldt);
            }
        }
    }
}
