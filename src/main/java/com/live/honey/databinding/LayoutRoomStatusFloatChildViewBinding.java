/*
 * Keeps a FrameLayout root in a public, non-final field; getRoot returns that field's current
 * reference to callers.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRoomStatusFloatChildViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
