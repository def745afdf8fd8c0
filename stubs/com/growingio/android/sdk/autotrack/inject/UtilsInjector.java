// Stand-in for GrowingIO autotracker's log hook (com.growingio.android.sdk.autotrack.inject), not served by any
// registry. The calls are bytecode-injection points; without the SDK there is nothing to log to, so it does nothing.
package com.growingio.android.sdk.autotrack.inject;

public final class UtilsInjector {

    private UtilsInjector() {
    }

    public static void log(String tag, String message) {
    }
}
