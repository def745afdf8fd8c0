/*
 * getRoot returns the public AirPanelLinearLayout field typed as that view; the class never
 * assigns it, so it stays null until set elsewhere.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.message.view.AirPanelLinearLayout;

public final class LayoutGroupChatBinding implements ViewBinding {
  @NonNull
  public AirPanelLinearLayout rootView;

  @Override
  @NonNull
  public AirPanelLinearLayout getRoot() {
    return rootView;
  }
}
