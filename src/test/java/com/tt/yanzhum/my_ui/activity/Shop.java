package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;

import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

/** What the my_ui screen tests share: a logged-in user and the requests the app sent. */
class Shop {

    /**
     * Returns the application context so that callers can also use it as an Intent's context.
     */
    static Context login() {
        Context context = RuntimeEnvironment.getApplication();
        UserData.getInstance(context).setSessionToken("tok");
        UserData.getInstance(context).setUserId("7");
        return context;
    }

    /** The last request sent to this path, decoded ("POST /path?query body"), once it has arrived. */
    static String sent(ShopStandIn shop, String path) throws Exception {
        // A one-element array, so the lambda can store what it finds.
        String[] found = new String[1];
        await(() -> {
            for (String r : shop.requests()) {
                // Requiring " " or "?" after the path keeps a longer path with the same prefix
                // from matching.
                if (r.startsWith("POST /" + path + " ") || r.startsWith("POST /" + path + "?")) {
                    // The loop keeps going, so the last matching request wins.
                    found[0] = URLDecoder.decode(r, "UTF-8");
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The value of one parameter of a decoded request, or null. */
    static String param(String request, String name) {
        // Splitting on space, '?' and '&' covers both query and body pairs. For "POST /a?x=1
        // y=2&z=3", param "z" gives "3". A value holding one of these characters is cut there.
        for (String pair : request.split("[ ?&]")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    /**
     * Clicks a view as a tap does. The views bound by ButterKnife take one click until the main
     * looper runs again, so the looper runs after.
     */
    static void click(View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent intent(Class<?> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }
}
