// Stand-in for the booster finalizer-watchdog module (booster-android-instrument-finalizer-watchdog-daemon), which no registry serves.
// kill() stops nothing it can't reach on the JVM, so it does nothing.
package com.didiglobal.booster.instrument;

public class FinalizerWatchdogDaemonKiller {

    public static void kill() {
    }
}
