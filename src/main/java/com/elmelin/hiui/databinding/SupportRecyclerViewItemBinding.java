/*
 * ViewBinding whose root is a SwipeMenuLayout; getRoot returns the public rootView field, which
 * callers must assign before use.
 */
package com.elmelin.hiui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;

public final class SupportRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  public SwipeMenuLayout rootView;

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }
}
