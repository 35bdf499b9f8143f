package com.tt.yanzhum.widget.statues_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Empty view exactly as tall as the system status bar; placed at the top of a screen that draws
 * under the status bar, it takes the status bar's place and colour.
 */
public class StatusView extends View {

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent; height is always the status bar's, whatever the layout asks
        // for.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getStatusBarHeight(getContext()));
    }

    static int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height dimension. The result is 0 if the system does not
        // define it.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
