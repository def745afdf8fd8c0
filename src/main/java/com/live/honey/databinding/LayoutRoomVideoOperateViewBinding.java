/*
 * Binds layout_room_video_operate_view by merging it into a caller's parent. inflate attaches the
 * views and passes parent to bind. bind resolves twelve required descendants in a fixed order,
 * mostly drama text and image views plus a video status background and shadow, and stores them
 * with the root as final public fields. Callers then set text and images on these fields. The
 * first absent id aborts binding with a NullPointerException naming that resource, so a layout
 * change that drops or renames any of these ids breaks binding at run time.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutRoomVideoOperateViewBinding implements ViewBinding {
  /**
   * This is the parent from inflate, or the view given to bind. The twelve children below are its
   * descendants, never the root itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout dramaDescLlView;

  @NonNull
  public final RelativeLayout dramaTopView;

  @NonNull
  public final TypeCompatTextView roomContinuePlayingTv;

  @NonNull
  public final TypeCompatTextView roomDramaChooseTv;

  @NonNull
  public final TypeCompatTextView roomDramaDescTv;

  @NonNull
  public final TypeCompatTextView roomDramaEpisodeTv;

  @NonNull
  public final ImageView roomDramaInitIv;

  @NonNull
  public final ImageView roomDramaStartIv;

  @NonNull
  public final ImageView roomDramaThumbIv;

  @NonNull
  public final TypeCompatTextView roomDramaUnlockTv;

  @NonNull
  public final ImageView videoStatusBgIv;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View videoStatusShadowView;

  /**
   * The constructor assigns each resolved view to its final field without checks. bind is the only
   * shown caller, and it passes views already verified non-null.
   */
  public LayoutRoomVideoOperateViewBinding(@NonNull View rootView,
      @NonNull LinearLayout dramaDescLlView, @NonNull RelativeLayout dramaTopView,
      @NonNull TypeCompatTextView roomContinuePlayingTv,
      @NonNull TypeCompatTextView roomDramaChooseTv, @NonNull TypeCompatTextView roomDramaDescTv,
      @NonNull TypeCompatTextView roomDramaEpisodeTv, @NonNull ImageView roomDramaInitIv,
      @NonNull ImageView roomDramaStartIv, @NonNull ImageView roomDramaThumbIv,
      @NonNull TypeCompatTextView roomDramaUnlockTv, @NonNull ImageView videoStatusBgIv,
      @NonNull View videoStatusShadowView) {
    this.rootView = rootView;
    this.dramaDescLlView = dramaDescLlView;
    this.dramaTopView = dramaTopView;
    this.roomContinuePlayingTv = roomContinuePlayingTv;
    this.roomDramaChooseTv = roomDramaChooseTv;
    this.roomDramaDescTv = roomDramaDescTv;
    this.roomDramaEpisodeTv = roomDramaEpisodeTv;
    this.roomDramaInitIv = roomDramaInitIv;
    this.roomDramaStartIv = roomDramaStartIv;
    this.roomDramaThumbIv = roomDramaThumbIv;
    this.roomDramaUnlockTv = roomDramaUnlockTv;
    this.videoStatusBgIv = videoStatusBgIv;
    this.videoStatusShadowView = videoStatusShadowView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomVideoOperateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check stops a null parent before inflation, because parent becomes the root
    // that bind searches and stores.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views to parent when parent is non-null. Repeat calls on
    // one parent therefore add another copy each time.
    inflater.inflate(R.layout.layout_room_video_operate_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomVideoOperateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child to report it below.
    int id;
    // Lookups search only below rootView. The sequence decides which id is reported when several
    // are absent, and a view of the wrong class fails with ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.drama_desc_ll_view;
      LinearLayout dramaDescLlView = ViewBindings.findChildViewById(rootView, id);
      if (dramaDescLlView == null) {
        break missingId;
      }

      id = R.id.drama_top_view;
      RelativeLayout dramaTopView = ViewBindings.findChildViewById(rootView, id);
      if (dramaTopView == null) {
        break missingId;
      }

      id = R.id.room_continue_playing_tv;
      TypeCompatTextView roomContinuePlayingTv = ViewBindings.findChildViewById(rootView, id);
      if (roomContinuePlayingTv == null) {
        break missingId;
      }

      id = R.id.room_drama_choose_tv;
      TypeCompatTextView roomDramaChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (roomDramaChooseTv == null) {
        break missingId;
      }

      id = R.id.room_drama_desc_tv;
      TypeCompatTextView roomDramaDescTv = ViewBindings.findChildViewById(rootView, id);
      if (roomDramaDescTv == null) {
        break missingId;
      }

      id = R.id.room_drama_episode_tv;
      TypeCompatTextView roomDramaEpisodeTv = ViewBindings.findChildViewById(rootView, id);
      if (roomDramaEpisodeTv == null) {
        break missingId;
      }

      id = R.id.room_drama_init_iv;
      ImageView roomDramaInitIv = ViewBindings.findChildViewById(rootView, id);
      if (roomDramaInitIv == null) {
        break missingId;
      }

      id = R.id.room_drama_start_iv;
      ImageView roomDramaStartIv = ViewBindings.findChildViewById(rootView, id);
      if (roomDramaStartIv == null) {
        break missingId;
      }

      id = R.id.room_drama_thumb_iv;
      ImageView roomDramaThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (roomDramaThumbIv == null) {
        break missingId;
      }

      id = R.id.room_drama_unlock_tv;
      TypeCompatTextView roomDramaUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (roomDramaUnlockTv == null) {
        break missingId;
      }

      id = R.id.video_status_bg_iv;
      ImageView videoStatusBgIv = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusBgIv == null) {
        break missingId;
      }

      // This is the last lookup, so a miss here means all eleven earlier views were found.
      id = R.id.video_status_shadow_view;
      View videoStatusShadowView = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusShadowView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed.
      return new LayoutRoomVideoOperateViewBinding(rootView, dramaDescLlView, dramaTopView,
          roomContinuePlayingTv, roomDramaChooseTv, roomDramaDescTv, roomDramaEpisodeTv,
          roomDramaInitIv, roomDramaStartIv, roomDramaThumbIv, roomDramaUnlockTv, videoStatusBgIv,
          videoStatusShadowView);
    }
    // Example: the first nine views are found but room_drama_unlock_tv is absent. id still holds
    // R.id.room_drama_unlock_tv, and the message ends in <package>:id/room_drama_unlock_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
