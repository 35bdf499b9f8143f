/*
 * Calls HttpUtils.requestUpDate with edition 5 and channel c1 and checks how the reply's errcode
 * picks the listener path. An errcode of 0 reaches onSuccess with the parsed UpDateBean, 500
 * reaches onError with its errmsg, and 100403 reaches neither.
 */
package com.tt.yanzhum.imhttp;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.home_ui.bean.UpDateBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    private final AtomicReference<UpDateBean> success = new AtomicReference<>();
    /**
     * Both references are set from callbacks that may run off the test thread.
     */
    private final AtomicReference<HttpStatus> failure = new AtomicReference<>();

    private void requestUpDate() {
        HttpUtils.requestUpDate(5, "c1", new HttpResponseListener<UpDateBean>() {
            @Override
            public void onSuccess(UpDateBean data) {
                success.set(data);
            }

            @Override
            public void onError(HttpStatus t) {
                failure.set(t);
            }
        });
    }

    @Test
    public void fetchesAndParsesAReplyFromTheServer() throws Exception {
        shop.reply("api/appEdition", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"appToUpdate\":\"yes\",\"appDownloadUrl\":\"http://main.appserver.example/download/app.apk\"}}");
        requestUpDate();
        await(() -> success.get() != null);
        assertEquals("yes", success.get().getAppToUpdate());
        assertEquals("http://main.appserver.example/download/app.apk", success.get().getAppDownloadUrl());
        // Both arguments go into the query string; the log entry ends in a space because a GET
        // carries no form parameters.
        assertEquals("GET /api/appEdition?appClient=android&appNowEditionNum=5&channelCode=c1 ", shop.requests().get(0));
    }

    @Test
    public void aFailingCodeTakesTheErrorPath() throws Exception {
        shop.reply("api/appEdition", "{\"errcode\":500,\"errmsg\":\"服务繁忙\"}");
        requestUpDate();
        await(() -> failure.get() != null);
        assertEquals("服务繁忙", failure.get().errmsg);
        assertNull(success.get());
    }

    @Test
    public void code100403IsIgnored() throws Exception {
        shop.reply("api/appEdition", "{\"errcode\":100403,\"errmsg\":\"no\"}");
        requestUpDate();
        await(() -> !shop.requests().isEmpty());
        // No callback is expected, so there is nothing to await; the test waits 300 ms and drains
        // the main looper, so any callback posted there would run before the null checks.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(success.get());
        assertNull(failure.get());
    }
}
