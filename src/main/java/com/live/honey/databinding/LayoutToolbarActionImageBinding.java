/*
 * Reports an SVGAImageView, kept in a public reassignable field, as the ViewBinding root through
 * getRoot.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortaria.svgaplayer.view.SVGAImageView;

public final class LayoutToolbarActionImageBinding implements ViewBinding {
  @NonNull
  public SVGAImageView rootView;

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }
}
