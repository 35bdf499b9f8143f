/*
 * Walks through an after-sales application. SaterSelectActivity is offered a return and an
 * exchange. Picking one starts SaterTuiHuActivity with the choice as "name", and the form then
 * sets the quantity and problem text, or edits the return address through SaterBianjiActivity for
 * an exchange. Submitting posts saveTheApplicationForm, and sentForm pulls that request's JSON
 * body apart for checks. The order fixture supplies order 1001, sku 501 with quantity 2, an
 * address and the region codes 15, 1213 and 3411 that must survive an address edit.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.bean.AfterSafe;
import com.tt.yanzhum.my_ui.bean.AfterSafeList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaterTuiHuActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * goods_number 2 is the form's starting quantity, and the three codes are later expected
     * unchanged in the return address.
     */
    private static final String ORDER_ITEM = "{\"order_id\":\"1001\",\"sku_id\":\"501\",\"sku_name\":\"玻尿酸补水面膜\",\"img\":\"https://img.shop.example/p/501.jpg\","
            + "\"goods_number\":2,\"name\":\"张三\",\"phone\":\"13800000000\",\"province\":\"浙江省\",\"city\":\"杭州市\","
            + "\"area\":\"西湖区\",\"detail_address\":\"文三路1号\",\"all_address\":\"浙江省杭州市西湖区文三路1号\","
            + "\"province_code\":15,\"city_code\":1213,\"area_code\":3411}";

    /**
     * Targets the select screen. The other tests retarget the same extras straight to the form
     * with setClass.
     */
    private Intent offer() {
        Gson gson = new Gson();
        return Shop.intent(SaterSelectActivity.class)
                .putExtra("list", gson.fromJson("{\"serviceType\":[{\"name\":\"退货\"},{\"name\":\"换货\"}]}", AfterSafe.class))
                .putExtra("orderItem", gson.fromJson(ORDER_ITEM, AfterSafeList.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The application form the app sent, once the shop has taken it. */
    private JsonObject sentForm() throws Exception {
        // The token and the self-support flag travel as parameters, and the form itself is the
        // JSON body.
        String sent = Shop.sent(shop, "api/salesReturn/saveTheApplicationForm");
        assertEquals("tok", Shop.param(sent, "token"));
        assertEquals("true", Shop.param(sent, "isSelfSupport"));
        // The body starts after the first " {", and the +1 skips the space so Gson gets text
        // beginning with "{".
        return new Gson().fromJson(sent.substring(sent.indexOf(" {") + 1), JsonObject.class);
    }

    @Test
    public void aReturnIsChosenFilledInAndSent() throws Exception {
        Shop.login();
        shop.reply("api/salesReturn/saveTheApplicationForm", "{\"code\":1,\"msg\":\"\",\"data\":\"ok\"}");
        SaterSelectActivity select = Robolectric.buildActivity(SaterSelectActivity.class, offer()).setup().get();
        // With only a return and an exchange offered, rela3 is hidden and rela4 is shown.
        assertEquals(View.GONE, select.findViewById(R.id.rela3).getVisibility());
        assertEquals(View.VISIBLE, select.findViewById(R.id.rela4).getVisibility());
        // Clicking rela5 starts the form with name "退货", the return choice.
        Shop.click(select.findViewById(R.id.rela5));
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals("退货", next.getStringExtra("name"));

        SaterTuiHuActivity form = Robolectric.buildActivity(SaterTuiHuActivity.class, next).setup().get();
        assertEquals("退货", text(form, R.id.toolbar_title));
        assertEquals(View.GONE, form.findViewById(R.id.rela6).getVisibility());
        // One press of minus takes the fixture quantity from 2 to 1.
        Shop.click(form.findViewById(R.id.btn_quantity_minus));
        assertEquals("数量: 1", text(form, R.id.tv_order_one_guige1));
        ((EditText) form.findViewById(R.id.edittext)).setText("包装破损");
        // The counter shows characters left out of 500, so the four characters typed give 500 - 4
        // = 496.
        assertEquals("496/500", text(form, R.id.textview_sum));
        Shop.click(form.findViewById(R.id.commit));

        JsonObject sent = sentForm();
        // A return is sent as customerExpect 10 and an exchange as 20. skuNum follows the stepped
        // quantity 1, and pickwareType is 4.
        assertEquals(10, sent.get("customerExpect").getAsInt());
        assertEquals("1001", sent.get("jdOrderId").getAsString());
        assertEquals("包装破损", sent.get("questionDesc").getAsString());
        assertEquals("1", sent.getAsJsonObject("asDetailDto").get("skuNum").getAsString());
        assertEquals(4, sent.getAsJsonObject("asPickwareDto").get("pickwareType").getAsInt());
        await(() -> "提交成功等待审核!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        // A successful submit finishes the select screen as well as the form.
        assertTrue("the type screen closes with the form", select.isFinishing());
    }

    @Test
    public void anExchangeGoesBackToAnEditedAddress() throws Exception {
        Shop.login();
        shop.reply("api/salesReturn/saveTheApplicationForm", "{\"code\":1,\"msg\":\"\",\"data\":\"ok\"}");
        SaterTuiHuActivity form = Robolectric.buildActivity(SaterTuiHuActivity.class,
                offer().setClass(Shop.login(), SaterTuiHuActivity.class).putExtra("name", "换货")).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.rela6).getVisibility());
        Shop.click(form.findViewById(R.id.peisong_address));
        // The address row starts the editor for a result with request code 2.
        ShadowActivity.IntentForResult edit = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(2, edit.requestCode);

        SaterBianjiActivity editor = Robolectric.buildActivity(SaterBianjiActivity.class, edit.intent).setup().get();
        // The editor's area field is the fixture's province, city and district joined together.
        assertEquals("浙江省杭州市西湖区", text(editor, R.id.et_address_add_area));
        ((EditText) editor.findViewById(R.id.et_address_add_detail)).setText("文三路2号");
        Shop.click(editor.findViewById(R.id.commit));
        // The editor's commit returns result code 10. Delivering that result to the form shows the
        // area followed by the new street.
        assertEquals(10, shadowOf(editor).getResultCode());
        shadowOf(form).receiveResult(edit.intent, 10, shadowOf(editor).getResultIntent());
        assertEquals("浙江省杭州市西湖区文三路2号", text(form, R.id.peisong_address));

        Shop.click(form.findViewById(R.id.commit));
        JsonObject sent = sentForm();
        assertEquals(20, sent.get("customerExpect").getAsInt());
        assertEquals("浙江省杭州市西湖区文三路2号", sent.getAsJsonObject("asReturnwareDto").get("returnwareAddress").getAsString());
    }

    @Test
    public void anEditedStreetKeepsTheOrdersRegionCodes() throws Exception {
        SaterTuiHuActivity form = Robolectric.buildActivity(SaterTuiHuActivity.class,
                offer().setClass(Shop.login(), SaterTuiHuActivity.class).putExtra("name", "换货")).setup().get();
        Shop.click(form.findViewById(R.id.peisong_address));
        ShadowActivity.IntentForResult edit = shadowOf(form).getNextStartedActivityForResult();
        SaterBianjiActivity editor = Robolectric.buildActivity(SaterBianjiActivity.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_address_add_detail)).setText("文三路2号");
        Shop.click(editor.findViewById(R.id.commit));
        shadowOf(form).receiveResult(edit.intent, 10, shadowOf(editor).getResultIntent());
        Shop.click(form.findViewById(R.id.commit));
        JsonObject returnware = sentForm().getAsJsonObject("asReturnwareDto");
        // Only the street was edited, so the return address keeps the order's province, city and
        // county codes 15, 1213 and 3411.
        assertEquals(15, returnware.get("returnwareProvince").getAsInt());
        assertEquals(1213, returnware.get("returnwareCity").getAsInt());
        assertEquals(3411, returnware.get("returnwareCounty").getAsInt());
    }

    @Test
    public void aClearedCountIsLeftAsItIsByTheSteppers() throws Exception {
        SaterTuiHuActivity form = Robolectric.buildActivity(SaterTuiHuActivity.class,
                offer().setClass(Shop.login(), SaterTuiHuActivity.class).putExtra("name", "退货")).setup().get();
        ((EditText) form.findViewById(R.id.edt_quantity_value)).setText("");
        Shop.click(form.findViewById(R.id.btn_quantity_plus));
        Shop.click(form.findViewById(R.id.btn_quantity_minus));
        assertEquals("", text(form, R.id.edt_quantity_value));
        assertEquals("数量: 2", text(form, R.id.tv_order_one_guige1));
    }
}
