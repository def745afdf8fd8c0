/*
 * Wraps a loading view as a ViewBinding; rootView has no constructor or lookup, so callers assign
 * it before getRoot.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutWebviewLoadingBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
