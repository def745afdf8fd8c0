/*
 * Root-only binding over a TypeCompatTextView; the public field can be reassigned, and getRoot
 * reflects its current value.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmelin.hiui.textview.TypeCompatTextView;

public final class HolderTimeBinding implements ViewBinding {
  @NonNull
  public TypeCompatTextView rootView;

  @Override
  @NonNull
  public TypeCompatTextView getRoot() {
    return rootView;
  }

}
