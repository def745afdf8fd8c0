/*
 * Returns its public LinearLayout rootView from getRoot. The field is non-final and no constructor
 * here gives it a value.
 */
package com.live.honey.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHotLiveListHeaderFollowerRoomListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
