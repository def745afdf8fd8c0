/*
 * Exposes a ConstraintLayout as the ViewBinding root; with no constructor or bind, rootView stays
 * null until code assigns it.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutMatchTopBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
