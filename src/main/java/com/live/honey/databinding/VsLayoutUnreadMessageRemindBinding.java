/*
 * A view binding around a RelativeLayout root stored in a public, reassignable field; getRoot
 * returns that field unchanged.
 */
package com.live.honey.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VsLayoutUnreadMessageRemindBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
