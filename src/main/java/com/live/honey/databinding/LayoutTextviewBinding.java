/*
 * Exposes a TextView, stored in a public mutable field, as the ViewBinding root that getRoot
 * returns.
 */
package com.live.honey.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTextviewBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
