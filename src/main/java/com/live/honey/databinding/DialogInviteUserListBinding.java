/*
 * getRoot returns whatever FrameLayout was last assigned to the public, non-final root field;
 * nothing here inflates or looks up views.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Class for a translated layout resource
 */
public final class DialogInviteUserListBinding implements ViewBinding {
    @NonNull
    public FrameLayout root;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
