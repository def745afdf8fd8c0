/*
 * Binds activity_regist, a ConstraintLayout holding a TypeCompatTextView, a CustomProgressView and
 * an RtlNoScrollViewPager, to typed fields. inflate loads the layout unattached, adds it to the
 * parent only when asked, and calls bind. bind looks up three child IDs in order, reuses the root
 * as mainLayout, and throws a NullPointerException naming the first ID it cannot find.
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
import com.live.honey.module.regist.view.CustomProgressView;
import com.live.honey.view.RtlNoScrollViewPager;

public final class ActivityRegistBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from R.id.id_tv.
     */
    @NonNull
    public final TypeCompatTextView idText;

    /**
     * Same object as rootView, because bind casts the root instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * Filled from R.id.progress_bar_register, an ID whose name does not match this field's name.
     */
    @NonNull
    public final CustomProgressView progressBar;

    @NonNull
    public final RtlNoScrollViewPager viewPager;

    public ActivityRegistBinding(@NonNull ConstraintLayout rootView,
            @NonNull TypeCompatTextView idText, @NonNull ConstraintLayout mainLayout,
            @NonNull CustomProgressView progressBar,
            @NonNull RtlNoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.idText = idText;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the caller must place getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_regist, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.id_tv;
            TypeCompatTextView idTv = ViewBindings.findChildViewById(rootView, id);
            if (idTv == null) {
                break missingId;
            }

            // The root doubles as the main layout, so there is nothing to look up. A
            // non-ConstraintLayout root throws ClassCastException here rather than the
            // missing-view exception.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.progress_bar_register;
            CustomProgressView progressBarRegister = ViewBindings.findChildViewById(rootView, id);
            if (progressBarRegister == null) {
                break missingId;
            }

            // If this is the only absent view, the message names view_pager after id_tv and
            // progress_bar_register were already found.
            id = R.id.view_pager;
            RtlNoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView and mainLayout are filled with the same ConstraintLayout instance.
            return new ActivityRegistBinding((ConstraintLayout) rootView, idTv, mainLayout,
                    progressBarRegister, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
