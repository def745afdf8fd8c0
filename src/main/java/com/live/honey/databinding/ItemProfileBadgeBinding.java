/*
 * SCImageView root binding with no children; getRoot returns the public, writable rootView field
 * directly.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.view.SCImageView;

public final class ItemProfileBadgeBinding implements ViewBinding {
  @NonNull
  public SCImageView rootView;

  @Override
  @NonNull
  public SCImageView getRoot() {
    return rootView;
  }

}
