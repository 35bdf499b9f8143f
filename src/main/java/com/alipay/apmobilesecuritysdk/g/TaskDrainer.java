package com.alipay.apmobilesecuritysdk.g;

import android.os.Process;

/**
 * Runs all tasks queued in the owner until the queue is empty, then notifies the owner.
 */
final class TaskDrainer implements Runnable {
    private final b owner;

    TaskDrainer(b owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(0);
            // Re-checks emptiness on every pass, so tasks queued mid-drain also run; a null poll
            // is skipped.
            while (!this.owner.c.isEmpty()) {
                Runnable runnable = (Runnable) this.owner.c.pollFirst();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs even when a task throws.
            b.drainComplete(this.owner);
        }
    }
}
