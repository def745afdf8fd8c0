/*
 * Gives callers typed references to the fifteen views of layout_profile_vip_share_info_view: three
 * avatar and border image pairs, the text views, the images, a ConstraintLayout container and a
 * Group. inflate adds the layout's views directly into a required parent and binds that parent.
 * bind looks up each view by ID in declaration order and either returns a complete, final-field
 * instance or throws with the first missing ID. Code that later shows or hides parts of this
 * layout works through these fields and never repeats the lookups.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LayoutProfileVipShareInfoViewBinding implements ViewBinding {
  /**
   * This is the view bind searched. When built through inflate it is the caller's parent, so it is
   * not the vipShareInfoView container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SCImageView oneAvatarBorderIv;

  @NonNull
  public final SCImageView oneAvatarIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final SCImageView threeAvatarBorderIv;

  @NonNull
  public final SCImageView threeAvatarIv;

  @NonNull
  public final SCImageView twoAvatarBorderIv;

  @NonNull
  public final SCImageView twoAvatarIv;

  @NonNull
  public final ImageView vipShareBgIv;

  @NonNull
  public final TypeCompatTextView vipShareDescTv;

  @NonNull
  public final ConstraintLayout vipShareInfoView;

  @NonNull
  public final ImageView vipSharePlaceholderIv;

  @NonNull
  public final TypeCompatTextView vipShareTitleTv;

  @NonNull
  public final TypeCompatTextView vipShareVisibleSwitchDescTv;

  /**
   * A ConstraintLayout Group is a helper view whose visibility is applied to every view it
   * references, so it controls several of the switch views together.
   */
  @NonNull
  public final Group vipShareVisibleSwitchGroup;

  @NonNull
  public final ImageView vipShareVisibleSwitchIv;

  /**
   * Assigns each argument unchanged, with no checks. bind is the path that ensures none of them is
   * null.
   */
  public LayoutProfileVipShareInfoViewBinding(@NonNull View rootView,
      @NonNull SCImageView oneAvatarBorderIv, @NonNull SCImageView oneAvatarIv,
      @NonNull ImageView rightIv, @NonNull SCImageView threeAvatarBorderIv,
      @NonNull SCImageView threeAvatarIv, @NonNull SCImageView twoAvatarBorderIv,
      @NonNull SCImageView twoAvatarIv, @NonNull ImageView vipShareBgIv,
      @NonNull TypeCompatTextView vipShareDescTv, @NonNull ConstraintLayout vipShareInfoView,
      @NonNull ImageView vipSharePlaceholderIv, @NonNull TypeCompatTextView vipShareTitleTv,
      @NonNull TypeCompatTextView vipShareVisibleSwitchDescTv,
      @NonNull Group vipShareVisibleSwitchGroup, @NonNull ImageView vipShareVisibleSwitchIv) {
    this.rootView = rootView;
    this.oneAvatarBorderIv = oneAvatarBorderIv;
    this.oneAvatarIv = oneAvatarIv;
    this.rightIv = rightIv;
    this.threeAvatarBorderIv = threeAvatarBorderIv;
    this.threeAvatarIv = threeAvatarIv;
    this.twoAvatarBorderIv = twoAvatarBorderIv;
    this.twoAvatarIv = twoAvatarIv;
    this.vipShareBgIv = vipShareBgIv;
    this.vipShareDescTv = vipShareDescTv;
    this.vipShareInfoView = vipShareInfoView;
    this.vipSharePlaceholderIv = vipSharePlaceholderIv;
    this.vipShareTitleTv = vipShareTitleTv;
    this.vipShareVisibleSwitchDescTv = vipShareVisibleSwitchDescTv;
    this.vipShareVisibleSwitchGroup = vipShareVisibleSwitchGroup;
    this.vipShareVisibleSwitchIv = vipShareVisibleSwitchIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileVipShareInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the views are attached to parent and
    // parent is then the root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the views to it and returns parent,
    // which is why parent itself is passed to bind.
    inflater.inflate(R.layout.layout_profile_vip_share_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProfileVipShareInfoViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this block early, skips the return and reaches the throw. At that
    // point id names the view that was not found.
    missingId: {
      // Lookups run in field order, so when several views are missing the earliest one in this
      // sequence is the one reported. For example, if one_avatar_iv and right_iv are both absent,
      // only one_avatar_iv is named.
      id = R.id.one_avatar_border_iv;
      SCImageView oneAvatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (oneAvatarBorderIv == null) {
        break missingId;
      }

      id = R.id.one_avatar_iv;
      SCImageView oneAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (oneAvatarIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.three_avatar_border_iv;
      SCImageView threeAvatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (threeAvatarBorderIv == null) {
        break missingId;
      }

      id = R.id.three_avatar_iv;
      SCImageView threeAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (threeAvatarIv == null) {
        break missingId;
      }

      id = R.id.two_avatar_border_iv;
      SCImageView twoAvatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (twoAvatarBorderIv == null) {
        break missingId;
      }

      id = R.id.two_avatar_iv;
      SCImageView twoAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (twoAvatarIv == null) {
        break missingId;
      }

      id = R.id.vip_share_bg_iv;
      ImageView vipShareBgIv = ViewBindings.findChildViewById(rootView, id);
      if (vipShareBgIv == null) {
        break missingId;
      }

      id = R.id.vip_share_desc_tv;
      TypeCompatTextView vipShareDescTv = ViewBindings.findChildViewById(rootView, id);
      if (vipShareDescTv == null) {
        break missingId;
      }

      // The container is found like any other child rather than taken from the root, because after
      // inflate the root is the caller's parent.
      id = R.id.vip_share_info_view;
      ConstraintLayout vipShareInfoView = ViewBindings.findChildViewById(rootView, id);
      if (vipShareInfoView == null) {
        break missingId;
      }

      id = R.id.vip_share_placeholder_iv;
      ImageView vipSharePlaceholderIv = ViewBindings.findChildViewById(rootView, id);
      if (vipSharePlaceholderIv == null) {
        break missingId;
      }

      id = R.id.vip_share_title_tv;
      TypeCompatTextView vipShareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vipShareTitleTv == null) {
        break missingId;
      }

      id = R.id.vip_share_visible_switch_desc_tv;
      TypeCompatTextView vipShareVisibleSwitchDescTv = ViewBindings.findChildViewById(rootView, id);
      if (vipShareVisibleSwitchDescTv == null) {
        break missingId;
      }

      id = R.id.vip_share_visible_switch_group;
      // The Group is fetched by ID like the other views. A view of another class under this ID
      // causes a ClassCastException at this assignment.
      Group vipShareVisibleSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipShareVisibleSwitchGroup == null) {
        break missingId;
      }

      id = R.id.vip_share_visible_switch_iv;
      ImageView vipShareVisibleSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (vipShareVisibleSwitchIv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The arguments are passed in the
      // constructor's parameter order.
      return new LayoutProfileVipShareInfoViewBinding(rootView, oneAvatarBorderIv, oneAvatarIv,
          rightIv, threeAvatarBorderIv, threeAvatarIv, twoAvatarBorderIv, twoAvatarIv, vipShareBgIv,
          vipShareDescTv, vipShareInfoView, vipSharePlaceholderIv, vipShareTitleTv,
          vipShareVisibleSwitchDescTv, vipShareVisibleSwitchGroup, vipShareVisibleSwitchIv);
    }
    // Turns the numeric ID into its resource name for the message, for example one ending in
    // id/right_iv when right_iv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
