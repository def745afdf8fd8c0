/*
 * Wraps a RelativeLayout, kept in a public non-final field, as this ViewBinding's root; getRoot
 * returns that field unchanged.
 */
package com.live.honey.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderLabelTypeThreeViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
