/*
 * Holds one NestedScrollView in a public, non-final field that callers assign; getRoot returns
 * that field's current value.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDebugHelperBinding implements ViewBinding {
    @NonNull
    public NestedScrollView rootView;

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
