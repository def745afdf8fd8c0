/*
 * Wraps a TypeCompatTextView, kept in a public non-final field, as this ViewBinding's root;
 * getRoot returns that field unchanged.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmelin.hiui.textview.TypeCompatTextView;

public final class HolderDialogTextBinding implements ViewBinding {
  @NonNull
  public TypeCompatTextView rootView;

  @Override
  @NonNull
  public TypeCompatTextView getRoot() {
    return rootView;
  }
}
