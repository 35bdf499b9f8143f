package com.tt.yanzhum.home_ui;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.DiscountsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongProductActivity;
import com.tt.yanzhum.home_ui.activity.KandanDetailsActivity;
import com.tt.yanzhum.home_ui.activity.MessageCenterActivity;
import com.tt.yanzhum.home_ui.activity.MineBlackActivity;
import com.tt.yanzhum.home_ui.activity.NeiActivity;
import com.tt.yanzhum.home_ui.activity.RecommendActivity;
import com.tt.yanzhum.home_ui.activity.YiMeiSearchActivity;

import me.next.tagview.TagCloudView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Casts the found view to TextView, so it throws if the id names another kind of view or is
     * not in the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started activity off the shadow's queue, so a second call returns the screen
     * started after that one. For DetailsActivity in this app's package, the short class name is
     * ".home_ui.activity.DetailsActivity", followed by the extras Bundle's text form, which the
     * callers match with a regex. It throws NullPointerException if no activity was started.
     */
    private static String opened(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getExtras();
    }

    @Test
    public void anActivitysGoodsArePagedAndSorted() throws Exception {
        // The intent passes the id "61" and a name. The title asserted below differs from that
        // name.
        Activity activity = Robolectric.buildActivity(HuoDongProductActivity.class, new Intent()
                .putExtra(HuoDongProductActivity.ARG_HUODONG_ID, "61").putExtra(HuoDongProductActivity.ARG_HUODONG_NAME, "活动")).setup().get();
        GridView grid = activity.findViewById(R.id.gv_huo_dong_content);
        // UiHelp.items counts the wrapped adapter's rows, so the grid's header and footer rows are
        // not counted toward the 2.
        await(() -> UiHelp.items(grid) == 2);
        assertEquals("美妆节", activity.getTitle().toString());
        assertEquals("满199减20", text(activity, R.id.tv_huo_dong_tip));
        // UiHelp.last URL-decodes the request, so plain "activity_id=61" can be matched.
        assertTrue(UiHelp.last(shop, "v4.goods/benefitNameGood").contains("activity_id=61"));

        // Clicks the footer text, or the nearest parent of it that has a click listener, which
        // asks for the next page; the grid then holds 2 + 2 = 4 items.
        UiHelp.click(activity, "上拉加载更多");
        await(() -> UiHelp.items(grid) == 4);
        assertTrue(UiHelp.last(shop, "v4.goods/benefitNameGood").contains("page=2"));
        // The sort's own request, whatever the list asks for after it.
        int asked = UiHelp.sent(shop, "v4.goods/benefitNameGood").size();
        // Tapping the price sort starts a new first page, so the grid drops back to the 2 items of
        // one page.
        UiHelp.tap(activity, R.id.tv_huo_dong_sort_price);
        // Both conditions are needed: the count check shows the sort request was sent, and the
        // item check shows its reply was applied.
        await(() -> UiHelp.sent(shop, "v4.goods/benefitNameGood").size() > asked && UiHelp.items(grid) == 2);
        // The index equals the count taken before the tap, so it picks the first request sent
        // after it. For example, with 2 earlier requests it takes index 2, the third request, even
        // if more follow.
        String sorted = UiHelp.sent(shop, "v4.goods/benefitNameGood").get(asked);
        assertTrue(sorted.contains("sort=3") && sorted.contains("order=2") && sorted.contains("page=1"));
    }

    @Test
    public void similarGoodsOpenTheProduct() throws Exception {
        // The similar-goods screen takes the product's id under the plain key "skuId".
        Activity activity = Robolectric.buildActivity(RecommendActivity.class, new Intent().putExtra("skuId", "1003")).setup().get();
        GridView grid = activity.findViewById(R.id.gv_recommend_content);
        await(() -> UiHelp.items(grid) == 4);
        String asked = UiHelp.last(shop, "v4.goods/recommendGood");
        // The request carries the id under sku_id, with type=nogoods.
        assertTrue(asked.contains("sku_id=1003") && asked.contains("type=nogoods"));
        UiHelp.click(activity, "保湿身体乳");
        // The clicked item opens the details screen for its own sku 9403, not for the 1003 the
        // screen was opened with.
        assertTrue(opened(activity).matches("\\.home_ui\\.activity\\.DetailsActivity .*sku_id=9403.*"));
    }

    @Test
    public void aBargainShowsItsOrderOpensItsProductAndIsTakenUp() throws Exception {
        // KandanDetailsActivity is built after login, so its requests go out with the stored
        // token.
        UiHelp.login();
        Activity activity = Robolectric.buildActivity(KandanDetailsActivity.class,
                new Intent().putExtra(KandanDetailsActivity.PAY_ORDER_ID, "P501")).setup().get();
        // Waits on the title because it is filled only when the order's reply arrives; the checks
        // after it read views filled from the same reply.
        await(() -> text(activity, R.id.tv_kandan_details_title).equals("玻尿酸补水面膜 10片"));
        assertEquals("侃单剩余：7份", text(activity, R.id.tv_kandan_detail_surplus));
        assertEquals("￥380.0", text(activity, R.id.tv_kandan_price));
        UiHelp.tap(activity, R.id.tv_kandan_details_purchase);
        assertTrue(opened(activity).matches("\\.home_ui\\.activity\\.DetailsActivity .*sku_id=1001.*"));

        // The first tap opens a dialog, and its go_kandan button completes the action. Afterwards
        // the screen finishes and has sent respondOrder with the uuid "kd-501".
        UiHelp.tap(activity, R.id.tv_kandan_details_kandan);
        UiHelp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.go_kandan));
        await(activity::isFinishing);
        assertTrue(UiHelp.last(shop, "v4.Bargain/respondOrder").contains("uuid=kd-501"));
    }

    @Test
    public void aBrandPageShowsItsStoryAndGoods() throws Exception {
        // Passes the brand's name, description and an empty imageUrl as extras; the next test
        // leaves imageUrl out to cover a brand with no logo.
        Activity activity = Robolectric.buildActivity(NeiActivity.class, new Intent().putExtra("activity_id", "81")
                .putExtra("name", "花研").putExtra("desrice", "专注补水的国货品牌").putExtra("imageUrl", "")).setup().get();
        RecyclerView goods = activity.findViewById(R.id.recyclerview);
        // This list is a RecyclerView, so the item count is read from its adapter rather than
        // through UiHelp.items, which takes only AbsListView.
        await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("花研", text(activity, R.id.title));
        assertTrue(UiHelp.last(shop, "v4.activity/activityShow").contains("activity_id=81"));
        UiHelp.click(activity, "玻尿酸补水面膜 10片");
        assertTrue(opened(activity).matches("\\.home_ui\\.activity\\.DetailsActivity .*sku_id=1001.*"));
    }

    @Test
    public void aBrandPageWithoutALogoShowsItsGoods() throws Exception {
        // Same as the previous test but with no imageUrl extra at all. The page must still load
        // its goods and open the product.
        Activity activity = Robolectric.buildActivity(NeiActivity.class, new Intent().putExtra("activity_id", "81")
                .putExtra("name", "花研").putExtra("desrice", "专注补水的国货品牌")).setup().get();
        RecyclerView goods = activity.findViewById(R.id.recyclerview);
        await(() -> goods.getAdapter().getItemCount() == 1);
        UiHelp.click(activity, "玻尿酸补水面膜 10片");
        assertTrue(opened(activity).matches("\\.home_ui\\.activity\\.DetailsActivity .*sku_id=1001.*"));
    }

    @Test
    public void theBlackCardPageOffersTheCardAndOpensItsActivities() throws Exception {
        UiHelp.login();
        shop.reply("v4.User/getIsVip", "{\"code\":1,\"msg\":\"\",\"data\":{\"is_vip\":0}}");
        Activity activity = Robolectric.buildActivity(MineBlackActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Waits both for the list's one entry and for exactly one getIsVip request, so the
        // visibility check after this is made once that reply has been handled.
        await(() -> list.getAdapter().getItemCount() == 1 && UiHelp.sent(shop, "v4.User/getIsVip").size() == 1);
        await(() -> activity.findViewById(R.id.rela).getVisibility() == View.VISIBLE);
        // Besides checking the text, findText measures and lays out the window at 1080×1920.
        // findViewByPosition on the next line needs that layout to return a row.
        UiHelp.findText(activity, "黑卡会员");
        UiHelp.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.activity_image1));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(HuoDongActivity.class.getName(), page.getComponent().getClassName());
        // The token in the expected URL is "token-7", the value UiHelp.login stored, so the page
        // builds the link from the logged-in session.
        assertEquals("https://m.shop.example/app_active2.html?activity_id=201&token=token-7&shop_id=0", page.getStringExtra("activityUrl"));
        UiHelp.tap(activity, R.id.activity_image3); // the banner is the first entry's
        // The first intent was already taken off the queue above, so this reads the banner's own
        // started intent and compares its URL with the first entry's.
        assertEquals(page.getStringExtra("activityUrl"), shadowOf(activity).getNextStartedActivity().getStringExtra("activityUrl"));
    }

    @Test
    public void aMessageListOpensWhatEachMessageIsAboutAndSaysWhenItIsEmpty() throws Exception {
        UiHelp.login();
        // Message type "3" is passed through to the request as messageType=3. The "name" extra
        // becomes the screen's title.
        Activity activity = Robolectric.buildActivity(DiscountsActivity.class,
                new Intent().putExtra("messageType", "3").putExtra("name", "优惠促销")).setup().get();
        RecyclerView list = activity.findViewById(R.id.discounts_recycler);
        // Uses ">= 2" because the test needs only the first two rows, one per kind of link.
        await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("优惠促销", text(activity, R.id.message_title));
        assertTrue(UiHelp.last(shop, "v1/portal/message/get").contains("messageType=3"));
        // The layout done by findText also places the list rows, so findViewByPosition below can
        // return rows 0 and 1.
        UiHelp.findText(activity, "优惠促销");
        UiHelp.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_url));
        // Row 0's link opens the coupon screen in my_ui, so the short class name starts with
        // ".my_ui".
        assertTrue(opened(activity).startsWith(".my_ui.activity.CouponManagementActivity"));
        UiHelp.tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_url));
        assertTrue(opened(activity).matches("\\.home_ui\\.activity\\.HuoDongActivity .*activity_id=511.*"));

        // The empty reply is set only after the first screen has loaded, so it affects only the
        // second screen built below.
        shop.reply("v1/portal/message/get", "{\"code\":1,\"data\":{\"messageList\":[]}}");
        Activity empty = Robolectric.buildActivity(DiscountsActivity.class, new Intent().putExtra("messageType", "3")).setup().get();
        // With no messages, the no_date view is shown and the swipe list is hidden.
        await(() -> empty.findViewById(R.id.no_date).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.discounts_swipe).getVisibility());
    }

    @Test
    public void theMessageCenterClosesAndTheBeautySearchShowsItsWords() throws Exception {
        // The message center needs no login and no reply; its close view finishes the activity.
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        UiHelp.tap(center, R.id.message_finish);
        assertTrue(center.isFinishing());

        Activity search = Robolectric.buildActivity(YiMeiSearchActivity.class).setup().get();
        // This test sets neither a reply nor stored words before building the search screen, so
        // the 2 history tags and the 9 hot tags are what it shows on its own.
        assertEquals(2, ((TagCloudView) search.findViewById(R.id.cltag_search_his_key)).getChildCount());
        assertEquals(9, ((TagCloudView) search.findViewById(R.id.cltag_search_hot_key)).getChildCount());
    }
}
