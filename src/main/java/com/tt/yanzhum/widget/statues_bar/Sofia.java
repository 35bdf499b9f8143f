package com.tt.yanzhum.widget.statues_bar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Status bar styling for an activity. with(activity) makes the system status bar transparent
 * and lays a StatusView of the status bar's size over the top of the window, which shows the
 * colour given to statusBarBackground. The content starts below the status bar unless
 * invasionStatusBar lets it draw underneath. Calls for the same activity share one StatusView.
 */
public class Sofia {

    private final Activity activity;
    private final StatusView statusView;

    private Sofia(Activity activity) {
        this.activity = activity;
        Window window = activity.getWindow();
        ViewGroup decor = (ViewGroup) window.getDecorView();
        StatusView found = null;
        // Keeps the last StatusView among the decor's children, so a second with() reuses it
        // instead of adding another.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof StatusView) {
                found = (StatusView) decor.getChildAt(i);
            }
        }
        // Window flags, the view and the padding are set up only on the first call for an
        // activity.
        if (found == null) {
            // setStatusBarColor exists only from Lollipop on; on older systems only the layout
            // flags below apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            // Lets the window lay out under the status bar, which is why the content gets the top
            // padding below.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            found = new StatusView(activity);
            decor.addView(found, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            // Content starts below the StatusView; invasionStatusBar sets this back to 0. A later
            // with() does not restore it.
            setContentTopPadding(StatusView.getStatusBarHeight(activity));
        }
        statusView = found;
    }

    public static Sofia with(Activity activity) {
        return new Sofia(activity);
    }

    public Sofia statusBarBackground(int color) {
        statusView.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    /**
     * Opacity of the status bar colour, 0 (transparent) to 255.
     */
    public Sofia statusBarBackgroundAlpha(int alpha) {
        Drawable background = statusView.getBackground();
        if (background != null) {
            // mutate keeps the alpha from reaching other users of the same drawable.
            // statusBarBackground must be called first; with no background set, this does nothing.
            background.mutate().setAlpha(alpha);
        }
        return this;
    }

    /**
     * Lets the content draw under the status bar.
     */
    public Sofia invasionStatusBar() {
        setContentTopPadding(0);
        return this;
    }

    /**
     * Only the top padding of the activity's content view is replaced; the other sides are kept.
     */
    private void setContentTopPadding(int top) {
        View content = activity.findViewById(android.R.id.content);
        content.setPadding(content.getPaddingLeft(), top, content.getPaddingRight(), content.getPaddingBottom());
    }
}
