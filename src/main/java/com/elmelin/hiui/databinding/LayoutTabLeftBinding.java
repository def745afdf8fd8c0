/*
 * ViewBinding whose root is a RelativeLayout; getRoot returns the public rootView field, which has
 * to be assigned before use.
 */
package com.elmelin.hiui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTabLeftBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
