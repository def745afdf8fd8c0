/*
 * Binds the gift tray layout's seventeen child views, found by ID, to typed fields: text views,
 * image views, a GiftTrayCountTextView, and containers that include a CardView, a RelativeLayout
 * and several FrameLayouts. inflate merges the layout's views into the given parent and binds that
 * parent as the root. bind looks up each child in a fixed order. It returns a complete binding
 * only if all seventeen are present, and otherwise throws a NullPointerException that names the
 * first missing ID.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.live.component.producttray.GiftTrayCountTextView;
import com.live.honey.view.SCImageView;

public final class LayoutGiftTrayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout avatarParent;

  @NonNull
  public final TypeCompatTextView receiveGiftAvatarCountTv;

  @NonNull
  public final RelativeLayout receiveGiftAvatarParentView;

  @NonNull
  public final FrameLayout receiveGiftAvatarView;

  @NonNull
  public final TypeCompatTextView receiveGiftSendTv;

  @NonNull
  public final ImageView titleGiftIv;

  @NonNull
  public final ImageView trayAvatar;

  @NonNull
  public final SCImageView trayAvatarBorder;

  @NonNull
  public final GiftTrayCountTextView trayCount;

  @NonNull
  public final ImageView trayGift;

  @NonNull
  public final ImageView trayGiftSendTypeIv;

  @NonNull
  public final TypeCompatTextView trayGiftSendTypeTv;

  @NonNull
  public final LinearLayout trayGiftSendTypeView;

  @NonNull
  public final View trayLayoutBg;

  /**
   * The CardView bound to tray_layout_parent; despite the name it is a child of rootView, found
   * the same way as the others.
   */
  @NonNull
  public final CardView trayLayoutParent;

  @NonNull
  public final FrameLayout trayLayoutShimmerView;

  @NonNull
  public final TypeCompatTextView trayTitle;

  /**
   * Takes views that are already resolved and does no null checks itself, so any caller other than
   * bind must supply all seventeen.
   */
  public LayoutGiftTrayBinding(@NonNull View rootView, @NonNull FrameLayout avatarParent,
      @NonNull TypeCompatTextView receiveGiftAvatarCountTv,
      @NonNull RelativeLayout receiveGiftAvatarParentView,
      @NonNull FrameLayout receiveGiftAvatarView, @NonNull TypeCompatTextView receiveGiftSendTv,
      @NonNull ImageView titleGiftIv, @NonNull ImageView trayAvatar,
      @NonNull SCImageView trayAvatarBorder, @NonNull GiftTrayCountTextView trayCount,
      @NonNull ImageView trayGift, @NonNull ImageView trayGiftSendTypeIv,
      @NonNull TypeCompatTextView trayGiftSendTypeTv, @NonNull LinearLayout trayGiftSendTypeView,
      @NonNull View trayLayoutBg, @NonNull CardView trayLayoutParent,
      @NonNull FrameLayout trayLayoutShimmerView, @NonNull TypeCompatTextView trayTitle) {
    this.rootView = rootView;
    this.avatarParent = avatarParent;
    this.receiveGiftAvatarCountTv = receiveGiftAvatarCountTv;
    this.receiveGiftAvatarParentView = receiveGiftAvatarParentView;
    this.receiveGiftAvatarView = receiveGiftAvatarView;
    this.receiveGiftSendTv = receiveGiftSendTv;
    this.titleGiftIv = titleGiftIv;
    this.trayAvatar = trayAvatar;
    this.trayAvatarBorder = trayAvatarBorder;
    this.trayCount = trayCount;
    this.trayGift = trayGift;
    this.trayGiftSendTypeIv = trayGiftSendTypeIv;
    this.trayGiftSendTypeTv = trayGiftSendTypeTv;
    this.trayGiftSendTypeView = trayGiftSendTypeView;
    this.trayLayoutBg = trayLayoutBg;
    this.trayLayoutParent = trayLayoutParent;
    this.trayLayoutShimmerView = trayLayoutShimmerView;
    this.trayTitle = trayTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftTrayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent, because it is both the inflation target and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent because parent is non-null; the
    // returned view is unused.
    inflater.inflate(R.layout.layout_gift_tray, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftTrayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The block exits early with id set to the first missing view's ID; for example, if tray_count
    // is absent, eight lookups have already succeeded and id equals R.id.tray_count when the break
    // runs.
    missingId: {
      id = R.id.avatar_parent;
      // Each result is assigned to a typed local, so a view found under the right ID but of a
      // different class throws ClassCastException instead of taking the missing-ID path.
      FrameLayout avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

      id = R.id.receive_gift_avatar_count_tv;
      TypeCompatTextView receiveGiftAvatarCountTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftAvatarCountTv == null) {
        break missingId;
      }

      id = R.id.receive_gift_avatar_parent_view;
      RelativeLayout receiveGiftAvatarParentView = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftAvatarParentView == null) {
        break missingId;
      }

      id = R.id.receive_gift_avatar_view;
      FrameLayout receiveGiftAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftAvatarView == null) {
        break missingId;
      }

      id = R.id.receive_gift_send_tv;
      TypeCompatTextView receiveGiftSendTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftSendTv == null) {
        break missingId;
      }

      id = R.id.title_gift_iv;
      ImageView titleGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleGiftIv == null) {
        break missingId;
      }

      id = R.id.tray_avatar;
      ImageView trayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (trayAvatar == null) {
        break missingId;
      }

      id = R.id.tray_avatar_border;
      SCImageView trayAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (trayAvatarBorder == null) {
        break missingId;
      }

      id = R.id.tray_count;
      GiftTrayCountTextView trayCount = ViewBindings.findChildViewById(rootView, id);
      if (trayCount == null) {
        break missingId;
      }

      id = R.id.tray_gift;
      ImageView trayGift = ViewBindings.findChildViewById(rootView, id);
      if (trayGift == null) {
        break missingId;
      }

      id = R.id.tray_gift_send_type_iv;
      ImageView trayGiftSendTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (trayGiftSendTypeIv == null) {
        break missingId;
      }

      id = R.id.tray_gift_send_type_tv;
      TypeCompatTextView trayGiftSendTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (trayGiftSendTypeTv == null) {
        break missingId;
      }

      id = R.id.tray_gift_send_type_view;
      LinearLayout trayGiftSendTypeView = ViewBindings.findChildViewById(rootView, id);
      if (trayGiftSendTypeView == null) {
        break missingId;
      }

      id = R.id.tray_layout_bg;
      View trayLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (trayLayoutBg == null) {
        break missingId;
      }

      id = R.id.tray_layout_parent;
      CardView trayLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (trayLayoutParent == null) {
        break missingId;
      }

      id = R.id.tray_layout_shimmer_view;
      FrameLayout trayLayoutShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (trayLayoutShimmerView == null) {
        break missingId;
      }

      id = R.id.tray_title;
      TypeCompatTextView trayTitle = ViewBindings.findChildViewById(rootView, id);
      if (trayTitle == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups have returned non-null, so no field of the
      // resulting binding is null.
      return new LayoutGiftTrayBinding(rootView, avatarParent, receiveGiftAvatarCountTv,
          receiveGiftAvatarParentView, receiveGiftAvatarView, receiveGiftSendTv, titleGiftIv,
          trayAvatar, trayAvatarBorder, trayCount, trayGift, trayGiftSendTypeIv, trayGiftSendTypeTv,
          trayGiftSendTypeView, trayLayoutBg, trayLayoutParent, trayLayoutShimmerView, trayTitle);
    }
    // Looks up the resource name of the failing ID so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
