/*
 * Gives typed access to the profile_info view tree: a ConstraintLayout root with 21 required
 * children. These include three SVGAImageViews, two FollowButtons, two RecyclerViews, a
 * ViewPager2, two LabelsViews and several tag and text views. inflate creates the tree and
 * forwards it to bind. bind walks the ids in field order, stops at the first one that is absent
 * and throws with its resource name; otherwise it builds the binding with every reference
 * non-null. Some fields read ids whose names differ from the field names, so match by id, not by
 * field name, when editing the layout XML.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elmelin.hiui.button.FollowButton;
import com.elmelin.hiui.shimmer.ShimmerTextView;
import com.live.honey.R;
import com.live.honey.live.view.label.LabelsView;
import com.live.honey.view.SCImageView;
import com.live.honey.view.func.CustomImageAndTextView;
import com.live.honey.view.func.LightNumberView;
import com.tortaria.svgaplayer.view.SVGAImageView;

public final class ProfileInfoBinding implements ViewBinding {
  /**
   * The object bind casts its argument to, so the layout's root element must be a
   * ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView avatarFrame;

  @NonNull
  public final SCImageView avatarView;

  @NonNull
  public final CustomImageAndTextView countryTag;

  @NonNull
  public final ImageView defaultCoverIv;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final CustomImageAndTextView genderAgeTag;

  @NonNull
  public final View headerBg;

  /**
   * Same FollowButton type as followButton, but a separate view with its own id, hide_button.
   */
  @NonNull
  public final FollowButton hideButton;

  @NonNull
  public final LightNumberView idTag;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final RecyclerView levelsRv;

  @NonNull
  public final SVGAImageView liveOnlineSvga;

  @NonNull
  public final TextView liveTagTv;

  @NonNull
  public final SVGAImageView medalSvga;

  @NonNull
  public final LabelsView otherLabelsView;

  @NonNull
  public final ViewPager2 profileBackPager;

  /**
   * Typed only as View, so any view class under profile_on_line_status satisfies bind.
   */
  @NonNull
  public final View profileOnLineStatus;

  @NonNull
  public final CustomImageAndTextView titleTag;

  @NonNull
  public final RecyclerView userInfoCoverRecyclerView;

  @NonNull
  public final ShimmerTextView userInfoName;

  /**
   * Takes the 21 children in the order bind finds them. Many parameters share a type, for example
   * three SVGAImageView and three CustomImageAndTextView, so swapping two arguments of one type
   * still compiles and silently mixes up the views.
   */
  public ProfileInfoBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView avatarFrame, @NonNull SCImageView avatarView, @NonNull CustomImageAndTextView countryTag, @NonNull ImageView defaultCoverIv, @NonNull FollowButton followButton, @NonNull CustomImageAndTextView genderAgeTag, @NonNull View headerBg, @NonNull FollowButton hideButton, @NonNull LightNumberView idTag, @NonNull TextView identityTv, @NonNull LabelsView labelsView, @NonNull RecyclerView levelsRv, @NonNull SVGAImageView liveOnlineSvga, @NonNull TextView liveTagTv, @NonNull SVGAImageView medalSvga, @NonNull LabelsView otherLabelsView, @NonNull ViewPager2 profileBackPager, @NonNull View profileOnLineStatus, @NonNull CustomImageAndTextView titleTag, @NonNull RecyclerView userInfoCoverRecyclerView, @NonNull ShimmerTextView userInfoName) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.avatarView = avatarView;
    this.countryTag = countryTag;
    this.defaultCoverIv = defaultCoverIv;
    this.followButton = followButton;
    this.genderAgeTag = genderAgeTag;
    this.headerBg = headerBg;
    this.hideButton = hideButton;
    this.idTag = idTag;
    this.identityTv = identityTv;
    this.labelsView = labelsView;
    this.levelsRv = levelsRv;
    this.liveOnlineSvga = liveOnlineSvga;
    this.liveTagTv = liveTagTv;
    this.medalSvga = medalSvga;
    this.otherLabelsView = otherLabelsView;
    this.profileBackPager = profileBackPager;
    this.profileOnLineStatus = profileOnLineStatus;
    this.titleTag = titleTag;
    this.userInfoCoverRecyclerView = userInfoCoverRecyclerView;
    this.userInfoName = userInfoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false with a given parent keeps that parent's layout params; the manual addView then
    // runs only on request, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view. For
    // example, if only labels_view and title_tag are absent, the exception names labels_view.
    missingId: {
      id = R.id.avatar_frame;
      SVGAImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      // The avatarView field is filled from id mViewLiveRoomLayout; renaming that id in the layout
      // makes bind throw for this field.
      id = R.id.mViewLiveRoomLayout;
      SCImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.country_tag;
      CustomImageAndTextView countryTag = ViewBindings.findChildViewById(rootView, id);
      if (countryTag == null) {
        break missingId;
      }

      id = R.id.default_cover_iv;
      ImageView defaultCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverIv == null) {
        break missingId;
      }

      // followButton is read from id userInfoCallContact, not from an id named after the field.
      id = R.id.userInfoCallContact;
      FollowButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.gender_age_tag;
      CustomImageAndTextView genderAgeTag = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeTag == null) {
        break missingId;
      }

      id = R.id.header_bg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.hide_button;
      FollowButton hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.id_tag;
      LightNumberView idTag = ViewBindings.findChildViewById(rootView, id);
      if (idTag == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.labels_view;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.levels_rv;
      RecyclerView levelsRv = ViewBindings.findChildViewById(rootView, id);
      if (levelsRv == null) {
        break missingId;
      }

      id = R.id.live_online_svga;
      SVGAImageView liveOnlineSvga = ViewBindings.findChildViewById(rootView, id);
      if (liveOnlineSvga == null) {
        break missingId;
      }

      id = R.id.live_tag_tv;
      TextView liveTagTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTagTv == null) {
        break missingId;
      }

      id = R.id.medal_svga;
      SVGAImageView medalSvga = ViewBindings.findChildViewById(rootView, id);
      if (medalSvga == null) {
        break missingId;
      }

      id = R.id.other_labels_view;
      LabelsView otherLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (otherLabelsView == null) {
        break missingId;
      }

      id = R.id.profile_back_pager;
      // The lookup is typed ViewPager2, so the view with this id must be that class; another type
      // throws ClassCastException here.
      ViewPager2 profileBackPager = ViewBindings.findChildViewById(rootView, id);
      if (profileBackPager == null) {
        break missingId;
      }

      id = R.id.profile_on_line_status;
      View profileOnLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileOnLineStatus == null) {
        break missingId;
      }

      id = R.id.title_tag;
      CustomImageAndTextView titleTag = ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      id = R.id.userInfoCoverRecyclerView;
      RecyclerView userInfoCoverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCoverRecyclerView == null) {
        break missingId;
      }

      id = R.id.userInfoName;
      ShimmerTextView userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new ProfileInfoBinding((ConstraintLayout) rootView, avatarFrame, avatarView, countryTag, defaultCoverIv, followButton, genderAgeTag, headerBg, hideButton, idTag, identityTv, labelsView, levelsRv, liveOnlineSvga, liveTagTv, medalSvga, otherLabelsView, profileBackPager, profileOnLineStatus, titleTag, userInfoCoverRecyclerView, userInfoName);
    }
    // id keeps its value from the failing step, and getResourceName maps it to the
    // package:type/name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
