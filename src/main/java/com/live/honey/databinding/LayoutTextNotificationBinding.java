/*
 * Holds a FrameLayout in a public, non-final field and reports it as the ViewBinding root, so
 * getRoot returns whatever that field holds at the time.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTextNotificationBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
