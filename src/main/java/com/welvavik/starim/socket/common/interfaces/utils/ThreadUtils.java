package com.welvavik.starim.socket.common.interfaces.utils;

public class ThreadUtils {

    /**
     * Causes the currently executing thread to sleep (temporarily cease
     * execution) for the specified number of milliseconds.
     *
     * @param millis millis must be >0, or it will be ignored.
     */
    public static void sleep(long millis) {
        if (millis <= 0) {
            return;
        }
        // An early wakeup or an interrupt does not cut the sleep short; only the remaining time is
        // slept again.
        long needSleep = millis;
        long now = System.currentTimeMillis();
        boolean interrupted = false;
        while (needSleep > 0) {
            try {
                Thread.sleep(needSleep);
            } catch (InterruptedException e) {
                interrupted = true;
            }
            long pass = System.currentTimeMillis() - now;
            if (pass >= millis) {
                break;
            }
            needSleep = millis - pass;
        }
        if (interrupted) {
            // Thread.sleep cleared the interrupt status, so it is set again here to keep it
            // visible to callers.
            Thread.currentThread().interrupt();
        }
    }
}
