package com.lanritia.logutil;

import java.util.Date;

class TinyTaskManager$1 implements Runnable {
    public TinyTaskManager owner;

    TinyTaskManager$1(TinyTaskManager owner) {
        this.owner = owner;
    }

    // Writes the queued lines to the day's cache file, then runs again in 30 seconds.
    public void run() {
        // pending stays null until the first enqueue.
        if (owner.pending != null && !owner.pending.isEmpty()) {
            ACache.getDefault().put2(owner.dayFormat.format(new Date()), TinyTaskManager.join("\n", owner.pending));
            owner.pending.clear();
        }
        // Reposts itself every 30000 ms, even when nothing was queued.
        owner.getHandler().postDelayed(this, 30000);
    }
}
