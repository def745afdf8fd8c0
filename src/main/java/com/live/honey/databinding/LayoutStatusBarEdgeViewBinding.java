/*
 * Wraps a view whose root is a FrameLayout with no required children. bind only casts the given
 * view, and the same object is stored in both rootView and root.
 */
package com.live.honey.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutStatusBarEdgeViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  public LayoutStatusBarEdgeViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarEdgeViewBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView"; a view that is not a
    // FrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootView_ = (FrameLayout) rootView;

    return new LayoutStatusBarEdgeViewBinding((FrameLayout) rootView, rootView_);
  }
}
