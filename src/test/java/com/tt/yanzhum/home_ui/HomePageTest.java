package com.tt.yanzhum.home_ui;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.ClassActivity;
import com.tt.yanzhum.home_ui.activity.MainActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private Activity activity;

    /** Starts the program (MainActivity opens on the home page) and lets its delayed first load run. */
    private Activity openHome() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        GridView goods = activity.findViewById(R.id.gvhf_homepage_content);
        await(() -> UiHelp.items(goods) == 4 && text(R.id.seckill_one_textview).length() > 0);
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String opened(View view) {
        UiHelp.tap(view);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The package part is cut from the short class name, so an intent without extras gives a
        // result like "ClassActivity null".
        return next.getComponent().getShortClassName().replace(".home_ui.activity.", "") + " " + next.getExtras();
    }

    private String opened(String text) {
        View view = UiHelp.findText(activity, text);
        // Walks up from the text to the first ancestor that has a click listener, since the
        // listener may sit on a row or card around the text.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return opened(view);
    }

    /**
     * Depth-first search that returns the view itself if it has a click listener, otherwise the
     * first match among its children in order, or null.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theHomePageShowsItsPartsAndOpensWhatIsTapped() throws Exception {
        openHome();
        assertTrue(opened(firstClickable(activity.findViewById(R.id.home_bannders))).matches("HuoDongActivity .*activity_id=501.*"));
        assertTrue(opened("彩妆").matches("CategoryActivity .*categoryId=1602.*"));
        // The all-categories entry starts ClassActivity with no extras.
        assertEquals(ClassActivity.class.getSimpleName() + " null", opened("全部分类"));
        assertTrue(opened(activity.findViewById(R.id.center_rela1_top_imageview)).matches("HuoDongActivity .*activityName=品牌特卖.*"));
        String brand = opened(firstClickable(activity.findViewById(R.id.gridview_recyclerView)));
        assertTrue(brand, brand.matches("NeiActivity .*activity_id=802.*name=国货精选.*"));
        String seckill = opened(activity.findViewById(R.id.seckill_one_imageview));
        assertTrue(seckill, seckill.startsWith("SeckillDetailsActivity") && seckill.contains("sku_id=9101") && seckill.contains("sku_type=已开抢")
                && seckill.contains("sku_price=19.9"));
        assertTrue(opened(activity.findViewById(R.id.seckill_two_imageview)).matches("DetailsActivity .*sku_id=9102.*"));
        GridView goods = activity.findViewById(R.id.gvhf_homepage_content);
        // Selecting the last row lays out the last goods so its name can be found.
        goods.setSelection(goods.getCount() - 1);
        assertTrue(opened("韩国进口气垫BB霜").matches("DetailsActivity .*sku_id=9202.*"));
    }

    @Test
    public void theRecommendedGoodsRefreshAndLoadMore() throws Exception {
        openHome();
        // Counts taken before the refresh, so the wait below compares against what the first load
        // sent.
        int homeLoads = UiHelp.sent(shop, "v1/portal/index/item/data/get").size();
        int goodsLoads = UiHelp.sent(shop, "api/hmTuijianCategory/tjGoodsList").size();
        XTabLayout tabs = activity.findViewById(R.id.yanzhi_tuijian_rela);
        // a pull past the header starts the frame's handler (the pull's own scroll animation does not
        // run under the paused looper)
        PtrFrameLayout frame = activity.findViewById(R.id.ptr_frame_homepage);
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(frame)).onRefreshBegin(frame);
        // the refresh asks again for the first category's goods: as its first tab is selected, and once for each tab
        await(() -> UiHelp.sent(shop, "v1/portal/index/item/data/get").size() > homeLoads
                && UiHelp.sent(shop, "api/hmTuijianCategory/tjGoodsList").size() == goodsLoads + 1 + tabs.getTabCount());

        // This path's envelope uses errcode and errmsg with skuId-style keys, unlike the category
        // replies; ten goods fill the grid to 10, and the same reply takes it to 20 after load
        // more.
        StringBuilder page = new StringBuilder("{\"errcode\":0,\"errmsg\":\"\",\"data\":[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"skuId\":\"").append(3000 + i).append("\",\"skuName\":\"精华").append(i)
                    .append("\",\"jdPrice\":\"20\",\"price\":\"10\",\"vipPrice\":\"9\",\"abroad\":\"0\"}");
        }
        shop.reply("api/hmTuijianCategory/tjGoodsList", page.append("]}").toString());
        GridView goods = activity.findViewById(R.id.gvhf_homepage_content);
        tabs.getTabAt(1).select();
        await(() -> UiHelp.items(goods) == 10);
        // The second tab asks with its id 32.
        assertTrue(UiHelp.last(shop, "api/hmTuijianCategory/tjGoodsList").contains("id=32"));
        goods.setSelection(goods.getCount() - 1);
        // The footer click asks from offset 10, the count already shown, and the ten goods are
        // added for 20.
        UiHelp.click(activity, "上拉加载更多");
        await(() -> UiHelp.items(goods) == 20);
        assertTrue(UiHelp.last(shop, "api/hmTuijianCategory/tjGoodsList").contains("start=10"));
    }
}
