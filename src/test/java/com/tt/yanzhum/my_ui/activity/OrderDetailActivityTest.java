/*
 * Drives the order detail screen under Robolectric against the ShopStandIn rule, which records
 * each request and serves the JSON registered with reply. The tests check what the screen shows
 * for a completed order and for an unpaid one, and which requests and screens its buttons lead to.
 * Every test opens order 1001 through open, so the detail request always carries that id. Tests
 * that register no detail reply still get order data such as "T20190301001", so the rule supplies
 * those. The helpers read a TextView's text by id, click by id, and describe the next started
 * screen as short class name plus extras.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.shopping_ui.activity.ShoppingCartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private OrderDetailActivity activity;

    /**
     * Waits until the order number view has text, so the caller's assertions run only after the
     * detail reply has been bound to the views.
     */
    private OrderDetailActivity open() throws Exception {
        Shop.login();
        activity = Robolectric.buildActivity(OrderDetailActivity.class,
                Shop.intent(OrderDetailActivity.class).putExtra("OrderId", "1001")).setup().get();
        await(() -> text(R.id.tv_order_detail_order_number).length() > 0);
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        Shop.click(activity.findViewById(id));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls walk through the
     * started screens in order, giving for example ".my_ui.activity.LogisticsActivity
     * Bundle[{OrderId=1001}]".
     */
    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + intent.getExtras();
    }

    @Test
    public void showsACompletedOrderAndBuysItAgain() throws Exception {
        // Registered before open so the reply is ready when buy-again is pressed.
        shop.reply("v4.cart/batchAddShopCart", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        open();
        // The "OrderId" extra given in open comes back as the order_id parameter of the detail
        // request.
        assertEquals("1001", Shop.param(Shop.sent(shop, "v4.order/orderDetail"), "order_id"));
        assertEquals("已完成", text(R.id.tv_order_detail_status_tip));
        assertEquals("T20190301001 微信支付 ¥56.00 张三 已签收", text(R.id.tv_order_detail_order_number) + " "
                + text(R.id.tv_order_detail_pay_type) + " " + text(R.id.tv_order_detail_total_pay) + " "
                + text(R.id.tv_order_detail_area_name) + " " + text(R.id.tv_order_detail_logistics_content));
        ViewGroup prices = activity.findViewById(R.id.ll_order_detail_bottom_price_container);
        // Child 1 of the price container is the second price line, expected to read "+¥0.00".
        assertEquals("+¥0.00", ((TextView) prices.getChildAt(1).findViewById(R.id.tv_submit_order_price)).getText().toString());
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_order_detail_product_list)).getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_order_detail_complete_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_order_detail_wait_pay_container).getVisibility());

        // Buy-again sends the order's sku 501 with count 1, written as "501_1".
        click(R.id.btn_order_detail_bug_again);
        assertEquals("501_1", Shop.param(Shop.sent(shop, "v4.cart/batchAddShopCart"), "sku_id"));
        // peekNextStartedActivity leaves the intent queued, so started can still read it after the
        // cart reply arrives.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(started().contains(ShoppingCartActivity.class.getSimpleName()));
    }

    @Test
    public void anUnpaidOrderCountsDownAndCanBePaidOrCancelled() throws Exception {
        // Status "0" with a creation time 60 seconds before now makes the order unpaid and starts
        // the countdown from that moment.
        shop.reply("v4.order/orderDetail", "{\"code\":1,\"data\":{\"third_order_id\":\"T1\",\"status\":\"0\",\"unix_create_time\":"
                + (System.currentTimeMillis() / 1000 - 60) + ",\"address_iformation\":{},\"child_order\":[],\"confirm_detail\":[]}}");
        shop.reply("v4.order/cancel", "{\"code\":1,\"msg\":\"\",\"data\":[]}");
        open();
        assertEquals("待付款", text(R.id.tv_order_detail_status_tip));
        // The label is passed as the failure message, so a mismatch shows the real countdown text,
        // of which only the prefix is fixed.
        assertTrue(text(R.id.tv_order_detail_wait_pay_time), text(R.id.tv_order_detail_wait_pay_time).startsWith("剩余：28分"));
        click(R.id.btn_order_detail_goto_pay);
        // The pay screen receives the id under "orderId", spelled differently from the "OrderId"
        // extra used elsewhere.
        assertEquals(".shopping_ui.activity.PayActivity Bundle[{orderId=1001}]", started());

        click(R.id.btn_order_detail_order_cancel);
        // Cancelling first opens a confirm dialog, and only its positive button sends the cancel
        // request.
        Shop.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive));
        assertEquals("1001", Shop.param(Shop.sent(shop, "v4.order/cancel"), "order_id"));
        await(() -> "订单已成功取消，重新获取订单信息".equals(ShadowToast.getTextOfLatestToast()));
        // Two detail POSTs are expected: the one made by open and the reload the toast announces
        // after a successful cancel.
        await(() -> shop.requests().stream().filter(r -> r.startsWith("POST /v4.order/orderDetail")).count() == 2);
    }

    @Test
    public void leadsOnToTheParcelTheAfterSalesAndCopiesTheOrderNumber() throws Exception {
        open();
        click(R.id.btn_order_detail_see_logistics);
        assertEquals(".my_ui.activity.LogisticsActivity Bundle[{OrderId=1001}]", started());
        click(R.id.btn_order_detail_after_sale);
        // Only the target screen is checked here; its extras are not compared.
        assertTrue(started().startsWith(".my_ui.activity.ContactUsActivity"));
        click(R.id.btn_order_detail_order_number_copy);
        // The copy button puts the third-party order number on the system clipboard as the first
        // clip item.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("T20190301001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
