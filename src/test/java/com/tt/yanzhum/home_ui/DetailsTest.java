package com.tt.yanzhum.home_ui;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;

import me.next.tagview.TagCloudView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * All three conditions are needed, each coming from its own reply: a title with 面膜, four
     * recommended goods and one coupon tag.
     */
    private Activity open() throws Exception {
        Activity activity = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("sku_id", "1001")).setup().get();
        GridView recommend = activity.findViewById(R.id.gv_product_details_recommend);
        await(() -> text(activity, R.id.tv_product_details_title).contains("面膜") && recommend.getAdapter().getCount() == 4
                && ((TagCloudView) activity.findViewById(R.id.cltag_product_details_coupon)).getChildCount() == 1);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProductItsPricesStockAndOffers() throws Exception {
        Activity activity = open();
        assertEquals("¥ 89.0", text(activity, R.id.tv_product_details_price));
        assertEquals("¥ 79.0", text(activity, R.id.black_member_textview_price));
        assertEquals("1/2", text(activity, R.id.tv_product_banner_indicator));
        assertEquals("10片装，1件", text(activity, R.id.tv_product_details_selected));
        assertEquals("满199减20", text(activity, R.id.tv_product_details_offer_content));
        assertEquals("满100元减20元", ((TextView) ((TagCloudView) activity.findViewById(R.id.cltag_product_details_coupon)).getChildAt(0)).getText());
        assertTrue(activity.findViewById(R.id.tv_product_details_purchase).isShown());
        assertTrue(UiHelp.last(shop, "v4.Goods/detail").contains("sku_id=1001"));

        // Without a login the cart tap goes to LoginActivity instead of the spec dialog used in
        // the later tests.
        UiHelp.tap(activity, R.id.tv_product_details_join_shopping_car);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserPicksASpecKeepsTheProductTakesACouponAndSharesItsLink() throws Exception {
        UiHelp.login();
        Activity activity = open();
        UiHelp.tap(activity, R.id.ll_product_details_selected);
        Dialog spec = ShadowDialog.getLatestDialog();
        ListView specs = spec.findViewById(R.id.lv_product_specification_dialog_content);
        // The adapter's first row is built directly to reach its tag values; the second value is
        // tapped below.
        TagCloudView values = specs.getAdapter().getView(0, null, specs).findViewById(R.id.cltag_specification_item_content);
        // The sample detail reply is set again with 10片 turned to 20片, so the title tells the
        // product of the picked spec apart from the first.
        shop.reply("v4.Goods/detail", new String(Files.readAllBytes(Paths.get("stubs/shop-data/v4.Goods/detail.json")),
                StandardCharsets.UTF_8).replace("面膜 10片", "面膜 20片"));
        UiHelp.tap(values.getChildAt(1));
        // the picked spec's product has come in, so it no longer replaces the collection state below
        await(() -> text(activity, R.id.tv_product_details_title).contains("20片"));
        // The spec request holds attr_val_id 1003 and attribute_id 7, in either order.
        assertTrue(UiHelp.last(shop, "v4.Goods/detail").matches(".*(attr_val_id=1003.*attribute_id=7|attribute_id=7.*attr_val_id=1003).*"));
        // Dismissed so the dialogs opened next become the latest.
        spec.dismiss();

        // The first tap adds the collection and the second removes it; the add sends sku_id and
        // the removal sends sku_ids.
        UiHelp.tap(activity, R.id.rl_product_details_collection);
        await(() -> "添加收藏成功".equals(UiHelp.toast()));
        assertTrue(UiHelp.last(shop, "v4.goodsCollect/add").contains("sku_id=1001"));
        UiHelp.tap(activity, R.id.rl_product_details_collection);
        await(() -> "取消收藏成功".equals(UiHelp.toast()));
        assertTrue(UiHelp.last(shop, "v4.goodsCollect/del").contains("sku_ids=1001"));

        UiHelp.tap(activity, R.id.ll_product_details_coupon_container);
        ListView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.retrieve_coupon_list);
        // Claiming the first coupon in the dialog sends coupon_id 31.
        coupons.performItemClick(null, 0, 0);
        await(() -> "领取成功".equals(UiHelp.toast()));
        assertTrue(UiHelp.last(shop, "v4.Goods/detailsetcoupon").contains("coupon_id=31"));

        UiHelp.tap(activity, R.id.imageview_share);
        // Copy link puts a URL ending in the oAuth path with the sku on the clipboard.
        UiHelp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_copylink));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("v4.Wechat/oAuth?sku_id=1001"));
    }

    @Test
    public void aProductWithAChoiceAsksForTheSpecBeforeItGoesToTheCartOrTheOrder() throws Exception {
        UiHelp.login();
        Activity activity = open();
        UiHelp.tap(activity, R.id.tv_product_details_join_shopping_car);
        // The product has a choice, so the cart tap opens the spec dialog, and only its confirm
        // sends addCart, with sku_id 1001_1 rather than the page's 1001.
        UiHelp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_product_specification_dialog_confirm));
        await(() -> "加入购物车成功！".equals(UiHelp.toast()));
        assertTrue(UiHelp.last(shop, "v4.cart/addCart").contains("sku_id=1001_1"));

        UiHelp.tap(activity, R.id.tv_product_details_purchase);
        UiHelp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_product_specification_dialog_confirm));
        // The order screen is awaited and gets the same 1001_1 in SkuIds, with fromActivity set to
        // product.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001_1", order.getStringExtra("SkuIds"));
        assertEquals("product", order.getStringExtra("fromActivity"));
    }

    @Test
    public void theCouponRowOpensNothingWhenTheShopGivesNoCoupons() throws Exception {
        // A code 0 reply with a message: the wait includes that message's toast, so the tap below
        // comes after the coupon reply was handled.
        shop.reply("v4.Goods/detailgetcoupon", "{\"code\":0,\"msg\":\"暂无优惠券\"}");
        Activity activity = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("sku_id", "1001")).setup().get();
        GridView recommend = activity.findViewById(R.id.gv_product_details_recommend);
        await(() -> text(activity, R.id.tv_product_details_title).contains("面膜") && recommend.getAdapter().getCount() == 4
                && ShadowToast.showedToast("暂无优惠券"));
        UiHelp.tap(activity, R.id.ll_product_details_coupon_container);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || shown.findViewById(R.id.retrieve_coupon_list) == null);
    }
}
