/*
 * Binds the dialog_room_info layout, a ConstraintLayout root, to sixteen typed child views looked
 * up by id. These include two Barriers, four RoomInfoDialogItemView rows and an SVGA border view.
 * inflate builds the tree detached, attaches it to parent when asked, and calls bind. bind
 * performs the sixteen lookups in a fixed order and stops at the first miss, throwing a
 * NullPointerException naming that id. Otherwise it returns one binding with every field set. The
 * binding references views only and keeps no other state.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.ScrollCompatTextView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.live.view.RoomInfoDialogItemView;
import com.live.honey.view.func.LightNumberView;

public final class DialogRoomInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A constraint-layout Barrier draws nothing itself and only affects the placement of the views
   * it references.
   */
  @NonNull
  public final Barrier barrierOne;

  @NonNull
  public final Barrier barrierTwo;

  @NonNull
  public final SVGAImageView roomCoverBorderImage;

  @NonNull
  public final CardView roomCoverView;

  @NonNull
  public final FrameLayout addFavoriteLayout;

  @NonNull
  public final ScrollCompatTextView announceText;

  @NonNull
  public final ImageView coverImage;

  /**
   * memberView, fansCountView, userInfoView and userLevelView share the RoomInfoDialogItemView
   * type and differ only in the id each was found under.
   */
  @NonNull
  public final RoomInfoDialogItemView memberView;

  @NonNull
  public final ImageView moreImage;

  /**
   * Typed as LightNumberView and found under R.id.room_info_room_id_tv.
   */
  @NonNull
  public final LightNumberView roomIdText;

  @NonNull
  public final TypeCompatTextView titleText;

  @NonNull
  public final ImageView countryFlagImage;

  @NonNull
  public final TypeCompatTextView countryNameText;

  @NonNull
  public final RoomInfoDialogItemView fansCountView;

  @NonNull
  public final RoomInfoDialogItemView userInfoView;

  @NonNull
  public final RoomInfoDialogItemView userLevelView;

  /**
   * The constructor stores the given views without checks, so bind is the path that guarantees
   * none of them is null.
   */
  public DialogRoomInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierOne,
      @NonNull Barrier barrierTwo, @NonNull SVGAImageView roomCoverBorderImage,
      @NonNull CardView roomCoverView, @NonNull FrameLayout addFavoriteLayout,
      @NonNull ScrollCompatTextView announceText, @NonNull ImageView coverImage,
      @NonNull RoomInfoDialogItemView memberView, @NonNull ImageView moreImage,
      @NonNull LightNumberView roomIdText, @NonNull TypeCompatTextView titleText,
      @NonNull ImageView countryFlagImage, @NonNull TypeCompatTextView countryNameText,
      @NonNull RoomInfoDialogItemView fansCountView, @NonNull RoomInfoDialogItemView userInfoView,
      @NonNull RoomInfoDialogItemView userLevelView) {
    this.rootView = rootView;
    this.barrierOne = barrierOne;
    this.barrierTwo = barrierTwo;
    this.roomCoverBorderImage = roomCoverBorderImage;
    this.roomCoverView = roomCoverView;
    this.addFavoriteLayout = addFavoriteLayout;
    this.announceText = announceText;
    this.coverImage = coverImage;
    this.memberView = memberView;
    this.moreImage = moreImage;
    this.roomIdText = roomIdText;
    this.titleText = titleText;
    this.countryFlagImage = countryFlagImage;
    this.countryNameText = countryNameText;
    this.fansCountView = fansCountView;
    this.userInfoView = userInfoView;
    this.userLevelView = userLevelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new ConstraintLayout root instead of parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_room_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The sixteen lookups run in field order from barrier_one to room_info_user_level_view, and
    // the first null ends the block. Views found before the miss are dropped and no binding is
    // built. For example, a layout lacking both room_info_more_iv and room_info_title_tv reports
    // room_info_more_iv.
    missingId: {
      id = R.id.barrier_one;
      Barrier barrierOne = ViewBindings.findChildViewById(rootView, id);
      if (barrierOne == null) {
        break missingId;
      }

      id = R.id.barrier_two;
      Barrier barrierTwo = ViewBindings.findChildViewById(rootView, id);
      if (barrierTwo == null) {
        break missingId;
      }

      id = R.id.room_cover_border_iv;
      SVGAImageView roomCoverBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverBorderImage == null) {
        break missingId;
      }

      id = R.id.room_cover_view;
      CardView roomCoverView = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverView == null) {
        break missingId;
      }

      id = R.id.room_info_add_favorite_view;
      FrameLayout addFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.room_info_announce_tv;
      ScrollCompatTextView announceText = ViewBindings.findChildViewById(rootView, id);
      if (announceText == null) {
        break missingId;
      }

      id = R.id.room_info_cover_iv;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.room_info_member_view;
      // Each of the four RoomInfoDialogItemView lookups checks only the id; a view of another
      // class under the id throws ClassCastException here.
      RoomInfoDialogItemView memberView = ViewBindings.findChildViewById(rootView, id);
      if (memberView == null) {
        break missingId;
      }

      id = R.id.room_info_more_iv;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.room_info_room_id_tv;
      LightNumberView roomIdText = ViewBindings.findChildViewById(rootView, id);
      if (roomIdText == null) {
        break missingId;
      }

      id = R.id.room_info_title_tv;
      TypeCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.room_info_user_country_flag_iv;
      ImageView countryFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagImage == null) {
        break missingId;
      }

      id = R.id.room_info_user_country_name_tv;
      TypeCompatTextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.room_info_user_fans_count_view;
      RoomInfoDialogItemView fansCountView = ViewBindings.findChildViewById(rootView, id);
      if (fansCountView == null) {
        break missingId;
      }

      id = R.id.room_info_user_info_view;
      RoomInfoDialogItemView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.room_info_user_level_view;
      RoomInfoDialogItemView userLevelView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two of the same type,
      // such as the four RoomInfoDialogItemView rows or the two Barriers, would still compile but
      // would exchange the fields.
      return new DialogRoomInfoBinding((ConstraintLayout) rootView, barrierOne, barrierTwo,
          roomCoverBorderImage, roomCoverView, addFavoriteLayout, announceText, coverImage,
          memberView, moreImage, roomIdText, titleText, countryFlagImage, countryNameText,
          fansCountView, userInfoView, userLevelView);
    }
    // getResourceName yields the package:type/entry form of the failed id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
