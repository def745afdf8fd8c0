// Stand-in for GrowingIO autotracker's fragment lifecycle hooks (com.growingio.android.sdk.autotrack.inject), not
// served by any registry. The calls are bytecode-injection points; without the SDK there is nothing to track, so the
// hooks do nothing.
package com.growingio.android.sdk.autotrack.inject;

import androidx.fragment.app.Fragment;

public final class FragmentInjector {

    private FragmentInjector() {
    }

    public static void androidxFragmentOnResume(Fragment fragment) {
    }

    public static void androidxFragmentOnHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void androidxFragmentSetUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }

    public static void androidxFragmentOnDestroyView(Fragment fragment) {
    }
}
