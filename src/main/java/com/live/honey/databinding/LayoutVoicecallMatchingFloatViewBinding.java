/*
 * Like the other root-only bindings, keeps one public, non-final FrameLayout field set by callers;
 * getRoot returns it unchanged, or null before assignment.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 匹配悬浮视图
 */
public final class LayoutVoicecallMatchingFloatViewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
