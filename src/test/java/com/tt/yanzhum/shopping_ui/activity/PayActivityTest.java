/*
 * Drives the order pay page for order 7001 through Alipay and WeChat. Before each test it logs in,
 * sets the detail and pay-completion replies, and opens the page. It checks the price and the item
 * count summed over the child orders (2 + 1 = 3). pay clicks the pay button and waits for a fresh
 * orderPay request. assertPaidWith checks the completion request, the start of PaySuccessActivity
 * and that the page finishes. The WeChat test sends a PayResp back into WXPayEntryActivity through
 * the SDK's message channel.
 */
package com.tt.yanzhum.shopping_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private final Application app = RuntimeEnvironment.getApplication();
    private PayActivity activity;

    @Before
    public void openThePayPage() throws Exception {
        UserData.getInstance(app).setSessionToken("t1");
        shop.reply("v4.order/orderDetail", "{\"code\":1,\"msg\":\"\",\"data\":{\"pay_goods_price\":\"99.00\","
                + "\"child_order\":[{\"sku_id\":\"11\",\"sku_name\":\"面霜\",\"num\":2},{\"sku_id\":\"12\",\"sku_name\":\"精华\",\"num\":1}]}}");
        shop.reply("v4.order/orderPayComplete", "{\"code\":1,\"msg\":\"\",\"data\":{\"status\":1}}");
        activity = Robolectric.buildActivity(PayActivity.class,
                new Intent(app, PayActivity.class).putExtra("orderId", "7001")).setup().get();
        TextView price = activity.findViewById(R.id.tv_pay_price);
        // The price stays empty until the orderDetail reply is bound, so the wait is on its
        // length.
        await(() -> price.getText().length() > 0);
        assertEquals("¥ 99.00", price.getText().toString());
        assertEquals("共3件商品", ((TextView) activity.findViewById(R.id.tv_pay_count)).getText().toString());
    }

    @After
    public void unpaidAgain() {
        // PayTask's status is static, so clearing it after each test keeps the next one unpaid.
        PayTask.setResultStatusForTests(null);
    }

    private void pay() throws Exception {
        // Counting earlier requests lets the wait skip them, so a second pay is not satisfied by
        // the first orderPay.
        int sent = shop.requests().size();
        activity.findViewById(R.id.btn_pay_to_pay).performClick();
        await(() -> shop.requests().stream().skip(sent).anyMatch(r -> r.startsWith("POST /v4.order/orderPay ")));
    }

    private void assertPaidWith(String paymentType) throws Exception {
        await(() -> shop.requests().stream().anyMatch(r -> r.startsWith("POST /v4.order/orderPayComplete ")));
        // Only the first completion request is checked, against the order id and the payment type
        // of the method used.
        String confirm = shop.requests().stream().filter(r -> r.startsWith("POST /v4.order/orderPayComplete ")).findFirst().get();
        assertTrue(confirm, confirm.contains("order_id=7001") && confirm.contains("payment_type=" + paymentType));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7001", next.getStringExtra("orderId"));
        // payState 1 is what the test expects after a completion reply with status 1.
        assertEquals(1, next.getIntExtra("payState", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaidUntilTheTestMakesItPay() throws Exception {
        shop.reply("v4.order/orderPay", "{\"code\":1,\"msg\":\"\",\"data\":{\"orderStr\":\"app_id=1&biz=7001\"}}");
        // Picking the Alipay row makes orderPay send payment_type=1; the WeChat test picks nothing
        // and sends payment_type=2.
        activity.findViewById(R.id.ll_pay_zhifubao_container).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // a click lets the next one through after a frame
        pay();
        // With no test status set, PayTask reports an unpaid result, so the page toasts "支付失败" and
        // sends no completion request.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shop.requests().stream().anyMatch(r -> r.contains("payment_type=1")));
        assertTrue(shop.requests().stream().noneMatch(r -> r.startsWith("POST /v4.order/orderPayComplete ")));

        PayTask.setResultStatusForTests("9000");
        pay();
        assertPaidWith("1");
    }

    @Test
    public void weChatPaysAndItsAnswerComesBackThroughTheEntryActivity() throws Exception {
        // The WeChat pay reply gives the fields of a WeChat pay request; once it is sent, the page
        // toasts "正在调起支付" and waits for the answer.
        shop.reply("v4.order/orderPay", "{\"code\":1,\"msg\":\"\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\","
                + "\"prepayid\":\"pre1\",\"noncestr\":\"n1\",\"timestamp\":1700000000,\"sign\":\"s1\"}}");
        pay();
        await(() -> "正在调起支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shop.requests().stream().anyMatch(r -> r.contains("payment_type=2")));

        // WeChat answers the app's pay entry activity through the SDK's message channel
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // extData carries order 7001, which the completion request must quote as order_id.
        resp.extData = "{oid=\"7001\",orderType=\"1\"}";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        // The response is written into the bundle that MMessageActV2.send delivers to the named
        // entry activity of this package.
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // The recorded start gets the token under "wx_token_key" before the entry activity is
        // built from it.
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);
        // Building WXPayEntryActivity handles the response; errCode 0 leads to the completion
        // request with payment type 2.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertPaidWith("2");
    }
}
