/*
 * Gives the drama item layout's RelativeLayout root through getRoot. There is no inflate or bind,
 * so rootView is a mutable public field that stays null until a caller assigns it.
 */
package com.live.honey.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDramaItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
