/*
 * Wraps a ProfileMomentHeaderView, kept in a public non-final field, as this ViewBinding's root;
 * nothing here assigns it, and getRoot returns it unchanged.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.feed.view.ProfileMomentHeaderView;

public final class HolderProfileMomentHeaderItemBinding implements ViewBinding {
  @NonNull
  public ProfileMomentHeaderView rootView;

  @Override
  @NonNull
  public ProfileMomentHeaderView getRoot() {
    return rootView;
  }
}
