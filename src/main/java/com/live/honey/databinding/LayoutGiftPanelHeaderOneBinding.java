/*
 * Holds a plain View root; nothing here sets rootView, so getRoot returns null until it is
 * assigned.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGiftPanelHeaderOneBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
