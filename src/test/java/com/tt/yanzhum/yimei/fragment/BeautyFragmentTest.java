/*
 * Robolectric tests that drive BeautyFragment inside MainActivity, each starting with open().
 * open() queues two replies for the item-data address, builds the activity and clicks the centre
 * tab button. It then waits for the fragment's view and category adapter, and lays the page out at
 * 540×400. The tests read views by id. They check item counts and visibility, the two linked tab
 * bars, the sideways category indicator, growth of the bottom list on scrolling, and which
 * activity each entry starts.
 */
package com.tt.yanzhum.yimei.fragment;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.MainActivity;
import com.tt.yanzhum.home_ui.activity.YiMeiSearchActivity;
import com.tt.yanzhum.yimei.activity.YiCityActivity;
import com.tt.yanzhum.yimei.activity.YiPhysicianActivity;
import com.tt.yanzhum.yimei.activity.YimeiDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The beauty tab of the main screen (BeautyFragment), opened from the tab bar's centre button. */
@RunWith(RobolectricTestRunner.class)
public class BeautyFragmentTest {

    /**
     * Serves the replies queued with reply() and records the requests sent. The tests search
     * requests() as one string.
     */
    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Both fields are set only by open(), so every test calls it first.
     */
    private MainActivity main;
    private View page;

    /**
     * Joins n category objects with commas. For n=2 it gives
     * {"name":"c1","showName":"项目1"},{"name":"c2","showName":"项目2"}, and for n=0 it gives an empty
     * string, so the array is empty.
     */
    private static String categories(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            s.append(i > 1 ? "," : "").append("{\"name\":\"c").append(i).append("\",\"showName\":\"项目").append(i).append("\"}");
        }
        return s.toString();
    }

    private void open(int categoryCount) throws Exception {
        // The home tab asks the same address first: it gets no answer it can read, so only this tab gets the data.
        shop.reply("v1/portal/index/item/data/get", "{");
        // setup() runs the activity up to resumed, and that is where the home tab sends its
        // request and receives the "{" reply.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The request address appears URL-encoded in the recorded request. Waiting for it means
        // the full reply below is queued only after the home tab has been answered; queued
        // earlier, the home tab could read the full data as well.
        await(() -> shop.requests().toString().contains("invokeUrl=v1%2Fportal%2Findex%2Fitem%2Fdata%2Fget"));
        // Two banners and categoryCount categories. The tests use 3 and 12 categories, which land
        // on the two sides of the indicator's GONE/VISIBLE switch.
        shop.reply("v1/portal/index/item/data/get", "{\"code\":1,\"message\":\"\",\"data\":{\"banners\":["
                + "{\"coverUrl\":\"http://img.shop.example/y1.jpg\"},{\"coverUrl\":\"http://img.shop.example/y2.jpg\"}],"
                + "\"secondCategoryData\":{\"secondCategories\":[" + categories(categoryCount) + "]}}}");
        main.findViewById(R.id.rela_center).performClick();
        // beauty() stays null until the tab switch has added the fragment, and getView() stays
        // null until its view exists.
        await(() -> beauty() != null && beauty().getView() != null);
        page = beauty().getView();
        // The category adapter is set only once the data reply has been applied.
        await(() -> ((RecyclerView) page.findViewById(R.id.hd1_recycler)).getAdapter() != null);
        // Without a measure and layout, the RecyclerViews create no child views, getChildAt(0)
        // would return null, and getTop() and the scroll limits used later would all be zero.
        page.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 540, 400);
    }

    private Fragment beauty() {
        // A null entry in the list fails instanceof and is skipped. If no BeautyFragment has been
        // added, the method returns null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BeautyFragment) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void showsBannerCategoriesTabsAndLists() throws Exception {
        open(3);
        // In the ConvenientBanner shown, the ViewPager is added before the indicator row, so it is
        // child 0.
        ViewPager banner = (ViewPager) ((ConvenientBanner) page.findViewById(R.id.home_bannders)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView categories = page.findViewById(R.id.hd1_recycler);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("项目1", ((TextView) categories.getChildAt(0).findViewById(R.id.hd_tv)).getText().toString());
        // With only 3 categories, the sideways indicator stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.slide_indicator_point).getVisibility());
        // The trailing space ends the match at the path, so a longer path with the same start does
        // not count.
        assertTrue(shop.requests().toString().contains("POST /v4.Index/getQsBg "));

        XTabLayout tabs = page.findViewById(R.id.tab_layout);
        XTabLayout pinned = page.findViewById(R.id.tab_layouts);
        assertEquals("同城推荐", tabs.getTabAt(0).getText().toString());
        // The two tab bars mirror each other: selecting index 1 in one selects it in the other,
        // and the reverse is checked next.
        tabs.getTabAt(1).select();
        assertTrue(pinned.getTabAt(1).isSelected());
        pinned.getTabAt(0).select();
        assertTrue(tabs.getTabAt(0).isSelected());

        // open() supplies only banners and categories, so these three counts come from other data
        // the fragment loads.
        assertEquals(7, ((RecyclerView) page.findViewById(R.id.activity_recyclerview)).getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) page.findViewById(R.id.tongcheng_recyclerview)).getAdapter().getItemCount());
        assertEquals(30, ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void manyCategoriesScrollSidewaysAndTheListGrowsAtTheBottom() throws Exception {
        open(12);
        SeekBar indicator = page.findViewById(R.id.slide_indicator_point);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        ((RecyclerView) page.findViewById(R.id.hd1_recycler)).scrollBy(60, 0);
        // The progress is expected to equal the sideways scroll offset: 60 px gives 60 at this 540
        // px width.
        assertEquals(60, indicator.getProgress());
        NestedScrollView scroll = page.findViewById(R.id.sv);
        // Scrolling to the top of tab_rela makes the pinned copy of the tab bar, tab_layouts,
        // visible.
        scroll.scrollTo(0, page.findViewById(R.id.tab_rela).getTop());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tab_layouts).getVisibility());
        assertEquals(30, ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Content height minus viewport height is the furthest the view can scroll. Reaching it
        // loads the next page, so 30 items become 40 and the footer shows the loading text.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        assertEquals(40, ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("加载中...", ((TextView) page.findViewById(R.id.listview_foot_more)).getText().toString());
    }

    @Test
    public void itsEntriesOpenTheirPages() throws Exception {
        open(3);
        page.findViewById(R.id.yimei_imageview1).performClick();
        // getNextStartedActivity takes the earliest started intent not yet read, so each check
        // sees the intent from the click just before it.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(YimeiDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("28797", details.getStringExtra("sku_id"));
        page.findViewById(R.id.gress_textview).performClick();
        assertEquals(YiCityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.tv_toolbar_search).performClick();
        assertEquals(YiMeiSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ((RecyclerView) page.findViewById(R.id.activity_recyclerview)).getChildAt(0).findViewById(R.id.rela_item).performClick();
        // Clicking the first activity item's rela_item opens the physician page.
        assertEquals(YiPhysicianActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
