/*
 * Wraps a layout whose root is itself the edge FrameLayout, so bind does no child lookup and both
 * fields end up pointing at the same view.
 */
package com.live.honey.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNavigationBarEdgeViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout edgeView;

    public LayoutNavigationBarEdgeViewBinding(@NonNull FrameLayout rootView,
                                               @NonNull FrameLayout edgeView) {
        this.rootView = rootView;
        this.edgeView = edgeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavigationBarEdgeViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when rootView is not a FrameLayout; edgeView and
        // rootView are one object, so a change made through either affects the same view.
        FrameLayout edgeView = (FrameLayout) rootView;

        return new LayoutNavigationBarEdgeViewBinding((FrameLayout) rootView, edgeView);
    }
}
