/*
 * Tests the after-sales page, whose three tabs share one list. Tab 0 loads saledList with type 1,
 * tab 1 loads selectServiceList with type 0, and tab 2 loads selectServiceList with type 1.
 * openList opens the page, selects a tab, waits for its single row and lays it out. Each test then
 * follows a row to its next screen: the apply button first asks which services the order allows, a
 * pending request opens its progress page with a cancel flag, and a finished one opens a different
 * progress page.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.bean.AfterSafe;
import com.tt.yanzhum.my_ui.bean.AfterSafeList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private ContactUsActivity activity;

    private ListView openList(int tab) throws Exception {
        Shop.login();
        activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs_baopin_tabs)).getTabAt(tab).select();
        // Running the main looper lets the work queued by the tab selection happen before the wait
        // for the row.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.gvhf_homepage_content);
        await(() -> list.getCount() - list.getFooterViewsCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    @Test
    public void applyingForAfterSalesAsksWhichServicesTheOrderHas() throws Exception {
        ListView list = openList(0);
        assertEquals("1", Shop.param(Shop.sent(shop, "v4.order/saledList"), "type"));
        assertEquals("玻尿酸补水面膜", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_one_title)).getText().toString());
        Shop.click(list.getChildAt(0).findViewById(R.id.btn_order_operate));
        // The apply button sends getRefundRequestInfo with the order id, sku id and self-support
        // flag. The service choice opens only once the reply arrives, hence the await.
        String sent = Shop.sent(shop, "api/salesReturn/getRefundRequestInfo");
        assertEquals("1001 501 true", Shop.param(sent, "jdOrderId") + " " + Shop.param(sent, "skuId") + " " + Shop.param(sent, "isSelfSupport"));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaterSelectActivity.class.getName(), next.getComponent().getClassName());
        // The reply's service types are passed on as the "list" extra and the order row as
        // "orderItem"; the second service type is the exchange option.
        assertEquals("换货", ((AfterSafe) next.getSerializableExtra("list")).getServiceType().get(1).getName());
        assertEquals("1001", ((AfterSafeList) next.getSerializableExtra("orderItem")).getOrder_id());
    }

    @Test
    public void requestsInProgressOpenTheirProgress() throws Exception {
        ListView list = openList(1);
        assertEquals("0", Shop.param(Shop.sent(shop, "api/salesReturn/selectServiceList"), "type"));
        assertEquals("待审核", ((TextView) list.getChildAt(0).findViewById(R.id.satus_textview)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaterSeftJinDuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9001L, next.getLongExtra("afsServiceId", 0));
        // A request still awaiting review opens its progress page with its service id and the
        // cancle flag set.
        assertEquals(true, next.getBooleanExtra("cancle", false));
    }

    @Test
    public void theRecordTabListsFinishedRequests() throws Exception {
        // Tab 2 gets a single finished request whose isSelfSupport is false, and tapping it opens
        // SaterJinDuActivity.
        shop.reply("api/salesReturn/selectServiceList", "{\"code\":1,\"data\":[{\"skuNum\":1,\"afterSaleServiceOutline\":"
                + "{\"afsServiceId\":9002,\"afsServiceStepName\":\"已完成\",\"isSelfSupport\":false}}]}");
        ListView list = openList(2);
        assertEquals("1", Shop.param(Shop.sent(shop, "api/salesReturn/selectServiceList"), "type"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(SaterJinDuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
