/*
 * Reports the RelativeLayout held in its public reassignable field as the ViewBinding root through
 * getRoot.
 */
package com.live.honey.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoModeOnlineUserBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
