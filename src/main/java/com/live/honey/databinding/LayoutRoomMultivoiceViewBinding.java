/*
 * Holds a NestedScrollView root assigned by callers; getRoot returns that field without any lookup
 * or inflation.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class LayoutRoomMultivoiceViewBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
