/*
 * Holds typed references to the views of the room gift header item layout so callers can reach
 * them without repeated lookups. inflate attaches the layout's views directly to a caller-supplied
 * parent and then hands that parent to bind, so the parent itself becomes the root. bind resolves
 * every required child id in a fixed sequence. It either builds the binding with all of them or
 * throws naming the first id that was not found. Instances hold no other state, since all fields
 * are final and set once in the constructor.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LayoutRoomGiftHeaderItemViewBinding implements ViewBinding {
  /**
   * The view the children were looked up under; for a binding made by inflate this is the parent
   * passed in, not a separately inflated view.
   */
  @NonNull
  public final View rootView;

  /**
   * Bound from the id bottomShadowView, so the field name and the layout id differ; the same holds
   * for topShadow and topShadowView.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final Guideline guideLine01;

  @NonNull
  public final Guideline guideLine02;

  @NonNull
  public final ImageView heatIv;

  @NonNull
  public final TypeCompatTextView heatValueTv;

  @NonNull
  public final LinearLayout heatView;

  @NonNull
  public final TypeCompatTextView rankCountTv;

  @NonNull
  public final ImageView rankCountryFlagIv;

  @NonNull
  public final SVGARVImageView rankCoverBorderIv;

  @NonNull
  public final ImageView rankCoverEmptyIv;

  @NonNull
  public final SCImageView rankCoverIv;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final TypeCompatTextView rankRoomNameTv;

  @NonNull
  public final ImageView rankUserAvatarIv;

  @NonNull
  public final TypeCompatTextView rankUserNameTv;

  @NonNull
  public final LinearLayout roomInfoView;

  @NonNull
  public final View topShadow;

  @NonNull
  public final LinearLayout userInfoView;

  /**
   * Only assigns fields and checks nothing; callers other than bind must pass the views in exactly
   * this order, since many neighbouring parameters share a type.
   */
  public LayoutRoomGiftHeaderItemViewBinding(@NonNull View rootView,
      @NonNull View bottomShadow, @NonNull Guideline guideLine01, @NonNull Guideline guideLine02,
      @NonNull ImageView heatIv, @NonNull TypeCompatTextView heatValueTv,
      @NonNull LinearLayout heatView, @NonNull TypeCompatTextView rankCountTv,
      @NonNull ImageView rankCountryFlagIv, @NonNull SVGARVImageView rankCoverBorderIv,
      @NonNull ImageView rankCoverEmptyIv, @NonNull SCImageView rankCoverIv,
      @NonNull ImageView rankIv, @NonNull TypeCompatTextView rankRoomNameTv,
      @NonNull ImageView rankUserAvatarIv, @NonNull TypeCompatTextView rankUserNameTv,
      @NonNull LinearLayout roomInfoView, @NonNull View topShadow,
      @NonNull LinearLayout userInfoView) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.guideLine01 = guideLine01;
    this.guideLine02 = guideLine02;
    this.heatIv = heatIv;
    this.heatValueTv = heatValueTv;
    this.heatView = heatView;
    this.rankCountTv = rankCountTv;
    this.rankCountryFlagIv = rankCountryFlagIv;
    this.rankCoverBorderIv = rankCoverBorderIv;
    this.rankCoverEmptyIv = rankCoverEmptyIv;
    this.rankCoverIv = rankCoverIv;
    this.rankIv = rankIv;
    this.rankRoomNameTv = rankRoomNameTv;
    this.rankUserAvatarIv = rankUserAvatarIv;
    this.rankUserNameTv = rankUserNameTv;
    this.roomInfoView = roomInfoView;
    this.topShadow = topShadow;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent choice here because the views always end up inside parent, which
   * then serves as the root for bind.
   */
  @NonNull
  public static LayoutRoomGiftHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message "parent" instead of a failure further inside inflation or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated views to parent and returns parent,
    // which is why the result is ignored and parent is passed to bind.
    inflater.inflate(R.layout.layout_room_gift_header_item_view, parent);
    return bind(parent);
  }

  /**
   * Precondition: rootView must contain views for all eighteen ids below, each of the declared
   * type. The lookups are generic, unchecked casts, so a view with the right id but a different
   * class fails with ClassCastException at the assignment rather than with the missing-id message.
   */
  @NonNull
  public static LayoutRoomGiftHeaderItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that, when a lookup returns null and the labeled block
    // is left, id still holds the id that failed. For example, if heat_iv is absent, the sequence
    // stops after bottomShadowView, guide_line_01 and guide_line_02 succeed, and the message names
    // heat_iv.
    missingId: {
      id = R.id.bottomShadowView;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.guide_line_01;
      Guideline guideLine01 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine01 == null) {
        break missingId;
      }

      id = R.id.guide_line_02;
      Guideline guideLine02 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine02 == null) {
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

      id = R.id.rankCountTv;
      TypeCompatTextView rankCountTv = ViewBindings.findChildViewById(rootView, id);
      if (rankCountTv == null) {
        break missingId;
      }

      id = R.id.rankCountryFlagIv;
      ImageView rankCountryFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (rankCountryFlagIv == null) {
        break missingId;
      }

      id = R.id.rankCoverBorderIv;
      SVGARVImageView rankCoverBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (rankCoverBorderIv == null) {
        break missingId;
      }

      id = R.id.rankCoverEmptyIv;
      ImageView rankCoverEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (rankCoverEmptyIv == null) {
        break missingId;
      }

      id = R.id.rankCoverIv;
      SCImageView rankCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (rankCoverIv == null) {
        break missingId;
      }

      id = R.id.rankIv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.rankRoomNameTv;
      TypeCompatTextView rankRoomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rankRoomNameTv == null) {
        break missingId;
      }

      id = R.id.rankUserAvatarIv;
      ImageView rankUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (rankUserAvatarIv == null) {
        break missingId;
      }

      id = R.id.rankUserNameTv;
      TypeCompatTextView rankUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rankUserNameTv == null) {
        break missingId;
      }

      id = R.id.room_info_view;
      LinearLayout roomInfoView = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoView == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      LinearLayout userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null here.
      return new LayoutRoomGiftHeaderItemViewBinding(rootView, bottomShadow, guideLine01,
          guideLine02, heatIv, heatValueTv, heatView, rankCountTv, rankCountryFlagIv,
          rankCoverBorderIv, rankCoverEmptyIv, rankCoverIv, rankIv, rankRoomNameTv,
          rankUserAvatarIv, rankUserNameTv, roomInfoView, topShadow, userInfoView);
    }
    // Converts the failed numeric id back to its resource name for the message; the exception type
    // is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
