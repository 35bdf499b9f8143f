// Replacement for the owner that TaskDrainer drains (part of the Alipay device-security SDK): a
// queue of tasks (field c) run one after another, in the order added, on one background thread
// at a time; TaskDrainer runs them and reports the end through drainComplete.
package com.alipay.apmobilesecuritysdk.g;

import java.util.concurrent.LinkedBlockingDeque;

public final class b {
    final LinkedBlockingDeque<Runnable> c = new LinkedBlockingDeque<>();
    private boolean draining;

    /** Queues the task and starts a drain unless one is running. */
    public void addTask(Runnable task) {
        c.addLast(task);
        startDrain();
    }

    private synchronized void startDrain() {
        if (!draining) {
            draining = true;
            new Thread(new TaskDrainer(this), "task-drainer").start();
        }
    }

    /** Called by TaskDrainer when the queue ran empty; tasks queued just after get a new drain. */
    static void drainComplete(b owner) {
        synchronized (owner) {
            owner.draining = false;
        }
        if (!owner.c.isEmpty()) {
            owner.startDrain();
        }
    }
}
