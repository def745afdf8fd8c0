/*
 * Binds the profile moment header: avatar, avatar border and layout, background, live-room
 * animation, live tag, living indicator, age, country, distance, labels and user name. inflate
 * puts the layout's views directly into the given parent and then binds that parent, so the parent
 * is rootView. bind resolves all twelve children in a fixed order, and each lookup searches the
 * whole subtree below the root. A missing child stops the lookups and throws a
 * NullPointerException naming that child's id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.live.view.label.LabelsView;
import com.live.honey.view.RtlImageView;
import com.live.honey.view.SCImageView;
import com.live.honey.view.func.CustomImageAndTextView;

public final class LayoutProfileMomentHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SVGARVImageView avatarBorderImage;

  @NonNull
  public final SCImageView avatarImage;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final RtlImageView backgroundView;

  @NonNull
  public final SVGARVImageView liveRoomSvga;

  @NonNull
  public final TypeCompatTextView liveTagText;

  /**
   * This field is typed only as View, so callers get View methods without casting, whatever the
   * layout declares for livingIv.
   */
  @NonNull
  public final View livingImage;

  @NonNull
  public final CustomImageAndTextView userAgeView;

  @NonNull
  public final CustomImageAndTextView userCountryView;

  @NonNull
  public final CustomImageAndTextView userDistanceView;

  @NonNull
  public final LabelsView userLabelsView;

  @NonNull
  public final TypeCompatTextView userNameText;

  public LayoutProfileMomentHeaderViewBinding(@NonNull View rootView,
      @NonNull SVGARVImageView avatarBorderImage, @NonNull SCImageView avatarImage,
      @NonNull ConstraintLayout avatarLayout, @NonNull RtlImageView backgroundView,
      @NonNull SVGARVImageView liveRoomSvga, @NonNull TypeCompatTextView liveTagText,
      @NonNull View livingImage, @NonNull CustomImageAndTextView userAgeView,
      @NonNull CustomImageAndTextView userCountryView,
      @NonNull CustomImageAndTextView userDistanceView, @NonNull LabelsView userLabelsView,
      @NonNull TypeCompatTextView userNameText) {
    this.rootView = rootView;
    this.avatarBorderImage = avatarBorderImage;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.backgroundView = backgroundView;
    this.liveRoomSvga = liveRoomSvga;
    this.liveTagText = liveTagText;
    this.livingImage = livingImage;
    this.userAgeView = userAgeView;
    this.userCountryView = userCountryView;
    this.userDistanceView = userDistanceView;
    this.userLabelsView = userLabelsView;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileMomentHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the layout is inflated into it. The explicit check
    // throws with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. The parent, not a new inflated
    // root, is therefore what bind searches and what getRoot later returns.
    inflater.inflate(R.layout.layout_profile_moment_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProfileMomentHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The id variable is reassigned before each lookup, so a failure leaves id pointing at the
      // child that was just sought.
      id = R.id.avatarBorderIv;
      SVGARVImageView avatarBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderImage == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      SCImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      // The avatar container is bound as a child in its own right. Views inside it are still found
      // because every lookup searches the full subtree under the root.
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bg_view;
      RtlImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.live_room_svga;
      SVGARVImageView liveRoomSvga = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomSvga == null) {
        break missingId;
      }

      id = R.id.liveTagTv;
      TypeCompatTextView liveTagText = ViewBindings.findChildViewById(rootView, id);
      if (liveTagText == null) {
        break missingId;
      }

      id = R.id.livingIv;
      // Finding this view as a plain View means any view type with this id passes the lookup.
      View livingImage = ViewBindings.findChildViewById(rootView, id);
      if (livingImage == null) {
        break missingId;
      }

      id = R.id.userAgeView;
      CustomImageAndTextView userAgeView = ViewBindings.findChildViewById(rootView, id);
      if (userAgeView == null) {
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

      id = R.id.userLabelsView;
      LabelsView userLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (userLabelsView == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TypeCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new LayoutProfileMomentHeaderViewBinding(rootView, avatarBorderImage, avatarImage,
          avatarLayout, backgroundView, liveRoomSvga, liveTagText, livingImage, userAgeView,
          userCountryView, userDistanceView, userLabelsView, userNameText);
    }
    // For example, if the first five lookups succeed but liveTagTv is absent, id holds liveTagTv.
    // The message then reads "Missing required view with ID: " followed by its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
