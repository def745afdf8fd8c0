/*
 * Wraps a FollowingMomentEntranceView, kept in a public non-final field, as this ViewBinding's
 * root; nothing here assigns it, and getRoot returns it unchanged.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.message.view.FollowingMomentEntranceView;

public final class HolderFollowingMomentEntranceBinding implements ViewBinding {
  @NonNull
  public FollowingMomentEntranceView rootView;

  @Override
  @NonNull
  public FollowingMomentEntranceView getRoot() {
    return rootView;
  }
}
