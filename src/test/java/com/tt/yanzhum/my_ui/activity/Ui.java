package com.tt.yanzhum.my_ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small steps the account-screen tests share: click (clicks are debounced until the looper runs), type, read. */
public final class Ui {
    private Ui() {
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses a button of the latest dialog (CustomDialog's positive button, a picker row...). */
    public static void clickInDialog(int id) {
        // Only the latest dialog can be reached this way.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Taps the rows of the region picker's list under root, one level after the other. */
    public static void pickRegion(View root, int... rows) {
        // Each tap loads the next level into the list, so the ListView is looked up again before
        // every tap.
        for (int row : rows) {
            // The row index serves as both position and id.
            findList(root).performItemClick(null, row, row);
        }
    }

    /**
     * Searches depth first and returns the first ListView, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // A view that is not a ViewGroup ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
