package com.welvavik.core.util.utilcode.updatetimer;

import android.os.Looper;

/**
 * Keeps the latest data added and hands it to {@link #pushData(Object)} on the main thread, at most
 * once per period.
 */
public abstract class UpdateDataTimerHelper<T> extends UpdateTimerHelper {
    private T data;
    private boolean hasData;

    public UpdateDataTimerHelper(long period) {
        super(period, Looper.getMainLooper());
    }

    public abstract void pushData(T data);

    public void addData(T data) {
        synchronized (this) {
            this.data = data;
            hasData = true;
        }
        notifyTimer();
    }

    @Override
    public void handleUpdate() {
        T latest;
        synchronized (this) {
            if (!hasData) {
                return;
            }
            latest = data;
            data = null;
            hasData = false;
        }
        pushData(latest);
    }

    @Override
    public synchronized void reset() {
        super.reset();
        data = null;
        hasData = false;
    }
}
