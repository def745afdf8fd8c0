/*
 * Binds the dialog_loading_two_layout resource, whose ConstraintLayout root holds a single
 * required text view, descTv. inflate creates the tree detached, attaches it only on request and
 * passes the root to bind. bind then looks up descTv and either builds the binding or throws,
 * naming the missing id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

/**
 * Class for a translated layout resource
 */
public final class DialogLoadingTwoLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TypeCompatTextView descTv;

    public DialogLoadingTwoLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull TypeCompatTextView descTv) {
        this.root = root;
        this.descTv = descTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogLoadingTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root the parent's layout
        // params without adding it. The explicit addView does the adding, and it requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading_two_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingTwoLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.descTv;
            TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if bind receives a root of
            // another type, even when descTv was found.
            return new DialogLoadingTwoLayoutBinding((ConstraintLayout) rootView, descTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
