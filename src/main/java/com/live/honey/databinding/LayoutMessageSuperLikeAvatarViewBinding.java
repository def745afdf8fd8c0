/*
 * Binds the message super like avatar layout: a ConstraintLayout root with an avatar image, name
 * and time texts, frame and icon images, and a name container. inflate creates the layout, adds it
 * to a parent only when asked, and passes the new root to bind. bind looks up seven children by ID
 * in a fixed order and reuses the root as the container field. It throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LayoutMessageSuperLikeAvatarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SCImageView avatarMatchIv;

  @NonNull
  public final TypeCompatTextView nameTitleTv;

  /**
   * Same view as rootView; it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView superLikeFrame;

  @NonNull
  public final ImageView superLikeIv;

  @NonNull
  public final TypeCompatTextView superLikeNameTv;

  @NonNull
  public final LinearLayout superLikeNameView;

  @NonNull
  public final TypeCompatTextView superLikeTimeTv;

  public LayoutMessageSuperLikeAvatarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCImageView avatarMatchIv, @NonNull TypeCompatTextView nameTitleTv,
      @NonNull ConstraintLayout container, @NonNull ImageView superLikeFrame,
      @NonNull ImageView superLikeIv, @NonNull TypeCompatTextView superLikeNameTv,
      @NonNull LinearLayout superLikeNameView, @NonNull TypeCompatTextView superLikeTimeTv) {
    this.rootView = rootView;
    this.avatarMatchIv = avatarMatchIv;
    this.nameTitleTv = nameTitleTv;
    this.container = container;
    this.superLikeFrame = superLikeFrame;
    this.superLikeIv = superLikeIv;
    this.superLikeNameTv = superLikeNameTv;
    this.superLikeNameView = superLikeNameView;
    this.superLikeTimeTv = superLikeTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageSuperLikeAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout parameters here; parent must not be null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_message_super_like_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageSuperLikeAvatarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarMatchIv;
      // The assignment casts the found view to SCImageView, so a view with this ID of another
      // class throws ClassCastException rather than the missing-view exception.
      SCImageView avatarMatchIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarMatchIv == null) {
        break missingId;
      }

      id = R.id.nameTitleTv;
      TypeCompatTextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      // Needs no lookup and so never triggers the missing-view path; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.superLikeFrame;
      ImageView superLikeFrame = ViewBindings.findChildViewById(rootView, id);
      if (superLikeFrame == null) {
        break missingId;
      }

      id = R.id.superLikeIv;
      ImageView superLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (superLikeIv == null) {
        break missingId;
      }

      id = R.id.superLikeNameTv;
      TypeCompatTextView superLikeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (superLikeNameTv == null) {
        break missingId;
      }

      // Example: if only this view is missing, the five lookups above succeed, id is set here, and
      // the message ends with the name of super_like_name_view; superLikeTimeTv is then never
      // checked.
      id = R.id.super_like_name_view;
      LinearLayout superLikeNameView = ViewBindings.findChildViewById(rootView, id);
      if (superLikeNameView == null) {
        break missingId;
      }

      id = R.id.superLikeTimeTv;
      TypeCompatTextView superLikeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (superLikeTimeTv == null) {
        break missingId;
      }

      return new LayoutMessageSuperLikeAvatarViewBinding((ConstraintLayout) rootView, avatarMatchIv,
          nameTitleTv, container, superLikeFrame, superLikeIv, superLikeNameTv, superLikeNameView,
          superLikeTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
