package com.tt.yanzhum.home_ui;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.SearchResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Counts every searchGoods request so far, so each wait below can name the exact total
     * expected after a step.
     */
    private int searches() throws Exception {
        return UiHelp.sent(shop, "v4.goods/searchGoods").size();
    }

    /**
     * Throws an AssertionError when no search has been sent yet.
     */
    private String lastSearch() throws Exception {
        return UiHelp.last(shop, "v4.goods/searchGoods");
    }

    @Test
    public void resultsArrivePageBySortableAndOpenTheProduct() throws Exception {
        Activity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyWord", "面膜")).setup().get();
        GridView grid = activity.findViewById(R.id.gv_search_result_content);
        await(() -> UiHelp.items(grid) == 2);
        // The first request carries the intent's word, sort=1 and page=1.
        assertTrue(lastSearch().contains("search_name=面膜") && lastSearch().contains("sort=1") && lastSearch().contains("page=1"));

        UiHelp.click(activity, "上拉加载更多");
        await(() -> UiHelp.items(grid) == 4);
        assertTrue(lastSearch().contains("page=2"));

        UiHelp.tap(activity, R.id.tv_search_result_sort_price);
        // 3 = the first page + the second page + the price sort's new request.
        await(() -> searches() == 3);
        assertTrue(lastSearch().contains("sort=3") && lastSearch().contains("order=2") && lastSearch().contains("page=1"));
        // A second tap on the price sort flips order from 2 to 1 and still sends a fourth request.
        UiHelp.tap(activity, R.id.tv_search_result_sort_price);
        await(() -> searches() == 4);
        assertTrue(lastSearch().contains("order=1"));
        // Switching to the sales sort sends sort=2 as the fifth request.
        UiHelp.tap(activity, R.id.tv_search_result_sort_sales);
        await(() -> searches() == 5);
        assertTrue(lastSearch().contains("sort=2"));

        UiHelp.click(activity, "玻尿酸补水面膜 10片");
        // getNextStartedActivity takes the intent off the queue, so the assertions read the
        // product screen's sku_id extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("sku_id"));
    }

    @Test
    public void aNewWordWithNoResultsEmptiesTheListAndSaysSo() throws Exception {
        Activity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyWord", "面膜")).setup().get();
        GridView grid = activity.findViewById(R.id.gv_search_result_content);
        await(() -> UiHelp.items(grid) == 2);
        // Set after the first page has loaded, so only the search for the new word gets the empty
        // data.
        shop.reply("v4.goods/searchGoods", "{\"code\":1,\"msg\":\"\",\"data\":[]}");
        UiHelp.tap(activity, R.id.edt_tool_bar_search);
        // Tapping the search bar starts the search screen for a result. Its intent is needed so
        // that the reply can be given back to the same request.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Plays the search screen returning "口红", which makes the result screen search again for
        // that word.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("keyWord", "口红"));
        await(() -> searches() == 2);
        await(() -> UiHelp.items(grid) == 0);
        // findText lays the window out first, so isShown reflects the empty-result text after a
        // real layout.
        assertTrue(UiHelp.findText(activity, "暂无相关商品").isShown());
    }

    @Test
    public void aNewWordPagesAgainAfterTheLastWordsPagesRanOut() throws Exception {
        Activity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyWord", "面膜")).setup().get();
        GridView grid = activity.findViewById(R.id.gv_search_result_content);
        await(() -> UiHelp.items(grid) == 2);
        // An empty second page ends paging for the first word.
        shop.reply("v4.goods/searchGoods", "{\"code\":1,\"msg\":\"\",\"data\":[]}");
        UiHelp.click(activity, "上拉加载更多");
        // The second request is the empty page-2 fetch that ends the first word's paging.
        await(() -> searches() == 2);
        shop.reply("v4.goods/searchGoods", "{\"code\":1,\"msg\":\"\",\"data\":[{\"sku_id\":\"2001\","
                + "\"sku_name\":\"丝绒口红\",\"price\":99.0,\"jd_price\":129.0,\"vip_price\":\"89.0\",\"abroad\":0}]}");
        UiHelp.tap(activity, R.id.edt_tool_bar_search);
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The new word's first page gets the single-item reply set just above.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("keyWord", "口红"));
        await(() -> UiHelp.items(grid) == 1);
        UiHelp.click(activity, "上拉加载更多");
        // 4 = first word page 1 + its empty page 2 + new word page 1 + new word page 2. Reaching 4
        // shows that paging ran again after the first word had run out.
        await(() -> searches() == 4);
        assertTrue(lastSearch().contains("search_name=口红") && lastSearch().contains("page=2"));
    }
}
