/*
 * Tests the login page, opened fresh before each test. The tests cover SMS login with its
 * 60-second resend countdown, the field checks that stop a request, third-party sign-in, the call
 * permission flow for customer service, and the sign on the SMS code request. The SMS path needs
 * its steps in order: the page asks for an image code on opening, and the SMS code request needs
 * the phone and image code typed. Login then stores the returned token and nickname in UserData
 * and finishes with RESULT_OK.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static com.tt.yanzhum.my_ui.activity.Ui.click;
import static com.tt.yanzhum.my_ui.activity.Ui.clickInDialog;
import static com.tt.yanzhum.my_ui.activity.Ui.text;
import static com.tt.yanzhum.my_ui.activity.Ui.toast;
import static com.tt.yanzhum.my_ui.activity.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private LoginActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private boolean sent(String path) {
        return shop.requests().stream().anyMatch(r -> r.startsWith("POST /" + path + " "));
    }

    @Test
    public void logsInWithPhoneAndSmsCodeAfterTheCodeCountdown() throws Exception {
        // The image code request is sent when the page opens; waiting for it makes sure that
        // opening step is done before typing.
        await(() -> sent("v4.Login/verifyImage"));
        // An SMS reply with code 1 makes the code request succeed.
        shop.reply("v4.sms/login", "{\"code\":1,\"msg\":\"\",\"data\":\"\"}");
        type(activity, R.id.edt_login_phone, "13800138000");
        type(activity, R.id.edt_login_phone1, "ab12");
        click(activity, R.id.btn_login_vcode);
        await(() -> "验证码已发送".equals(toast()));
        // After a code is sent, the button shows the 60-second countdown and cannot be clicked.
        // Advancing the main looper 61 seconds, one past the countdown, restores its label.
        assertEquals("60秒后重新发送", text(activity, R.id.btn_login_vcode));
        assertFalse(activity.findViewById(R.id.btn_login_vcode).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(activity, R.id.btn_login_vcode));

        shop.reply("v4.login/loginWithSMS", "{\"code\":1,\"msg\":\"\",\"data\":{\"token\":\"t-9\","
                + "\"user_info\":{\"user_id\":\"9\",\"phone\":\"13800138000\",\"nick_name\":\"小颜\"}}}");
        type(activity, R.id.edt_login_vcode, "1234");
        click(activity, R.id.btn_login_submit);
        await(activity::isFinishing);
        // Success finishes with RESULT_OK and stores the reply's token and nick_name in UserData.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("t-9", UserData.getInstance(activity).getSessionToken());
        assertEquals("小颜", UserData.getInstance(activity).getNickName());
        // The first recorded login request must carry the typed phone and SMS code.
        String login = shop.requests().stream().filter(r -> r.contains("loginWithSMS")).findFirst().get();
        assertTrue(login, login.contains("phone=13800138000") && login.contains("code=1234"));
    }

    @Test
    public void anEmptyPhoneOrCodeIsRefusedBeforeAnyRequest() {
        // The checks come in order: the phone first, then the image code before an SMS code is
        // requested, then the SMS code before login. None of them sends a request.
        click(activity, R.id.btn_login_submit);
        assertEquals("手机号不能为空", toast());
        type(activity, R.id.edt_login_phone, "13800138000");
        click(activity, R.id.btn_login_vcode);
        assertEquals("请输入图形验证码!", toast());
        type(activity, R.id.edt_login_phone1, "ab12");
        click(activity, R.id.btn_login_submit);
        assertEquals("验证码不能为空", toast());
        assertFalse(sent("v4.sms/login") || sent("v4.login/loginWithSMS"));
    }

    @Test
    public void thirdPartySignInIsRefusedByTheStandIns() {
        // With no third-party app installed, WeChat and QQ give the not-installed toast and the
        // third option fails. No third-party login request is sent.
        click(activity, R.id.iv_login_wechat_img);
        assertEquals("您还没有安装应用", toast());
        click(activity, R.id.tv_login_other_login_mode);
        clickInDialog(R.id.ll_thirdpartylogin_qq_login);
        assertEquals("您还没有安装应用", toast());
        click(activity, R.id.tv_login_other_login_mode);
        clickInDialog(R.id.ll_thirdpartylogin_taobo_login);
        assertEquals("登录失败 ", toast());
        assertFalse(sent("v4.login/loginWithThirdparty"));
    }

    @Test
    public void callingCustomerServiceAsksForThePhonePermissionFirst() {
        click(activity, R.id.tv_login_customer_service);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Consumed so that the next started activity read below is the call.
        shadowOf(activity).getNextStartedActivity(); // the permission request screen

        // The permission is granted on the shadow application before the result is delivered, so
        // the activity can place the call.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:123456", call.getDataString());
    }

    @Test
    public void theSmsCodeRequestCarriesItsSign() throws Exception {
        type(activity, R.id.edt_login_phone, "13800138000");
        type(activity, R.id.edt_login_phone1, "ab12");
        click(activity, R.id.btn_login_vcode);
        String request = Shop.sent(shop, "v4.sms/login");
        // The sign must be 32 uppercase hex characters that start after a space or & and end at a
        // word boundary.
        assertTrue(request, request.matches(".*[ &]sign=[0-9A-F]{32}\\b.*"));
    }
}
