/*
 * Exposes a FrameLayout field as the ViewBinding root; getRoot returns whatever rootFrameLayout
 * currently holds.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogGiftWallListBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootFrameLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrameLayout;
    }
}
