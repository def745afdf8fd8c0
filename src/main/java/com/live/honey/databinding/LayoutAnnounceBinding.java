/*
 * Wraps a FrameLayout root for an announcement view; getRoot returns the public rootView field,
 * which this class never sets.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 公告
 */
public final class LayoutAnnounceBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
