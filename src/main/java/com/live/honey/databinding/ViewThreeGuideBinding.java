package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.RtlImageView;

/**
 * Binding for a ConstraintLayout root with a guideline, two divider views and three image views.
 */
public final class ViewThreeGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Guideline guideLine01;
    @NonNull
    public final View horView;
    @NonNull
    public final RtlImageView lastPhotoIv;
    @NonNull
    public final RtlImageView nextPhotoIv;
    @NonNull
    public final RtlImageView openProfileIv;
    @NonNull
    public final ConstraintLayout threeGuideLayout;
    @NonNull
    public final View verView;

    @NonNull
    public final View tipView;

    public ViewThreeGuideBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull View view, @NonNull RtlImageView rtlImageView, @NonNull RtlImageView rtlImageView2, @NonNull RtlImageView rtlImageView3, @NonNull ConstraintLayout constraintLayout2, @NonNull View view2, @NonNull View tipView) {
        this.rootView = constraintLayout;
        this.guideLine01 = guideline;
        this.horView = view;
        this.lastPhotoIv = rtlImageView;
        this.nextPhotoIv = rtlImageView2;
        this.openProfileIv = rtlImageView3;
        // The root view itself is also exposed as threeGuideLayout, so both fields hold one
        // object.
        this.threeGuideLayout = constraintLayout2;
        this.verView = view2;
        this.tipView = tipView;
    }

    /**
     * Looks the children up in a fixed order. The first one missing stops the lookup and is
     * reported by name.
     */
    @NonNull
    public static ViewThreeGuideBinding bind(@NonNull View view) {
        // Holds the id currently being looked up, so the exception can name the child that was
        // absent.
        int i = R.id.guide_line_01;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guide_line_01);
        if (guideline != null) {
            i = R.id.hor_view;
            View horView = ViewBindings.findChildViewById(view, R.id.hor_view);
            if (horView != null) {
                i = R.id.lastPhotoIv;
                RtlImageView rtlImageView = (RtlImageView) ViewBindings.findChildViewById(view, R.id.lastPhotoIv);
                if (rtlImageView != null) {
                    i = R.id.nextPhotoIv;
                    RtlImageView rtlImageView2 = (RtlImageView) ViewBindings.findChildViewById(view, R.id.nextPhotoIv);
                    if (rtlImageView2 != null) {
                        i = R.id.openProfileIv;
                        RtlImageView rtlImageView3 = (RtlImageView) ViewBindings.findChildViewById(view, R.id.openProfileIv);
                        if (rtlImageView3 != null) {
                            // The passed view must itself be a ConstraintLayout. Otherwise this
                            // cast throws before ver_view is checked.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = R.id.ver_view;
                            View verView = ViewBindings.findChildViewById(view, R.id.ver_view);
                            if (verView != null) {
                                i = R.id.tip_view;
                                View tipView = ViewBindings.findChildViewById(view, R.id.tip_view);
                                if (tipView != null) {
                                    return new ViewThreeGuideBinding(constraintLayout, guideline, horView, rtlImageView, rtlImageView2, rtlImageView3, constraintLayout, verView, tipView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point i holds that child's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
