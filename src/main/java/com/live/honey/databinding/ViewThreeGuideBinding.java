/*
 * Binds a ConstraintLayout-rooted layout to typed references for a guideline, three RtlImageViews
 * and three plain views. The static bind method looks up each child by id under the given root,
 * casts it and passes the results to the constructor, and getRoot returns the stored root. If a
 * child is missing, binding stops with an exception that names that child's resource.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.RtlImageView;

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
    /**
     * Refers to the same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout threeGuideLayout;
    @NonNull
    public final View verView;

    @NonNull
    public final View tipView;

    public ViewThreeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine01, @NonNull View horView, @NonNull RtlImageView lastPhotoIv, @NonNull RtlImageView nextPhotoIv, @NonNull RtlImageView openProfileIv, @NonNull ConstraintLayout threeGuideLayout, @NonNull View verView, @NonNull View tipView) {
        this.rootView = rootView;
        this.guideLine01 = guideLine01;
        this.horView = horView;
        this.lastPhotoIv = lastPhotoIv;
        this.nextPhotoIv = nextPhotoIv;
        this.openProfileIv = openProfileIv;
        this.threeGuideLayout = threeGuideLayout;
        this.verView = verView;
        this.tipView = tipView;
    }

    @NonNull
    public static ViewThreeGuideBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so that, on failure, it names the child sought
        // last; for example, a missing hor_view leaves id at R.id.hor_view, and that resource name
        // goes into the message.
        int id = R.id.guide_line_01;
        // A view that has this id but another type makes the cast throw ClassCastException instead
        // of reaching the null branch.
        Guideline guideLine01 = (Guideline) ViewBindings.findChildViewById(view, R.id.guide_line_01);
        if (guideLine01 != null) {
            id = R.id.hor_view;
            View horView = ViewBindings.findChildViewById(view, R.id.hor_view);
            if (horView != null) {
                id = R.id.lastPhotoIv;
                RtlImageView lastPhotoIv = (RtlImageView) ViewBindings.findChildViewById(view, R.id.lastPhotoIv);
                if (lastPhotoIv != null) {
                    id = R.id.nextPhotoIv;
                    RtlImageView nextPhotoIv = (RtlImageView) ViewBindings.findChildViewById(view, R.id.nextPhotoIv);
                    if (nextPhotoIv != null) {
                        id = R.id.openProfileIv;
                        RtlImageView openProfileIv = (RtlImageView) ViewBindings.findChildViewById(view, R.id.openProfileIv);
                        if (openProfileIv != null) {
                            // The root is cast only after the first five children are found, and
                            // the cast throws ClassCastException if view is not a
                            // ConstraintLayout.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            id = R.id.ver_view;
                            View verView = ViewBindings.findChildViewById(view, R.id.ver_view);
                            if (verView != null) {
                                id = R.id.tip_view;
                                View tipView = ViewBindings.findChildViewById(view, R.id.tip_view);
                                if (tipView != null) {
                                    // Lookups run in a fixed order, so when several children are
                                    // missing, the exception names the first of them in that
                                    // order.
                                    return new ViewThreeGuideBinding(rootView, guideLine01, horView, lastPhotoIv, nextPhotoIv, openProfileIv, rootView, verView, tipView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point id holds that child's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
