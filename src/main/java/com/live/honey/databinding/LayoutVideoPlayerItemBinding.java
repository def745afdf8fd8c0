/*
 * Holds a ConstraintLayout in a public non-final field and returns it from getRoot as this
 * binding's root.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoPlayerItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
