/*
 * Drives the settings editors with a session that logIn() sets up before each test. Each test
 * checks the request the editor sends, the UserData fields saved after a successful reply, and the
 * toasts for refused input. request() waits until a POST to a path is logged and returns that log
 * line, so its parameters can be searched. Editors that succeed finish themselves, so
 * await(activity::isFinishing) marks the point after which saved data is read.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static com.tt.yanzhum.my_ui.activity.Ui.click;
import static com.tt.yanzhum.my_ui.activity.Ui.clickInDialog;
import static com.tt.yanzhum.my_ui.activity.Ui.text;
import static com.tt.yanzhum.my_ui.activity.Ui.toast;
import static com.tt.yanzhum.my_ui.activity.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pages the settings rows open: nickname, referrer, phone (verify, then bind) and third-party accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountEditorsTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * The UserData instance the activities read, set up in logIn before each test.
     */
    private UserData user;

    @Before
    public void logIn() {
        user = UserData.getInstance(RuntimeEnvironment.getApplication());
        user.setSessionToken("t-1");
        user.setUserId("9");
    }

    private String request(String path) throws Exception {
        // The space after the path stops one path from matching a longer one that starts with it;
        // "POST /v4.user/bindPhone " cannot match a longer path name.
        await(() -> shop.requests().stream().anyMatch(r -> r.startsWith("POST /" + path + " ")));
        // Only the first matching request is returned, so a repeated request yields the earliest.
        return shop.requests().stream().filter(r -> r.startsWith("POST /" + path + " ")).findFirst().get();
    }

    @Test
    public void savesANewNickname() throws Exception {
        shop.reply("v4.user/updateNickname", "{\"code\":1,\"msg\":\"\",\"data\":\"\"}");
        Activity activity = Robolectric.buildActivity(EditNickNameActivity.class).setup().get();
        // Two spaces count as no nickname, and the save is refused with a toast.
        type(activity, R.id.edt_edit_nick_name_new_nick, "  ");
        shadowOf(activity).clickMenuItem(R.id.action_saves);
        assertEquals("请正确填写昵称", toast());
        type(activity, R.id.edt_edit_nick_name_new_nick, "新昵称");
        shadowOf(activity).clickMenuItem(R.id.action_saves);
        // The activity finishes after the save reply, and the nickname is stored by then.
        await(activity::isFinishing);
        assertEquals("新昵称", user.getNickName());
        assertTrue(request("v4.user/updateNickname").contains("token=t-1"));
    }

    @Test
    public void bindsAReferrer() throws Exception {
        shop.reply("v4.user/bindTuiJianRen", "{\"code\":1,\"msg\":\"\",\"data\":\"\"}");
        Activity activity = Robolectric.buildActivity(SetReferralsActivity.class).setup().get();
        type(activity, R.id.edt_set_referrals_member_no, "8801");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        await(activity::isFinishing);
        assertEquals("8801", user.getTui_jian_ren_id());
        // The member number is sent as the tuijianma parameter.
        assertTrue(request("v4.user/bindTuiJianRen").contains("tuijianma=8801"));
    }

    @Test
    public void changesThePhoneFromTheVerifyPage() throws Exception {
        shop.reply("v4.user/bindPhone", "{\"code\":1,\"msg\":\"\",\"data\":\"\"}");
        Activity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        click(verify, R.id.btn_verify_phone_submit);
        // The bind page is built from the intent the verify page started, which opens it in
        // change-phone mode under the title "更改手机号码".
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        assertEquals("更改手机号码", text(bind, R.id.textview_name));
        type(bind, R.id.edt_bind_phone_phone, "13900139000");
        type(bind, R.id.edt_bind_phone_vcode, "5678");
        click(bind, R.id.btn_bind_phone_submit);
        await(bind::isFinishing);
        assertEquals("13900139000", user.getPhoneNumber());
        // The typed verification code is sent as the code parameter.
        assertTrue(request("v4.user/bindPhone").contains("code=5678"));
    }

    @Test
    public void bindsAPhoneToANewThirdPartyLogin() throws Exception {
        shop.reply("v4.login/regAndbindPhoneByThirdLogin", "{\"code\":1,\"msg\":\"\",\"data\":{\"token\":\"t-2\","
                + "\"user_info\":{\"user_id\":\"10\",\"phone\":\"13900139000\"}}}");
        // An empty token means no session; the third-party reply then supplies the token t-2.
        user.setSessionToken("");
        // The extras carry the third-party identity, and loginMode qq is sent as third_type=qq.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("fromActivity", "login")
                .putExtra("unionid", "u-1").putExtra("openid", "o-1").putExtra("nickName", "小颜")
                .putExtra("headpic", "http://img.example/h.jpg").putExtra("loginMode", "qq");
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        assertEquals("绑定手机号码", text(bind, R.id.textview_name));
        // A 7-digit number is refused with a toast; the 11-digit one that follows is accepted.
        type(bind, R.id.edt_bind_phone_phone, "1390013");
        click(bind, R.id.btn_bind_phone_submit);
        assertEquals("请填写正确的手机号", toast());
        type(bind, R.id.edt_bind_phone_phone, "13900139000");
        type(bind, R.id.edt_bind_phone_vcode, "5678");
        click(bind, R.id.btn_bind_phone_submit);
        await(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("t-2", user.getSessionToken());
        assertTrue(request("v4.login/regAndbindPhoneByThirdLogin").contains("third_type=qq"));
    }

    @Test
    public void unbindsAThirdPartyAccountWhileSignInToBindOneIsRefused() throws Exception {
        shop.reply("v4.user/unbindThirdAccount", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        // A stored WeChat unionid makes that row show its nickname and offer unbinding; no QQ
        // account is stored, so the QQ row shows it as not bound.
        user.setWeixin_unionid("wx-u");
        user.setWeixinNickName("微信小颜");
        Activity activity = Robolectric.buildActivity(BindThirdAccountActivity.class).setup().get();
        assertEquals("微信小颜", text(activity, R.id.tv_bind_third_account_wechat));
        assertEquals("解绑", text(activity, R.id.tv_bind_third_account_bind_wechat));
        assertEquals("未绑定", text(activity, R.id.tv_bind_third_account_qq));

        click(activity, R.id.tv_bind_third_account_bind_wechat);
        // Unbinding goes through a confirm dialog, whose positive button is pressed here.
        clickInDialog(R.id.custom_dialog_positive);
        await(() -> "解绑成功".equals(toast()));
        assertEquals("未绑定", text(activity, R.id.tv_bind_third_account_wechat));
        // After a successful unbind, the stored unionid is the empty string rather than null.
        assertEquals("", user.getWeixin_unionid());
        assertTrue(request("v4.user/unbindThirdAccount").contains("third_type=weixin"));

        // Binding QQ or Taobao cannot complete here; each click ends in a toast.
        click(activity, R.id.tv_bind_third_account_bind_qq);
        assertEquals("您还没有安装应用", toast());
        click(activity, R.id.tv_bind_third_account_bind_taobao);
        assertEquals("授权失败", toast());
    }

    @Test
    public void theSmsCodeRequestCarriesItsSign() throws Exception {
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                Shop.intent(BindPhoneActivity.class).putExtra("fromActivity", "setting")).setup().get();
        type(bind, R.id.edt_bind_phone_phone, "13900139000");
        type(bind, R.id.edt_login_phone1, "ab12");
        click(bind, R.id.btn_bind_phone_vcode);
        String request = Shop.sent(shop, "v4.sms/login");
        // The sign must be exactly 32 uppercase hex characters, preceded by a space or & so that
        // it stands as its own parameter, and ended at a word boundary.
        assertTrue(request, request.matches(".*[ &]sign=[0-9A-F]{32}\\b.*"));
    }
}
