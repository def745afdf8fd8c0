/*
 * Holds an SVGAImageView in a public non-final field and hands it back from getRoot as this
 * binding's root view.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortaria.svgaplayer.view.SVGAImageView;

public final class LayoutToolbarActionSvgaImageBinding implements ViewBinding {
  @NonNull
  public SVGAImageView rootView;

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }
}
