package com.tt.yanzhum.widget.flex;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The FlexibleLayout of the "mine" page: the same elastic header, used without refreshing.
 */
public class FlexibleLayouts extends FlexibleLayout {

    /**
     * Adds no behaviour: both constructors pass straight to FlexibleLayout.
     */
    public FlexibleLayouts(Context context) {
        super(context);
    }

    public FlexibleLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
