/*
 * Gives callers typed references to the views of layout_profile_room_info_view, so they use fields
 * instead of repeated ID lookups. A caller gets an instance through inflate, which puts the
 * layout's views straight into a given parent and then binds that parent, or through bind on a
 * view that already holds them. bind looks up all twenty-two child views by ID in a fixed order.
 * It either returns an instance with every field filled or throws, naming the first ID it could
 * not find. All fields are final, so a binding keeps the same views for its whole life.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.module.hot.view.CurrentPlayGameView;
import com.live.honey.view.ModeTagView;

public final class LayoutProfileRoomInfoViewBinding implements ViewBinding {
  /**
   * This is the view given to bind. After inflate it is the caller's own parent, not a view made
   * for this layout, because the layout's views are added directly to that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarEmptyIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final CardView coverView;

  @NonNull
  public final CurrentPlayGameView currentPlayGameView;

  @NonNull
  public final ImageView heatIv;

  @NonNull
  public final TypeCompatTextView heatValueTv;

  @NonNull
  public final LinearLayout heatView;

  @NonNull
  public final SVGARVImageView lightNumIdSvga;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final ModeTagView modeTagView;

  @NonNull
  public final ImageView numIv;

  @NonNull
  public final LinearLayout onlineNumView;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final SVGARVImageView roomCoverBorderIv;

  @NonNull
  public final RelativeLayout roomIdFrameView;

  @NonNull
  public final TypeCompatTextView roomIdTv;

  @NonNull
  public final LinearLayout roomIdView;

  @NonNull
  public final ImageView roomLevelIv;

  @NonNull
  public final TypeCompatTextView roomNameTv;

  @NonNull
  public final LinearLayout roomNameView;

  @NonNull
  public final TypeCompatTextView roomNumTv;

  /**
   * Stores each reference as given and checks nothing. Only the bind path guarantees that every
   * argument was actually found in the view tree.
   */
  public LayoutProfileRoomInfoViewBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarEmptyIv, @NonNull ImageView bgIv, @NonNull CardView coverView,
      @NonNull CurrentPlayGameView currentPlayGameView, @NonNull ImageView heatIv,
      @NonNull TypeCompatTextView heatValueTv, @NonNull LinearLayout heatView,
      @NonNull SVGARVImageView lightNumIdSvga, @NonNull ImageView lockIv,
      @NonNull ModeTagView modeTagView, @NonNull ImageView numIv,
      @NonNull LinearLayout onlineNumView, @NonNull ImageView rankIv,
      @NonNull SVGARVImageView roomCoverBorderIv, @NonNull RelativeLayout roomIdFrameView,
      @NonNull TypeCompatTextView roomIdTv, @NonNull LinearLayout roomIdView,
      @NonNull ImageView roomLevelIv, @NonNull TypeCompatTextView roomNameTv,
      @NonNull LinearLayout roomNameView, @NonNull TypeCompatTextView roomNumTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarEmptyIv = avatarEmptyIv;
    this.bgIv = bgIv;
    this.coverView = coverView;
    this.currentPlayGameView = currentPlayGameView;
    this.heatIv = heatIv;
    this.heatValueTv = heatValueTv;
    this.heatView = heatView;
    this.lightNumIdSvga = lightNumIdSvga;
    this.lockIv = lockIv;
    this.modeTagView = modeTagView;
    this.numIv = numIv;
    this.onlineNumView = onlineNumView;
    this.rankIv = rankIv;
    this.roomCoverBorderIv = roomCoverBorderIv;
    this.roomIdFrameView = roomIdFrameView;
    this.roomIdTv = roomIdTv;
    this.roomIdView = roomIdView;
    this.roomLevelIv = roomLevelIv;
    this.roomNameTv = roomNameTv;
    this.roomNameView = roomNameView;
    this.roomNumTv = roomNumTv;
  }

  /**
   * Returns the view bind was given, so for a binding made by inflate this is the parent
   * container, not a layout-specific root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileRoomInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the layout is inflated into it and parent then becomes the
    // root that bind searches. There is no detached variant for this layout.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent. Its result is
    // therefore ignored, and parent is what gets bound.
    inflater.inflate(R.layout.layout_profile_room_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProfileRoomInfoViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block. That skips the return and falls through to the
    // throw below, while id still holds the ID that just failed.
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing.
      // For example, if both avatar and bg_iv are absent, only avatar is named.
      id = R.id.avatar;
      // findChildViewById searches beneath rootView for the ID and returns null when nothing
      // matches. The result is assigned to the declared type, so a view of another class under the
      // same ID fails with a ClassCastException rather than being reported here.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_empty_iv;
      ImageView avatarEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarEmptyIv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.cover_view;
      CardView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.current_play_game_view;
      CurrentPlayGameView currentPlayGameView = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayGameView == null) {
        break missingId;
      }

      id = R.id.heat_iv;
      ImageView heatIv = ViewBindings.findChildViewById(rootView, id);
      if (heatIv == null) {
        break missingId;
      }

      id = R.id.heat_value_tv;
      TypeCompatTextView heatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (heatValueTv == null) {
        break missingId;
      }

      id = R.id.heat_view;
      LinearLayout heatView = ViewBindings.findChildViewById(rootView, id);
      if (heatView == null) {
        break missingId;
      }

      id = R.id.light_num_id_svga;
      SVGARVImageView lightNumIdSvga = ViewBindings.findChildViewById(rootView, id);
      if (lightNumIdSvga == null) {
        break missingId;
      }

      id = R.id.lock_iv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.mode_tag_view;
      ModeTagView modeTagView = ViewBindings.findChildViewById(rootView, id);
      if (modeTagView == null) {
        break missingId;
      }

      id = R.id.num_iv;
      ImageView numIv = ViewBindings.findChildViewById(rootView, id);
      if (numIv == null) {
        break missingId;
      }

      id = R.id.online_num_view;
      LinearLayout onlineNumView = ViewBindings.findChildViewById(rootView, id);
      if (onlineNumView == null) {
        break missingId;
      }

      id = R.id.rank_iv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.room_cover_border_iv;
      SVGARVImageView roomCoverBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverBorderIv == null) {
        break missingId;
      }

      id = R.id.room_id_frame_view;
      RelativeLayout roomIdFrameView = ViewBindings.findChildViewById(rootView, id);
      if (roomIdFrameView == null) {
        break missingId;
      }

      id = R.id.room_id_tv;
      TypeCompatTextView roomIdTv = ViewBindings.findChildViewById(rootView, id);
      if (roomIdTv == null) {
        break missingId;
      }

      id = R.id.room_id_view;
      LinearLayout roomIdView = ViewBindings.findChildViewById(rootView, id);
      if (roomIdView == null) {
        break missingId;
      }

      id = R.id.room_level_iv;
      ImageView roomLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelIv == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TypeCompatTextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.room_name_view;
      LinearLayout roomNameView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameView == null) {
        break missingId;
      }

      id = R.id.room_num_tv;
      TypeCompatTextView roomNumTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNumTv == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The arguments follow the constructor's
      // parameter order, which matches the field order.
      return new LayoutProfileRoomInfoViewBinding(rootView, avatar, avatarEmptyIv, bgIv, coverView,
          currentPlayGameView, heatIv, heatValueTv, heatView, lightNumIdSvga, lockIv, modeTagView,
          numIv, onlineNumView, rankIv, roomCoverBorderIv, roomIdFrameView, roomIdTv, roomIdView,
          roomLevelIv, roomNameTv, roomNameView, roomNumTv);
    }
    // getResourceName turns the numeric ID back into its full resource name. For example, a
    // missing avatar gives a message ending in id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that catches that type also catches
    // a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
