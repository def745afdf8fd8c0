/*
 * Wraps a NestedScrollableHost root and returns it from getRoot; the class itself never writes the
 * public rootView field.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmelin.hiui.scrollview.NestedScrollableHost;

public final class LayoutBannerBinding implements ViewBinding {
    @NonNull
    public NestedScrollableHost rootView;

    @Override
    @NonNull
    public NestedScrollableHost getRoot() {
        return rootView;
    }
}
