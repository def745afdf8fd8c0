/*
 * Wraps a FrameLayout root for the room cover frame background and returns it from getRoot;
 * rootView is set externally.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 切换房间封面边框背景
 */
public final class LayoutChangeRoomCoverFrameBgBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
