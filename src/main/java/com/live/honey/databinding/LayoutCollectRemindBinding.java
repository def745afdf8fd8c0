/*
 * Returns the LinearLayout a caller stores in the public, non-final rootView field as the binding
 * root.
 */
package com.live.honey.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCollectRemindBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
