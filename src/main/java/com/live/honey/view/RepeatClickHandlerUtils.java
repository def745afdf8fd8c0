/*
 * Throttles clicks for each integer key. isRepeatClick reports whether a registered key was
 * clicked again within one second of its last recorded click.
 */
package com.live.honey.view;

import android.util.SparseArray;

public class RepeatClickHandlerUtils {

    public final SparseArray<Long> clickTimes = new SparseArray<>();

    public RepeatClickHandlerUtils addKeys(int... keys) {
        if (null == keys || keys.length == 0) {
            return this;
        }
        for (int i : keys) {
            clickTimes.put(i, 0L);
        }
        return this;
    }

    public RepeatClickHandlerUtils clear() {
        clickTimes.clear();
        return this;
    }

    public boolean isRepeatClick(int key) {
        // An unregistered key reads as -1 and is never throttled or recorded. A registered key
        // starts at 0, so its first click is never a repeat. Every call stores the time, so clicks
        // at 5000 and 5600 ms return true.
        long lastClickTime = clickTimes.get(key, -1L);
        if (-1L == lastClickTime) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        boolean isRepeat = (currentTime - lastClickTime) < 1000L;
        clickTimes.put(key, currentTime);
        return isRepeat;
    }

}
