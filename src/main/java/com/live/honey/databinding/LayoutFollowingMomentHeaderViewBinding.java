/*
 * Binds layout_following_moment_header_view into a required parent, which then serves as the
 * binding's root. inflate attaches the layout's views to parent and binds against parent. bind
 * fetches an SVGAImageView, an SCImageView, an ImageView and a TypeCompatTextView, in that order,
 * and reports the first absent id through a NullPointerException.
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
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LayoutFollowingMomentHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SVGAImageView avatarBorderIv;

  @NonNull
  public final SCImageView avatarIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TypeCompatTextView userNameTv;

  public LayoutFollowingMomentHeaderViewBinding(@NonNull View rootView,
      @NonNull SVGAImageView avatarBorderIv, @NonNull SCImageView avatarIv, @NonNull ImageView bgIv,
      @NonNull TypeCompatTextView userNameTv) {
    this.rootView = rootView;
    this.avatarBorderIv = avatarBorderIv;
    this.avatarIv = avatarIv;
    this.bgIv = bgIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowingMomentHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract explicitly, since parent is both where the views are added
    // and where they are searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching on inflate always happens; calling inflate twice on one parent adds a second set
    // of these views.
    inflater.inflate(R.layout.layout_following_moment_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFollowingMomentHeaderViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      // avatarBorderIv is looked up first, so when several ids are missing the message names
      // avatarBorderIv.
      id = R.id.avatarBorderIv;
      SVGAImageView avatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderIv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      // userNameTv is checked last, so it is reported only when the three image views were all
      // found.
      id = R.id.userNameTv;
      TypeCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root is not cast, so a parent of any ViewGroup type works and rootView simply holds it
      // as a View.
      return new LayoutFollowingMomentHeaderViewBinding(rootView, avatarBorderIv, avatarIv, bgIv,
          userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
