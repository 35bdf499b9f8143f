/*
 * Covers the after-sales progress screens for a shop-run service and for an own service, opened
 * for service 9001. The selfSupport flag given to request travels as the "isBoolen" extra. It
 * comes back as the isSelfSupport parameter of both the detail request and the cancel request, as
 * "false" for SaterJinDuActivity and "true" for SaterSeftJinDuActivity. Each test waits for the
 * status text, checks the detail fields, then runs the shared cancel flow.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.my_ui.bean.NewSaterIng;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaterJinDuActivityTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Builds the NewSaterIng by parsing JSON with Gson, which fills skuNum and the nested outline
     * without setters. The service id is put as a long 9001L next to "cancle" and "isBoolen".
     */
    private Intent request(Class<? extends Activity> screen, boolean selfSupport) {
        Shop.login();
        NewSaterIng item = new Gson().fromJson("{\"skuNum\":1,\"afterSaleServiceOutline\":{\"afsServiceId\":9001,"
                + "\"wareName\":\"玻尿酸补水面膜\",\"image\":\"https://img.shop.example/p/501.jpg\"}}", NewSaterIng.class);
        return Shop.intent(screen).putExtra("list", item).putExtra("afsServiceId", 9001L)
                .putExtra("cancle", true).putExtra("isBoolen", selfSupport);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Cancels the request on the progress screen and sees it close. */
    private void cancel(Activity progress, String selfSupport) throws Exception {
        // The reply is registered before the click so the cancel succeeds. The request's JSON body
        // must list the service id as "serviceIdList":[9001], and after the success toast the
        // screen is finishing.
        shop.reply("api/salesReturn/cancelServiceNumber", "{\"code\":1,\"msg\":\"\",\"data\":true}");
        Shop.click(progress.findViewById(R.id.commit));
        String sent = Shop.sent(shop, "api/salesReturn/cancelServiceNumber");
        assertEquals(selfSupport, Shop.param(sent, "isSelfSupport"));
        assertTrue(sent, sent.contains("\"serviceIdList\":[9001]"));
        await(() -> "取消售后成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(progress.isFinishing());
    }

    @Test
    public void showsTheProgressOfAShopServiceAndCancelsIt() throws Exception {
        SaterJinDuActivity progress = Robolectric.buildActivity(SaterJinDuActivity.class,
                request(SaterJinDuActivity.class, false)).setup().get();
        // The status view stays empty until the detail reply arrives, so its text marks the point
        // where every field has been filled.
        await(() -> text(progress, R.id.status_textview).length() > 0);
        String sent = Shop.sent(shop, "api/salesReturn/getServiceDetailInfo");
        // The service id goes in the JSON body and the self-support flag as a parameter, so both
        // are checked in the raw request text.
        assertTrue(sent, sent.contains("\"afsServiceId\":9001") && sent.contains("isSelfSupport=false"));
        assertEquals("待审核 退货 上门取货 张三 13800000000", text(progress, R.id.status_textview) + " "
                + text(progress, R.id.fuwutype_textview2) + " " + text(progress, R.id.shangpintuihui_textview2) + " "
                + text(progress, R.id.lianxiren_textview2) + " " + text(progress, R.id.lianxidianhua_textview2));
        cancel(progress, "false");
    }

    @Test
    public void showsTheProgressOfAnOwnServiceAndCancelsIt() throws Exception {
        SaterSeftJinDuActivity progress = Robolectric.buildActivity(SaterSeftJinDuActivity.class,
                request(SaterSeftJinDuActivity.class, true)).setup().get();
        await(() -> text(progress, R.id.status_textview).length() > 0);
        assertEquals("true", Shop.param(Shop.sent(shop, "api/salesReturn/getServiceDetailInfo"), "isSelfSupport"));
        // The own-service screen shows the service number and application time where the shop-run
        // screen shows the contact name and phone.
        assertEquals("待审核 退货 快递至商家 9001 2019-03-05 12:00", text(progress, R.id.status_textview) + " "
                + text(progress, R.id.fuwutype_textview2) + " " + text(progress, R.id.shangpintuihui_textview2) + " "
                + text(progress, R.id.fuwudanhao_textview2) + " " + text(progress, R.id.shenqingtime_textview2));
        cancel(progress, "true");
    }
}
