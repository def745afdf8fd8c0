/*
 * Wraps a RelativeLayout root, which getRoot returns with that narrower type; it holds no child
 * views.
 */
package com.live.honey.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutImStatusNoticeBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
