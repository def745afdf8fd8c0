/*
 * Gives a FrameLayout root to the ViewBinding getRoot contract by returning whatever the public,
 * reassignable rootView field holds.
 */
package com.live.honey.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemRoomStatusEmptyBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
