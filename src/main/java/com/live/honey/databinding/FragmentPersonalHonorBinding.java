/*
 * Binds the fragment_personal_honor layout, whose root must be a NestedScrollView, to its single
 * required child honor_scroll_content, and throws with that ID's resource name if the child is
 * absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class FragmentPersonalHonorBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout honorScrollContent;

    public FragmentPersonalHonorBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout honorScrollContent) {
        this.rootView = rootView;
        this.honorScrollContent = honorScrollContent;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalHonorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent;
        // when attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_personal_honor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalHonorBinding bind(@NonNull View rootView) {
        // id keeps the ID of the last lookup so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.honor_scroll_content;
            LinearLayout honorScrollContent = ViewBindings.findChildViewById(rootView, id);
            if (honorScrollContent == null) {
                break missingId;
            }

            // With only one lookup, the exception path can only ever name honor_scroll_content;
            // the cast throws ClassCastException if the root is not a NestedScrollView.
            return new FragmentPersonalHonorBinding((NestedScrollView) rootView, honorScrollContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
