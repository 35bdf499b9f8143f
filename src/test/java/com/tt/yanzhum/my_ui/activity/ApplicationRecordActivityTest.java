/*
 * Opens the withdrawal record page logged in and waits for its two records. It then checks that
 * the list request carries token tok and that each row shows its amount and review state.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;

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
public class ApplicationRecordActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    @Test
    public void listsTheWithdrawalApplicationsWithTheirReview() throws Exception {
        Shop.login();
        ApplicationRecordActivity activity = Robolectric.buildActivity(ApplicationRecordActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_application_record_content);
        // The footer view counts toward getCount, so it is subtracted before comparing with the
        // two records.
        await(() -> list.getCount() - list.getFooterViewsCount() == 2);
        assertEquals("tok", Shop.param(Shop.sent(shop, "v4.yidaiyilu/tiXianJiLu"), "token"));
        // A ListView creates its child rows only during layout, so it is measured and laid out
        // before getChildAt reads rows 0 and 1.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("100.00 已完成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_application_record_money)).getText()
                + " " + ((TextView) list.getChildAt(0).findViewById(R.id.tv_application_approval_status)).getText());
        assertEquals("审核中", ((TextView) list.getChildAt(1).findViewById(R.id.tv_application_approval_status)).getText().toString());
    }
}
