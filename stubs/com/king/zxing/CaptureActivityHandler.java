// Replacement for the scanner library's decode loop: takes the camera's frame, decodes it with
// zxing core on a background thread (QR and the other formats zxing reads) and hands a found code
// to CaptureActivity.handleDecode on the main thread. The camera side is a stand-in (CameraManager).
package com.king.zxing;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;

public class CaptureActivityHandler extends Handler {
    private final CaptureActivity activity;
    private volatile boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        final Bitmap frame = cameraManager.takeFrame();
        if (frame == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Result result = decode(frame);
                if (result != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (running) {
                                CaptureActivityHandler.this.activity.handleDecode(result, frame, 1f);
                            }
                        }
                    });
                }
            }
        }, "capture-decode").start();
    }

    /**
     * The code in the picture, or null when there is none. A picture that is nothing but the code
     * (large modules, which the finder search can miss) is read again as such.
     */
    public static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(image, hints);
        } catch (NotFoundException e) {
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                return new MultiFormatReader().decode(image, hints);
            } catch (NotFoundException again) {
                return null;
            }
        }
    }

    /** Stops: a decode still running is not handed on. */
    public void quitSynchronously() {
        running = false;
        removeCallbacksAndMessages(null);
    }
}
