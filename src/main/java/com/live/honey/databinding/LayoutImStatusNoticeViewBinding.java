/*
 * Wraps a root of type IMStatusNoticeView, which getRoot returns with that specific type; it holds
 * no child views.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.main.view.IMStatusNoticeView;

public final class LayoutImStatusNoticeViewBinding implements ViewBinding {
  @NonNull
  public IMStatusNoticeView rootView;

  @Override
  @NonNull
  public IMStatusNoticeView getRoot() {
    return rootView;
  }
}
