/*
 * Binds the living_room_view layout. inflate creates the view tree and passes it to bind, which
 * looks up six required child views by id and wraps them, together with the root, in final fields.
 * A missing child stops the lookups and throws a NullPointerException that names its id. getRoot
 * returns the ConstraintLayout root.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LivingRoomViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final SCImageView liveCoverIv;

  @NonNull
  public final TypeCompatTextView liveDescTv;

  @NonNull
  public final TypeCompatTextView liveTagTv;

  @NonNull
  public final ImageView lockShadow;

  public LivingRoomViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView lockIv, @NonNull SCImageView liveCoverIv,
      @NonNull TypeCompatTextView liveDescTv, @NonNull TypeCompatTextView liveTagTv,
      @NonNull ImageView lockShadow) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.lockIv = lockIv;
    this.liveCoverIv = liveCoverIv;
    this.liveDescTv = liveDescTv;
    this.liveTagTv = liveTagTv;
    this.lockShadow = lockShadow;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new layout root rather than parent, while
    // parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.living_room_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingRoomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves the block with id holding the lookup that failed. For example, if iv_lock is
    // absent, the bg_iv check has already passed, id equals R.id.iv_lock, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.liveCoverIv;
      SCImageView liveCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (liveCoverIv == null) {
        break missingId;
      }

      id = R.id.liveDescTv;
      TypeCompatTextView liveDescTv = ViewBindings.findChildViewById(rootView, id);
      if (liveDescTv == null) {
        break missingId;
      }

      id = R.id.liveTagTv;
      TypeCompatTextView liveTagTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTagTv == null) {
        break missingId;
      }

      id = R.id.lock_shadow;
      ImageView lockShadow = ViewBindings.findChildViewById(rootView, id);
      if (lockShadow == null) {
        break missingId;
      }

      // This is reached only when all six views were found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LivingRoomViewBinding((ConstraintLayout) rootView, bgIv, lockIv, liveCoverIv,
          liveDescTv, liveTagTv, lockShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
