/*
 * ViewBinding whose root is a ScrollView; getRoot returns the public rootView field, which callers
 * must assign before use.
 */
package com.elmelin.hiui.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCircleCountdownExampleBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
