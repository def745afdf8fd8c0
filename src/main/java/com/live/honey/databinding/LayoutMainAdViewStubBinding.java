/*
 * Holds a MainAdView root in a mutable field with no initializer, so getRoot returns null until it
 * is assigned.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.main.view.MainAdView;

public final class LayoutMainAdViewStubBinding implements ViewBinding {
  @NonNull
  public MainAdView rootView;

  @Override
  @NonNull
  public MainAdView getRoot() {
    return rootView;
  }
}
