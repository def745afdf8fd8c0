/*
 * Holds a single NestedScrollView root in a public, non-final field that callers assign; getRoot
 * returns whatever that field holds.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDebugConfigurationBinding implements ViewBinding {
    @NonNull
    public NestedScrollView rootView;

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
