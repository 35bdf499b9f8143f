/*
 * Callback contract a progress dialog uses to ask its owner to cancel the running work.
 */
package com.tt.yanzhum.http.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
