/*
 * Drives the launcher activity under Robolectric against the ShopStandIn rule. That rule's reply()
 * sets the body returned for a request path, and its requests() log reads as "METHOD /path
 * params". Most tests call launch(), which sets the activity up and then runs the main looper for
 * 2100 ms so the intro is over. run() advances the looper in 100 ms steps and sleeps between them,
 * so replies produced on other threads can be posted back to the main thread. Login, cart count
 * and level are written into UserData before launching, and the assertions then read views,
 * dialogs, toasts, started intents and the request log.
 */
package com.tt.yanzhum.home_ui.activity;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.marshalchen.ultimaterecyclerview.UltimateGridLayoutAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.bean.TuiJianShopData;
import com.tt.yanzhum.home_ui.fragment.BaoPinFragment;
import com.tt.yanzhum.home_ui.fragment.HomePagesFragment;
import com.tt.yanzhum.my_ui.activity.RunActivity;
import com.tt.yanzhum.my_ui.activity.TdjjActivity;
import com.tt.yanzhum.my_ui.fragment.KandanListActivityFragment;
import com.tt.yanzhum.my_ui.fragment.MineFragment;
import com.tt.yanzhum.shopping_ui.fragment.ShoppingFragment;
import com.tt.yanzhum.widget.NewPeopleDialog;
import com.tt.yanzhum.widget.UpDateDialog;
import com.tt.yanzhum.yimei.fragment.BeautyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * ARGB text colour of the selected tab label; the tab loop expects exactly one label in this
     * colour and every other label in UNMARKED.
     */
    private static final int MARKED = 0xFFFD3B81;
    private static final int UNMARKED = 0xFF666666;

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * The tests write login, cart and level data through UserData.getInstance(context) before
     * launching, so the activity finds them when it starts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Launches the launcher and lets its clock run past the intro's 2 s animation. */
    private MainActivity launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(2100);
        return activity;
    }

    /** Runs the main looper's clock on, giving the shop's replies (other threads) time to come in. */
    private static void run(long millis) throws InterruptedException {
        // Each pass moves the clock on by 100 ms and then sleeps 20 ms of real time. run(2100)
        // thus makes 21 passes and waits about 420 ms in real time for replies to arrive.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private void logIn() {
        // The activity's logged-in checks read these values, and later assertions look for
        // "token=token-7" among the sent parameters.
        UserData.getInstance(context).setSessionToken("token-7");
        UserData.getInstance(context).setUserId("7");
    }

    /**
     * True when any logged request starts with request and contains every part; with no parts,
     * allMatch is true, so only the prefix counts.
     */
    private boolean sent(String request, String... parts) {
        return shop.requests().stream().anyMatch(r -> r.startsWith(request)
                && java.util.Arrays.stream(parts).allMatch(r::contains));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theIntroGivesWayToTheHomeTabFilledFromTheShop() throws Exception {
        // Only create() runs here, so the intro view can be checked before the screen is started
        // and the looper plays its animation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        View intro = controller.get().findViewById(R.id.rela);
        assertEquals(View.VISIBLE, intro.getVisibility());
        // showing the screen lets the looper play the intro's animation to its end
        MainActivity activity = controller.start().resume().visible().get();
        assertEquals(View.GONE, intro.getVisibility());
        run(2100);

        // The grid's adapter is a WrapperListAdapter, so the goods count and items are read from
        // the adapter it wraps.
        ListAdapter goods = ((WrapperListAdapter) ((GridView) activity.findViewById(R.id.gvhf_homepage_content))
                .getAdapter()).getWrappedAdapter();
        RecyclerView categories = activity.findViewById(R.id.hd1_recycler);
        // No reply is set in this test, so the counts and texts checked below come from what the
        // shop answers by default; await polls until all three have arrived.
        await(() -> goods.getCount() == 4 && categories.getAdapter() != null
                && !text(activity, R.id.seckill_one_textview).isEmpty());
        assertEquals("玻尿酸原液精华30ml", ((TuiJianShopData) goods.getItem(0)).getSkuName());
        assertEquals(10, categories.getAdapter().getItemCount());
        assertEquals("1/3", text(activity, R.id.tv_product_banner_indicator));
        assertEquals("秒杀价:￥19.9", text(activity, R.id.seckill_one_textview));
        // The home tab is marked straight after launch, with no click.
        assertEquals(MARKED, ((TextView) activity.findViewById(R.id.maintab_mainbuy_tv)).getCurrentTextColor());
        // the update check was made, and the shop's "no" shows no dialog
        assertTrue(sent("GET /api/appEdition?appClient=android&appNowEditionNum=1"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachTabShowsItsFragmentAndMarksItself() throws Exception {
        MainActivity activity = launch();
        // Each row holds the tab's clickable layout id, its label id and the fragment class it
        // should show; the home row comes last.
        Object[][] tabs = {
                {R.id.tabclassification_layout, R.id.tabclassification_tv, KandanListActivityFragment.class},
                {R.id.rela_center, R.id.maintab_qing_tv, BeautyFragment.class},
                {R.id.maintab_featured_layout, R.id.maintab_featured_tv, BaoPinFragment.class},
                {R.id.maintab_shopping_layout, R.id.maintab_shopping_tv, ShoppingFragment.class},
                {R.id.maintab_mine_layout, R.id.maintab_mine_tv, MineFragment.class},
                {R.id.maintab_mainbuy_layout, R.id.maintab_mainbuy_tv, HomePagesFragment.class}};
        for (Object[] tab : tabs) {
            // The run(500) after each click lets the fragment transaction commit before visibility
            // is read.
            activity.findViewById((int) tab[0]).performClick();
            run(500);
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Every fragment the manager holds must be visible exactly when its class is the
                // clicked tab's class, so the hidden fragments of earlier tabs are checked too.
                assertEquals(fragment + " shown", fragment.getClass() == tab[2], fragment.isVisible());
            }
            for (Object[] other : tabs) {
                // Rows are compared by reference to pick out the clicked tab: its label must be
                // MARKED and the other five UNMARKED.
                assertEquals(tab[2] + ": " + other[2], other == tab ? MARKED : UNMARKED,
                        ((TextView) activity.findViewById((int) other[1])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void aBaoPinCategoryWithNoGoodsShowsNoneOfTheLastCategorys() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.maintab_featured_layout).performClick();
        run(500);
        // Takes the first BaoPinFragment the manager holds; get() throws NoSuchElementException if
        // the tab click created none.
        View baoPin = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaoPinFragment).findFirst().get().getView();
        UltimateGridLayoutAdapter<?, ?> goods = (UltimateGridLayoutAdapter<?, ?>)
                ((UltimateRecyclerView) baoPin.findViewById(R.id.ultimate_recycler_view)).mRecyclerView.getAdapter();
        // Waits for the first category's four goods before the empty reply is set, so the later
        // count of 0 can only come from the second category.
        await(() -> goods.getAdapterItemCount() == 4);
        // From here on, the goods-list path answers with an empty recordList and an endPageIndex
        // of 1.
        shop.reply("v1/portal/market/commission/activity/goods/list",
                "{\"code\":1,\"msg\":\"\",\"data\":{\"goodsList\":{\"endPageIndex\":1,\"recordList\":[]}}}");
        ((TabLayout) baoPin.findViewById(R.id.tabs_baopin_tabs2)).getTabAt(1).select();
        // The count must fall from 4 to 0, so the old category's items are cleared, not kept, when
        // the new list is empty.
        await(() -> goods.getAdapterItemCount() == 0);
    }

    /** Launches with the shop answering the buyer question with this is_buyer. */
    private void launchAsked(String isBuyer) throws Exception {
        // Clears the dialog ShadowDialog last saw, so each launch within one test starts with
        // getLatestDialog returning null.
        ShadowDialog.reset();
        // is_buyer is placed into the JSON unquoted, so "0" and "1" arrive as numbers.
        shop.reply("v4.User/getIsBuyer", "{\"code\":1,\"msg\":\"\",\"data\":{\"is_buyer\":" + isBuyer + "}}");
        launch();
    }

    @Test
    public void theNewUserDialogShowsOnlyForALoggedInUserWhoHasNotBought() throws Exception {
        // No one is logged in yet, so the buyer question is never sent and no dialog shows.
        launchAsked("0");
        run(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(sent("POST /v4.User/getIsBuyer"));

        // With a logged-in buyer (is_buyer 1), the request carries the token, no dialog shows and
        // the first-new-people flag stays false.
        logIn();
        launchAsked("1");
        await(() -> sent("POST /v4.User/getIsBuyer", "token=token-7"));
        run(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(UserData.getInstance(context).isFirst_New_People());

        // Same login, but is_buyer 0: NewPeopleDialog shows and the flag is set to true.
        launchAsked("0");
        await(() -> ShadowDialog.getLatestDialog() instanceof NewPeopleDialog);
        assertTrue(UserData.getInstance(context).isFirst_New_People());
    }

    @Test
    public void anUpdateTheShopOffersIsDownloadedAndAFileNotSignedLikeTheAppIsRefused() throws Exception {
        // appToUpdate "yes" makes the launcher show UpDateDialog, and the download path then
        // returns a body that is not an APK.
        shop.reply("api/appEdition", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"appToUpdate\":\"yes\","
                + "\"appDownloadUrl\":\"https://download.shop.example/app-2.apk\"}}");
        shop.reply("app-2.apk", "not an apk");
        launch();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpDateDialog);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_confirm).performClick();
        // The download is requested, its body is refused with a failure toast, and no file remains
        // under download/.
        await(() -> "下载失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("GET /app-2.apk"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "download/app-2.apk").exists());
    }

    @Test
    public void theCartBadgeShowsTheCachedCountThenTheShopsCount() throws Exception {
        logIn();
        // The cached count 4 is on the badge right after launch, before any cart reply is set.
        UserData.getInstance(context).setCartNum(4);
        MainActivity activity = launch();
        assertEquals(4, activity.badgeNum.getBadgeNumber());

        // This reply is set after launch; the shopping-tab click fetches 7, which replaces the
        // badge and is written back to the cached count.
        shop.reply("v4.cart/getCartNumsByUserId", "{\"code\":1,\"msg\":\"\",\"data\":{\"nums\":7}}");
        activity.findViewById(R.id.maintab_shopping_layout).performClick();
        await(() -> activity.badgeNum.getBadgeNumber() == 7);
        assertEquals(7, UserData.getInstance(context).getCartNum());
        assertTrue(sent("POST /v4.cart/getCartNumsByUserId"));
    }

    @Test
    public void aLoggedInTapOnTheVipOwnerLinkOpensTheTeamBonus() throws Exception {
        logIn();
        MainActivity activity = launch();
        activity.findViewById(R.id.maintab_mine_layout).performClick();
        run(500);
        activity.findViewById(R.id.cwdz).performClick();
        // The click starts TdjjActivity because a user is logged in.
        assertEquals(TdjjActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMineTabShowsTheIdTheStoredLevelAndTheTeamBonusLinkOnceLoggedIn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        run(2100);
        controller.get().findViewById(R.id.maintab_mine_layout).performClick();
        run(500);
        // The login and level change while the activity is paused, so the logged-in mine tab must
        // come from resume rather than from create.
        controller.pause();
        logIn();
        UserData.getInstance(context).setMarketLeveTitle("金卡会员");
        ShopStandIn.newUserData(); // the level stays stored over a restart
        controller.resume();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.tv_mine_user_member_no).getVisibility());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.zrtq).getVisibility());
        assertEquals("金卡会员", text(controller.get(), R.id.zrtq_tv));
        controller.get().findViewById(R.id.cwdz).performClick();
        assertEquals(TdjjActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStepCounterIsKeptAndDonatedBeforeTheStepsActivityShowsTheTotal() throws Exception {
        logIn();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A step-counter sensor is added to the shadow SensorManager before launch, so the
        // activity can register its listener during create.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        MainActivity activity = launch();
        // A single event reports a cumulative count of 1234 steps.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1234}).build());
        activity.findViewById(R.id.maintab_mine_layout).performClick();
        run(500);
        activity.findViewById(R.id.rela1_one).performClick();
        // RunActivity is built from the intent that the rela1_one click started.
        RunActivity steps = Robolectric.buildActivity(RunActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The total of 8000 comes from the shop's reply, not from the 1234 steps sent.
        await(() -> ((TextView) steps.findViewById(R.id.tv_run_my_steps)).getText().toString().equals("我已捐赠8000步"));
        String requests = String.join("\n", shop.requests());
        assertTrue(sent("POST /api/userActivitySports/addSteps", "steps=1234", "token=token-7"));
        // addSteps must appear in the log before the view request, so the donation comes before
        // the total is fetched.
        assertTrue(requests.indexOf("/addSteps") < requests.indexOf("/api/userActivitySports/view"));
    }

    @Test
    public void aLauncherClosedDuringTheIntroEndsQuietlyAndStopsCountingSteps() throws Exception {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The listener is already registered during create, before the intro ends.
        assertTrue(shadowOf(sensors).hasListener(controller.get()));
        // The activity is destroyed during the intro; running the clock past 2 s afterwards must
        // leave no listener behind.
        controller.destroy();
        run(2100);
        assertFalse(shadowOf(sensors).hasListener(controller.get()));
    }
}
