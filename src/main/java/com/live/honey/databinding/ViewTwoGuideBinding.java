/*
 * Binds a ConstraintLayout-rooted layout to a guideline, two SVGAImageViews and a plain view. bind
 * finds each child by id in a fixed order and casts it, then hands the results to the constructor.
 * If a child is missing, bind throws an exception naming that child's resource, and getRoot
 * returns the stored root.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class ViewTwoGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final SVGAImageView guideTwoSvga;
    /**
     * Refers to the same ConstraintLayout as rootView, because bind passes the cast root twice.
     */
    @NonNull
    public final ConstraintLayout twoGuideLayout;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final View tipView;

    public ViewTwoGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine, @NonNull SVGAImageView guideTwoSvga, @NonNull ConstraintLayout twoGuideLayout, @NonNull SVGAImageView svgaView, @NonNull View tipView) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.guideTwoSvga = guideTwoSvga;
        this.twoGuideLayout = twoGuideLayout;
        this.svgaView = svgaView;
        this.tipView = tipView;
    }

    @NonNull
    public static ViewTwoGuideBinding bind(@NonNull View view) {
        // Each lookup first records its id, so if svga_view is absent, id stays at R.id.svga_view
        // for the message.
        int id = R.id.guide_line;
        Guideline guideLine = (Guideline) ViewBindings.findChildViewById(view, R.id.guide_line);
        if (guideLine != null) {
            id = R.id.guideTwoSvga;
            SVGAImageView guideTwoSvga = (SVGAImageView) ViewBindings.findChildViewById(view, R.id.guideTwoSvga);
            if (guideTwoSvga != null) {
                // The root is cast only after the guideline and guideTwoSvga are found; a root
                // that is not a ConstraintLayout throws ClassCastException here.
                ConstraintLayout rootView = (ConstraintLayout) view;
                id = R.id.svga_view;
                SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(view, R.id.svga_view);
                if (svgaView != null) {
                    id = R.id.tip_view;
                    View tipView = ViewBindings.findChildViewById(view, R.id.tip_view);
                    if (tipView != null) {
                        // When several children are missing, only the first one in lookup order is
                        // reported.
                        return new ViewTwoGuideBinding(rootView, guideLine, guideTwoSvga, rootView, svgaView, tipView);
                    }
                }
            }
        }
        // Reached only after a null lookup, with id set to the missing child's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
