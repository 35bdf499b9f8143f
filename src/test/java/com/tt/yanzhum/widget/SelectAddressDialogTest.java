/*
 * Shows the address selection dialog over a bare activity and records what both of its listeners
 * report in one list. The test waits for two saved addresses, switches to the region picker and
 * picks a region, then goes back. It then clicks the second saved address. The order of the
 * entries in picked shows that the region callback fired first and the saved-address callback
 * second, and the dialog must be closed with that item checked.
 */
package com.tt.yanzhum.widget;

import static com.tt.yanzhum.ShopStandIn.await;
import static com.tt.yanzhum.my_ui.activity.Ui.click;
import static com.tt.yanzhum.my_ui.activity.Ui.pickRegion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressDialogTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    @Test
    public void offersTheSavedAddressesOrARegionFromThePicker() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The session token is stored before show(), so the dialog opens for a signed-in user.
        UserData.getInstance(activity).setSessionToken("t-1");
        List<String> picked = new ArrayList<>();
        SelectAddressDialog dialog = new SelectAddressDialog(activity);
        dialog.setOnAddressSelectedListener((province, city, county, street) ->
                picked.add(province.name + city.name + county.name + (street == null ? "" : street.name)));
        dialog.setOnShippingItemClickListener(address -> picked.add(address.getName()));
        dialog.show();
        ListView saved = dialog.findViewById(R.id.lv_select_address_dialog_content);
        // The saved list fills asynchronously; two rows are expected.
        await(() -> saved.getAdapter().getCount() == 2);

        click(dialog.findViewById(R.id.btn_select_address_select_other_address));
        View area = dialog.findViewById(R.id.ll_select_address_dialog_area);
        assertEquals(View.VISIBLE, area.getVisibility());
        pickRegion(area, 0, 0, 0, 1);
        click(dialog.findViewById(R.id.iv_select_address_dialog_goback));
        // Clicking row 1 must report that address by name, close the dialog and mark the item
        // checked, as the last three assertions require.
        saved.performItemClick(null, 1, 1);
        assertEquals("[北京市市辖区东城区景山街道, 李四]", picked.toString());
        assertFalse(dialog.isShowing());
        assertEquals(true, ((ShippingAddress) saved.getAdapter().getItem(1)).isChecked());
    }
}
