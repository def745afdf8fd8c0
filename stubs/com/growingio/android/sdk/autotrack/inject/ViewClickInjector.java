// Stand-in for GrowingIO autotracker's click hook (com.growingio.android.sdk.autotrack.inject), not served by any
// registry. The calls are bytecode-injection points of GrowingIO's plugin; without the SDK there is nothing to track,
// so the hook does nothing.
package com.growingio.android.sdk.autotrack.inject;

import android.view.View;

public final class ViewClickInjector {

    private ViewClickInjector() {
    }

    public static void viewOnClick(View.OnClickListener listener, View view) {
    }
}
