/*
 * Exposes one OperationItemView through getRoot. No constructor or factory sets rootView, so it
 * remains null until a caller assigns it.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.live.component.headerbar.OperationItemView;

public final class LayoutRoomActivityItemBinding implements ViewBinding {
  @NonNull
  public OperationItemView rootView;

  @Override
  @NonNull
  public OperationItemView getRoot() {
    return rootView;
  }
}
