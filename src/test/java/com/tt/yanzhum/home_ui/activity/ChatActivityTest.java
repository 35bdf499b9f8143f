package com.tt.yanzhum.home_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.bean.Target;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The two chat screens against the shop stand-in's imhttp replies: ChatActivity (ChatFragment, the customer service
 * at its fixed number) and ChatListActivity (ChatListFragment, the target picked in the message list).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * The "{0}" name labels each run by the activity class in the first column.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Columns: the activity class, the peer's number, the nick shown on the peer's messages,
        // and the target name passed in and shown as the title. For ChatActivity the nick is the
        // number itself.
        return Arrays.asList(new Object[][]{
                {ChatActivity.class, "15000000000", "15000000000", "客服小颜"},
                // The target's chat labels the target's messages with its name (MessagesAdapter).
                {ChatListActivity.class, "15100000000", "美丽诊所", "美丽诊所"}});
    }

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Set from one parameter row for the whole run, so every test in a run uses the same screen
     * and peer.
     */
    private final Class<? extends Activity> screen;
    private final String peer;
    private final String peerNick;
    private final String title;
    /**
     * Built anew in open before each test, along with the list read from it.
     */
    private Activity activity;
    private RecyclerView list;

    public ChatActivityTest(Class<? extends Activity> screen, String peer, String peerNick, String title) {
        this.screen = screen;
        this.peer = peer;
        this.peerNick = peerNick;
        this.title = title;
    }

    /**
     * NO_WRAP keeps the Base64 text on a single line, so it can be embedded in the JSON string
     * without escapes.
     */
    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Builds one message as the chat server lists it, with its information field Base64-encoded as
     * the screen expects.
     */
    private static String message(int id, String from, int type, String information, String time) {
        return "{\"id\":" + id + ",\"addresser\":\"" + from + "\",\"type\":" + type + ",\"information\":\""
                + b64(information) + "\",\"createTime\":\"" + time + "\"}";
    }

    @Before
    public void open() throws Exception {
        UserData user = UserData.getInstance(RuntimeEnvironment.getApplication());
        user.setPhoneNumber("13800000000");
        user.setSessionToken("tk1");
        user.setNickName("小美");
        // The two messages are listed newest first, 12 then 11; the screen shows them oldest
        // first, so row 1 is the user's and row 2 the peer's.
        shop.reply("api/showMessage", "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + message(12, peer, 0, "您好，请问有什么可以帮您？", "2019-03-01T02:30:00") + ","
                + message(11, "13800000000", 0, "我想问下订单什么时候发货", "2019-03-01T02:29:00") + "]}");
        Target target = new Target();
        target.setTarget(peer);
        target.setTargetName(title);
        // The Target carries the peer's number and the title; each screen reads it from the "tar"
        // extra.
        activity = Robolectric.buildActivity(screen, new Intent().putExtra("tar", target)).setup().get();
        list = activity.findViewById(R.id.recyclerview);
        // Two messages make three adapter items, and the tests read the messages at rows 1 and 2.
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    private String text(int row, int id) {
        // Measuring and laying out the list creates its child views, so getChildAt returns a row.
        // The 4000 px height leaves room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The bodies of the messages sent so far. */
    private List<JSONObject> sent() {
        List<JSONObject> sent = new ArrayList<>();
        for (String r : shop.requests()) {
            if (r.startsWith("POST /api/sendMessage ")) {
                // The recorded request puts the JSON body after the method and path, so parsing
                // starts at the first '{'.
                sent.add(JSON.parseObject(r.substring(r.indexOf('{'))));
            }
        }
        return sent;
    }

    /**
     * Reverses the Base64 wrapping on the sent message's information field.
     */
    private static String decoded(JSONObject message) {
        return new String(Base64.decode(message.getString("information"), Base64.DEFAULT));
    }

    @Test
    public void showsBothSidesOldestFirstAndPollsForNewerMessages() throws Exception {
        assertEquals(title, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("小美", text(1, R.id.nick_text));
        assertEquals("我想问下订单什么时候发货", text(1, R.id.cotent_text));
        // The reply said 02:29:00, and the row shows 10:29:00, eight hours later, with a space in
        // place of the 'T'.
        assertEquals("2019-03-01 10:29:00", text(1, R.id.time_text));
        assertEquals(peerNick, text(2, R.id.nick_text));
        assertEquals("您好，请问有什么可以帮您？", text(2, R.id.cotent_text));
        // The first recorded request is the initial fetch: it asks for the peer's messages from
        // msgId 0.
        JSONObject first = JSON.parseObject(shop.requests().get(0).substring(shop.requests().get(0).indexOf('{')));
        assertEquals(peer, first.getString("addressee"));
        assertEquals(0, first.getIntValue("msgId"));

        shop.reply("api/showMessage", "{\"errcode\":0,\"errmsg\":\"\",\"data\":["
                + message(13, peer, 1, "{\"url\":\"http://img.shop.example/chat/1.jpg\"}", "2019-03-01T02:31:00") + "]}");
        // Advancing the main looper by one second fires the next poll, which gets the
        // image-message reply set just above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> list.getAdapter().getItemCount() == 4);
        String poll = shop.requests().get(shop.requests().size() - 1);
        // The poll asks from msgId 12, the newest id already shown, in ascending order.
        assertTrue(poll, poll.contains("\"msgId\":12") && poll.contains("\"orderBy\":\"ASC\""));
        assertEquals(peerNick, text(3, R.id.nick_text));
        // Type 1 marks an image message; its row shows the photo view.
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.photo_image).getVisibility());
    }

    @Test
    public void sendsATextMessage() throws Exception {
        EditText edit = activity.findViewById(R.id.edittext);
        // The spaces around the text check that the sent text is trimmed.
        edit.setText(" 什么时候发货？ ");
        // While there is text, the extra-options icon imageview1 is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.imageview1).getVisibility());
        activity.findViewById(R.id.imageview3).performClick();
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = sent().get(0);
        assertEquals("什么时候发货？", decoded(sent));
        assertEquals(0, sent.getIntValue("type"));
        assertEquals("13800000000", sent.getString("addresser"));
        assertEquals(peer, sent.getString("addressee"));
        // After sending, the field is cleared and the extra-options icon returns.
        assertEquals("", edit.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageview1).getVisibility());
    }

    @Test
    public void onlySpacesOfferNoSendButton() {
        ((EditText) activity.findViewById(R.id.edittext)).setText("   ");
        // Text of only spaces counts as empty: the send icon stays hidden and the options icon
        // stays shown.
        assertEquals(View.GONE, activity.findViewById(R.id.imageview3).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageview1).getVisibility());
    }

    @Test
    public void sendsAPictureFromTheAlbum() throws Exception {
        // Storage permissions are granted first, since choosing the album needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Writes a real 40×30 PNG into the cache, so the picked path names a readable image.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The upload reply's data URL is the one the sent image message must carry.
        shop.reply("operation/transaction/uploadFile", "{\"errcode\":0,\"errmsg\":\"\",\"data\":\"http://img.shop.example/chat/2.jpg\"}");

        activity.findViewById(R.id.imageview1).performClick();
        // The options icon opens a popup window, and its album entry starts the photo picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.xiangce).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // Hands back the file path under the picker's selected-photos key, as the picker would
        // after a choice.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));

        // The image message is sent only after the upload reply comes back, so the test waits for
        // it.
        await(() -> !sent().isEmpty());
        assertTrue(shop.requests().toString(), shop.requests().toString().contains("POST /operation/transaction/uploadFile?bucketName=kkm-kkm"));
        // A copy of the picked picture also ends up, under the same name, in the public Pictures
        // directory.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png").isFile());
        JSONObject sent = sent().get(0);
        // The sent information decodes to JSON whose url is the one the upload returned.
        assertEquals("http://img.shop.example/chat/2.jpg", JSON.parseObject(decoded(sent)).getString("url"));
        assertEquals(1, sent.getIntValue("type"));
        assertEquals(peer, sent.getString("addressee"));
    }
}
