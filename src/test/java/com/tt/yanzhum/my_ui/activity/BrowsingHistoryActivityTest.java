/*
 * Checks the browsing history page, whose expandable list puts a date header above each day's
 * goods. The tests cover the page-1 load, opening a goods row's detail page with its sku id, and
 * deleting a ticked item in edit mode, which reloads the history. open() is the shared setup: it
 * logs in, waits for the four rows and lays out the list so the child views exist.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowsingHistoryActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private BrowsingHistoryActivity activity;
    private ExpandableListView list;

    /** Opens the history; its rows are day, goods, day, goods. */
    private void open() throws Exception {
        Shop.login();
        activity = Robolectric.buildActivity(BrowsingHistoryActivity.class).setup().get();
        list = activity.findViewById(R.id.elv_track_content);
        // The four rows are two day headers and two goods rows; the footer is not counted.
        await(() -> list.getCount() - list.getFooterViewsCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
    }

    /**
     * Reads a row by its position among the laid-out children, so it works only after open() has
     * laid out the list.
     */
    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheGoodsSeenByDayAndOpensOne() throws Exception {
        open();
        assertEquals("1", Shop.param(Shop.sent(shop, "v4.footprint/index"), "page"));
        assertEquals("今天 氨基酸洁面乳 昨天 保湿爽肤水", text(0, R.id.tv_track_item_group_date) + " "
                + text(1, R.id.tv_track_item_product_name) + " " + text(2, R.id.tv_track_item_group_date) + " "
                + text(3, R.id.tv_track_item_product_name));
        // Row 3 is the second day's goods and must open the detail page for sku 503.
        list.performItemClick(list.getChildAt(3), 3, 3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName() + " 503", next.getComponent().getClassName() + " " + next.getStringExtra("sku_id"));
    }

    @Test
    public void deletesTheSelectedGoods() throws Exception {
        shop.reply("v4.footprint/del", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        open();
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_track_bottom_container).getVisibility());
        // Edit mode changes the rows, so the list is laid out again before the checkbox on row 1
        // is looked up.
        list.layout(0, 0, 1080, 3000);
        Shop.click(list.getChildAt(1).findViewById(R.id.chb_track_item_product_selected));
        Shop.click(activity.findViewById(R.id.tv_track_del));
        // Ticking row 1, the first goods row, sends its sku 502 in sku_ids.
        assertEquals("502", Shop.param(Shop.sent(shop, "v4.footprint/del"), "sku_ids"));
        // A second index request shows the history was reloaded after the delete.
        await(() -> shop.requests().stream().filter(r -> r.startsWith("POST /v4.footprint/index")).count() == 2);
    }
}
