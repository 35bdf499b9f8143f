/*
 * Tests the order confirmation screen and also provides static fixtures that the other order tests
 * import: two address JSON strings, a confirmed-order builder, the standard intent and a text
 * reader. The main test follows one order from start to end. It picks the second address and a
 * coupon on their own screens and hands each result back with receiveResult, because Robolectric
 * does not run started screens by itself. It then waits for the reconfirmation that carries both
 * choices, submits, and expects the pay screen. A second test opens an order that has no address.
 */
package com.tt.yanzhum.shopping_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.my_ui.activity.AddressManagementActivity;
import com.tt.yanzhum.shopping_ui.bean.ConfirmOrder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SubmitOrderActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Address id 5 equals the shipping id stored before each test here and in the sport-order
     * tests, so the confirmed address and the stored one agree.
     */
    static final String HOME = "{\"address_id\":5,\"name\":\"张三\",\"phone\":\"13800000000\",\"address1_name\":\"北京\","
            + "\"address2_name\":\"朝阳区\",\"address3_name\":\"三环内\",\"address4_name\":\"\",\"detail\":\"建国路1号\",\"is_default\":1}";
    /** The second address of the sample address list. */
    static final String OFFICE = "{\"address_id\":12,\"name\":\"李四\",\"phone\":\"13900139000\",\"address1\":110000,\"address1_name\":\"北京市\","
            + "\"address2_name\":\"市辖区\",\"address3_name\":\"朝阳区\",\"address4_name\":\"建外街道\",\"detail\":\"光华路2号\"}";

    /** The order as the shop confirms it: the address, one product, two usable coupons, the price rows. */
    static String confirmOrder(String address, int couponId, double couponMoney, double realMoney) {
        // Builds the reply's data object: ky_conpou value 2 is shown as 2张可选, couponId and
        // couponMoney fill the chosen coupon, and real_money is the amount due. The price rows
        // (100 goods, 8 freight) are fixed and are not recomputed from the arguments, so
        // confirmOrder(OFFICE, 31, 10, 98) stands for 108 less a coupon of 10.
        return "{\"address_arr\":" + address + ","
                + "\"ky_conpou\":{\"value\":2,\"coupon_id\":" + couponId + ",\"coupon_money\":" + couponMoney + "},"
                + "\"money_yongjin\":{\"value\":0},\"money_colo\":{\"value\":0},\"user_integral\":{\"value\":0},\"real_money\":" + realMoney + ","
                + "\"product_data\":[{\"sku_id\":\"11\",\"num\":1,\"price\":100,\"sku_name\":\"面霜\",\"status\":1}],"
                + "\"confirm_detail\":[{\"key\":\"商品金额\",\"value\":100},{\"key\":\"运费\",\"value\":8}]}";
    }

    static Intent orderIntent(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // The extra is parsed by Gson from the same JSON the shop returns, so the screen starts
        // from a confirmed order; SkuIds 11_1 is one piece of sku 11.
        return new Intent(app, screen).putExtra("SkuIds", "11_1").putExtra("fromActivity", "shopping")
                .putExtra("confirmOrder", new Gson().fromJson(confirmOrder(HOME, 0, 0, 108), ConfirmOrder.class));
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has the id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stored shipping address is the confirmed one, so no "new address?" question comes up. */
    @Before
    public void loggedIn() {
        UserData.getInstance(app).setSessionToken("t1");
        UserData.getInstance(app).setShippingId("5");
    }

    private String request(String path) throws Exception {
        // Waits for any request to the path and returns the latest one.
        await(() -> shop.requests().stream().anyMatch(r -> r.startsWith("POST /" + path + " ")));
        return shop.requests().stream().filter(r -> r.startsWith("POST /" + path + " ")).reduce((a, b) -> b).get();
    }

    @Test
    public void choosesAddressAndCouponThenSubmitsIntoPay() throws Exception {
        SubmitOrderActivity activity = Robolectric.buildActivity(SubmitOrderActivity.class, orderIntent(SubmitOrderActivity.class)).setup().get();
        ShadowActivity screen = shadowOf(activity);
        assertEquals("张三", text(activity, R.id.tv_submit_order_area_name));
        assertEquals("2张可选", text(activity, R.id.tv_submit_order_coupon_count));
        assertEquals("  ¥ 108.00", text(activity, R.id.tv_submit_order_payment_amount));

        // the address is picked on the address list (the sample list's second address)
        activity.findViewById(R.id.ll_submit_area_select_container).performClick();
        // The started intent is kept so it can be passed back to receiveResult together with the
        // address screen's outcome.
        Intent addressIntent = screen.getNextStartedActivity();
        assertEquals(AddressManagementActivity.class.getName(), addressIntent.getComponent().getClassName());
        // The address screen is built by hand from that intent; its list loads from the shop,
        // hence the wait for 2 rows.
        Activity addresses = Robolectric.buildActivity(AddressManagementActivity.class, addressIntent).setup().get();
        ListView addressList = addresses.findViewById(R.id.lv_address_management_content);
        await(() -> addressList.getAdapter().getCount() == 2);
        // Picks row 1, the second address, with both position and id 1.
        addressList.performItemClick(addressList.getAdapter().getView(1, null, addressList), 1, 1);
        // Hands the address screen's result code and intent back; the submit screen must then show
        // the new name and store shipping id 12.
        screen.receiveResult(addressIntent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李四", text(activity, R.id.tv_submit_order_area_name));
        assertEquals("12", UserData.getInstance(app).getShippingId());

        // the coupon is chosen on the coupon page (the sample data's usable coupon 31)
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_submit_order_coupon).performClick();
        Intent couponIntent = screen.getNextStartedActivity();
        // The coupon screen receives the same SkuIds as the order.
        assertEquals("11_1", couponIntent.getStringExtra("SkuIds"));
        SelectCouponActivity coupons = Robolectric.buildActivity(SelectCouponActivity.class, couponIntent).setup().get();
        ListView list = coupons.findViewById(R.id.lv_select_coupon_content);
        await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        coupons.findViewById(R.id.btn_select_coupon_submit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        // Scripted before the result is delivered, because delivering it starts the
        // reconfirmation; the reply carries coupon 31 worth 10, so 108 - 10 = 98.
        shop.reply("v4.order/confirmOrder", "{\"code\":1,\"msg\":\"\",\"data\":" + confirmOrder(OFFICE, 31, 10, 98) + "}");
        screen.receiveResult(couponIntent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        String confirm = request("v4.order/confirmOrder");
        // The reconfirmation must carry both choices: coupon 31 marked as used, and the second
        // address with its id and its address1 code.
        assertTrue(confirm, confirm.contains("is_used_coupon=1") && confirm.contains("selected_coupon=31") && confirm.contains("address_id=12") && confirm.contains("address1=110000"));
        await(() -> text(activity, R.id.tv_submit_order_payment_amount).equals("  ¥ 98.00"));
        // The coupon row shows the discount with the full-width ￥ sign, while the amount uses ¥.
        assertEquals("-￥10.00", text(activity, R.id.tv_submit_order_coupon_content));

        // submitting opens the pay page for the new order
        shop.reply("v4.order/submitOrder", "{\"code\":1,\"msg\":\"\",\"data\":{\"order_id\":\"7001\",\"order_status\":0}}");
        activity.findViewById(R.id.tv_submit_order_submit).performClick();
        String submit = request("v4.order/submitOrder");
        assertTrue(submit, submit.contains("selected_coupon=31") && submit.contains("address_id=12"));
        await(() -> screen.peekNextStartedActivity() != null);
        Intent pay = screen.getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("7001", pay.getStringExtra("orderId"));
        // The submit screen finishes itself once the pay screen is opened.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOrderWithoutAnAddressOpensWithTheAddAddressTip() {
        Intent intent = orderIntent(SubmitOrderActivity.class)
                .putExtra("confirmOrder", new Gson().fromJson(confirmOrder("null", 0, 0, 108), ConfirmOrder.class));
        SubmitOrderActivity activity = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        // The tip replaces the address block, while the amount still shows 108.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_submit_order_area_tip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_submit_order_area_content).getVisibility());
        assertEquals("  ¥ 108.00", text(activity, R.id.tv_submit_order_payment_amount));
    }
}
