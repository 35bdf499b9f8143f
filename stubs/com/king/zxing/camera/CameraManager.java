// Stand-in for the scanner library's camera: there is no camera here. Its frames are a still
// picture set with setStillFrame (e.g. by a test, or a picture of a code); with none set, no frame
// comes and the scanner waits.
package com.king.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;

public class CameraManager {
    private static volatile Bitmap stillFrame;

    public CameraManager(Context context) {
    }

    /** The picture the "camera" sees from now on; null for none. */
    public static void setStillFrame(Bitmap frame) {
        stillFrame = frame;
    }

    /** The current frame, or null when the camera sees nothing. */
    public Bitmap takeFrame() {
        return stillFrame;
    }
}
