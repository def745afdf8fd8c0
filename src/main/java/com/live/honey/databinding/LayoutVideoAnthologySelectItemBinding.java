/*
 * Keeps a RelativeLayout in a public, non-final field and supplies it from getRoot as the
 * ViewBinding root.
 */
package com.live.honey.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoAnthologySelectItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
