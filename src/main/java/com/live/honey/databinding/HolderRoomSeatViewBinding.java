/*
 * Wraps a SmallSeatView as a view binding root; the field is public and reassignable, and getRoot
 * simply returns it.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.live.component.voiceConnection.baseView.SmallSeatView;

public final class HolderRoomSeatViewBinding implements ViewBinding {
  @NonNull
  public SmallSeatView rootView;

  @Override
  @NonNull
  public SmallSeatView getRoot() {
    return rootView;
  }

}
