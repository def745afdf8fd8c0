/*
 * Holds a CardView root in a public mutable field, and getRoot returns whatever that field
 * currently references.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutRoomStatusFloatViewBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
