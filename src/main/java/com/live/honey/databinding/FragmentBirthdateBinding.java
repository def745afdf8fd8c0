/*
 * Holds typed references to the views of the fragment_birthdate layout: a description text, a next
 * button, a birthday picker and a title, all under a ConstraintLayout root. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up each child by id and passes
 * all four, plus the root, to the constructor. A binding is only created when every lookup
 * succeeds; otherwise bind throws before any object is made, and getRoot returns the same root
 * that bind received.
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
import com.live.honey.module.regist.view.BirthdayPickerView;

public final class FragmentBirthdateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TypeCompatTextView registerBirthdayDescTv;

    @NonNull
    public final TypeCompatTextView registerBirthdayNextBtn;

    @NonNull
    public final BirthdayPickerView registerBirthdayPickerView;

    @NonNull
    public final TypeCompatTextView registerBirthdayTitleTv;

    public FragmentBirthdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull TypeCompatTextView registerBirthdayDescTv,
            @NonNull TypeCompatTextView registerBirthdayNextBtn,
            @NonNull BirthdayPickerView registerBirthdayPickerView,
            @NonNull TypeCompatTextView registerBirthdayTitleTv) {
        this.rootView = rootView;
        this.registerBirthdayDescTv = registerBirthdayDescTv;
        this.registerBirthdayNextBtn = registerBirthdayNextBtn;
        this.registerBirthdayPickerView = registerBirthdayPickerView;
        this.registerBirthdayTitleTv = registerBirthdayTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBirthdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false means the parent, when given, only supplies layout
        // parameters. The root is added separately below, so bind still receives the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_birthdate, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBirthdateBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the first absent
        // view. For example, with both the next button and the picker missing, the button's id is
        // the one reported, because it is checked first.
        missingId: {
            id = R.id.registerBirthdayDescTv;
            TypeCompatTextView registerBirthdayDescTv = ViewBindings.findChildViewById(rootView, id);
            if (registerBirthdayDescTv == null) {
                break missingId;
            }

            id = R.id.registerBirthdayNextBtn;
            TypeCompatTextView registerBirthdayNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerBirthdayNextBtn == null) {
                break missingId;
            }

            id = R.id.registerBirthdayPickerView;
            BirthdayPickerView registerBirthdayPickerView = ViewBindings.findChildViewById(rootView, id);
            if (registerBirthdayPickerView == null) {
                break missingId;
            }

            id = R.id.register_birthday_title_tv;
            TypeCompatTextView registerBirthdayTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (registerBirthdayTitleTv == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new FragmentBirthdateBinding((ConstraintLayout) rootView, registerBirthdayDescTv,
                    registerBirthdayNextBtn, registerBirthdayPickerView, registerBirthdayTitleTv);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view rather than printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
