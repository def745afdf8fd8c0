/*
 * Binds the fragment_profile_hobbies layout: a ConstraintLayout root plus three required children,
 * a TagFlowLayout and two TypeCompatTextViews. inflate builds the tree and calls bind, which looks
 * the children up in order and throws with the resource name of the first missing ID.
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
import com.live.honey.view.flowlayout.TagFlowLayout;

public final class FragmentProfileHobbiesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TypeCompatTextView hobbiesNextBtn;

    @NonNull
    public final TagFlowLayout registerHobbies;

    @NonNull
    public final TypeCompatTextView registerHobbiesDescTv;

    /**
     * Two parameters are both TypeCompatTextView, so swapping hobbiesNextBtn and
     * registerHobbiesDescTv at a direct call compiles, yet assigns the wrong views.
     */
    public FragmentProfileHobbiesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TypeCompatTextView hobbiesNextBtn, @NonNull TagFlowLayout registerHobbies,
            @NonNull TypeCompatTextView registerHobbiesDescTv) {
        this.rootView = rootView;
        this.hobbiesNextBtn = hobbiesNextBtn;
        this.registerHobbies = registerHobbies;
        this.registerHobbiesDescTv = registerHobbiesDescTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileHobbiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params based on parent;
        // when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_profile_hobbies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks hobbiesNextBtn, then registerHobbies, then register_hobbies_desc_tv; if the first two
     * are both absent, the exception names hobbiesNextBtn, because the break occurs before the
     * next ID is stored.
     */
    @NonNull
    public static FragmentProfileHobbiesBinding bind(@NonNull View rootView) {
        // id keeps the ID of the last lookup so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.hobbiesNextBtn;
            TypeCompatTextView hobbiesNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (hobbiesNextBtn == null) {
                break missingId;
            }

            id = R.id.registerHobbies;
            TagFlowLayout registerHobbies = ViewBindings.findChildViewById(rootView, id);
            if (registerHobbies == null) {
                break missingId;
            }

            id = R.id.register_hobbies_desc_tv;
            TypeCompatTextView registerHobbiesDescTv = ViewBindings.findChildViewById(rootView, id);
            if (registerHobbiesDescTv == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentProfileHobbiesBinding((ConstraintLayout) rootView, hobbiesNextBtn,
                    registerHobbies, registerHobbiesDescTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
