/*
 * Exposes a TypeCompatTextView, held in a public mutable field, as the root view that getRoot
 * returns.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmelin.hiui.textview.TypeCompatTextView;

public final class LayoutUserInfoHobbiesTagViewBinding implements ViewBinding {
  @NonNull
  public TypeCompatTextView rootView;

  @Override
  @NonNull
  public TypeCompatTextView getRoot() {
    return rootView;
  }
}
