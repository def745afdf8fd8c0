/*
 * Wraps a root of type ProductItemView, which getRoot returns with that specific type; it holds no
 * child views.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.live.component.productpanel.ProductItemView;

public final class LayoutItemProductBinding implements ViewBinding {
  @NonNull
  public ProductItemView rootView;

  @Override
  @NonNull
  public ProductItemView getRoot() {
    return rootView;
  }
}
