package com.tt.yanzhum.home_ui;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.RunDetailsActivity;
import com.tt.yanzhum.home_ui.activity.SeckillDetailsActivity;
import com.tt.yanzhum.shopping_ui.activity.RunSubmitOrderActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;

import me.next.tagview.TagCloudView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SeckillAndGroupBuyTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Throws if the id is not a TextView in this activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSeckillShowsItsPriceAndTimeLeftAndIsBoughtOrCarted() throws Exception {
        UiHelp.login();
        // The end time is now plus 2 × 3,600,000 ms + 600,000 ms, i.e. 2 h 10 min, in the same
        // pattern the screen parses. The extra 10 minutes keep the hour field at "02" while the
        // test runs.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + 2 * 3600_000L + 600_000L));
        Activity activity = Robolectric.buildActivity(SeckillDetailsActivity.class, new Intent()
                .putExtra(SeckillDetailsActivity.ARG_SkuId, "1001").putExtra(SeckillDetailsActivity.ARG_SkuPrice, "59.0")
                .putExtra(SeckillDetailsActivity.ARG_SkuType, "已开抢").putExtra(SeckillDetailsActivity.ARG_SkuTime, end)).setup().get();
        // The price extra "59.0" is shown at once with a "¥ " prefix, before any reply arrives.
        assertEquals("¥ 59.0", text(activity, R.id.tv_product_details_price));
        assertEquals("距结束", text(activity, R.id.distance_time_textview));
        assertEquals("02", text(activity, R.id.hour_textview));
        await(() -> text(activity, R.id.tv_product_details_title).contains("面膜"));
        // The second price is not in the intent, so it comes from the detail reply awaited just
        // above.
        assertEquals("¥ 89.0", text(activity, R.id.tv_product_details_prices));

        UiHelp.tap(activity, R.id.tv_product_details_join_shopping_car);
        await(() -> "加入购物车成功！".equals(UiHelp.toast()));
        // The cart request sends the id as "1001_1", the sku passed in followed by "_1".
        assertTrue(UiHelp.last(shop, "v4.cart/addCart").contains("sku_id=1001_1"));
        UiHelp.tap(activity, R.id.tv_product_details_purchase);
        // The order screen starts only after a request completes, so the test waits for the start
        // before taking the intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001_1", order.getStringExtra("SkuIds"));
    }

    @Test
    public void aComingSeckillCountsDownToItsStart() throws Exception {
        // The start time lies in the past, so the countdown has nothing left and shows "00"
        // seconds.
        Activity activity = Robolectric.buildActivity(SeckillDetailsActivity.class, new Intent()
                .putExtra(SeckillDetailsActivity.ARG_SkuId, "1001").putExtra(SeckillDetailsActivity.ARG_SkuType, "预热中")
                .putExtra(SeckillDetailsActivity.ARG_SkuTime, "2000-01-01 10:00:00")).setup().get();
        assertEquals("距开始", text(activity, R.id.distance_time_textview));
        assertEquals("00", text(activity, R.id.second_textview));
    }

    @Test
    public void aSeckillAsksForThePickedSpec() throws Exception {
        Activity activity = Robolectric.buildActivity(SeckillDetailsActivity.class, new Intent()
                .putExtra(SeckillDetailsActivity.ARG_SkuId, "1001").putExtra(SeckillDetailsActivity.ARG_SkuType, "已开抢")).setup().get();
        await(() -> text(activity, R.id.tv_product_details_title).contains("面膜"));
        UiHelp.tap(activity, R.id.ll_product_details_selected);
        ListView specs = ShadowDialog.getLatestDialog().findViewById(R.id.lv_product_specification_dialog_content);
        // Row 0's view is built straight from the dialog list's adapter, which gives the first
        // spec's tag cloud without laying out the dialog.
        TagCloudView values = specs.getAdapter().getView(0, null, specs).findViewById(R.id.cltag_specification_item_content);
        // Picking the second value sends a second Goods/detail request for that spec.
        UiHelp.tap(values.getChildAt(1));
        await(() -> UiHelp.sent(shop, "v4.Goods/detail").size() == 2);
        // Accepts attr_val_id=1003 and attribute_id=7 in either order, because only their presence
        // is checked.
        assertTrue(UiHelp.last(shop, "v4.Goods/detail").matches(".*(attr_val_id=1003.*attribute_id=7|attribute_id=7.*attr_val_id=1003).*"));
    }

    @Test
    public void aGroupBuyOrdersItsSpecWithItsBuyType() throws Exception {
        UiHelp.login();
        // The buy type "2" goes in as an extra and has to reach the confirmOrder request.
        Activity activity = Robolectric.buildActivity(RunDetailsActivity.class, new Intent()
                .putExtra(RunDetailsActivity.ARG_RunSkuId, "1001").putExtra(RunDetailsActivity.ARG_BUYTYPE, "2")).setup().get();
        await(() -> text(activity, R.id.tv_product_details_title).contains("面膜"));
        UiHelp.tap(activity, R.id.tv_product_details_purchase);
        // Purchasing first opens the spec dialog, and its confirm button places the order.
        UiHelp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_product_specification_dialog_confirm));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(RunSubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The intent is checked only for its target class; the buy type is checked in the request
        // the screen sent.
        assertTrue(UiHelp.last(shop, "v4.order/confirmOrder").contains("buyType=2"));
    }
}
