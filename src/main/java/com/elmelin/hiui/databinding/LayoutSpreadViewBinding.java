/*
 * ViewBinding with a FrameLayout root; getRoot hands back the public rootView field, which callers
 * must assign before use.
 */
package com.elmelin.hiui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSpreadViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
