/*
 * Implements ViewBinding for a RecyclerView root; getRoot returns whatever the public,
 * reassignable rootView field holds at call time.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PopupSendNumBinding implements ViewBinding {
  @NonNull
  public RecyclerView rootView;

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }
}
