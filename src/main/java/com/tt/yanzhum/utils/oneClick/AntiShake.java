package com.tt.yanzhum.utils.oneClick;

/**
 * Drops repeated taps: check(id) is true when the same view id was already let through less than
 * a second ago.
 */
public class AntiShake {

    private static final long MIN_INTERVAL = 1000;

    private static int lastId;
    private static long lastTime;

    public static synchronized boolean check(int id) {
        // A blocked tap does not move lastTime, so the window is counted from the last tap let
        // through.
        long now = System.currentTimeMillis();
        // A different id always passes and takes over the window, since only the most recent id is
        // remembered.
        if (id == lastId && now - lastTime < MIN_INTERVAL) {
            return true;
        }
        lastId = id;
        lastTime = now;
        return false;
    }
}
