/*
 * Wraps one EmptyView as a view binding; getRoot returns whatever the public rootView field
 * currently holds.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.view.EmptyView;

public final class VsEmptyViewBinding implements ViewBinding {
    @NonNull
    public EmptyView rootView;

    @Override
    @NonNull
    public EmptyView getRoot() {
        return this.rootView;
    }
}
