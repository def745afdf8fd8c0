/*
 * Binds a layout whose LinearLayout root holds crystal-count text switchers, a RecyclerView and
 * refresh controls. inflate builds the tree from the layout resource and hands it to bind. bind
 * fetches six children by id in a fixed order and throws NullPointerException naming the first one
 * it cannot find. The two AnimatedTextSwitcherView fields and the two refresh image fields come
 * from separate ids, so the layout must provide all of them.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.anim.AnimatedTextSwitcherView;
import com.live.honey.R;

public final class LayoutVoiceCallCraystalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * crystalCountTv and crystalCountTextView are separate views, taken from crystal_count_tv and
   * crystal_count_text_view respectively.
   */
  @NonNull
  public final AnimatedTextSwitcherView crystalCountTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshVoiceCallCrystalIv;

  @NonNull
  public final LinearLayout refreshVoiceCallCrystalView;

  @NonNull
  public final AnimatedTextSwitcherView crystalCountTextView;

  /**
   * Typed as plain View, so its id may name any widget, unlike refreshVoiceCallCrystalIv, which
   * must be an ImageView.
   */
  @NonNull
  public final View refreshCrystalImageView;

  public LayoutVoiceCallCraystalBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedTextSwitcherView crystalCountTv, @NonNull RecyclerView recyclerView,
      @NonNull ImageView refreshVoiceCallCrystalIv,
      @NonNull LinearLayout refreshVoiceCallCrystalView,
      @NonNull AnimatedTextSwitcherView crystalCountTextView,
      @NonNull View refreshCrystalImageView) {
    this.rootView = rootView;
    this.crystalCountTv = crystalCountTv;
    this.recyclerView = recyclerView;
    this.refreshVoiceCallCrystalIv = refreshVoiceCallCrystalIv;
    this.refreshVoiceCallCrystalView = refreshVoiceCallCrystalView;
    this.crystalCountTextView = crystalCountTextView;
    this.refreshCrystalImageView = refreshCrystalImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload here, so callers always pass parent and attachToParent. With
   * attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static LayoutVoiceCallCraystalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand lets parent supply layout params,
    // while the inflated root, not parent, is the view passed to bind.
    View root = inflater.inflate(R.layout.layout_voice_call_craystal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceCallCraystalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crystal_count_tv;
      AnimatedTextSwitcherView crystalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (crystalCountTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_voice_call_crystal_iv;
      ImageView refreshVoiceCallCrystalIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshVoiceCallCrystalIv == null) {
        break missingId;
      }

      id = R.id.refresh_voice_call_crystal_view;
      LinearLayout refreshVoiceCallCrystalView = ViewBindings.findChildViewById(rootView, id);
      if (refreshVoiceCallCrystalView == null) {
        break missingId;
      }

      id = R.id.crystal_count_text_view;
      AnimatedTextSwitcherView crystalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (crystalCountTextView == null) {
        break missingId;
      }

      id = R.id.refresh_crystal_image_view;
      View refreshCrystalImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshCrystalImageView == null) {
        break missingId;
      }

      // Casting only after every lookup succeeds means a root that is not a LinearLayout shows up
      // here as ClassCastException.
      return new LayoutVoiceCallCraystalBinding((LinearLayout) rootView, crystalCountTv,
          recyclerView, refreshVoiceCallCrystalIv, refreshVoiceCallCrystalView,
          crystalCountTextView, refreshCrystalImageView);
    }
    // id still holds the last id tried, so the message reports exactly the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
