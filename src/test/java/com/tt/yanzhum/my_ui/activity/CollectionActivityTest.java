package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.SearchActivity;
import com.tt.yanzhum.my_ui.bean.Collection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private CollectionActivity activity;
    private ListView list;

    private void open() throws Exception {
        Shop.login();
        activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        list = activity.findViewById(R.id.lv_collection_content);
        // Waits for two collected goods, ignoring the footer, then lays out the list so its rows
        // exist as child views.
        await(() -> list.getCount() - list.getFooterViewsCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
    }

    /**
     * Counts list loads, since a tab switch or a delete triggers another one.
     */
    private long listRequests() {
        return shop.requests().stream().filter(r -> r.startsWith("POST /v4.goodsCollect/index")).count();
    }

    @Test
    public void listsTheCollectedGoodsByTabAndOpensOneOrTheSearch() throws Exception {
        open();
        assertEquals("all", Shop.param(Shop.sent(shop, "v4.goodsCollect/index"), "tag"));
        TabLayout tabs = activity.findViewById(R.id.tbl_collection_main_tab);
        // Tab titles are filled in after the load, so the test waits for the second tab's count
        // before reading the first.
        await(() -> "特价(1)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("全部(2)", tabs.getTabAt(0).getText());
        // Row 1 shows its second state label; the same row opens sku 504 below.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_track_item_product_state2).getVisibility());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName() + " 504", next.getComponent().getClassName() + " " + next.getStringExtra("sku_id"));
        Shop.click(activity.findViewById(R.id.edt_tool_bar_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tabs.getTabAt(1).select();
        // Selecting the second tab must issue a second list request, this time with tag cuxiao.
        await(() -> listRequests() == 2);
        assertEquals("cuxiao", Shop.param(Shop.sent(shop, "v4.goodsCollect/index"), "tag"));
    }

    @Test
    public void deletesTheSelectedGoods() throws Exception {
        shop.reply("v4.goodsCollect/del", "{\"code\":1,\"msg\":\"\",\"data\":\"\"}");
        open();
        View bottom = activity.findViewById(R.id.rl_collection_bottom_container);
        // The bottom delete bar stays hidden until the edit menu item is pressed.
        assertEquals(View.GONE, bottom.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        list.layout(0, 0, 1080, 3000);
        Shop.click(list.getChildAt(1).findViewById(R.id.chb_track_item_product_selected));
        // The index reply is replaced before the delete. The reload that follows then returns 501
        // and 505, so position 1 becomes 505 once 504 is gone.
        shop.reply("v4.goodsCollect/index", "{\"code\":1,\"msg\":\"\",\"data\":[{\"sku_id\":\"501\",\"sku_name\":\"玻尿酸补水面膜\","
                + "\"img_sm\":\"https://img.shop.example/p/501.jpg\",\"price\":56,\"status\":1},{\"sku_id\":\"505\","
                + "\"sku_name\":\"化妆棉\",\"img_sm\":\"https://img.shop.example/p/505.jpg\",\"price\":9,\"status\":1}]}");
        Shop.click(activity.findViewById(R.id.tv_collection_del));
        assertEquals("504", Shop.param(Shop.sent(shop, "v4.goodsCollect/del"), "sku_ids"));
        // the list is loaded again, now without the deleted goods
        await(() -> "505".equals(((Collection) list.getItemAtPosition(1)).getSku_id()));

        // Select all ticks every loaded item, so the delete sends both ids comma-joined in list
        // order, 501,505.
        Shop.click(activity.findViewById(R.id.chb_collection_select_all));
        Shop.click(activity.findViewById(R.id.tv_collection_del));
        // Awaited because the latest del request must carry both ids.
        await(() -> "501,505".equals(Shop.param(Shop.sent(shop, "v4.goodsCollect/del"), "sku_ids")));
    }
}
