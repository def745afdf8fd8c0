/*
 * Binds the light number layout, which has a display id text, an id image, an SVGARVImageView and
 * a separate SVGAImageView, to one root. inflate attaches the layout to the given parent and binds
 * against the parent. bind looks up the four ids in a fixed order and throws for the first one
 * missing.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.tortaria.svgaplayer.view.SVGAImageView;

public final class LayoutLightNumberViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypeCompatTextView displayIdTv;

  @NonNull
  public final ImageView idIv;

  @NonNull
  public final SVGARVImageView lightNumIv;

  @NonNull
  public final SVGAImageView lightNumImg;

  public LayoutLightNumberViewBinding(@NonNull View rootView,
      @NonNull TypeCompatTextView displayIdTv, @NonNull ImageView idIv,
      @NonNull SVGARVImageView lightNumIv,
      @NonNull SVGAImageView lightNumImg) {
    this.rootView = rootView;
    this.displayIdTv = displayIdTv;
    this.idIv = idIv;
    this.lightNumIv = lightNumIv;
    this.lightNumImg = lightNumImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent, so the lookups in bind run against parent.
    inflater.inflate(R.layout.layout_light_number_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLightNumberViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.displayIdTv;
      TypeCompatTextView displayIdTv = ViewBindings.findChildViewById(rootView, id);
      if (displayIdTv == null) {
        break missingId;
      }

      id = R.id.idIv;
      ImageView idIv = ViewBindings.findChildViewById(rootView, id);
      if (idIv == null) {
        break missingId;
      }

      id = R.id.lightNumIv;
      SVGARVImageView lightNumIv = ViewBindings.findChildViewById(rootView, id);
      if (lightNumIv == null) {
        break missingId;
      }

      // Unlike the other three ids, this one is underscore-separated; the lookup must use
      // R.id.light_num_img, not a camel-case name.
      id = R.id.light_num_img;
      SVGAImageView lightNumImg = ViewBindings.findChildViewById(rootView, id);
      if (lightNumImg == null) {
        break missingId;
      }

      return new LayoutLightNumberViewBinding(rootView, displayIdTv, idIv, lightNumIv, lightNumImg);
    }
    // Example: if lightNumIv is absent, id is R.id.lightNumIv when the block exits, and
    // light_num_img is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
