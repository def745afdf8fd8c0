/*
 * ViewBinding with a plain View root; getRoot returns the public rootView field, which callers
 * must set first.
 */
package com.elmelin.hiui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SupportRecyclerViewLoadMoreBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
