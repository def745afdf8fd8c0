/*
 * Exposes the TypeCompatTextView held in the public rootView field as this binding's root; the
 * layout binds no child views.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmelin.hiui.textview.TypeCompatTextView;

public final class ViewRankSubtitleCustomTabBinding implements ViewBinding {
    @NonNull
    public TypeCompatTextView rootView;

    @Override
    @NonNull
    public TypeCompatTextView getRoot() {
        return this.rootView;
    }
}
