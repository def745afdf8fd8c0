/*
 * Holds a plain View root for a backpack item; getRoot returns the public rootView field as stored
 * by callers.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 背包商品项容器
 */
public final class LayoutBackpackProductViewBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
