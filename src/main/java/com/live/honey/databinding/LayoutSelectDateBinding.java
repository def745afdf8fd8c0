/*
 * Holds a LinearLayout root in a public mutable field, which getRoot returns unchanged to
 * ViewBinding callers.
 */
package com.live.honey.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSelectDateBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
