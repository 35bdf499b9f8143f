// Replacement for the XTabLayout library, which is a variant of the design library's TabLayout:
// the calls the app makes (newTab, addTab, getTabAt, removeAllTabs, tab selection listeners, custom
// tab views; XTabLayout.Tab and XTabLayout.OnTabSelectedListener) are TabLayout's own.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
