/*
 * Wraps a root of type BackpackProductItemView, which getRoot returns with that specific type; it
 * holds no child views.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.live.component.productpanel.BackpackProductItemView;

public final class LayoutItemProductBackpackBinding implements ViewBinding {
  @NonNull
  public BackpackProductItemView rootView;

  @Override
  @NonNull
  public BackpackProductItemView getRoot() {
    return rootView;
  }
}
