/*
 * Binds the fragment_live_creating layout, whose root is a ConstraintLayout, to typed fields. The
 * fields cover room and user text, a country flag and name, shimmer and animation image views, an
 * SVGAImageView, a Guideline and an ok button. inflate builds the tree from the layout and passes
 * its root to bind, and bind can also be called directly on a tree obtained elsewhere. bind
 * resolves nineteen child ids one after another and only constructs the binding when all of them
 * are present; otherwise it throws, naming the first absent id. The root also doubles as
 * containerLayout.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.module.webview.RoundCornerFrameLayout;
import com.live.honey.view.RtlImageView;
import com.live.honey.view.SCImageView;

public final class FragmentLiveCreatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView countryFlagIv;

  @NonNull
  public final TypeCompatTextView countryNameTv;

  @NonNull
  public final RtlImageView customBg;

  @NonNull
  public final ImageView gifAnimIv;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet bind requires it like any
   * visible child.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RoundCornerFrameLayout itemView;

  @NonNull
  public final ImageView ivBottomShimmer;

  /**
   * Typed as a plain ImageView, unlike roomCreatedSvga, which is an SVGAImageView under its own
   * id.
   */
  @NonNull
  public final ImageView ivSvga;

  @NonNull
  public final ImageView ivTopShimmer;

  @NonNull
  public final TypeCompatTextView okBtn;

  @NonNull
  public final ImageView roomCover;

  @NonNull
  public final SVGAImageView roomCreatedSvga;

  @NonNull
  public final TypeCompatTextView roomCreatingDescTv;

  @NonNull
  public final TypeCompatTextView roomCreatingTitleTv;

  @NonNull
  public final RelativeLayout roomInfoView;

  /**
   * Set by casting the root, so it is the same object as rootView and adds no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TypeCompatTextView tvRoomName;

  @NonNull
  public final TypeCompatTextView tvUserName;

  @NonNull
  public final SCImageView userAvatar;

  /**
   * Keeps whatever it is given. Code that builds this directly instead of through bind must supply
   * every view itself, because nothing here checks for null.
   */
  public FragmentLiveCreatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ImageView countryFlagIv,
      @NonNull TypeCompatTextView countryNameTv, @NonNull RtlImageView customBg,
      @NonNull ImageView gifAnimIv, @NonNull Guideline guideLine,
      @NonNull RoundCornerFrameLayout itemView, @NonNull ImageView ivBottomShimmer,
      @NonNull ImageView ivSvga, @NonNull ImageView ivTopShimmer,
      @NonNull TypeCompatTextView okBtn, @NonNull ImageView roomCover,
      @NonNull SVGAImageView roomCreatedSvga, @NonNull TypeCompatTextView roomCreatingDescTv,
      @NonNull TypeCompatTextView roomCreatingTitleTv, @NonNull RelativeLayout roomInfoView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull TypeCompatTextView tvRoomName, @NonNull TypeCompatTextView tvUserName,
      @NonNull SCImageView userAvatar) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.countryFlagIv = countryFlagIv;
    this.countryNameTv = countryNameTv;
    this.customBg = customBg;
    this.gifAnimIv = gifAnimIv;
    this.guideLine = guideLine;
    this.itemView = itemView;
    this.ivBottomShimmer = ivBottomShimmer;
    this.ivSvga = ivSvga;
    this.ivTopShimmer = ivTopShimmer;
    this.okBtn = okBtn;
    this.roomCover = roomCover;
    this.roomCreatedSvga = roomCreatedSvga;
    this.roomCreatingDescTv = roomCreatingDescTv;
    this.roomCreatingTitleTv = roomCreatingTitleTv;
    this.roomInfoView = roomInfoView;
    this.containerLayout = containerLayout;
    this.tvRoomName = tvRoomName;
    this.tvUserName = tvUserName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCreatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, so bind receives the
    // ConstraintLayout it casts. When attachToParent is true, parent must be non-null for the
    // manual addView.
    View root = inflater.inflate(R.layout.fragment_live_creating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCreatingBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so leaving this block by break carries the failing id
    // straight to the exception below.
    missingId: {
      id = R.id.bg_view;
      // The generic lookup casts to the declared type on assignment. A view of a different class
      // under this id therefore fails with ClassCastException, not with the missing-view message.
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.country_flag_iv;
      ImageView countryFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagIv == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      TypeCompatTextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.custom_bg;
      RtlImageView customBg = ViewBindings.findChildViewById(rootView, id);
      if (customBg == null) {
        break missingId;
      }

      id = R.id.gif_anim_iv;
      ImageView gifAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (gifAnimIv == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.item_view;
      RoundCornerFrameLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_bottom_shimmer;
      ImageView ivBottomShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShimmer == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      ImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.iv_top_shimmer;
      ImageView ivTopShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShimmer == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TypeCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.room_cover;
      ImageView roomCover = ViewBindings.findChildViewById(rootView, id);
      if (roomCover == null) {
        break missingId;
      }

      id = R.id.room_created_svga;
      // Required like the others; a layout variant without this animation view makes bind throw at
      // this id.
      SVGAImageView roomCreatedSvga = ViewBindings.findChildViewById(rootView, id);
      if (roomCreatedSvga == null) {
        break missingId;
      }

      id = R.id.room_creating_desc_tv;
      TypeCompatTextView roomCreatingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (roomCreatingDescTv == null) {
        break missingId;
      }

      id = R.id.room_creating_title_tv;
      TypeCompatTextView roomCreatingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roomCreatingTitleTv == null) {
        break missingId;
      }

      id = R.id.room_info_view;
      RelativeLayout roomInfoView = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoView == null) {
        break missingId;
      }

      // This cast runs before tv_room_name and the later ids are searched, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_room_name;
      TypeCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TypeCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      SCImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root is cast again here for rootView, and containerLayout already holds the same
      // reference, so both constructor slots receive one object.
      return new FragmentLiveCreatingBinding((ConstraintLayout) rootView, bgView, countryFlagIv,
          countryNameTv, customBg, gifAnimIv, guideLine, itemView, ivBottomShimmer, ivSvga,
          ivTopShimmer, okBtn, roomCover, roomCreatedSvga, roomCreatingDescTv, roomCreatingTitleTv,
          roomInfoView, containerLayout, tvRoomName, tvUserName, userAvatar);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
