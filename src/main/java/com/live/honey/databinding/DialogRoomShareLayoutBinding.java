/*
 * Gives typed access to the root ConstraintLayout and eighteen required descendants of
 * dialog_room_share_layout. These mix platform widgets, TypeCompatTextView text fields, SVGA
 * animation views, SCImageView and RoundCornerFrameLayout. inflate creates the tree from the
 * layout resource, attaches it to the parent only on request, and delegates to bind. bind resolves
 * the descendants one id at a time in field order and builds the binding only when all eighteen
 * are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.module.webview.RoundCornerFrameLayout;
import com.live.honey.view.SCImageView;

public final class DialogRoomShareLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; every other field was found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView cancelTv;

  @NonNull
  public final RoundCornerFrameLayout coverView;

  @NonNull
  public final SCImageView iconIv;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final TypeCompatTextView nameTv;

  /**
   * Found by R.id.roomCover, while roomCoverIv is found by the separately named
   * R.id.room_cover_iv. A view carries a single id, so these two fields always hold different
   * views.
   */
  @NonNull
  public final ImageView roomCover;

  @NonNull
  public final SVGARVImageView roomCoverBorderIv;

  @NonNull
  public final ImageView roomCoverEmptyIv;

  @NonNull
  public final RelativeLayout roomInfoView;

  @NonNull
  public final TypeCompatTextView roomName;

  @NonNull
  public final SCImageView roomUserAvatarIv;

  @NonNull
  public final TypeCompatTextView roomUserName;

  @NonNull
  public final LinearLayout shareTopView;

  @NonNull
  public final TypeCompatTextView shareTv;

  @NonNull
  public final ImageView roomCoverIv;

  /**
   * Typed as a plain TextView, unlike roomName, which is a TypeCompatTextView found by
   * R.id.roomName and is a different view; only the TextView API is reachable through this field.
   */
  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final TextView roomUserNameTv;

  /**
   * Parameters follow the order in which bind finds the views, and the call at the end of bind
   * must keep that order. Several neighbours share a type (roomCover, roomCoverEmptyIv, lockIv and
   * roomCoverIv are all ImageView), so a swap would still compile and bind a field to the wrong
   * view.
   */
  public DialogRoomShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView cancelTv, @NonNull RoundCornerFrameLayout coverView,
      @NonNull SCImageView iconIv, @NonNull SVGAImageView ivSvga, @NonNull ImageView lockIv,
      @NonNull TypeCompatTextView nameTv, @NonNull ImageView roomCover,
      @NonNull SVGARVImageView roomCoverBorderIv, @NonNull ImageView roomCoverEmptyIv,
      @NonNull RelativeLayout roomInfoView, @NonNull TypeCompatTextView roomName,
      @NonNull SCImageView roomUserAvatarIv, @NonNull TypeCompatTextView roomUserName,
      @NonNull LinearLayout shareTopView, @NonNull TypeCompatTextView shareTv,
      @NonNull ImageView roomCoverIv, @NonNull TextView roomNameTv,
      @NonNull TextView roomUserNameTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.coverView = coverView;
    this.iconIv = iconIv;
    this.ivSvga = ivSvga;
    this.lockIv = lockIv;
    this.nameTv = nameTv;
    this.roomCover = roomCover;
    this.roomCoverBorderIv = roomCoverBorderIv;
    this.roomCoverEmptyIv = roomCoverEmptyIv;
    this.roomInfoView = roomInfoView;
    this.roomName = roomName;
    this.roomUserAvatarIv = roomUserAvatarIv;
    this.roomUserName = roomUserName;
    this.shareTopView = shareTopView;
    this.shareTv = shareTv;
    this.roomCoverIv = roomCoverIv;
    this.roomNameTv = roomNameTv;
    this.roomUserNameTv = roomUserNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root instead of
    // parent. Parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_room_share_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as inflating with attach enabled, while root
      // remains the value passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every step records the id before its lookup, so a break carries the id of the view that was
    // not found; nothing after that point is searched.
    missingId: {
      id = R.id.cancelTv;
      TypeCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.cover_view;
      RoundCornerFrameLayout coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.iconIv;
      SCImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.lockIv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TypeCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.roomCover;
      ImageView roomCover = ViewBindings.findChildViewById(rootView, id);
      if (roomCover == null) {
        break missingId;
      }

      id = R.id.roomCoverBorderIv;
      SVGARVImageView roomCoverBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverBorderIv == null) {
        break missingId;
      }

      id = R.id.roomCoverEmptyIv;
      ImageView roomCoverEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverEmptyIv == null) {
        break missingId;
      }

      id = R.id.room_info_view;
      RelativeLayout roomInfoView = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoView == null) {
        break missingId;
      }

      id = R.id.roomName;
      TypeCompatTextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.roomUserAvatarIv;
      SCImageView roomUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (roomUserAvatarIv == null) {
        break missingId;
      }

      id = R.id.roomUserName;
      TypeCompatTextView roomUserName = ViewBindings.findChildViewById(rootView, id);
      if (roomUserName == null) {
        break missingId;
      }

      id = R.id.share_top_view;
      LinearLayout shareTopView = ViewBindings.findChildViewById(rootView, id);
      if (shareTopView == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TypeCompatTextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      // The last three lookups use snake_case ids alongside the camelCase ids above, and both
      // kinds are required. A layout lacking room_cover_iv fails only after all fifteen earlier
      // views were found.
      id = R.id.room_cover_iv;
      ImageView roomCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverIv == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.room_user_name_tv;
      TextView roomUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomUserNameTv == null) {
        break missingId;
      }

      // Root is cast to ConstraintLayout; a different root type throws ClassCastException even
      // after all eighteen children were found.
      return new DialogRoomShareLayoutBinding((ConstraintLayout) rootView, cancelTv, coverView,
          iconIv, ivSvga, lockIv, nameTv, roomCover, roomCoverBorderIv, roomCoverEmptyIv,
          roomInfoView, roomName, roomUserAvatarIv, roomUserName, shareTopView, shareTv,
          roomCoverIv, roomNameTv, roomUserNameTv);
    }
    // Example: in a layout lacking iv_svga, cancelTv, coverView and iconIv resolve first. Then id
    // is left at R.id.iv_svga, and the message reports that resource's full name in
    // package:id/iv_svga form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
