/*
 * Binds a guide layout from a view tree that has already been inflated. bind looks up four
 * required children by id, reuses the root itself as the layout field, and builds a holder with
 * final fields. No inflate method is offered, so callers inflate the layout themselves before
 * calling bind. A missing child ends the lookups with a NullPointerException naming that id.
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

public final class ViewOneGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final SVGAImageView guideOneSvga;

  /**
   * When the binding comes from bind, this is the same object as rootView, not a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SVGAImageView animation;

  @NonNull
  public final View tipView;

  public ViewOneGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull SVGAImageView guideOneSvga, @NonNull ConstraintLayout layout,
      @NonNull SVGAImageView animation, @NonNull View tipView) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.guideOneSvga = guideOneSvga;
    this.layout = layout;
    this.animation = animation;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOneGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideOneSvga;
      SVGAImageView guideOneSvga = ViewBindings.findChildViewById(rootView, id);
      if (guideOneSvga == null) {
        break missingId;
      }

      // Casting here, after two lookups have succeeded, means a root that is not a
      // ConstraintLayout fails with ClassCastException instead of a missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.animation;
      SVGAImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.tip_view;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // rootView and layout receive the same root object here.
      return new ViewOneGuideBinding((ConstraintLayout) rootView, guideLine, guideOneSvga, layout, animation, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
