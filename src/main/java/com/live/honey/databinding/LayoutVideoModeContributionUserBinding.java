/*
 * Exposes a ConstraintLayout stored in a public mutable field as the root that getRoot returns for
 * this binding.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoModeContributionUserBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
