/*
 * Binds layout_effect_view, whose FrameLayout root holds an AnimUserInfoView, a LayUpSVGAImageView
 * and a VideoEffectView. inflate builds the hierarchy and passes it to bind. bind resolves the
 * three children in a fixed order and reuses the root as rootContainer. The first child that is
 * not found ends the search, so later ids are never looked up, and that child's resource name goes
 * into the thrown NullPointerException.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortaria.svgaplayer.view.LayUpSVGAImageView;
import com.live.honey.R;
import com.live.honey.gift.viedoeffect.player.VideoEffectView;
import com.live.honey.view.animdialog.AnimUserInfoView;

public final class LayoutEffectViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AnimUserInfoView animUserInfoView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final LayUpSVGAImageView svgaView;

  @NonNull
  public final VideoEffectView videoEffectView;

  public LayoutEffectViewBinding(@NonNull FrameLayout rootView,
      @NonNull AnimUserInfoView animUserInfoView, @NonNull FrameLayout rootContainer,
      @NonNull LayUpSVGAImageView svgaView, @NonNull VideoEffectView videoEffectView) {
    this.rootView = rootView;
    this.animUserInfoView = animUserInfoView;
    this.rootContainer = rootContainer;
    this.svgaView = svgaView;
    this.videoEffectView = videoEffectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEffectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_effect_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEffectViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.anim_user_info_view;
      AnimUserInfoView animUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (animUserInfoView == null) {
        break missingId;
      }

      // rootContainer is the root view itself, cast to FrameLayout, so it is the same object as
      // rootView.
      FrameLayout rootContainer = (FrameLayout) rootView;

      // id is overwritten before each lookup, so it always holds the last id tried. For example,
      // if anim_user_info_view is found but svga_view is absent, the exception names svga_view.
      id = R.id.svga_view;
      LayUpSVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // This lookup is reached only after the first two succeed; if it fails, the error reports
      // video_effect_view.
      id = R.id.video_effect_view;
      VideoEffectView videoEffectView = ViewBindings.findChildViewById(rootView, id);
      if (videoEffectView == null) {
        break missingId;
      }

      return new LayoutEffectViewBinding((FrameLayout) rootView, animUserInfoView, rootContainer,
          svgaView, videoEffectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
