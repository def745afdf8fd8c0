/*
 * Gives typed access to the views of the dialog_share_room_join_layout layout, with a
 * ConstraintLayout root. inflate builds the tree from the layout resource and always passes it
 * through bind. bind looks up each of the seventeen required children by id in a fixed order. It
 * returns an immutable holder only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. Callers then reach each view through the
 * public final fields, or reach the root through getRoot.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class DialogShareRoomJoinLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final SVGAImageView buttonBgSvga;

  /**
   * buttonBgView is typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View buttonBgView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView genderIconIv;

  @NonNull
  public final SVGAImageView inviteAvatarBorderIv;

  @NonNull
  public final SCImageView inviteAvatarIv;

  @NonNull
  public final FrameLayout inviteAvatarView;

  @NonNull
  public final TypeCompatTextView inviteDescJoinTv;

  @NonNull
  public final TypeCompatTextView inviteNameTv;

  @NonNull
  public final LinearLayout inviteNameView;

  @NonNull
  public final ImageView joinRoomIv;

  @NonNull
  public final TypeCompatTextView joinRoomTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SVGAImageView selfAvatarBorderIv;

  @NonNull
  public final SCImageView selfAvatarIv;

  @NonNull
  public final FrameLayout selfAvatarView;

  public DialogShareRoomJoinLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull SVGAImageView buttonBgSvga, @NonNull View buttonBgView,
      @NonNull ImageView closeIv, @NonNull ImageView genderIconIv,
      @NonNull SVGAImageView inviteAvatarBorderIv, @NonNull SCImageView inviteAvatarIv,
      @NonNull FrameLayout inviteAvatarView, @NonNull TypeCompatTextView inviteDescJoinTv,
      @NonNull TypeCompatTextView inviteNameTv, @NonNull LinearLayout inviteNameView,
      @NonNull ImageView joinRoomIv, @NonNull TypeCompatTextView joinRoomTv,
      @NonNull RecyclerView recyclerView, @NonNull SVGAImageView selfAvatarBorderIv,
      @NonNull SCImageView selfAvatarIv, @NonNull FrameLayout selfAvatarView) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.buttonBgSvga = buttonBgSvga;
    this.buttonBgView = buttonBgView;
    this.closeIv = closeIv;
    this.genderIconIv = genderIconIv;
    this.inviteAvatarBorderIv = inviteAvatarBorderIv;
    this.inviteAvatarIv = inviteAvatarIv;
    this.inviteAvatarView = inviteAvatarView;
    this.inviteDescJoinTv = inviteDescJoinTv;
    this.inviteNameTv = inviteNameTv;
    this.inviteNameView = inviteNameView;
    this.joinRoomIv = joinRoomIv;
    this.joinRoomTv = joinRoomTv;
    this.recyclerView = recyclerView;
    this.selfAvatarBorderIv = selfAvatarBorderIv;
    this.selfAvatarIv = selfAvatarIv;
    this.selfAvatarView = selfAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view to hand to whatever
    // displays this layout.
    return rootView;
  }

  @NonNull
  public static DialogShareRoomJoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the returned root is the layout's own
    // top view and not parent. That matters because bind casts this root to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_share_room_join_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Routing the root through bind means an inflated tree and a view supplied from elsewhere are
    // checked in the same way.
    return bind(root);
  }

  @NonNull
  public static DialogShareRoomJoinLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result jumps past the return to the throw below. Because the checks run top to
    // bottom, when several ids are missing, only the earliest one in this sequence (for example
    // bg_iv before close_iv) is reported.
    missingId: {
      id = R.id.bg_iv;
      // findChildViewById searches only the descendants of rootView, so an id carried by the root
      // itself is never matched.
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.button_bg_svga;
      SVGAImageView buttonBgSvga = ViewBindings.findChildViewById(rootView, id);
      if (buttonBgSvga == null) {
        break missingId;
      }

      id = R.id.button_bg_view;
      View buttonBgView = ViewBindings.findChildViewById(rootView, id);
      if (buttonBgView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.gender_icon_iv;
      ImageView genderIconIv = ViewBindings.findChildViewById(rootView, id);
      if (genderIconIv == null) {
        break missingId;
      }

      id = R.id.invite_avatar_border_iv;
      SVGAImageView inviteAvatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (inviteAvatarBorderIv == null) {
        break missingId;
      }

      id = R.id.invite_avatar_iv;
      // The lookup is generic, so the declared variable type sets the result type. A view with
      // this id but an unrelated class would fail with ClassCastException at this assignment
      // rather than yield null.
      SCImageView inviteAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (inviteAvatarIv == null) {
        break missingId;
      }

      id = R.id.invite_avatar_view;
      FrameLayout inviteAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (inviteAvatarView == null) {
        break missingId;
      }

      id = R.id.invite_desc_join_tv;
      TypeCompatTextView inviteDescJoinTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteDescJoinTv == null) {
        break missingId;
      }

      id = R.id.invite_name_tv;
      TypeCompatTextView inviteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteNameTv == null) {
        break missingId;
      }

      id = R.id.invite_name_view;
      LinearLayout inviteNameView = ViewBindings.findChildViewById(rootView, id);
      if (inviteNameView == null) {
        break missingId;
      }

      id = R.id.join_room_iv;
      ImageView joinRoomIv = ViewBindings.findChildViewById(rootView, id);
      if (joinRoomIv == null) {
        break missingId;
      }

      id = R.id.join_room_tv;
      TypeCompatTextView joinRoomTv = ViewBindings.findChildViewById(rootView, id);
      if (joinRoomTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.self_avatar_border_iv;
      SVGAImageView selfAvatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarBorderIv == null) {
        break missingId;
      }

      id = R.id.self_avatar_iv;
      SCImageView selfAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarIv == null) {
        break missingId;
      }

      id = R.id.self_avatar_view;
      FrameLayout selfAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarView == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. The cast needs the layout's top element to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      return new DialogShareRoomJoinLayoutBinding((ConstraintLayout) rootView, bgIv, buttonBgSvga,
          buttonBgView, closeIv, genderIconIv, inviteAvatarBorderIv, inviteAvatarIv,
          inviteAvatarView, inviteDescJoinTv, inviteNameTv, inviteNameView, joinRoomIv, joinRoomTv,
          recyclerView, selfAvatarBorderIv, selfAvatarIv, selfAvatarView);
    }
    // id still holds the value from the lookup that failed, so the resource name here is that of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
