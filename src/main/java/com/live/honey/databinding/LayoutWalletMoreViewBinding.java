/*
 * Binds a layout whose only bound view is its LinearLayout root, so bind needs no child lookups
 * and just checks and casts the view. inflate builds the layout with its parent's params and adds
 * it to the parent on request before binding.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.honey.R;

/**
 * View binding class for layout/layout_wallet_more_view.xml.
 */
public final class LayoutWalletMoreViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public LayoutWalletMoreViewBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * With attachToParent true, parent must be non-null, and the view is added to it before bind
     * runs.
     */
    @NonNull
    public static LayoutWalletMoreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_wallet_more_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWalletMoreViewBinding bind(@NonNull View view) {
        // A null view throws NullPointerException("rootView"); a non-null view of another type
        // throws ClassCastException at the cast.
        if (view != null) {
            return new LayoutWalletMoreViewBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
