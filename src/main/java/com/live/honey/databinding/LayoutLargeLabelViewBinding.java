/*
 * Binds the large label layout, which has a background image, an icon, a LightingAnimationView and
 * a title TypeCompatTextView, to one root. inflate attaches the layout to the given parent and
 * calls bind on that parent. bind checks the four ids in order and throws on the first one that
 * has no matching descendant.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.shimmer.LightingAnimationView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutLargeLabelViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LightingAnimationView lightingAnimationView;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutLargeLabelViewBinding(@NonNull View rootView, @NonNull ImageView bgIv,
      @NonNull ImageView iconIv, @NonNull LightingAnimationView lightingAnimationView,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.iconIv = iconIv;
    this.lightingAnimationView = lightingAnimationView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLargeLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent makes parent the root that bind searches and that getRoot later
    // returns.
    inflater.inflate(R.layout.layout_large_label_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLargeLabelViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can report exactly which view was not
    // found.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.lighting_animation_view;
      LightingAnimationView lightingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lightingAnimationView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutLargeLabelViewBinding(rootView, bgIv, iconIv, lightingAnimationView, titleTv);
    }
    // Example: if bg_iv and title_tv are both missing, the block breaks at the first check with id
    // equal to R.id.bg_iv, so only bg_iv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
