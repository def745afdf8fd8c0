/*
 * Carries a bare View root for ViewBinding callers; getRoot returns the public, reassignable
 * rootView field as currently set.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRoomGameModeContributionUserBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
