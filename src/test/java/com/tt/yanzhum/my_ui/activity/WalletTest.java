/*
 * Checks the wallet screens against the shop rule's replies: balance, recharge, referral rewards,
 * coin records, team bonus, withdrawal and spending records, wages and the wage account form. Each
 * test starts a screen with start and waits with await until shows finds a text the reply puts on
 * screen. It then clicks through click, clickFirstRow or selectTab, and reads the started intent
 * with next or the sent request with request. A screen that another one opens is built by hand
 * from the intent next returns, because Robolectric only records a started activity and does not
 * run it.
 */
package com.tt.yanzhum.my_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.TicketActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Stores a session token and user id before each test, so every screen is built for a
     * logged-in user.
     */
    @Before
    public void login() {
        UserData.getInstance(RuntimeEnvironment.getApplication()).setSessionToken("tok");
        UserData.getInstance(RuntimeEnvironment.getApplication()).setUserId("9");
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist and
     * its start-up work has begun when the test continues.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The default intent only names the class and carries no extras.
     */
    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** True when a shown TextView of the screen reads exactly this text. */
    static boolean shows(Activity activity, String text) {
        // Starting from the decor view searches toolbars as well as content.
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * A view that is INVISIBLE or GONE ends the search of its whole subtree, since its children
     * are not shown either.
     */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The match is on the whole text, so "¥128.50" does not match "当前余额：¥128.50"; that is why
        // the recharge test asks for the full string.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clicks and lets the main looper run: ButterKnife's click debouncing re-enables clicks (for every
     * screen) only in a task it posts.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper after the click re-enables clicks, so a later click in the same
        // test is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        // The shadow hands out each recorded start once, so a second call returns the following
        // start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first request the app sent to this path, as "METHOD /path?query body". */
    static String request(ShopStandIn shop, String path) {
        for (String request : shop.requests()) {
            // The test " /" + path matches the request for that path, and also any longer path
            // that begins with it; the first match in send order wins.
            if (request.contains(" /" + path)) {
                return request;
            }
        }
        // The failure message lists every recorded request so the sent paths can be compared.
        throw new AssertionError("no request to " + path + " in " + shop.requests());
    }

    static void selectTab(Activity activity, int tabLayoutId, int position) {
        ((TabLayout) activity.findViewById(tabLayoutId)).getTabAt(position).select();
    }

    /** Clicks the first row of a RecyclerView once it shows one (or the view of that row with this id). */
    static void clickFirstRow(Activity activity, int recyclerId, int... viewId) throws Exception {
        // Only viewId[0] is used; without it the whole first row is clicked.
        RecyclerView list = (RecyclerView) activity.findViewById(recyclerId);
        // The rows appear only once the reply has been bound, so the wait is for at least one
        // child view.
        await(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        (viewId.length == 0 ? row : row.findViewById(viewId[0])).performClick();
    }

    @Test
    public void balanceShowsTheShopsBalanceAndRechargeTakesIt() throws Exception {
        BalancesNewActivity activity = start(BalancesNewActivity.class);
        // No reply is set here, so the shop rule's own balance answer supplies ¥128.50.
        await(() -> shows(activity, "¥128.50"));
        click(activity, R.id.tv_fragment_chongzhi);
        Intent recharge = next(activity);
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen receives the balance as the extra "yue" without the currency sign.
        assertEquals("128.50", recharge.getStringExtra("yue"));
    }

    @Test
    public void anUnpaidRechargeStaysAndAPaidOneSendsTheAmountAndCloses() throws Exception {
        // The recharge reply gives an orderStr for PayTask, which reports no payment until a
        // status is set, so the first click must end in "充值失败" with the screen still open.
        shop.reply("v4.Order/recharge", "{\"code\":1,\"msg\":\"\",\"data\":{\"orderStr\":\"o=1\"}}");
        RechargeActivity activity = start(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("yue", "128.50"));
        assertTrue(shows(activity, "当前余额：¥128.50"));
        ((EditText) activity.findViewById(R.id.edt_recharge_money)).setText("50");
        click(activity, R.id.btn_recharge);
        await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        // The amount typed at 328 is sent as money=50.
        assertTrue(request(shop, "v4.Order/recharge").contains("money=50"));

        // PayTask keeps this status statically; this value is the one the test uses for a paid
        // result, and it is cleared in finally so other tests start unpaid.
        PayTask.setResultStatusForTests("9000");
        try {
            click(activity, R.id.btn_recharge);
            // A paid recharge closes the screen, so the wait is on isFinishing and the success
            // toast is read afterwards.
            await(activity::isFinishing);
        } finally {
            PayTask.setResultStatusForTests(null);
        }
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void referralRewardsShowTheBalanceTheArrivedOrdersAndSwitchToPending() throws Exception {
        BalancesNewActivity balance = start(BalancesNewActivity.class);
        await(() -> shows(balance, "¥128.50"));
        // The iv_balance view inside the first row, not the row itself, starts BalancesActivity.
        clickFirstRow(balance, R.id.rv_fragment_balance, R.id.iv_balance);
        BalancesActivity activity = start(BalancesActivity.class, next(balance));
        assertTrue(shows(activity, "¥128.50"));
        // The header shows the balance at once, while the arrived amount and the order rows come
        // in later.
        await(() -> shows(activity, "￥ 150.00") && shows(activity, "推广订单"));
        assertTrue(shows(activity, "已到账金额"));
        // Tab 1 switches the list to the pending amount and its label.
        selectTab(activity, R.id.tabs_baopin_tabs, 1);
        await(() -> shows(activity, "￥ 50.00"));
        assertTrue(shows(activity, "未到账金额"));
    }

    @Test
    public void coinBalanceShowsTheAmountsAndOrdersAndOpensRebates() throws Exception {
        BalanceActivity activity = start(BalanceActivity.class);
        await(() -> shows(activity, "¥128.50") && shows(activity, "T20190301001"));
        assertTrue(shows(activity, "¥300.0") && shows(activity, "¥88.00") && shows(activity, "¥66.00"));
        click(activity, R.id.balance_rebate);
        assertEquals(RebateActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void teamBonusListsTheWages() throws Exception {
        TdjjActivity activity = start(TdjjActivity.class);
        await(() -> shows(activity, "二月工资"));
        assertTrue(shows(activity, "¥520.00"));
        // Team bonus asks the wage list for type=3.
        assertTrue(request(shop, "v4.user/getMywages").contains("type=3"));
    }

    @Test
    public void aBalanceRecordOpensItsDetails() throws Exception {
        TiXianActivity activity = start(TiXianActivity.class);
        await(() -> shows(activity, "-￥100.00"));
        assertTrue(shows(activity, "余额提现") && shows(activity, "支付宝"));
        clickFirstRow(activity, R.id.rv_xt);
        Intent detail = next(activity);
        // The withdrawal record passes its id as the String "31", which the detail screen sends
        // back as id=31.
        assertEquals("31", detail.getStringExtra("id"));
        TiXianDetailActivity details = start(TiXianDetailActivity.class, detail);
        await(() -> shows(details, "提现金额"));
        assertTrue(shows(details, "提现记录详情") && shows(details, "100.00"));
        assertTrue(request(shop, "v4.User/getCashRecordDetail").contains("id=31"));
    }

    @Test
    public void aSpendingRecordOpensItsDetails() throws Exception {
        XiaoFeiActivity activity = start(XiaoFeiActivity.class);
        await(() -> shows(activity, "补水面膜"));
        assertTrue(shows(activity, "支出") && shows(activity, "-￥59.00"));
        clickFirstRow(activity, R.id.rv_xt);
        XiaoFeiDetailActivity details = start(XiaoFeiDetailActivity.class, next(activity));
        await(() -> shows(details, "商品"));
        assertTrue(request(shop, "v4.User/getBuyRecordDetail").contains("id=41"));
    }

    @Test
    public void coinsListEarningsThenSpendingWhoseRecordOpensItsDetails() throws Exception {
        MineYanZhiBiActivity activity = start(MineYanZhiBiActivity.class);
        await(() -> shows(activity, "来自小美的返利"));
        selectTab(activity, R.id.tab_orders_manage_main_tab, 1);
        await(() -> shows(activity, "购物使用颜值币"));
        ListView list = (ListView) activity.findViewById(R.id.lv_orders_manage_content);
        // The coin list is a ListView, so the row is tapped through performItemClick at position
        // 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = next(activity);
        // Unlike the other record screens, this one passes the id as an int.
        assertEquals(7, detail.getIntExtra("id", 0));
        ColoRecordDetailActivity details = start(ColoRecordDetailActivity.class, detail);
        await(() -> shows(details, "T20190303007"));
        assertTrue(shows(details, "消费信息"));
    }

    @Test
    public void wagesShowTheTotalAndOpenTheAccountForm() throws Exception {
        MyWagesActivity activity = start(MyWagesActivity.class);
        await(() -> shows(activity, "二月工资"));
        assertTrue(shows(activity, "¥520.00"));
        click(activity, R.id.tv_my_wages_info);
        assertEquals(ReceiveWagesInfoActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void theAccountFormIsFilledFromTheShopAndNeedsTheCodeToSubmit() throws Exception {
        // The form is first filled from the shop's stored Alipay account; submitting without a
        // verification code must only toast "请填写完整信息".
        shop.reply("v4.bankcard/updateBankInfo", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        ReceiveWagesInfoActivity activity = start(ReceiveWagesInfoActivity.class);
        EditText alipay = (EditText) activity.findViewById(R.id.edt_receive_wages_info_alipay);
        await(() -> "zhangsan@example.com".equals(alipay.getText().toString()));
        click(activity, R.id.btn_receive_wages_info_submit);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_receive_wages_info_vcode)).setText("1234");
        click(activity, R.id.btn_receive_wages_info_submit);
        await(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功"));
        String sent = request(shop, "v4.bankcard/updateBankInfo");
        // The request string is not URL-decoded, so the '@' of the account appears as %40; type=2
        // is the Alipay tab, which is sent as default without the box being clicked.
        assertTrue(sent, sent.contains("type=2") && sent.contains("card_num=zhangsan%40example.com")
                && sent.contains("is_default=1") && sent.contains("code=1234"));
    }

    @Test
    public void aTickedDefaultBoxOnTheBankCardTabIsSentAsDefault() throws Exception {
        ReceiveWagesInfoActivity activity = start(ReceiveWagesInfoActivity.class);
        EditText alipay = (EditText) activity.findViewById(R.id.edt_receive_wages_info_alipay);
        await(() -> "zhangsan@example.com".equals(alipay.getText().toString()));
        // Tab 1 is the bank card form, which sends type=1.
        selectTab(activity, R.id.tabl_receive_wages_info, 1);
        ((EditText) activity.findViewById(R.id.edt_receive_wages_info_bank_card_number)).setText("6222000011112222");
        ((EditText) activity.findViewById(R.id.edt_receive_wages_info_open_bank)).setText("工商银行");
        ((EditText) activity.findViewById(R.id.edt_receive_wages_info_vcode)).setText("1234");
        click(activity, R.id.chb_receive_wages_info_default);
        click(activity, R.id.btn_receive_wages_info_submit);
        // No dialog is awaited here, so the wait is for the request itself; request would throw if
        // it had not arrived yet.
        await(() -> shop.requests().stream().anyMatch(r -> r.contains(" /v4.bankcard/updateBankInfo")));
        String sent = request(shop, "v4.bankcard/updateBankInfo");
        assertTrue(sent, sent.contains("type=1") && sent.contains("is_default=1"));
    }

    @Test
    public void myEarningsListWhoBroughtThem() throws Exception {
        MineEarningsActivity activity = start(MineEarningsActivity.class);
        await(() -> shows(activity, "小美"));
        assertTrue(shows(activity, "￥12.5") && shows(activity, "2019-03-01"));
    }

    @Test
    public void pagesWithoutDataOpen() {
        // The ticket page needs no reply and only shows the title passed in the "title" extra.
        TicketActivity ticket = start(TicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketActivity.class).putExtra("title", "演唱会"));
        assertTrue(shows(ticket, "演唱会"));
        MineBalanceActivity balance = start(MineBalanceActivity.class);
        // MineBalanceActivity shows no text to wait for, so the test only checks that a fragment
        // sits in R.id.fragment.
        assertTrue(balance.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
    }
}
