/*
 * Wraps a FollowingMomentHeaderView, kept in a public non-final field, as this ViewBinding's root;
 * nothing here assigns it, and getRoot returns it unchanged.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.feed.view.FollowingMomentHeaderView;

public final class HolderFollowingMomentHeaderItemBinding implements ViewBinding {
  @NonNull
  public FollowingMomentHeaderView rootView;

  @Override
  @NonNull
  public FollowingMomentHeaderView getRoot() {
    return rootView;
  }
}
