/*
 * Wraps a MomentModuleView, kept in a public non-final field, as this ViewBinding's root; getRoot
 * returns that field unchanged.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.feed.view.MomentModuleView;

public final class HolderMomentModuleViewBinding implements ViewBinding {
  @NonNull
  public MomentModuleView rootView;

  @Override
  @NonNull
  public MomentModuleView getRoot() {
    return rootView;
  }
}
