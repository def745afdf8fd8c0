/*
 * Gives a ConstraintLayout root to the ViewBinding getRoot contract, returning the current value
 * of the public, non-final rootView field.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemTopMoreBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
