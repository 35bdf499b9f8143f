/*
 * Checks that the promotion screens show the amounts, names and lists from the rule's replies and
 * send the right parameters: commission, commission orders, ranking, shares, members, points,
 * rebates and the step-donation activity. The screens are started and inspected through static
 * helpers borrowed from WalletTest. Polling with await on shows is used wherever text arrives with
 * a reply. Before each test the session token "tok" and user id "9" are written to UserData, and
 * the withdrawal URL and the sports request are expected to carry that token.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static com.tt.yanzhum.my_ui.activity.WalletTest.click;
import static com.tt.yanzhum.my_ui.activity.WalletTest.clickFirstRow;
import static com.tt.yanzhum.my_ui.activity.WalletTest.next;
import static com.tt.yanzhum.my_ui.activity.WalletTest.request;
import static com.tt.yanzhum.my_ui.activity.WalletTest.selectTab;
import static com.tt.yanzhum.my_ui.activity.WalletTest.shows;
import static com.tt.yanzhum.my_ui.activity.WalletTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.RunDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Writes the session directly into UserData instead of going through Shop.login, so tests can
     * expect the exact token "tok" in URLs.
     */
    @Before
    public void login() {
        UserData.getInstance(RuntimeEnvironment.getApplication()).setSessionToken("tok");
        UserData.getInstance(RuntimeEnvironment.getApplication()).setUserId("9");
    }

    @Test
    public void commissionShowsTheAmountsAndOpensTheWithdrawalPage() throws Exception {
        PromoteMoneyActivity activity = start(PromoteMoneyActivity.class);
        // Waits for the first amount, then checks the other figures in one pass.
        await(() -> shows(activity, "¥300.0"));
        assertTrue(shows(activity, "¥50.0") && shows(activity, "¥20.0") && shows(activity, "¥230.0"));
        assertTrue(shows(activity, "佣金") && shows(activity, "提成订单") && shows(activity, "佣金排行"));
        click(activity, R.id.btn_promote_money_withdraw);
        Intent withdraw = next(activity);
        assertEquals(HuoDongActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdrawal page is a HuoDongActivity whose activityUrl ends with the session token
        // set in login.
        assertTrue(withdraw.getStringExtra("activityUrl").endsWith("token=tok"));
    }

    @Test
    public void commissionOrdersListPendingOrdersThenTheUsedCommission() throws Exception {
        PromoteMoneyActivity activity = start(PromoteMoneyActivity.class);
        await(() -> shows(activity, "T20190301001"));
        // The commission orders list first asks for status=1. Tab index 2 then shows used
        // commission, such as the "购物抵扣" entry of "-30.00".
        assertTrue(request(shop, "v4.yidaiyilu/orderList").contains("status=1"));
        selectTab(activity, R.id.tabl_promote_orders_item_main_tab, 2);
        await(() -> shows(activity, "购物抵扣"));
        assertTrue(shows(activity, "-30.00"));
    }

    @Test
    public void commissionOrderTabsShowTheirCounts() throws Exception {
        // The two counts are written into the tab titles, so 3 and 5 give "待到帐(3)" and "已到帐(5)".
        shop.reply("v4.yidaiyilu/getNumsByStatus", "{\"code\":1,\"msg\":\"\",\"data\":{\"wei_que_ren_num\":3,\"yi_que_ren_num\":5}}");
        PromoteMoneyActivity activity = start(PromoteMoneyActivity.class);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabl_promote_orders_item_main_tab);
        await(() -> "待到帐(3)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals("已到帐(5)", String.valueOf(tabs.getTabAt(1).getText()));
    }

    @Test
    public void rankingShowsMyPlaceAndTheTopList() throws Exception {
        PromoteRankingActivity activity = start(PromoteRankingActivity.class);
        // Waits for a ranked phone number, then checks the value "8", a second ranked number and
        // the "3位" text.
        await(() -> shows(activity, "139****0001"));
        assertTrue(shows(activity, "8") && shows(activity, "138****8000") && shows(activity, "3位"));
    }

    @Test
    public void mySharesListTheFans() throws Exception {
        MyShareActivity activity = start(MyShareActivity.class);
        await(() -> shows(activity, "小美"));
        assertTrue(shows(activity, "19.90"));
    }

    @Test
    public void membersCountBothKindsAndSwitchToTheBoughtOnes() throws Exception {
        // Both member counts appear in the tab titles. The first tab asks vipNumer for type=0, and
        // tab index 1 later asks for type=1.
        MyMemberActivity activity = start(MyMemberActivity.class);
        await(() -> shows(activity, "小丽"));
        assertTrue(shows(activity, "未购买（1）") && shows(activity, "已购买（2）"));
        assertTrue(request(shop, "v4.user/vipNumer").contains("type=0"));
        selectTab(activity, R.id.tbl_my_member_main_tab, 1);
        await(() -> shop.requests().stream().anyMatch(r -> r.contains("/v4.user/vipNumer") && r.contains("type=1")));
    }

    @Test
    public void integralShowsTheScoreAndItsRecords() throws Exception {
        MyIntegralActivity activity = start(MyIntegralActivity.class);
        await(() -> shows(activity, "每日签到"));
        assertTrue(shows(activity, "360"));
    }

    @Test
    public void rebatesShowTheAmountsAndTheOrdersOfEachState() throws Exception {
        // Waits for both the summary amount and an order row, because they may arrive in separate
        // replies. Tab index 1 then asks orderList for status=2.
        RebateActivity activity = start(RebateActivity.class);
        await(() -> shows(activity, "¥66.00") && shows(activity, "T20190301001"));
        assertTrue(shows(activity, "¥50.0") && shows(activity, "¥150.00"));
        selectTab(activity, R.id.tabl_promote_ranking_main_tab, 1);
        await(() -> shop.requests().stream().anyMatch(r -> r.contains("/v4.yidaiyilu/orderList") && r.contains("status=2")));
    }

    @Test
    public void theStepsActivityShowsMyStepsTheGoodsAndTheRanking() throws Exception {
        // The steps screen shows a product, a ranked name and the donated step total, and its
        // request carries token=tok. Clicking the first product opens RunDetailsActivity with sku
        // "5001" and buy type "sport".
        RunActivity activity = start(RunActivity.class);
        await(() -> shows(activity, "运动水杯") && shows(activity, "小跑") && shows(activity, "我已捐赠8000步"));
        assertTrue(shows(activity, "*累计捐赠50000步可换取"));
        assertTrue(request(shop, "api/userActivitySports/view").contains("token=tok"));
        clickFirstRow(activity, R.id.rv_run_shop, R.id.item_rela);
        Intent details = next(activity);
        assertEquals(RunDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5001", details.getStringExtra(RunDetailsActivity.ARG_RunSkuId));
        assertEquals("sport", details.getStringExtra(RunDetailsActivity.ARG_BUYTYPE));
    }
}
