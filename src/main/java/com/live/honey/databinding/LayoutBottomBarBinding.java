/*
 * Exposes a LinearLayout root through getRoot; the rootView field is public and filled in by
 * outside code.
 */
package com.live.honey.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBottomBarBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
