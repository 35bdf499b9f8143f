// Replacement for the scanner library's screen: shows getLayoutId() (or a bare viewfinder when it is
// 0) and, while resumed, runs a CaptureActivityHandler on the camera's frame; the first code found
// goes to handleDecode, which ends that scan. The camera itself is a stand-in (CameraManager).
package com.king.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.Result;
import com.king.zxing.camera.CameraManager;

public class CaptureActivity extends Activity {
    private CameraManager cameraManager;
    private CaptureActivityHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            setContentView(new ViewfinderView(this));
        }
        cameraManager = new CameraManager(getApplication());
    }

    /** The screen's layout; 0 for a bare viewfinder. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One frame is decoded per resume here, unlike the library, which decodes camera preview
        // frames continuously.
        handler = new CaptureActivityHandler(this, cameraManager);
    }

    @Override
    protected void onPause() {
        stopScan();
        super.onPause();
    }

    /** A code was found in the frame; the scan ends here (it starts again on the next resume). */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        stopScan();
    }

    private void stopScan() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
    }
}
