/*
 * Wraps a RoundConstraintLayout, kept in a public non-final field, as this ViewBinding's root;
 * getRoot returns that field unchanged.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmelin.hiui.roundview.RoundConstraintLayout;

public final class HolderNewPayItemViewBinding implements ViewBinding {
  @NonNull
  public RoundConstraintLayout rootView;

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }
}
