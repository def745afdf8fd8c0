/*
 * Holds one public, non-final LinearLayout root that callers assign; getRoot returns that field as
 * is, null until set.
 */
package com.live.honey.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutVoiceDramaPosterBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
