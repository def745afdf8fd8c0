/*
 * Holds a TextView root in a public, non-final field; getRoot returns whatever that field
 * currently references.
 */
package com.live.honey.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRoomSettingTagViewBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
