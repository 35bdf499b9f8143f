/*
 * Exercises the orders list screen, where the "OrderType" extra picks the starting tab and each
 * tab asks v4.order/myOrder for its own type. Rows show an order's state and amount. Each row's
 * operate button leads by status to payment, parcel tracking, a tracking web page or a re-buy into
 * the cart, and the bargain button launches a bargain. The KandanListActivity bargain list is
 * tested here as well. The open helper waits for exactly two data rows, so every reply a test
 * registers before open carries two orders, even where only the first is used. It then lays the
 * list out so that row can reach row views.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateGridLayoutAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.shopping_ui.activity.PayActivity;
import com.tt.yanzhum.shopping_ui.activity.ShoppingCartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrdersManageActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private OrdersManageActivity activity;
    private ListView list;

    /**
     * Stores the activity and list in fields that row and started rely on; open must run before
     * either.
     */
    private void open(String type) throws Exception {
        Shop.login();
        activity = Robolectric.buildActivity(OrdersManageActivity.class,
                Shop.intent(OrdersManageActivity.class).putExtra("OrderType", type)).setup().get();
        list = activity.findViewById(R.id.lv_orders_manage_content);
        // getCount includes footer views, so they are subtracted to count only orders.
        await(() -> list.getCount() - list.getFooterViewsCount() == 2);
        // A ListView creates child views only during layout; without this measure and a 1080 by
        // 4000 layout, getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Treats position as a child index, which matches the order's position because the tall layout
     * holds every row unscrolled from the top.
     */
    private View row(int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares the full class name, and checks a string extra only when key is non-null; tests
     * pass null to skip the extras.
     */
    private static void assertStarted(Class<? extends Activity> screen, String key, String value, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (key != null) {
            assertEquals(value, intent.getStringExtra(key));
        }
    }

    @Test
    public void listsTheOrdersOfTheTabItOpensOnAndOpensAnOrder() throws Exception {
        // Opening with type "2" sends type "2" to the server and selects the tab titled "待付款".
        open("2");
        assertEquals("2", Shop.param(Shop.sent(shop, "v4.order/myOrder"), "type"));
        TabLayout tabs = activity.findViewById(R.id.tab_orders_manage_main_tab);
        assertEquals("待付款", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        assertEquals("待付款", ((TextView) row(0, R.id.tv_order_state)).getText().toString());
        assertEquals("实付：¥128.50", ((TextView) row(1, R.id.tv_order_total_money)).getText().toString());
        // Clicking the second row opens that order's detail screen with OrderId "1002".
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertStarted(OrderDetailActivity.class, "OrderId", "1002", started());
    }

    @Test
    public void aTabLoadsItsOwnOrders() throws Exception {
        open("1");
        // The empty reply is registered after open, so the first tab still loads its two rows and
        // only the tab switch gets the empty list.
        shop.reply("v4.order/myOrder", "{\"code\":1,\"msg\":\"\",\"data\":[]}");
        TabLayout tabs = activity.findViewById(R.id.tab_orders_manage_main_tab);
        tabs.getTabAt(3).select();
        await(() -> list.getCount() == list.getFooterViewsCount());
        // Selecting tab index 3 makes the latest request carry type "4".
        assertEquals("4", Shop.param(shop.requests().get(shop.requests().size() - 1), "type"));
        // With only footers left, the list's empty view becomes visible.
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.empty).getVisibility());
    }

    @Test
    public void theOperateButtonPaysOrFollowsTheParcel() throws Exception {
        // With the rule's default orders, row 0's button pays order 1001 and row 1's button opens
        // parcel tracking for 1002.
        open("1");
        Shop.click(row(0, R.id.btn_order_operate));
        assertStarted(PayActivity.class, "orderId", "1001", started());
        Shop.click(row(1, R.id.btn_order_operate));
        assertStarted(LogisticsActivity.class, "OrderId", "1002", started());
    }

    @Test
    public void aParcelWithATrackingPageOpensThatPage() throws Exception {
        // Status 11 with an expressUrl sends the operate button to LogisticsNewActivity with that
        // URL. The second order is there only to satisfy open's two-row wait.
        shop.reply("v4.order/myOrder", "{\"code\":1,\"data\":[{\"order_id\":\"1003\",\"status\":11,"
                + "\"expressUrl\":\"https://track.example/1003\",\"child_order\":[]},{\"status\":6,\"child_order\":[]}]}");
        open("1");
        Shop.click(row(0, R.id.btn_order_operate));
        assertStarted(LogisticsNewActivity.class, "url", "https://track.example/1003", started());
    }

    @Test
    public void buyingACancelledOrderAgainFillsTheCart() throws Exception {
        // A status 6 order gets the "再次购买" button. Its children 502 with two units and 503 with
        // one are sent as "502_2,503_1", each sku joined to its count by an underscore and the
        // pairs joined by commas in list order.
        shop.reply("v4.order/myOrder", "{\"code\":1,\"data\":[{\"order_id\":\"1004\",\"status\":6,\"child_order\":"
                + "[{\"sku_id\":\"502\",\"buy_num\":2},{\"sku_id\":\"503\",\"buy_num\":1}]},{\"status\":0,\"child_order\":[]}]}");
        shop.reply("v4.cart/batchAddShopCart", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        open("1");
        assertEquals("再次购买", ((TextView) row(0, R.id.btn_order_operate)).getText().toString());
        Shop.click(row(0, R.id.btn_order_operate));
        assertEquals("502_2,503_1", Shop.param(Shop.sent(shop, "v4.cart/batchAddShopCart"), "sku_id"));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertStarted(ShoppingCartActivity.class, null, null, started());
    }

    @Test
    public void bargainingAnOrderOffersTheBargainList() throws Exception {
        // Row 1 of the default orders is order 1002, whose children give goodsId "502_2,503_1".
        // After the launch reply a dialog appears, and its go_kandan button opens the bargain
        // list.
        shop.reply("v4.Bargain/launchOrder", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        open("1");
        Shop.click(row(1, R.id.btn_order_kandan));
        String sent = Shop.sent(shop, "v4.Bargain/launchOrder");
        assertEquals("1002", Shop.param(sent, "orderId"));
        assertEquals("502_2,503_1", Shop.param(sent, "goodsId"));
        await(() -> ShadowDialog.getLatestDialog() != null);
        Shop.click(ShadowDialog.getLatestDialog().findViewById(R.id.go_kandan));
        assertStarted(KandanListActivity.class, null, null, started());
    }

    @Test
    public void theBargainListAsksForTheChosenTabsOrders() throws Exception {
        // The bargain list is built without an intent. It first asks for type "1", and selecting
        // tab index 2 asks for type "3".
        Shop.login();
        Activity kandan = Robolectric.buildActivity(KandanListActivity.class).setup().get();
        assertEquals("1", Shop.param(Shop.sent(shop, "v4.Bargain/launchOrderList"), "type"));
        ((TabLayout) kandan.findViewById(R.id.tabs_kandan_tabs)).getTabAt(2).select();
        // Polls until the request Shop.sent reports for this endpoint carries type "3".
        await(() -> "3".equals(Shop.param(Shop.sent(shop, "v4.Bargain/launchOrderList"), "type")));
    }

    @Test
    public void aBargainTabTheShopAnswersEmptyShowsNoneOfTheLastTabsOrders() throws Exception {
        Shop.login();
        Activity kandan = Robolectric.buildActivity(KandanListActivity.class).setup().get();
        // Reads the adapter of the UltimateRecyclerView's inner mRecyclerView to count the orders
        // on screen.
        UltimateGridLayoutAdapter<?, ?> orders = (UltimateGridLayoutAdapter<?, ?>)
                ((UltimateRecyclerView) kandan.findViewById(R.id.ultimate_recycler_view)).mRecyclerView.getAdapter();
        // The default reply yields 4 orders. After the empty reply and a switch to tab 1 the count
        // must drop to 0, so the earlier tab's orders are not kept.
        await(() -> orders.getAdapterItemCount() == 4);
        shop.reply("v4.Bargain/launchOrderList", "{\"code\":1,\"msg\":\"\",\"data\":[]}");
        ((TabLayout) kandan.findViewById(R.id.tabs_kandan_tabs)).getTabAt(1).select();
        await(() -> orders.getAdapterItemCount() == 0);
    }

    @Test
    public void theUnpaidTabLoadsItsOrdersAgainWhenTheScreenComesBack() throws Exception {
        Shop.login();
        // Keeps the ActivityController so the screen can be paused and resumed. Only the list
        // field is set here, so row and started cannot be used in this test.
        ActivityController<OrdersManageActivity> screen = Robolectric.buildActivity(OrdersManageActivity.class,
                Shop.intent(OrdersManageActivity.class).putExtra("OrderType", "2")).setup();
        list = screen.get().findViewById(R.id.lv_orders_manage_content);
        await(() -> list.getCount() - list.getFooterViewsCount() == 2);
        shop.reply("v4.order/myOrder", "{\"code\":1,\"msg\":\"\",\"data\":[]}");
        // Pausing and resuming the unpaid tab makes it load again. This time the empty reply
        // leaves only footers.
        screen.pause().resume();
        await(() -> list.getCount() == list.getFooterViewsCount());
    }
}
