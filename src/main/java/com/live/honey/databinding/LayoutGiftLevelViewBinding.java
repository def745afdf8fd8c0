/*
 * Binds the gift level view to six typed child views found by ID: an RtlImageView, a marquee text
 * view, two image views, a CustomProgressView and a LinearLayout container. inflate merges the
 * layout into the caller's parent and binds that parent as the root, so these views sit directly
 * under whatever ViewGroup was passed in. bind checks each ID in a fixed order and throws with the
 * name of the first one that is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.regist.view.CustomProgressView;
import com.live.honey.view.MarqueeTextView;
import com.live.honey.view.RtlImageView;

public final class LayoutGiftLevelViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RtlImageView arrowView;

  @NonNull
  public final MarqueeTextView levelDescTv;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final CustomProgressView levelProgressBar;

  @NonNull
  public final LinearLayout levelSpeedUpView;

  @NonNull
  public final ImageView levelUpgradeIv;

  public LayoutGiftLevelViewBinding(@NonNull View rootView, @NonNull RtlImageView arrowView,
      @NonNull MarqueeTextView levelDescTv, @NonNull ImageView levelIv,
      @NonNull CustomProgressView levelProgressBar, @NonNull LinearLayout levelSpeedUpView,
      @NonNull ImageView levelUpgradeIv) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.levelDescTv = levelDescTv;
    this.levelIv = levelIv;
    this.levelProgressBar = levelProgressBar;
    this.levelSpeedUpView = levelSpeedUpView;
    this.levelUpgradeIv = levelUpgradeIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once, because the parent is both the inflation target and the view
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent; its return value is not
    // used.
    inflater.inflate(R.layout.layout_gift_level_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftLevelViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so if levelProgressBar is missing the break happens after
    // three matches, with id still set to R.id.levelProgressBar.
    missingId: {
      id = R.id.arrow_view;
      RtlImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.levelDescTv;
      MarqueeTextView levelDescTv = ViewBindings.findChildViewById(rootView, id);
      if (levelDescTv == null) {
        break missingId;
      }

      id = R.id.levelIv;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      id = R.id.levelProgressBar;
      CustomProgressView levelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressBar == null) {
        break missingId;
      }

      id = R.id.levelSpeedUpView;
      LinearLayout levelSpeedUpView = ViewBindings.findChildViewById(rootView, id);
      if (levelSpeedUpView == null) {
        break missingId;
      }

      id = R.id.levelUpgradeIv;
      ImageView levelUpgradeIv = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeIv == null) {
        break missingId;
      }

      return new LayoutGiftLevelViewBinding(rootView, arrowView, levelDescTv, levelIv,
          levelProgressBar, levelSpeedUpView, levelUpgradeIv);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
