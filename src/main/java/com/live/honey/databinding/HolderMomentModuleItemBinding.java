/*
 * Wraps a BubbleLayout, kept in a public non-final field, as this ViewBinding's root; getRoot
 * returns that field unchanged.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmelin.hiui.bubble.BubbleLayout;

public final class HolderMomentModuleItemBinding implements ViewBinding {
  @NonNull
  public BubbleLayout rootView;

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }
}
