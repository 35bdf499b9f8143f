/*
 * Tests the beauty project detail screen, opened with sku 28797, with its detail reply scripted
 * before each test. Setup waits until the title shows the product name, so both tests start from a
 * loaded page. One test checks the texts built from the reply, and that the app bar, hidden at the
 * top, appears once the content is scrolled. The other clicks the service, phone and privilege
 * buttons in turn, checks the screen each one opens, and runs the main looper between clicks.
 */
package com.tt.yanzhum.yimei.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.activity.ChatActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongsActivity;
import com.tt.yanzhum.my_ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The beauty project's page (YimeiDetailsActivity with YimeiDetailsActivityFragment) against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YimeiDetailsActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private YimeiDetailsActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void open() throws Exception {
        // The shown price comes from vip_price, the second price row shows jd_price as a double
        // (1580.0), savemoney fills the reward text, and the two images give the banner two pages.
        shop.reply("v4.Goods/detail", "{\"code\":1,\"msg\":\"\",\"data\":{\"sku_id\":28797,\"sku_name\":\"玻尿酸补水项目\","
                + "\"price\":1280.0,\"jd_price\":1580.0,\"vip_price\":\"980.5\",\"savemoney\":\"30\",\"abroad\":0,"
                + "\"images\":[\"http://img.shop.example/p1.jpg\",\"http://img.shop.example/p2.jpg\"],"
                + "\"h5_href\":\"http://m.shop.example/detail/28797.html\"}}");
        // The intent carries only the sku_id extra; buildActivity supplies the component.
        activity = Robolectric.buildActivity(YimeiDetailsActivity.class, new Intent().putExtra("sku_id", "28797")).setup().get();
        await(() -> text(R.id.tv_product_details_title).contains("玻尿酸"));
    }

    @Test
    public void showsTheProjectOfTheSkuItWasOpenedWith() throws Exception {
        assertTrue(shop.requests().toString(), shop.requests().toString().contains("sku_id=28797"));
        // The title is expected with padding (full-width and plain spaces) before the name.
        assertEquals("　　   玻尿酸补水项目", text(R.id.tv_product_details_title));
        assertEquals("¥ 980.5", text(R.id.tv_product_details_price));
        assertEquals("京东价 ¥ 1580.0", text(R.id.tv_product_details_prices));
        assertEquals("送 30 猫元", text(R.id.text_maoyuan));
        // Two images give the indicator 1/2 on the first page.
        assertEquals("1/2", text(R.id.tv_product_banner_indicator));

        View page = activity.findViewById(R.id.fragment);
        // The fragment's page is measured and laid out at 540×400, so the scroll view has a real
        // height and can scroll.
        page.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 540, 400);
        assertEquals(View.GONE, activity.findViewById(R.id.appbar_product_details).getVisibility());
        // Scrolling 200 pixels down must show the app bar.
        activity.findViewById(R.id.nsv_product_details_content).scrollTo(0, 200);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appbar_product_details).getVisibility());
    }

    @Test
    public void itsButtonsOpenTheServiceChatOnceSignedInThePhoneAndThePrivileges() throws Exception {
        // While signed out, the service button leads to login instead of chat.
        activity.findViewById(R.id.online_textview).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        UserData.getInstance(RuntimeEnvironment.getApplication()).setSessionToken("tk1");
        // Without this idle, the second click on the same button would not be taken and no chat
        // screen would start.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.online_textview).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.phone_textview).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The phone button opens the dialer with ACTION_DIAL and a fixed tel: URI; it needs no
        // permission to place a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tequan_rela).performClick();
        Intent privileges = shadowOf(activity).getNextStartedActivity();
        assertEquals(HuoDongsActivity.class.getName(), privileges.getComponent().getClassName());
        // The privileges page is opened on the activity list screen with activityName 特权.
        assertEquals("特权", privileges.getStringExtra("activityName"));
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again only once the main looper ran

    }
}
