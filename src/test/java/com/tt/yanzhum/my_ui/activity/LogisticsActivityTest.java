/*
 * Tests the two logistics screens. The track list loads for the OrderId extra, shows the carrier
 * and copies the order number to the clipboard. The new screen loads its url extra in a WebView
 * under its own title.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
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
public class LogisticsActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    @Test
    public void showsTheParcelsTrackAndCopiesTheOrderNumber() throws Exception {
        Shop.login();
        LogisticsActivity activity = Robolectric.buildActivity(LogisticsActivity.class,
                Shop.intent(LogisticsActivity.class).putExtra("OrderId", "1002")).setup().get();
        ListView track = activity.findViewById(R.id.lv_logistics_content);
        // Two track entries are expected, and there is no footer here.
        await(() -> track.getCount() == 2);
        // The OrderId extra is sent as order_id.
        assertEquals("1002", Shop.param(Shop.sent(shop, "v4.order/orderTrack"), "order_id"));
        assertEquals("承运单位：顺丰速运", ((TextView) activity.findViewById(R.id.tv_logistics_company)).getText().toString());
        Shop.click(activity.findViewById(R.id.tv_logistics_order_id_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy puts the labelled order number text in as the first clip item.
        assertEquals("订单编号：T20190220002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTrackingPageOpensInTheNewLogisticsScreen() {
        LogisticsNewActivity activity = Robolectric.buildActivity(LogisticsNewActivity.class,
                Shop.intent(LogisticsNewActivity.class).putExtra("url", "https://track.example/1003")).setup().get();
        WebView page = activity.findViewById(R.id.wv_logistics_new);
        // The url extra is loaded straight into the WebView.
        assertEquals("https://track.example/1003", shadowOf(page).getLastLoadedUrl());
        assertEquals("物流信息", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
