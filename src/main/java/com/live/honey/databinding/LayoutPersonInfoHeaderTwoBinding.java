/*
 * Holds typed references to the twenty-four child views of a layout whose root is a
 * ConstraintLayout, so they can be reached without repeated id lookups. The static bind method is
 * the way in. It searches below the given root for each id in a fixed order and stops at the first
 * one that is absent. It then either builds the binding from every view found or throws a
 * NullPointerException that names the absent id. The constructor only stores its arguments, and
 * getRoot returns the root it was given, so the binding shares the view objects and keeps no other
 * state.
 */
package com.live.honey.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.button.FollowButton;
import com.elmelin.hiui.shimmer.ShimmerTextView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.live.view.label.LabelsView;
import com.live.honey.view.SCImageView;
import com.live.honey.view.func.CustomImageAndTextView;
import com.live.honey.view.func.LightNumberView;

/**
 * Each field is final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class LayoutPersonInfoHeaderTwoBinding implements ViewBinding {

  /**
   * The layout's root, the same object that was passed to bind; it is cast there, not copied.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of three SVGAImageView fields, with liveRoomSvga and medalIv; bind looks each one up by
   * its own id and requires all three.
   */
  @NonNull
  public final SVGAImageView avatarBorder;

  @NonNull
  public final SCImageView avatarView;

  @NonNull
  public final RelativeLayout avatarViewRl;

  @NonNull
  public final ImageView backTwoView;

  /**
   * One of two FollowButton fields, with quietlyFollowBtn; each comes from a different id and bind
   * fails if either is absent.
   */
  @NonNull
  public final FollowButton btnFollow;

  @NonNull
  public final RecyclerView coverRecycleView;

  @NonNull
  public final LightNumberView displayIdView;

  @NonNull
  public final LinearLayout editInfoView;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final RecyclerView levelRecyclerView;

  @NonNull
  public final SVGAImageView liveRoomSvga;

  @NonNull
  public final TypeCompatTextView livingTag;

  @NonNull
  public final RelativeLayout llUserInfo;

  @NonNull
  public final SVGAImageView medalIv;

  @NonNull
  public final LinearLayout nameViewRl;

  @NonNull
  public final TypeCompatTextView onlineStatusTv;

  @NonNull
  public final FollowButton quietlyFollowBtn;

  @NonNull
  public final LabelsView rankLabelsView;

  @NonNull
  public final ImageView specialFollowIv;

  @NonNull
  public final ShimmerTextView tvName;

  @NonNull
  public final FrameLayout tvNameView;

  @NonNull
  public final CustomImageAndTextView userCountryView;

  @NonNull
  public final CustomImageAndTextView userDistanceView;

  @NonNull
  public final CustomImageAndTextView userGenderAndAgeView;

  public LayoutPersonInfoHeaderTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView avatarBorder, @NonNull SCImageView avatarView,
      @NonNull RelativeLayout avatarViewRl, @NonNull ImageView backTwoView,
      @NonNull FollowButton btnFollow, @NonNull RecyclerView coverRecycleView,
      @NonNull LightNumberView displayIdView, @NonNull LinearLayout editInfoView,
      @NonNull LinearLayout editView, @NonNull RecyclerView levelRecyclerView,
      @NonNull SVGAImageView liveRoomSvga, @NonNull TypeCompatTextView livingTag,
      @NonNull RelativeLayout llUserInfo, @NonNull SVGAImageView medalIv,
      @NonNull LinearLayout nameViewRl, @NonNull TypeCompatTextView onlineStatusTv,
      @NonNull FollowButton quietlyFollowBtn, @NonNull LabelsView rankLabelsView,
      @NonNull ImageView specialFollowIv, @NonNull ShimmerTextView tvName,
      @NonNull FrameLayout tvNameView, @NonNull CustomImageAndTextView userCountryView,
      @NonNull CustomImageAndTextView userDistanceView,
      @NonNull CustomImageAndTextView userGenderAndAgeView) {
    this.rootView = rootView;
    this.avatarBorder = avatarBorder;
    this.avatarView = avatarView;
    this.avatarViewRl = avatarViewRl;
    this.backTwoView = backTwoView;
    this.btnFollow = btnFollow;
    this.coverRecycleView = coverRecycleView;
    this.displayIdView = displayIdView;
    this.editInfoView = editInfoView;
    this.editView = editView;
    this.levelRecyclerView = levelRecyclerView;
    this.liveRoomSvga = liveRoomSvga;
    this.livingTag = livingTag;
    this.llUserInfo = llUserInfo;
    this.medalIv = medalIv;
    this.nameViewRl = nameViewRl;
    this.onlineStatusTv = onlineStatusTv;
    this.quietlyFollowBtn = quietlyFollowBtn;
    this.rankLabelsView = rankLabelsView;
    this.specialFollowIv = specialFollowIv;
    this.tvName = tvName;
    this.tvNameView = tvNameView;
    this.userCountryView = userCountryView;
    this.userDistanceView = userDistanceView;
    this.userGenderAndAgeView = userGenderAndAgeView;
  }

  /**
   * Narrows the View return type of the ViewBinding contract to ConstraintLayout as a covariant
   * override, so callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with a descendant for each of the 24 ids
   * below, each of the declared class or a subclass. findChildViewById searches only the
   * descendants of rootView, not rootView itself, and returns null when it finds no match. If
   * rootView is not a ViewGroup, every lookup returns null and the error names avatarBorder. Its
   * generic result is cast at each assignment, so a view of the wrong class throws a
   * ClassCastException there instead of the missing-view error.
   */
  @NonNull
  public static LayoutPersonInfoHeaderTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block replaces early returns. Any break jumps past the block to the error path,
    // and the success path returns from inside it, so the code after the block runs only when a
    // view is absent.
    missingId: {
      // The lookup order decides which id is reported: if both avatarBorder and tvName were
      // absent, the break here fires first and the message names only avatarBorder.
      id = R.id.avatarBorder;
      SVGAImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.avatarView;
      SCImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatar_view_rl;
      RelativeLayout avatarViewRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewRl == null) {
        break missingId;
      }

      id = R.id.back_two_view;
      ImageView backTwoView = ViewBindings.findChildViewById(rootView, id);
      if (backTwoView == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      FollowButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.cover_recycle_view;
      RecyclerView coverRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (coverRecycleView == null) {
        break missingId;
      }

      id = R.id.displayIdView;
      LightNumberView displayIdView = ViewBindings.findChildViewById(rootView, id);
      if (displayIdView == null) {
        break missingId;
      }

      id = R.id.edit_info_view;
      LinearLayout editInfoView = ViewBindings.findChildViewById(rootView, id);
      if (editInfoView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.level_recyclerView;
      RecyclerView levelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelRecyclerView == null) {
        break missingId;
      }

      id = R.id.liveRoomSvga;
      SVGAImageView liveRoomSvga = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomSvga == null) {
        break missingId;
      }

      id = R.id.livingTag;
      TypeCompatTextView livingTag = ViewBindings.findChildViewById(rootView, id);
      if (livingTag == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      RelativeLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.medalIv;
      SVGAImageView medalIv = ViewBindings.findChildViewById(rootView, id);
      if (medalIv == null) {
        break missingId;
      }

      id = R.id.name_view_rl;
      LinearLayout nameViewRl = ViewBindings.findChildViewById(rootView, id);
      if (nameViewRl == null) {
        break missingId;
      }

      id = R.id.online_status_tv;
      TypeCompatTextView onlineStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusTv == null) {
        break missingId;
      }

      id = R.id.quietly_follow_btn;
      FollowButton quietlyFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (quietlyFollowBtn == null) {
        break missingId;
      }

      id = R.id.rankLabelsView;
      LabelsView rankLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (rankLabelsView == null) {
        break missingId;
      }

      id = R.id.special_follow_iv;
      ImageView specialFollowIv = ViewBindings.findChildViewById(rootView, id);
      if (specialFollowIv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShimmerTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_view;
      FrameLayout tvNameView = ViewBindings.findChildViewById(rootView, id);
      if (tvNameView == null) {
        break missingId;
      }

      id = R.id.userCountryView;
      CustomImageAndTextView userCountryView = ViewBindings.findChildViewById(rootView, id);
      if (userCountryView == null) {
        break missingId;
      }

      id = R.id.userDistanceView;
      CustomImageAndTextView userDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (userDistanceView == null) {
        break missingId;
      }

      id = R.id.userGenderAndAgeView;
      CustomImageAndTextView userGenderAndAgeView = ViewBindings.findChildViewById(rootView, id);
      if (userGenderAndAgeView == null) {
        break missingId;
      }

      // Reached only after all 24 lookups have returned views. The cast of rootView happens here,
      // after the lookups, so a root of another ViewGroup type with every child present throws a
      // ClassCastException rather than the missing-view message.
      return new LayoutPersonInfoHeaderTwoBinding((ConstraintLayout) rootView, avatarBorder,
          avatarView, avatarViewRl, backTwoView, btnFollow, coverRecycleView, displayIdView,
          editInfoView, editView, levelRecyclerView, liveRoomSvga, livingTag, llUserInfo, medalIv,
          nameViewRl, onlineStatusTv, quietlyFollowBtn, rankLabelsView, specialFollowIv, tvName,
          tvNameView, userCountryView, userDistanceView, userGenderAndAgeView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:type/entry name for the message. That call itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so no caller ever gets a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
