package com.tt.yanzhum.home_ui;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.WrapperListAdapter;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/** Small helpers for the screen tests: the requests the app sent for a path, a shown view by its text. */
final class UiHelp {

    /** The requests (URL-decoded) the app sent to this path, oldest first. */
    static List<String> sent(ShopStandIn shop, String path) throws Exception {
        List<String> found = new ArrayList<>();
        for (String request : shop.requests()) {
            // Matching the path followed by a space or "?" keeps "a/b" from matching a longer path
            // such as "a/bc". It assumes each request line has one of the two after the path.
            if (request.contains("/" + path + " ") || request.contains("/" + path + "?")) {
                // Decoded so asserts can use plain text such as "search_name=面膜".
                found.add(URLDecoder.decode(request, "UTF-8"));
            }
        }
        return found;
    }

    /** The last request (URL-decoded) sent to this path. */
    static String last(ShopStandIn shop, String path) throws Exception {
        List<String> found = sent(shop, path);
        if (found.isEmpty()) {
            throw new AssertionError("nothing sent to " + path);
        }
        return found.get(found.size() - 1);
    }

    /** The items a list shows, without its header and footer rows. */
    static int items(AbsListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list with header or footer rows wraps its adapter; the wrapped one counts only data
        // items. Only one level is unwrapped.
        return adapter instanceof WrapperListAdapter ? ((WrapperListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    /**
     * Clicks the view and lets the main looper run, as after a real tap: ButterKnife's click
     * listeners take no further click until the looper has run once.
     */
    static void tap(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The text of the latest toast, plain or laid out by MyToast. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // The shadow has no text for a toast with its own view. In that case the text is read from
        // its toast_text view.
        return text != null ? text : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Logs a user in, as the login screen leaves it. */
    static void login() {
        UserData.getInstance(RuntimeEnvironment.getApplication()).setSessionToken("token-7");
        UserData.getInstance(RuntimeEnvironment.getApplication()).setUserId("7");
    }

    /**
     * Lays the activity's window out on a phone-sized screen and finds a shown view by its text
     * (leading and trailing spaces aside).
     */
    static View findText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Without a measure and layout pass, lists make no rows and isShown is false. A fixed 1080
        // by 1920 pass makes the search repeatable.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return found;
    }

    /** Clicks the view showing this text, or the nearest of its parents that takes clicks. */
    static void click(Activity activity, String text) {
        click(findText(activity, text));
    }

    /** The same within one part of the screen (laid out already). */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        click(view);
    }

    private static void click(View view) {
        // Stops at the root when no parent takes clicks, and taps the root.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // Full-width spaces become plain spaces first, because trim() only removes characters up
        // to U+0020.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().replace('\u3000', ' ').trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
