/*
 * Uses a ViewPagerImageView as the whole item root; getRoot returns the public rootView field,
 * which this class never assigns.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.feed.view.ViewPagerImageView;

/**
 * 大图查看行项
 */
public final class LayoutBigimageviewItemBinding implements ViewBinding {
    @NonNull
    public ViewPagerImageView rootView;

    @Override
    @NonNull
    public ViewPagerImageView getRoot() {
        return rootView;
    }
}
