/*
 * Holds a RelativeLayout root for a country picker row; getRoot returns whatever view was stored
 * in the public rootView field.
 */
package com.live.honey.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 选择国家combox列表项
 */
public final class ItemSelectCountryBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
