/*
 * Shows fragments and pages that nothing in the program starts, and checks each against the shop
 * rule's replies and recorded requests. host puts a fragment into a bare AppCompatActivity whose
 * intent carries the extras the fragment reads. The tests then drive tabs, lists and clicks and
 * check the requests, adapters and started intents. One test passes a TicketActivity result back
 * into the host by hand, and the sale tests reuse the bridge helper ActivityPagesTest.js.
 */
package com.tt.yanzhum.home_ui;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;

import com.androidkun.xtablayout.XTabLayout;
import com.marshalchen.ultimaterecyclerview.UltimateGridLayoutAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.base.TicketActivity;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.LeiMuActivity;
import com.tt.yanzhum.home_ui.fragment.CategoryFragment;
import com.tt.yanzhum.home_ui.fragment.MainActivityFragment;
import com.tt.yanzhum.home_ui.fragment.SecondCategoryFragment;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;
import com.tt.yanzhum.sift_ui.SaleFragment;
import com.tt.yanzhum.widget.ProductShareDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pages the program has but starts nowhere (no container, no caller): each is shown in a plain
 * activity with the extras it reads, as its missing container would.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedPagesTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * The theme is set on the unstarted activity because setup() runs onCreate, which reads it.
     * commitNow() adds the fragment at once, so its views can be found as soon as host returns.
     */
    private static AppCompatActivity host(Fragment page, Intent intent) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    /**
     * Category 22 with its name, the extras that both category fragments read from the activity's
     * intent.
     */
    private static Intent category() {
        return new Intent().putExtra("categoryId", "22").putExtra("categoryName", "护肤");
    }

    @Test
    public void theCategoryPageListsTheGoodsOfItsTab() throws Exception {
        AppCompatActivity activity = host(new CategoryFragment(), category());
        TabLayout tabs = activity.findViewById(R.id.tabs_category_tabs);
        UltimateGridLayoutAdapter<?, ?> goods = (UltimateGridLayoutAdapter<?, ?>)
                ((UltimateRecyclerView) activity.findViewById(R.id.ultimate_recycler_view)).mRecyclerView.getAdapter();
        // a tab takes its own category only once the first goods have come in
        await(() -> tabs.getTabCount() == 2 && goods.getAdapterItemCount() == 2);
        // Tab 1 is the one chosen for category 22, and the search request names that category.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(UiHelp.last(shop, "v4.goods/termCategoryTagSearch").contains("category_id=22"));
        tabs.getTabAt(0).select();
        // Selecting tab 0 leads to a new search for category 21.
        await(() -> UiHelp.last(shop, "v4.goods/termCategoryTagSearch").contains("category_id=21"));
    }

    @Test
    public void theSecondCategoryPageShowsItsSubCategoriesAndGoods() throws Exception {
        // Sets the reply for this endpoint to a single product, so the grid below should end with
        // exactly one item.
        shop.reply("v4.goods/termCategoryTagSearch", "{\"code\":1,\"msg\":\"\",\"data\":[{\"sku_id\":\"2002\",\"sku_name\":\"玫瑰精华水\","
                + "\"price\":59.0,\"jd_price\":69.0,\"vip_price\":\"49.0\"}]}");
        AppCompatActivity activity = host(new SecondCategoryFragment(), category());
        // The category name from the intent appears as text on the page.
        UiHelp.findText(activity, "护肤");
        XTabLayout tabs = activity.findViewById(R.id.tab_layout_category2);
        await(() -> tabs.getTabCount() == 10 && UiHelp.sent(shop, "v4.goods/termCategoryTagSearch").size() > 0);
        // The sub-categories come from the portal request, which carries the intent's categoryId.
        assertTrue(UiHelp.last(shop, "v1/portal/index/item/data/get").contains("categoryId=22"));
        await(() -> UiHelp.items(activity.findViewById(R.id.gvhf_homepage_content)) == 1);
        // Clicking the product name opens DetailsActivity with that product's sku_id.
        UiHelp.click(activity, "玫瑰精华水");
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2002", product.getStringExtra("sku_id"));
    }

    @Test
    public void theHomeMainPartShowsItsEntriesAndOpensTheCategoryATicketPageHandsBack() throws Exception {
        AppCompatActivity activity = host(new MainActivityFragment(), new Intent());
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        RecyclerView selected = activity.findViewById(R.id.home_recycler);
        // Waits for three tabs, at least two selected items and an adapter on the hd1_recycler
        // list.
        await(() -> tabs.getTabCount() == 3 && selected.getAdapter().getItemCount() >= 2
                && ((RecyclerView) activity.findViewById(R.id.hd1_recycler)).getAdapter() != null);
        assertEquals("彩妆", tabs.getTabAt(2).getText());
        assertTrue(UiHelp.last(shop, "v1/portal/index/selected/list").contains("pageNo=1"));

        UiHelp.click(activity, "新人专享");
        // An entry button starts a page whose activityUrl ends with activity_id=522.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("activityUrl").endsWith("activity_id=522"));
        UiHelp.click(activity, "演出票务");
        Intent ticket = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("演出票务", ticket.getStringExtra("title"));
        // TicketActivity is built from the very intent the host started, so it gets the same title
        // extra.
        Activity page = Robolectric.buildActivity(TicketActivity.class, ticket).setup().get();
        ListView categories = page.findViewById(R.id.lv_ticket_categories);
        await(() -> categories.getCount() == 2);
        assertEquals("彩妆", categories.getItemAtPosition(1));
        // Clicking the second category finishes the ticket page with a result for the host.
        categories.performItemClick(null, 1, 1);
        assertTrue(page.isFinishing());
        // Robolectric does not deliver a result by itself here. receiveResult passes the finished
        // page's result code and intent to the host as onActivityResult would.
        shadowOf(activity).receiveResult(ticket, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeiMuActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("彩妆", category.getStringExtra(LeiMuActivity.ARG_TITLE));
        // The host opens LeiMuActivity with the chosen category's title and position 1, while its
        // own main tabs stay on tab 0.
        assertEquals(1, category.getIntExtra(LeiMuActivity.ARG_POSITION, -1));
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void theSalePageLoadsItsPageAndOpensTheProductItsScriptAsksFor() throws Exception {
        AppCompatActivity activity = host(new SaleFragment(), new Intent());
        WebView web = activity.findViewById(R.id.wv_sale_content);
        assertEquals("http://m.shop.example/app_commission.html", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("haomai_app");
        // Unlike ActivityPagesTest.js, this calls the bridge on the test thread directly and does
        // not idle the looper. The product start is expected straight away.
        bridge.getClass().getMethod("goods", String.class).invoke(bridge, "1001");
        assertEquals("1001", shadowOf(activity).getNextStartedActivity().getStringExtra("sku_id"));
    }

    @Test
    public void buyingOrSharingInTheSalePageOpensTheOrderOrTheShareOffer() throws Exception {
        UiHelp.login();
        AppCompatActivity activity = host(new SaleFragment(), new Intent());
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.wv_sale_content)).getJavascriptInterface("haomai_app");
        // From here the bridge is called through ActivityPagesTest.js, which runs it on its own
        // thread and then idles the main looper, as for the activity pages.
        ActivityPagesTest.js(bridge, "submitOrder", "1001");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SubmitOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ActivityPagesTest.js(bridge, "haomai_appShares", "1001");
        await(() -> ShadowDialog.getLatestDialog() instanceof ProductShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCommunalLibrarysBlankActivityIsDeclaredAndStarts() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), com.tt.libcommunal.MainActivity.class);
        // A non-null resolution means the merged manifest declares the library's activity. setup()
        // must then run through its lifecycle without throwing.
        assertNotNull(start.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0));
        Robolectric.buildActivity(com.tt.libcommunal.MainActivity.class, start).setup();
    }
}
