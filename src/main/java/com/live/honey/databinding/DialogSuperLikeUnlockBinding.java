/*
 * Binds the super-like unlock dialog layout, whose one required child is close_view; inflate
 * builds the tree and bind checks that child before wrapping it with the root.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

/**
 * Binds dialog_super_like_unlock, a full-screen layout with one close button.
 */
public final class DialogSuperLikeUnlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any view type can carry close_view.
   */
  @NonNull
  public final View closeView;

  public DialogSuperLikeUnlockBinding(@NonNull FrameLayout rootView, @NonNull View closeView) {
    this.rootView = rootView;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperLikeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_super_like_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperLikeUnlockBinding bind(@NonNull View rootView) {
    int id;
    // A missing close_view breaks out and reaches the throw with id still holding its id.
    missingId: {
      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout.
      return new DialogSuperLikeUnlockBinding((FrameLayout) rootView, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
