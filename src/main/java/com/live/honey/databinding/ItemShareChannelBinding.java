/*
 * Holds a LinearLayout root and returns it from getRoot; the class never assigns rootView, so
 * callers set it.
 */
package com.live.honey.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 分享渠道列表项
 */
public final class ItemShareChannelBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
