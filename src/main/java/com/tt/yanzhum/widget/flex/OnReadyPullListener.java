package com.tt.yanzhum.widget.flex;

/**
 * Asked by FlexibleLayout whether a downward drag may start the elastic pull (usually: is the
 * content scrolled to its top).
 */
public interface OnReadyPullListener {
    /**
     * Called on each move past the touch slop until a pull starts.
     */
    boolean isReady();
}
