/*
 * Binds the custom progress layout: inflate builds R.layout.layout_custom_progress and passes its
 * root to bind. bind looks up three plain Views, with ids progressActualView, progressBgView and
 * progressPreviewView, and then constructs the binding. The root ConstraintLayout is stored twice,
 * as rootView and as contentLayout, and both fields refer to the same object.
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

import com.live.honey.R;

public final class LayoutCustomProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View progressActualView;

  @NonNull
  public final View progressBgView;

  @NonNull
  public final View progressPreviewView;

  public LayoutCustomProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View progressActualView,
      @NonNull View progressBgView, @NonNull View progressPreviewView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressActualView = progressActualView;
    this.progressBgView = progressBgView;
    this.progressPreviewView = progressPreviewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before a missing child could be reported.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // On the first missing child the block is left with id still set to that child's id, and the
    // message below names it.
    missingId: {
      id = R.id.progressActualView;
      View progressActualView = ViewBindings.findChildViewById(rootView, id);
      if (progressActualView == null) {
        break missingId;
      }

      id = R.id.progressBgView;
      View progressBgView = ViewBindings.findChildViewById(rootView, id);
      if (progressBgView == null) {
        break missingId;
      }

      id = R.id.progressPreviewView;
      // The lookup is for a plain View, so any view type carrying this id satisfies it.
      View progressPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (progressPreviewView == null) {
        break missingId;
      }

      return new LayoutCustomProgressBinding((ConstraintLayout) rootView, contentLayout,
          progressActualView, progressBgView, progressPreviewView);
    }
    // Turns the failing id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
