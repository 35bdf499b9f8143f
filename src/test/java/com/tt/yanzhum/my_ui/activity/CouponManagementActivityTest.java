/*
 * Tests the coupon page, whose tabs map to coupon states sent as the state parameter. The first
 * tab loads state 1 on opening, the third tab loads state 3, and each tab title shows the matching
 * count from the reply. A usable coupon shows a to-use button, which asks for an activity link and
 * opens a page with that URL.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponManagementActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    @Test
    public void listsTheCouponsOfEachState() throws Exception {
        Shop.login();
        CouponManagementActivity activity = Robolectric.buildActivity(CouponManagementActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_coupon_management_content);
        TabLayout tabs = activity.findViewById(R.id.tbl_coupon_management_main_tab);
        // There is no footer here, so getCount equals the number of coupons.
        await(() -> list.getCount() == 1);
        assertEquals("1", Shop.param(Shop.sent(shop, "v4.Coupon/couponList"), "state"));
        assertEquals("未使用(1)", tabs.getTabAt(0).getText());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("满99元可用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_item_offer_condition)).getText().toString());

        // Replaced before the tab switch, so the state 3 load returns two coupons and a
        // state3_count of 2 for the title. The second coupon carries only an id and a state.
        shop.reply("v4.Coupon/couponList", "{\"code\":1,\"data\":{\"state1_count\":1,\"state2_count\":0,\"state3_count\":2,"
                + "\"user_coupon\":[{\"id\":8,\"type\":2,\"coupon\":\"9\",\"condition\":\"2\",\"state\":3},{\"id\":9,\"state\":3}]}}");
        tabs.getTabAt(2).select();
        await(() -> list.getCount() == 2);
        assertEquals("3", Shop.param(Shop.sent(shop, "v4.Coupon/couponList"), "state"));
        assertEquals("已过期(2)", tabs.getTabAt(2).getText());
    }

    @Test
    public void aUsableCouponOffersItsActivityPage() throws Exception {
        Shop.login();
        // The link reply must be set before opening, because the to-use click requests it.
        shop.reply("v4.activity/activityLink", "{\"code\":1,\"data\":{\"activity_url\":\"https://m.shop.example/a.html\"}}");
        CouponManagementActivity activity = Robolectric.buildActivity(CouponManagementActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_coupon_management_content);
        await(() -> list.getCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        View toUse = list.getChildAt(0).findViewById(R.id.tv_coupon_item_to_use);
        assertEquals(View.VISIBLE, toUse.getVisibility());
        Shop.click(toUse);
        // The page starts only after the link reply arrives, so the test waits for it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("https://m.shop.example/a.html", shadowOf(activity).getNextStartedActivity().getStringExtra("activityUrl"));
    }
}
