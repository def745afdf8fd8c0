package com.welvavik.core.util.utilcode.updatetimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Batches update requests: {@link #handleUpdate()} runs on the given Looper at most once per
 * period, however often {@link #notifyTimer()} is called.
 */
public abstract class UpdateTimerHelper {
    private final long period;
    private final Handler handler;
    private long lastUpdateTime;
    private boolean pending;

    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (UpdateTimerHelper.this) {
                pending = false;
                lastUpdateTime = SystemClock.uptimeMillis();
            }
            handleUpdate();
        }
    };

    public UpdateTimerHelper(long period, Looper looper) {
        this.period = period;
        this.handler = new Handler(looper);
    }

    public abstract void handleUpdate();

    /** Schedules an update one period after the last one, unless one is already waiting. */
    public synchronized void notifyTimer() {
        if (pending) {
            return;
        }
        pending = true;
        long delay = lastUpdateTime + period - SystemClock.uptimeMillis();
        handler.postDelayed(updateRunnable, Math.max(0, delay));
    }

    /** Runs the update as soon as the Looper can, replacing any waiting one. */
    public synchronized void notifyTimerImmediately() {
        handler.removeCallbacks(updateRunnable);
        pending = true;
        handler.post(updateRunnable);
    }

    /** Drops the waiting update. */
    public synchronized void reset() {
        handler.removeCallbacks(updateRunnable);
        pending = false;
    }
}
