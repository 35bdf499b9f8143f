/*
 * Drives the payment-success screen under Robolectric, with the shop rule answering its network
 * calls. The recommendation reply is scripted before the activity is built, because the screen
 * asks for it while it starts. The test then waits for the grid to fill and checks that the
 * request carried the order id from the intent. It checks the tip text, and finally clicks the
 * orders button to see the order detail screen open for the same id.
 */
package com.tt.yanzhum.shopping_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.WrapperListAdapter;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.my_ui.activity.OrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsThePaidStateAndTheGoodsRecommendedForTheOrder() throws Exception {
        // Two goods are scripted, so the wait below ends once the grid's adapter reports a count
        // of 2.
        shop.reply("v4.goods/recommendGood", "{\"code\":1,\"msg\":\"\",\"data\":[{\"sku_id\":\"21\",\"sku_name\":\"防晒喷雾\","
                + "\"price\":59.0,\"jd_price\":69.0,\"vip_price\":\"49.00\"},{\"sku_id\":\"22\",\"sku_name\":\"卸妆水\",\"price\":39.0,\"jd_price\":39.0,\"vip_price\":\"35.00\"}]}");
        PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, new Intent(app, PaySuccessActivity.class)
                .putExtra("orderId", "7001").putExtra("payState", 1)).setup().get();
        GridView goods = activity.findViewById(R.id.gvhf_pay_success_content);
        // The grid's adapter is a wrapper, so the count is read from the wrapped adapter; the
        // wrapper's own count would also take in any rows it adds itself.
        await(() -> ((WrapperListAdapter) goods.getAdapter()).getWrappedAdapter().getCount() == 2);
        // Recorded requests read "POST /path body", so the trailing space stops a longer path with
        // the same prefix from matching.
        String sent = shop.requests().stream().filter(r -> r.startsWith("POST /v4.goods/recommendGood ")).findFirst().get();
        assertTrue(sent, sent.contains("order_id=7001") && sent.contains("type=payrecommend"));
        assertEquals("支付成功，您的包裹正向您降落而来!", text(activity, R.id.tv_pay_success_tip));

        activity.findViewById(R.id.btn_pay_success_orders).performClick();
        // The extra key changes case between screens: this screen receives "orderId" but passes
        // the id on as "OrderId".
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("7001", order.getStringExtra("OrderId"));
    }
}
