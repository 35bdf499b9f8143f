/*
 * Tests the settings screen with a logged-in user and with a guest. It covers the profile texts,
 * which page each row opens, the guest restrictions, the two-step avatar upload, cache clearing
 * and confirmed logout. The open helper writes a session token "t-1", user id, nickname and phone
 * into UserData before building the screen, or writes nothing for a guest. The static helpers from
 * Ui click views, press a dialog button, read text and read the latest toast.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static com.tt.yanzhum.my_ui.activity.Ui.click;
import static com.tt.yanzhum.my_ui.activity.Ui.clickInDialog;
import static com.tt.yanzhum.my_ui.activity.Ui.text;
import static com.tt.yanzhum.my_ui.activity.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.utils.UtilsHelper;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Profile values are written before the activity is built, because the screen reads them when
     * it is set up.
     */
    private SettingActivity open(boolean loggedIn) {
        if (loggedIn) {
            UserData user = UserData.getInstance(RuntimeEnvironment.getApplication());
            user.setSessionToken("t-1");
            user.setUserId("9");
            user.setNickName("小颜");
            user.setPhoneNumber("13800138000");
        }
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void showsTheProfileAndOpensEachRowsPage() {
        SettingActivity activity = open(true);
        assertEquals("小颜", text(activity, R.id.tv_setting_nick_name));
        assertEquals("13800138000", text(activity, R.id.tv_setting_phone));
        assertEquals("还未绑定推荐人", text(activity, R.id.tv_setting_referrals));
        // Each entry pairs a clickable row id with the screen it must start.
        Object[][] rows = {{R.id.rl_setting_nick_name, EditNickNameActivity.class}, {R.id.rl_setting_phone, BindPhoneActivity.class},
                {R.id.rl_setting_thirdaccount, BindThirdAccountActivity.class}, {R.id.rl_setting_referrals, SetReferralsActivity.class},
                {R.id.tv_mine_address, AddressManagementActivity.class}, {R.id.my_fx_rl, MyShareActivity.class},
                {R.id.rl_setting_contact_us, ContactUsActivity.class}, {R.id.rl_setting_about_us, AboutUsActivity.class}};
        // getNextStartedActivity removes the intent it returns, so each loop step checks only the
        // screen started by its own click.
        for (Object[] row : rows) {
            click(activity, (Integer) row[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
        }
        // The phone row is clicked again so its "fromActivity" extra, expected to be "setting",
        // can be read from a fresh intent.
        click(activity, R.id.rl_setting_phone);
        assertEquals("setting", shadowOf(activity).getNextStartedActivity().getStringExtra("fromActivity"));
    }

    @Test
    public void aGuestIsSentToLoginAndCannotEditTheProfile() {
        SettingActivity activity = open(false);
        // A guest sees "未登录" and no logout button. The nickname row only toasts and starts
        // nothing, while the address row sends the guest to LoginActivity.
        assertEquals("未登录", text(activity, R.id.tv_setting_nick_name));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_setting_logout).getVisibility());
        click(activity, R.id.rl_setting_nick_name);
        assertEquals("您还没有登录", toast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.tv_mine_address);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPickedPhotoIsUploadedAndBecomesTheAvatar() throws Exception {
        shop.reply("operation/transaction/uploadFile", "{\"errcode\":0,\"errmsg\":\"\",\"data\":\"http://img.example/head.jpg\"}");
        shop.reply("v4.User/uploadAvatar", "{\"code\":1,\"msg\":\"\",\"data\":\"\"}");
        SettingActivity activity = open(true);
        // Both storage permissions are granted before the head-picture click so that permission
        // checks pass.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.rl_setting_head_pic);
        // The head-picture click adds a window through the WindowManager, and the last view in
        // that list is the newest one, whose xiangce button starts the photo picker.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        click(windows.get(windows.size() - 1).findViewById(R.id.xiangce));

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File photo = new File(activity.getFilesDir(), "me.png");
        // The decoded bytes are written to me.png in the files directory, so the picker result
        // points at a real file.
        Files.write(photo.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAECAIAAAA8r+mnAAAAEUlEQVR4nGMwTpuJFTFQTwIAbI0mQUiPf4sAAAAASUVORK5CYII=", 0));
        // Hands the picker's RESULT_OK back with the file path under
        // PhotoPicker.KEY_SELECTED_PHOTOS, as the picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The file upload reply's URL ends up in UserData's getProvinceHead. It is also the value
        // sent to uploadAvatar, URL-encoded so that ":" becomes %3A and "/" becomes %2F.
        await(() -> "http://img.example/head.jpg".equals(UserData.getInstance(activity).getProvinceHead()));
        String upload = shop.requests().stream().filter(r -> r.contains("uploadAvatar")).findFirst().get();
        assertTrue(upload, upload.contains("avatar=http%3A%2F%2Fimg.example%2Fhead.jpg"));
    }

    @Test
    public void clearsTheCache() throws Exception {
        SettingActivity activity = open(true);
        File cached = new File(activity.getCacheDir(), "old.tmp");
        // A one-byte file is put in the cache directory, and clearing the cache must delete it and
        // toast "缓存已清空".
        Files.write(cached.toPath(), new byte[]{1});
        click(activity, R.id.rl_setting_clear_cache);
        assertFalse(cached.exists());
        assertEquals("缓存已清空", toast());
    }

    @Test
    public void logsOutAfterConfirming() throws Exception {
        shop.reply("v4.login/loginOut", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        SettingActivity activity = open(true);
        click(activity, R.id.btn_setting_logout);
        // Logout needs the dialog's positive button. After it the user is no longer logged in, the
        // screen is finishing, and the loginOut POST must carry the old token t-1.
        clickInDialog(R.id.custom_dialog_positive);
        assertFalse(UtilsHelper.isLogined(activity));
        assertTrue(activity.isFinishing());
        await(() -> shop.requests().stream().anyMatch(r -> r.startsWith("POST /v4.login/loginOut ") && r.contains("token=t-1")));
    }
}
