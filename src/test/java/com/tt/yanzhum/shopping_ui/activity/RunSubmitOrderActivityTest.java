/*
 * Exercises the sport-order submit screen, opened with the same intent the regular submit screen
 * gets: sku 11, one piece, and a confirmed order of 108. The helper submit signs a user in with
 * shipping id 5, scripts the submit reply, checks the shown amount and clicks submit. It then
 * waits for the next screen and checks that the request named the sport buy type and the address.
 * Each test inspects where the screen went. A third test checks that a balance the shop's
 * reconfirmation switches back off is sent as unused.
 */
package com.tt.yanzhum.shopping_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivityTest.orderIntent;
import static com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Switch;

import com.google.gson.Gson;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.activity.MainActivity;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RunSubmitOrderActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the intent of the screen started after submitting; the reply passed in decides which
     * screen that is. Token and shipping id are stored before the activity is built, so the screen
     * starts signed in with address 5.
     */
    private Intent submit(String reply) throws Exception {
        UserData.getInstance(app).setSessionToken("t1");
        UserData.getInstance(app).setShippingId("5");
        shop.reply("v4.order/submitOrder", reply);
        RunSubmitOrderActivity activity = Robolectric.buildActivity(RunSubmitOrderActivity.class,
                orderIntent(RunSubmitOrderActivity.class)).setup().get();
        // 108.00 is the confirmed order's real_money, matching its price rows of 100 for goods
        // plus 8 for freight.
        assertEquals("  ¥ 108.00", text(activity, R.id.tv_submit_order_payment_amount));
        activity.findViewById(R.id.tv_submit_order_submit).performClick();
        // Submission answers asynchronously, so the test polls with peek, which leaves the started
        // intent in place for getNextStartedActivity below.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String sent = shop.requests().stream().filter(r -> r.startsWith("POST /v4.order/submitOrder ")).findFirst().get();
        assertTrue(sent, sent.contains("buyType=sport") && sent.contains("address_id=5"));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void submitsTheSportOrderIntoPay() throws Exception {
        Intent pay = submit("{\"code\":1,\"msg\":\"\",\"data\":{\"order_id\":\"7002\",\"order_status\":0}}");
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("7002", pay.getStringExtra("orderId"));
    }

    @Test
    public void aRefusedOrderSaysWhyAndGoesToTheMainScreen() throws Exception {
        // Code 0 marks a refused order; its msg (out of stock) is expected to come back as the
        // latest toast.
        Intent main = submit("{\"code\":0,\"msg\":\"库存不足\",\"data\":null}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // After a refused order the application-wide state field is expected to read 3.
        assertEquals(3, ((MyApplication) app).state);
    }

    @Test
    public void balanceTheShopDoesNotApplyIsNotAskedForOnSubmit() throws Exception {
        UserData.getInstance(app).setSessionToken("t1");
        UserData.getInstance(app).setShippingId("5");
        // Starts from the home-address order for 108 and swaps the zero money_yongjin row for one
        // worth 50 that the shop marks unused with is_used_yongjin 0.
        String order = SubmitOrderActivityTest.confirmOrder(SubmitOrderActivityTest.HOME, 0, 0, 108)
                .replace("\"money_yongjin\":{\"value\":0}", "\"is_used_yongjin\":0,\"money_yongjin\":{\"value\":50}");
        // The reconfirmation that the switch triggers gets back this same order, still with
        // is_used_yongjin 0.
        shop.reply("v4.order/confirmOrder", "{\"code\":1,\"msg\":\"\",\"data\":" + order + "}");
        shop.reply("v4.order/submitOrder", "{\"code\":1,\"msg\":\"\",\"data\":{\"order_id\":\"7002\",\"order_status\":0}}");
        RunSubmitOrderActivity activity = Robolectric.buildActivity(RunSubmitOrderActivity.class, orderIntent(RunSubmitOrderActivity.class)
                .putExtra("confirmOrder", new Gson().fromJson(order, ConfirmOrder.class))).setup().get();
        Switch balance = activity.findViewById(R.id.st_submit_order_promotion_switch);
        // The click turns the switch on at once and sends a confirm request with
        // is_used_yongjin=1. The reply, still reporting 0, must turn the switch back off, and the
        // await below waits for that.
        balance.performClick();
        assertTrue(balance.isChecked());
        await(() -> !balance.isChecked());
        assertTrue(shop.requests().stream().anyMatch(r -> r.startsWith("POST /v4.order/confirmOrder ") && r.contains("is_used_yongjin=1")));
        activity.findViewById(R.id.tv_submit_order_submit).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String sent = shop.requests().stream().filter(r -> r.startsWith("POST /v4.order/submitOrder ")).findFirst().get();
        // The submit must follow the shop's answer (0), not the user's click.
        assertTrue(sent, sent.contains("is_used_yongjin=0"));
    }
}
