/*
 * Exposes a FrameLayout root through getRoot; rootView is a public mutable field that the class
 * itself never assigns.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSystemNotificationSwitchBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
