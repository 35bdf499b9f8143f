/*
 * Drives the chat-target screen against the shop rule and follows one row through a reply change
 * and a click. The user is logged in with a phone number and token, and the list fills from the
 * first showMessageList reply. The second row's name, last message and unread badge are then
 * checked, along with the request body. The reply is then swapped for one with no unread and a
 * type-1 message, and the row must refresh. Finally, clicking that row must start ChatListActivity
 * carrying its target.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.activity.ChatListActivity;
import com.tt.yanzhum.home_ui.bean.Target;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TargetActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    @Test
    public void listsTheChatTargetsKeepsThemFreshAndOpensAChat() throws Exception {
        UserData user = UserData.getInstance(RuntimeEnvironment.getApplication());
        user.setPhoneNumber("13800000000");
        user.setSessionToken("tk1");
        TargetActivity activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The first reply yields two items, but rows exist as child views only after a layout
        // pass, so the list is measured and laid out in a 480x800 box before getChildAt is used.
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Index 1 is the second row, whose badge reads 3 from the first reply and is therefore
        // VISIBLE.
        View row = list.getChildAt(1);
        assertEquals("客服小颜", ((TextView) row.findViewById(R.id.textview1)).getText().toString());
        assertEquals("您好，请问有什么可以帮您？", ((TextView) row.findViewById(R.id.textview2)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.sum_textview)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.sum_rela).getVisibility());
        // The first request is the list fetch, whose JSON body carries the phone number as source
        // and the session token set above.
        assertTrue(shop.requests().get(0).startsWith("POST /api/showMessageList "));
        assertTrue(shop.requests().get(0).contains("\"source\":\"13800000000\""));
        assertTrue(shop.requests().get(0).contains("\"token\":\"tk1\""));

        // From here on the list answers with unread 0 and a last message of type 1 whose
        // information is empty.
        shop.reply("api/showMessageList", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"target\":\"15000000000\","
                + "\"targetName\":\"客服小颜\",\"unread\":0,\"lastMessage\":{\"id\":13,\"addresser\":\"15000000000\","
                + "\"type\":1,\"information\":\"\",\"createTime\":\"2019-03-01T02:31:00\"}}]}");
        // Advancing the main looper clock by one second runs what the screen has scheduled in that
        // time, which brings the second fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A type-1 message is shown as "[图片]" rather than its information text, and an unread
        // count of 0 hides the badge as INVISIBLE, not GONE.
        await(() -> "[图片]".equals(((TextView) list.getChildAt(1).findViewById(R.id.textview2)).getText().toString()));
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.sum_rela).getVisibility());

        row = list.getChildAt(1);
        row.performClick();
        // The click records the start of ChatListActivity with the row's Target as the
        // Serializable extra "tar".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15000000000", ((Target) next.getSerializableExtra("tar")).getTarget());
    }
}
