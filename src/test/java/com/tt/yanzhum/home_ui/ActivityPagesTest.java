/*
 * Drives the app's web pages under Robolectric as their own scripts would, calling the JavaScript
 * bridge object each page registers under "haomai_app". Each test opens an activity through open,
 * finds its WebView with findWebView and calls bridge methods through js. The tests then check the
 * activity started next, the dialog shown, the toast text or the requests recorded by the shop
 * rule. The Alipay result status is a static setting, so the method run after each test clears it
 * again.
 */
package com.tt.yanzhum.home_ui;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.tt.yanzhum.R;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.activity.CategoryActivity;
import com.tt.yanzhum.home_ui.activity.DetailsActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongTiActivity;
import com.tt.yanzhum.home_ui.activity.HuoDongsActivity;
import com.tt.yanzhum.home_ui.activity.PrivacyActivity;
import com.tt.yanzhum.home_ui.activity.SpecialTopicActivity;
import com.tt.yanzhum.shopping_ui.activity.SubmitOrderActivity;
import com.tt.yanzhum.widget.ProductShareDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityPagesTest {

    private static final String PAGE = "https://m.shop.example/app_active2.html?activity_id=106";

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    /**
     * Runs after each test and sets the Alipay status back to null, so the "9000" set by one test
     * cannot leak into the tests run after it.
     */
    @After
    public void unpaidAgain() {
        PayTask.setResultStatusForTests(null);
    }

    /**
     * What the page's script calls on the app: the object it registered as "haomai_app", called on a thread of its
     * own as a WebView calls it; then the main looper runs what the call handed to it.
     */
    static void js(Object bridge, String method, Object... args) throws Exception {
        // Picks the first public method whose name and parameter count match. Argument types are
        // not compared, so an overload with the same count could be chosen instead.
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // A lambda cannot assign a local variable, so a one-slot array carries any
                // throwable out of the bridge thread. join() makes that write visible here.
                Throwable[] failure = new Throwable[1];
                Thread bridgeThread = new Thread(() -> {
                    try {
                        // Method.invoke wraps an exception thrown by the bridge in
                        // InvocationTargetException, so that wrapper is what becomes the cause
                        // below.
                        m.invoke(bridge, args);
                    } catch (Throwable e) {
                        failure[0] = e;
                    }
                });
                bridgeThread.start();
                bridgeThread.join();
                if (failure[0] != null) {
                    throw new AssertionError(method + " failed on the bridge's thread", failure[0]);
                }
                // The bridge method ran off the main thread, so anything it posted is still
                // queued. Idling the main looper runs that work before the caller makes its
                // checks.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No method had this name with this many parameters.
        throw new AssertionError("no " + method);
    }

    private static void js(Activity activity, String method, Object... args) throws Exception {
        js(shadowOf(findWebView(activity.getWindow().getDecorView())).getJavascriptInterface("haomai_app"), method, args);
    }

    /**
     * Searches depth-first and returns the first WebView found in child order, or null if the tree
     * holds none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity open(Class<? extends Activity> page, String urlExtra) {
        // setup() takes the activity through create, start and resume, so its WebView has loaded
        // the URL before the test looks at it. The URL goes under the extra key the page reads,
        // and "activityName" is always added.
        return Robolectric.buildActivity(page, new Intent().putExtra(urlExtra, PAGE).putExtra("activityName", "美妆节")).setup().get();
    }

    @Test
    public void eachPageLoadsItsAddressAndOpensWhatItsScriptAsksFor() throws Exception {
        List<Class<? extends Activity>> pages = Arrays.asList(HuoDongActivity.class, HuoDongsActivity.class,
                HuoDongTiActivity.class, PrivacyActivity.class, SpecialTopicActivity.class);
        for (Class<? extends Activity> page : pages) {
            // SpecialTopicActivity reads its address from "specialTopicUrl". The other four pages
            // read it from "activityUrl".
            Activity activity = open(page, page == SpecialTopicActivity.class ? "specialTopicUrl" : "activityUrl");
            assertEquals(page.getSimpleName(), PAGE, shadowOf(findWebView(activity.getWindow().getDecorView())).getLastLoadedUrl());
            js(activity, "goods", "1001");
            // getNextStartedActivity removes the intent it returns, so the check after
            // "goods_category" sees only the category start and not this product start again.
            Intent product = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailsActivity.class.getName(), product.getComponent().getClassName());
            assertEquals("1001", product.getStringExtra("sku_id"));
            js(activity, "goods_category", "21");
            assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void buyingOrSharingInThePageOpensTheOrderOrTheShareOffer() throws Exception {
        UiHelp.login();
        for (Class<? extends Activity> page : Arrays.asList(HuoDongActivity.class, HuoDongsActivity.class,
                HuoDongTiActivity.class, PrivacyActivity.class, SpecialTopicActivity.class)) {
            Activity activity = open(page, page == SpecialTopicActivity.class ? "specialTopicUrl" : "activityUrl");
            js(activity, "submitOrder", "1001");
            // The order page may start only after further work has run, so the test waits until a
            // started intent is queued. It looks with peek so the intent is still there to be
            // taken and checked.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(page.getSimpleName(), SubmitOrderActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Sharing and the group QR code are only exercised on the four pages other than
            // SpecialTopicActivity.
            if (page != SpecialTopicActivity.class) {
                js(activity, "haomai_appShares", "1001");
                await(() -> ShadowDialog.getLatestDialog() instanceof ProductShareDialog && ShadowDialog.getLatestDialog().isShowing());
                // Dismissing leaves getLatestDialog returning a dialog that no longer shows, so on
                // the next page the await holds only once a new share dialog is showing.
                ShadowDialog.getLatestDialog().dismiss();
                // Nothing is checked after this call. js only requires that the bridge method
                // returns without throwing on its thread.
                js(activity, "haomai_app_groupQrcode", "g1", 5L);
            }
        }
    }

    @Test
    public void aGroupOrderPaidInThePageGoesThroughAlipayWhichAnswersUnpaid() throws Exception {
        UiHelp.login();
        for (Class<? extends Activity> page : Arrays.asList(HuoDongActivity.class, HuoDongsActivity.class,
                HuoDongTiActivity.class, PrivacyActivity.class)) {
            Activity activity = open(page, "activityUrl");
            js(activity, "haomai_app_groupOrder", "88", "1");
            // The status is still null from the @After reset, so the payment does not succeed and
            // the page shows this toast text.
            await(() -> "取消支付".equals(UiHelp.toast()));
            String pay = UiHelp.last(shop, "v4.Payment/group_orderPay");
            assertEquals(page.getSimpleName(), true, pay.contains("order_id=88") && pay.contains("payment_type=1"));
            // Clearing the toasts keeps the next page's await from matching the toast this page
            // left behind.
            org.robolectric.shadows.ShadowToast.reset();
        }
        // Across all four pages no completion request was sent, because no payment succeeded.
        assertEquals(0, UiHelp.sent(shop, "v4.Payment/group_orderPayComplete").size());
    }

    @Test
    public void aPaidGroupOrderIsCheckedAndTheResultHandedToThePage() throws Exception {
        UiHelp.login();
        // With "9000" as the Alipay status, the order counts as paid and its completion is checked
        // with the shop.
        PayTask.setResultStatusForTests("9000");
        Activity activity = open(HuoDongActivity.class, "activityUrl");
        WebView web = activity.findViewById(R.id.wv_huodong_content);
        js(activity, "haomai_app_groupOrder", "88", "1");
        // The page gets the result back when the activity loads a javascript: URL into the
        // WebView. This test waits for the call with the argument 1.
        await(() -> "javascript:haomai_app_groupOrder_notify(1)".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(true, UiHelp.last(shop, "v4.Payment/group_orderPayComplete").contains("code=9000"));
    }

    @Test
    public void weChatPayAsksForWeChatAndThenCallsItThroughItsSdk() throws Exception {
        UiHelp.login();
        Activity activity = open(HuoDongActivity.class, "activityUrl");
        // The payment type "2" selects WeChat. No package named com.tencent.mm is installed yet,
        // so a toast is expected and no payment starts.
        js(activity, "haomai_app_groupOrder", "88", "2");
        assertEquals("微信支付需要先安装微信", UiHelp.toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("3082")};
        // Registering a package with that name and a signature lets the second call get past the
        // install check and send the group_orderPay request with payment_type=2.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        js(activity, "haomai_app_groupOrder", "88", "2");
        await(() -> "正在调起支付".equals(UiHelp.toast()));
        assertEquals(true, UiHelp.last(shop, "v4.Payment/group_orderPay").contains("payment_type=2"));
    }
}
