/*
 * Binds a ConstraintLayout holding a Guideline and six plain Views to final fields. Only bind is
 * offered, so the view tree must already exist before a binding can be made. bind looks up each of
 * the seven children by id in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class LayoutCardClickHandleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  /**
   * lastPhotoView and nextPhotoView come from camelCase ids, while nextClickView,
   * previousClickView and profileClickView come from snake_case ids, so the two groups are
   * separate views.
   */
  @NonNull
  public final View lastPhotoView;

  @NonNull
  public final View nextPhotoView;

  @NonNull
  public final View openProfileView;

  @NonNull
  public final View nextClickView;

  @NonNull
  public final View previousClickView;

  @NonNull
  public final View profileClickView;

  /**
   * Takes the root and seven children in the same order bind finds them, without checking any for
   * null.
   */
  public LayoutCardClickHandleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull View lastPhotoView, @NonNull View nextPhotoView,
      @NonNull View openProfileView,
      @NonNull View nextClickView,
      @NonNull View previousClickView,
      @NonNull View profileClickView) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.lastPhotoView = lastPhotoView;
    this.nextPhotoView = nextPhotoView;
    this.openProfileView = openProfileView;
    this.nextClickView = nextClickView;
    this.previousClickView = previousClickView;
    this.profileClickView = profileClickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If guide_line and lastPhotoView are found but nextPhotoView is not, the block is left at that
   * point and the message names nextPhotoView, even if later ids are also absent.
   */
  @NonNull
  public static LayoutCardClickHandleViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.lastPhotoView;
      View lastPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (lastPhotoView == null) {
        break missingId;
      }

      id = R.id.nextPhotoView;
      View nextPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (nextPhotoView == null) {
        break missingId;
      }

      id = R.id.openProfileView;
      View openProfileView = ViewBindings.findChildViewById(rootView, id);
      if (openProfileView == null) {
        break missingId;
      }

      id = R.id.next_click_view;
      View nextClickView = ViewBindings.findChildViewById(rootView, id);
      if (nextClickView == null) {
        break missingId;
      }

      id = R.id.previous_click_view;
      View previousClickView = ViewBindings.findChildViewById(rootView, id);
      if (previousClickView == null) {
        break missingId;
      }

      id = R.id.profile_click_view;
      View profileClickView = ViewBindings.findChildViewById(rootView, id);
      if (profileClickView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other view type throws ClassCastException.
      return new LayoutCardClickHandleViewBinding((ConstraintLayout) rootView, guideLine,
          lastPhotoView, nextPhotoView, openProfileView, nextClickView, previousClickView,
          profileClickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
