/*
 * Minimal ViewBinding over any View; getRoot returns the mutable rootView field, which stays null
 * until assigned.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMatchViewBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
