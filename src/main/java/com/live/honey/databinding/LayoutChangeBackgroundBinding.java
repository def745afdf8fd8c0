/*
 * Holds a FrameLayout root for the room background switcher; getRoot returns rootView, a public
 * field this class never sets.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 切换房间背景容器
 */
public final class LayoutChangeBackgroundBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
