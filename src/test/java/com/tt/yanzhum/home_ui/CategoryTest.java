package com.tt.yanzhum.home_ui;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.CategoryActivity;
import com.tt.yanzhum.home_ui.activity.ClassActivity;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.LeiMuActivity;
import com.tt.yanzhum.home_ui.activity.NeiActivity;
import com.tt.yanzhum.home_ui.bean.HomeTabBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Builds a reply with code 1 and the given number of goods; item i has sku_id 2000+i and name
     * 面膜i, so page(3) holds 2000, 2001 and 2002, and a click on 面膜1 should open sku 2001.
     */
    private static String page(int items) {
        StringBuilder json = new StringBuilder("{\"code\":1,\"msg\":\"\",\"data\":[");
        for (int i = 0; i < items; i++) {
            json.append(i == 0 ? "" : ",").append("{\"sku_id\":\"").append(2000 + i)
                    .append("\",\"sku_name\":\"面膜").append(i).append("\",\"price\":9.9,\"jd_price\":19.9,\"vip_price\":\"8.8\"}");
        }
        return json.append("]}").toString();
    }

    @Test
    public void aCategoryListsItsSubCategoriesAndTheirGoodsPageBySortable() throws Exception {
        shop.reply("v4.goods/termCategoryTagSearch", page(10));
        Activity activity = Robolectric.buildActivity(CategoryActivity.class,
                new Intent().putExtra("categoryId", "2").putExtra("categoryName", "护肤")).setup().get();
        GridView grid = activity.findViewById(R.id.gvhf_homepage_content);
        await(() -> UiHelp.items(grid) == 10);
        TabLayout tabs = activity.findViewById(R.id.tabs_category_tabs);
        android.view.View sales = activity.findViewById(R.id.tv_category_sort_sales);
        assertEquals("彩妆", tabs.getTabAt(1).getText());
        assertTrue(UiHelp.last(shop, "v1/portal/index/item/data/get").contains("categoryId=2"));
        // The goods are asked for with the first sub-category, 1601, not the parent 2 that the
        // intent named.
        assertTrue(UiHelp.last(shop, "v4.goods/termCategoryTagSearch").contains("category_id=1601"));

        shop.reply("v4.goods/termCategoryTagSearch", page(3));
        // Selecting the last row brings the load-more footer into the layout so its text can be
        // clicked; the three new goods are added to the ten, giving 13.
        grid.setSelection(grid.getCount() - 1);
        UiHelp.click(activity, "上拉加载更多");
        await(() -> UiHelp.items(grid) == 13);
        assertTrue(UiHelp.last(shop, "v4.goods/termCategoryTagSearch").contains("page=2"));
        shop.reply("v4.goods/termCategoryTagSearch", page(2));
        // The reply is set first so the sorted request is answered with two goods, which the wait
        // below looks for.
        UiHelp.tap(sales);
        await(() -> UiHelp.last(shop, "v4.goods/termCategoryTagSearch").contains("sort=2"));
        await(() -> UiHelp.items(grid) == 2); // the sort's page 1 replaces the loaded pages

        shop.reply("v4.goods/termCategoryTagSearch", page(3));
        // Switching tab resets paging: the request is for category 1602 at page 1, and its three
        // goods replace the earlier two.
        tabs.getTabAt(1).select();
        await(() -> UiHelp.items(grid) == 3);
        String last = UiHelp.last(shop, "v4.goods/termCategoryTagSearch");
        assertTrue(last.contains("category_id=1602") && last.contains("page=1"));
        grid.setSelection(0);
        UiHelp.click(activity, "面膜1");
        assertEquals("2001", shadowOf(activity).getNextStartedActivity().getStringExtra("sku_id"));
    }

    @Test
    public void theCategoryPageShowsTheGroupsOfTheChosenSideAndOpensABrand() throws Exception {
        Activity activity = Robolectric.buildActivity(ClassActivity.class).setup().get();
        RecyclerView right = activity.findViewById(R.id.class_recycler_right);
        // The right list gets its adapter once the first groups have come in; the default side
        // asks with parentId 151.
        await(() -> right.getAdapter() != null);
        assertTrue(UiHelp.last(shop, "v1/portal/common/goods/category/list").contains("parentId=151"));
        UiHelp.findText(activity, "搜索商品");
        UiHelp.click(activity.findViewById(R.id.class_recycler_left), "彩妆");
        // Three requests to the list path in all before the check, the last one for the chosen
        // side, 152.
        await(() -> UiHelp.sent(shop, "v1/portal/common/goods/category/list").size() == 3);
        assertTrue(UiHelp.last(shop, "v1/portal/common/goods/category/list").contains("parentId=152"));

        UiHelp.click(activity, "精华");
        // The start is awaited here rather than read straight after the click, and the request for
        // category 1512 is checked along with it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(NeiActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("品牌特卖", brand.getStringExtra("name"));
        assertTrue(UiHelp.last(shop, "v1/portal/index/item/data/get").contains("categoryId=1512"));
    }

    /**
     * Opens LeiMuActivity on a single tab, id 151, at position 0; the list is an ArrayList so
     * putExtra can take it as a Serializable extra.
     */
    private static Activity homeCategoryPage() {
        HomeTabBean.DataBean tab = new HomeTabBean.DataBean();
        tab.id = 151;
        tab.showName = "面部护肤";
        return Robolectric.buildActivity(LeiMuActivity.class, new Intent()
                .putExtra(LeiMuActivity.ARG_TITLE, "面部护肤").putExtra(LeiMuActivity.ARG_POSITION, 0)
                .putExtra(LeiMuActivity.ARG_LIST, new ArrayList<>(Collections.singletonList(tab)))).setup().get();
    }

    @Test
    public void aHomeCategoryPageShowsItsEntriesAndGoodsAndOpensASubCategory() throws Exception {
        Activity activity = homeCategoryPage();
        RecyclerView goods = activity.findViewById(R.id.home_recycler);
        // Three rows mean the goods reply has been shown; both the goods and the entries are asked
        // for with the tab's id 151.
        await(() -> goods.getAdapter().getItemCount() >= 3);
        assertTrue(UiHelp.last(shop, "v1/portal/index/item/interest/goods/list").contains("categoryId=151"));
        assertTrue(UiHelp.last(shop, "v1/portal/index/item/data/get").contains("categoryId=151"));

        UiHelp.click(activity, "彩妆");
        Intent sub = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("1602", sub.getStringExtra("categoryId"));
        // Scrolling to the last row lets the last goods name be found and clicked; it opens sku
        // 1002.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        UiHelp.click(activity, "烟酰胺美白精华 30ml");
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1002", product.getStringExtra("sku_id"));
    }

    @Test
    public void aHomeCategoryPageStopsAskingForGoodsOnceItShowsAllOfThem() throws Exception {
        Activity activity = homeCategoryPage(); // the sample replies: 2 goods a page of 3 in all
        RecyclerView goods = activity.findViewById(R.id.home_recycler);
        // Each poll scrolls to the end again and sleeps 50 ms, so every await both triggers and
        // waits for any further page.
        Callable<Boolean> scrolledToTheEnd = () -> {
            goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
            UiHelp.findText(activity, "面部护肤");
            Thread.sleep(50);
            return goods.getAdapter().getItemCount() >= 5; // the header and both pages
        };
        await(scrolledToTheEnd);
        // Ten more scrolls to the end give the page more chances to ask for a third page; the
        // count below must still be two, the second with pageNo=2.
        for (int i = 0; i < 10; i++) {
            await(scrolledToTheEnd);
        }
        List<String> asked = UiHelp.sent(shop, "v1/portal/index/item/interest/goods/list");
        assertEquals(2, asked.size());
        assertTrue(asked.get(1).contains("pageNo=2"));
    }
}
