/*
 * Starts CheckUpdateService with the update URL built through ShopHost and a reply carrying
 * version 9.9. It then checks that the service opens the version dialog activity titled "版本更新" and
 * that its first request was a plain GET.
 */
package com.tt.yanzhum.service;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.allenliu.versionchecklib.VersionDialogActivity;
import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.app.Constant;
import com.tt.yanzhum.http.ShopHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateServiceTest {

    @Rule
    public ShopStandIn shop = new ShopStandIn();

    @Test
    public void theVersionReplyLeadsToTheUpdateDialog() throws Exception {
        shop.reply(Constant.CheckUpdate, "{\"code\":1,\"msg\":\"\",\"data\":{\"version\":\"9.9\"}}");
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, CheckUpdateService.class)
                .putExtra("requestUrl", ShopHost.url(Constant.domainName + "/" + Constant.CheckUpdate));
        // create then startCommand with flags 0 and start id 1 runs onStartCommand, which receives
        // the requestUrl extra.
        Robolectric.buildService(CheckUpdateService.class, start).create().startCommand(0, 1);

        // peekNextStartedActivity leaves the start recorded, so the wait does not use it up before
        // getNextStartedActivity reads it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(VersionDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("版本更新", dialog.getStringExtra("title"));
        // A GET carries no query or body, so its recorded form ends with the space after the path.
        assertEquals("GET /" + Constant.CheckUpdate + " ", shop.requests().get(0));
    }
}
