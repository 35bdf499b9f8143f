/*
 * Robolectric tests drive the address list, the select page and the add/edit page against the
 * ShopStandIn rule. The rule records each request as a string and answers paths with canned JSON
 * set through reply. Each test scripts the replies it needs, builds its activity, clicks or types
 * through the Ui helpers, and waits with await until the expected requests or screen state appear.
 * The list tests rely on the default list holding two addresses, with id 11 then id 12. The sent
 * and loadedList helpers turn the recorded requests and the list adapter into values the
 * assertions can check.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static com.tt.yanzhum.my_ui.activity.Ui.click;
import static com.tt.yanzhum.my_ui.activity.Ui.clickInDialog;
import static com.tt.yanzhum.my_ui.activity.Ui.pickRegion;
import static com.tt.yanzhum.my_ui.activity.Ui.text;
import static com.tt.yanzhum.my_ui.activity.Ui.toast;
import static com.tt.yanzhum.my_ui.activity.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The address list (default, delete, edit, pick one for an order) and the add/edit page with its region picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivitiesTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    @Before
    public void logIn() {
        // Runs before each test, so every address page opens with a session token already stored.
        UserData.getInstance(RuntimeEnvironment.getApplication()).setSessionToken("t-1");
    }

    /**
     * Counts the recorded requests to one path whose text also contains part. The space after the
     * path keeps a longer path that shares the prefix from matching. An empty part matches every
     * request to the path, which is how the addressList loads are counted.
     */
    private long sent(String path, String part) {
        return shop.requests().stream().filter(r -> r.startsWith("POST /" + path + " ") && r.contains(part)).count();
    }

    private static ListView loadedList(Activity activity) throws Exception {
        ListView list = activity.findViewById(R.id.lv_address_management_content);
        // Blocks until the adapter holds both addresses, so callers can build rows 0 and 1 without
        // racing the load.
        await(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    @Test
    public void setsTheDefaultDeletesAndEditsAddresses() throws Exception {
        // Both mutations answer code 1, so the activity treats them as successful.
        shop.reply("v4.address/setDefault", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        shop.reply("v4.address/delAddress", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        Activity activity = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        ListView list = loadedList(activity);
        // getView with a null convertView builds a fresh row for position 1, the address with id
        // 12, without the list being laid out.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("李四", ((android.widget.TextView) second.findViewById(R.id.tv_address_item_name)).getText().toString());

        // Ticking the default box on row 1 must send setDefault for id 12 and then reload the
        // list, so addressList is counted twice: the first load plus the reload.
        click(second.findViewById(R.id.cb_address_item_default));
        await(() -> sent("v4.address/setDefault", "address_id=12") == 1 && sent("v4.address/addressList", "") == 2);

        // Delete on row 0 only opens a confirm dialog. The request for id 11 goes out once the
        // positive button is pressed, and the toast marks completion.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_address_item_delete));
        clickInDialog(R.id.custom_dialog_positive);
        await(() -> "删除完成".equals(toast()));
        assertEquals(1, sent("v4.address/delAddress", "address_id=11"));

        // Edit sends no request; it starts the add page with the row's address under the "address"
        // extra.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_address_item_edit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(11, ((ShippingAddress) edit.getParcelableExtra("address")).getAddress_id());
    }

    @Test
    public void theSelectPageHandsTheTappedAddressBack() throws Exception {
        Activity activity = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
        ListView list = loadedList(activity);
        // Position 1 is the address with id 12. Tapping it must finish the page and return that
        // address under ARG_ADDRESS.
        list.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(12, ((ShippingAddress) result.getParcelableExtra(AddressSelectActivity.ARG_ADDRESS)).getAddress_id());
    }

    @Test
    public void addsAnAddressWithARegionFromThePicker() throws Exception {
        shop.reply("v4.address/addAddress", "{\"code\":1,\"msg\":\"\",\"data\":{\"address_id\":13,\"name\":\"王五\"}}");
        Activity activity = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        // Saving an empty form is refused with a toast before any request is sent.
        click(activity, R.id.btn_address_add_save);
        assertEquals("请完整填写信息", toast());
        type(activity, R.id.et_address_add_name, "王五");
        type(activity, R.id.et_address_add_phone, "13700137000");
        type(activity, R.id.et_address_add_detail, "文三路3号");
        click(activity, R.id.et_address_add_area);
        pickRegion(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 2, 0, 1, 0);
        assertEquals("浙江省杭州市西湖区北山街道", text(activity, R.id.et_address_add_area));
        click(activity, R.id.btn_address_add_save);
        await(activity::isFinishing);
        // The id 13 from the addAddress reply comes back as the result address.
        assertEquals(13, ((ShippingAddress) shadowOf(activity).getResultIntent().getParcelableExtra("address")).getAddress_id());
        // Each of the four region codes must appear in the add request exactly once. The message
        // argument names the part that failed.
        for (String part : new String[]{"address1=330000", "address2=330100", "address3=330106", "address4=330106001"}) {
            assertEquals(part, 1, sent("v4.address/addAddress", part));
        }
    }

    @Test
    public void editsAnAddressUnderItsId() throws Exception {
        shop.reply("v4.address/updateAddress", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        // Its empty address4_name means the area field shows only the first three names, joined
        // without separators, as asserted below.
        ShippingAddress address = new Gson().fromJson("{\"address_id\":11,\"name\":\"张三\",\"phone\":\"13800138000\",\"address1_name\":\"浙江省\","
                + "\"address2_name\":\"杭州市\",\"address3_name\":\"西湖区\",\"address4_name\":\"\",\"detail\":\"湖畔路1号\"}", ShippingAddress.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressAddActivity.class).putExtra(AddressAddActivity.ARG_ADDRESS, address);
        Activity activity = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
        // Passing an address switches the page into edit mode, which the title shows.
        assertEquals("修改地址", activity.getTitle());
        assertEquals("浙江省杭州市西湖区", text(activity, R.id.et_address_add_area));
        type(activity, R.id.et_address_add_detail, "湖畔路9号");
        click(activity, R.id.btn_address_add_save);
        await(activity::isFinishing);
        // The update must go out under the passed id 11 rather than adding a new address.
        assertEquals(1, sent("v4.address/updateAddress", "address_id=11"));
    }
}
