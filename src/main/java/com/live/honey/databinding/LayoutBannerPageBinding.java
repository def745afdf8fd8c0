/*
 * Exposes an ImageView as the root via getRoot, returning whatever view was put in rootView.
 */
package com.live.honey.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBannerPageBinding implements ViewBinding {
    @NonNull
    public ImageView rootView;

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }
}
