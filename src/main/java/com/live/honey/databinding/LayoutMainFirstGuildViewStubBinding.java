/*
 * Holds a FirstGuideView root in a mutable field with no initializer, so getRoot returns null
 * until a caller assigns it.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.main.view.FirstGuideView;

public final class LayoutMainFirstGuildViewStubBinding implements ViewBinding {
  @NonNull
  public FirstGuideView rootView;

  @Override
  @NonNull
  public FirstGuideView getRoot() {
    return rootView;
  }
}
