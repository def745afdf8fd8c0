/*
 * Binds the dialog_stealth_anim layout to a typed holder whose only child reference is an
 * SVGAImageView. inflate creates the layout and passes its root to bind, which finds that child
 * and either builds the holder or throws when the child is absent.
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

import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class DialogStealthAnimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView stealthAnimView;

  public DialogStealthAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView stealthAnimView) {
    this.rootView = rootView;
    this.stealthAnimView = stealthAnimView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStealthAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, so bind always receives the ConstraintLayout, and parent still supplies layout
    // params. Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stealth_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStealthAnimBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      SVGAImageView stealthAnimView = ViewBindings.findChildViewById(rootView, id = R.id.stealth_anim_view);
      if (stealthAnimView == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException.
      return new DialogStealthAnimBinding((ConstraintLayout) rootView, stealthAnimView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
