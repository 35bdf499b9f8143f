/*
 * Checks ResultHandleHelper.Handle on a bare activity. A failing code shows the server's message
 * as a toast. Code 1010 clears the session and raises a relogin dialog, and a new dialog appears
 * only once the current one has been answered.
 */
package com.tt.yanzhum.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.utils.UtilsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultHandleHelperTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private static HttpResult<?> result(int code, String msg) {
        // Builds an HttpResult holding only code and msg through Gson, the same parsing a reply
        // goes through; msg is inserted unescaped, so it must not contain quotes.
        return new Gson().fromJson("{\"code\":" + code + ",\"msg\":\"" + msg + "\"}", HttpResult.class);
    }

    @Test
    public void aFailingCodeShowsTheServersMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResultHandleHelper.Handle(activity, result(0, "库存不足"));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredLoginIsClearedAndAsksOnceToLogInAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserData.getInstance(activity).setSessionToken("old");
        ResultHandleHelper.Handle(activity, result(1010, ""));
        // Code 1010 clears the stored session token, so isLogined turns false.
        assertFalse(UtilsHelper.isLogined(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，是否重新登录？",
                ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString());

        // A second 1010 while the dialog is still open reuses that dialog instead of stacking
        // another.
        ResultHandleHelper.Handle(activity, result(1010, ""));
        assertSame(dialog, ShadowDialog.getLatestDialog());

        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Once the positive button has started LoginActivity, the next 1010 brings up a new
        // dialog.
        ResultHandleHelper.Handle(activity, result(1010, ""));
        assertTrue(ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
    }
}
