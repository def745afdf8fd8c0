/*
 * Binding whose root is a single ImageView held in a mutable public field that getRoot returns
 * unchanged.
 */
package com.live.honey.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderRoomUserCardMomentBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

}
