/*
 * Wraps a single FrameLayout root in a public, reassignable field that getRoot returns unchanged.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEmojiMenuBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
