/*
 * Exposes one TypeCompatTextView through getRoot. There is no constructor or factory, so rootView
 * stays null until a caller sets it.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmelin.hiui.textview.TypeCompatTextView;

public final class LayoutRegisterHobbiesTagViewBinding implements ViewBinding {
  @NonNull
  public TypeCompatTextView rootView;

  @Override
  @NonNull
  public TypeCompatTextView getRoot() {
    return rootView;
  }
}
