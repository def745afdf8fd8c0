/*
 * Wraps a view whose root is itself a ToolbarActionView, so bind stores that one instance as both
 * rootView and toolbarActionView.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.base.ktx.ToolbarActionView;

public final class LayoutToolbarActionBinding implements ViewBinding {
  @NonNull
  public final ToolbarActionView rootView;

  @NonNull
  public final ToolbarActionView toolbarActionView;

  public LayoutToolbarActionBinding(@NonNull ToolbarActionView rootView,
      @NonNull ToolbarActionView toolbarActionView) {
    this.rootView = rootView;
    this.toolbarActionView = toolbarActionView;
  }

  @Override
  @NonNull
  public ToolbarActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarActionBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView. A non-null view that is not a
    // ToolbarActionView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the action view itself
    ToolbarActionView toolbarActionView = (ToolbarActionView) rootView;
    return new LayoutToolbarActionBinding(toolbarActionView, toolbarActionView);
  }
}
