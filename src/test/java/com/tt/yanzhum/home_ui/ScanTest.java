/*
 * Checks the scan flow without a real camera. The camera manager is given a QR image generated
 * from a known URL, and the scan screen is left to decode it and start the result screen. The test
 * then builds that result screen from the very intent it was sent, and checks that it shows the
 * code and that its copy button puts the code on the clipboard and confirms with a toast.
 */
package com.tt.yanzhum.home_ui;

import static com.tt.yanzhum.ShopStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.king.zxing.camera.CameraManager;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.activity.SaoResult;
import com.tt.yanzhum.home_ui.activity.ScanActivity;
import com.tt.yanzhum.utils.ZXingUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * The still frame is held by CameraManager itself and not by this test, so it is cleared after
     * each test to keep the picture from reaching later scans.
     */
    @After
    public void noPicture() {
        CameraManager.setStillFrame(null);
    }

    @Test
    public void aScannedCodeIsShownAndCopied() throws Exception {
        String code = "https://m.shop.example/goods.html?sku_id=1001";
        // The 300×300 QR image encodes exactly the string asserted below, so a correct decode
        // reproduces it character for character.
        CameraManager.setStillFrame(ZXingUtils.createQRImage(code, 300, 300));
        Activity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Decoding runs off the test thread, so the test waits until the scan screen has started
        // another activity.
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent found = shadowOf(scan).getNextStartedActivity();
        assertEquals(SaoResult.class.getName(), found.getComponent().getClassName());

        // Built from the found intent, so the result screen gets the extras the scan screen really
        // put in it.
        Activity result = Robolectric.buildActivity(SaoResult.class, found).setup().get();
        assertEquals(code, ((TextView) result.findViewById(R.id.textview_relust)).getText().toString());
        UiHelp.tap(result, R.id.copy_button);
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // UiHelp.toast also reads toasts built with a custom layout, which have no plain text.
        assertEquals("复制成功!", UiHelp.toast());
    }
}
