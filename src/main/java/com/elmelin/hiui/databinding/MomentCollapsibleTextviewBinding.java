/*
 * ViewBinding whose root is a LinearLayout; getRoot returns the public rootView field, which
 * callers must assign before use.
 */
package com.elmelin.hiui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MomentCollapsibleTextviewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
