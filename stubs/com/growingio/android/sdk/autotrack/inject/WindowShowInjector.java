// Stand-in for GrowingIO autotracker's dialog-show hooks (com.growingio.android.sdk.autotrack.inject), not served by
// any registry. The calls are bytecode-injection points made next to the real show() calls, which stay in the code;
// without the SDK there is nothing to track, so the hooks do nothing.
package com.growingio.android.sdk.autotrack.inject;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class WindowShowInjector {

    private WindowShowInjector() {
    }

    public static void dialogShow(Dialog dialog) {
    }

    public static void dialogFragmentShow(DialogFragment fragment, FragmentManager manager, String tag) {
    }

    public static void dialogFragmentShowFt(DialogFragment fragment, FragmentTransaction transaction, String tag) {
    }
}
