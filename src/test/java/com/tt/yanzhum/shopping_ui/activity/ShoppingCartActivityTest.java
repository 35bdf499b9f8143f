/*
 * Drives the shopping cart screen of a signed-in user against the shop rule. Helpers open the
 * screen, wait for the shown total, fetch the latest request sent to a path, and test for one
 * exact parameter in it. Another helper scripts the recalculation that cart-changing calls answer
 * with. The first test walks through select-all, unselect, quantity plus and checkout into the
 * submit screen, waiting for each scripted total before the next step. Other tests cover the
 * toolbar back arrow, deleting everything in edit mode, and the empty cart with its
 * recommendations.
 */
package com.tt.yanzhum.shopping_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivityTest.HOME;
import static com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivityTest.confirmOrder;
import static com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both fields are set by open(), which each test must call before using them.
     */
    private ShoppingCartActivity activity;
    private ExpandableListView list;

    /** Opens the cart of a logged-in user: the sample cart holds 11 (checked) and 12 (not checked). */
    private void open() throws Exception {
        UserData.getInstance(app).setSessionToken("t1");
        // Built without extras; the cart arrives from the shop after start, so tests wait for the
        // total instead of reading it right away.
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        list = activity.findViewById(R.id.elv_shopping_car_content);
    }

    private void awaitTotal(String total) throws Exception {
        // Polls until the footer shows exactly this two-decimal total, e.g. awaitTotal("200.00")
        // waits for 合计：¥200.00.
        await(() -> text(activity, R.id.tv_shopping_car_total_price).equals("合计：¥" + total));
    }

    private String sent(String path) throws Exception {
        // Waits for at least one request to the path, then keeps the last one, since a path such
        // as v4.cart/updateChecked is hit several times in one test.
        await(() -> shop.requests().stream().anyMatch(r -> r.startsWith("POST /" + path + " ")));
        return shop.requests().stream().filter(r -> r.startsWith("POST /" + path + " ")).reduce((a, b) -> b).get();
    }

    /** Whether the request ("POST /path body") sent this parameter. */
    private static boolean has(String request, String param) {
        // Skips "POST /path " by finding the first space after index 5 (past "POST "), then wraps
        // the body in '&' so a parameter matches only as a whole pair. For "POST /x a=1&b=2",
        // "a=1" matches as "&a=1&", but "sku_ids=11" does not match inside "sku_ids=11%2C12".
        return ("&" + request.substring(request.indexOf(' ', 5) + 1) + "&").contains("&" + param + "&");
    }

    private void calculates(String path, double total) throws Exception {
        // The same double fills total_price and summation, so 200 is written as 200.0 in the JSON,
        // while the screen is expected to show 200.00.
        shop.reply(path, "{\"code\":1,\"msg\":\"\",\"data\":{\"total_price\":" + total + ",\"summation\":\"" + total + "\",\"total_price_cuxiao\":0}}");
    }

    private View product(int position) {
        // Builds a fresh child view of group 0 from the adapter instead of taking a laid-out row,
        // so each call reflects the adapter's current data.
        return list.getExpandableListAdapter().getChildView(0, position, false, null, list);
    }

    @Test
    public void selectsChangesAQuantityAndChecksOutTheSelection() throws Exception {
        open();
        awaitTotal("100.00");
        // One group with two products, and select-all starts unchecked because 12 is not checked.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        CheckBox all = activity.findViewById(R.id.chb_shopping_car_select_all);
        assertFalse(all.isChecked());

        // The reply is scripted before the click, because the click sends the request straight
        // away.
        calculates("v4.cart/updateChecked", 200);
        all.performClick();
        // The ids are comma-joined and URL-encoded, so 11,12 is sent as 11%2C12.
        assertTrue(has(sent("v4.cart/updateChecked"), "sku_ids=11%2C12"));
        awaitTotal("200.00");

        calculates("v4.cart/updateChecked", 100);
        // Unchecking product 12 must clear select-all and send only 11.
        product(1).findViewById(R.id.chb_shopping_car_product).performClick();
        assertFalse(all.isChecked());
        awaitTotal("100.00");
        assertTrue(has(sent("v4.cart/updateChecked"), "sku_ids=11"));

        calculates("v4.cart/updateBuyNum", 200);
        // Plus on product 11 raises its quantity from 1 to 2, and the request carries the new
        // count, not the step.
        product(0).findViewById(R.id.tv_shopping_car_product_plus).performClick();
        String quantity = sent("v4.cart/updateBuyNum");
        assertTrue(quantity, has(quantity, "sku_id=11") && has(quantity, "num=2"));
        awaitTotal("200.00");
        assertEquals("2", ((TextView) product(0).findViewById(R.id.tv_shopping_car_product_quantity)).getText().toString());

        shop.reply("v4.order/confirmOrder", "{\"code\":1,\"msg\":\"\",\"data\":" + confirmOrder(HOME, 0, 0, 200) + "}");
        activity.findViewById(R.id.btn_shopping_car_settlement).performClick();
        // Checkout sends each checked item as sku_count; only 11 is checked, with 2 pieces, hence
        // 11_2, the same string passed on as SkuIds.
        assertTrue(has(sent("v4.order/confirmOrder"), "sku_id=11_2"));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent submit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("11_2", submit.getStringExtra("SkuIds"));
        assertNotNull(submit.getParcelableExtra("confirmOrder"));
    }

    @Test
    public void theCartScreenShowsTheBackArrow() throws Exception {
        open();
        // The check runs without waiting, so the icon must already be in place when setup returns.
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    @Test
    public void deletesInEditModeDownToTheEmptyCart() throws Exception {
        open();
        awaitTotal("100.00");
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_edit, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_shopping_car_bottom_container_edit).getVisibility());
        // Edit mode has its own select-all box; clicking it marks both products for deletion.
        activity.findViewById(R.id.chb_shopping_car_edit_select_all).performClick();

        calculates("v4.cart/delUserCart", 0);
        activity.findViewById(R.id.btn_shopping_car_delete).performClick();
        // Deletion goes through a confirmation dialog, and nothing is sent until its positive
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertTrue(has(sent("v4.cart/delUserCart"), "sku_id=11%2C12"));
        // After deleting, no group is left and the screen swaps the content layout for the empty
        // one.
        await(() -> list.getExpandableListAdapter().getGroupCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_shopping_car_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_shopping_car_content).getVisibility());
    }

    @Test
    public void anEmptyCartShowsItsEmptyStateWithRecommendedGoods() throws Exception {
        // An empty activity_data list gives a cart with no groups.
        shop.reply("v4.cart/getCart", "{\"code\":1,\"msg\":\"\",\"data\":{\"total_price\":0,\"summation\":\"0.00\",\"activity_data\":[]}}");
        shop.reply("v4.goods/recommendGood", "{\"code\":1,\"msg\":\"\",\"data\":[{\"sku_id\":\"21\",\"sku_name\":\"防晒喷雾\",\"price\":59.0,\"jd_price\":69.0,\"vip_price\":\"49.00\"}]}");
        open();
        // The empty cart asks for recommendations with type=shoppingcart, where the pay-success
        // screen uses payrecommend.
        await(() -> shop.requests().stream().anyMatch(r -> r.contains("/v4.goods/recommendGood ") && r.contains("type=shoppingcart")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_shopping_car_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_shopping_car_content).getVisibility());
        GridView recommended = activity.findViewById(R.id.gvhf_shopping_recommend);
        await(() -> ((WrapperListAdapter) recommended.getAdapter()).getWrappedAdapter().getCount() == 1);
    }
}
