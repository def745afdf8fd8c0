/*
 * Gives typed access to the views of the layout_living_card layout, so callers reach each child
 * without their own lookups. Callers either use inflate, which builds the layout and passes the
 * new root to bind, or call bind on a view that already holds the layout. bind looks up seventeen
 * children by ID in a fixed order and constructs the binding only when every one is found, so a
 * binding from bind has each public field set to a view under rootView.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;
import com.live.honey.view.flowlayout.TagFlowLayout;
import com.live.honey.view.func.CustomImageAndTextView;

public final class LayoutLivingCardBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to CardView, so the layout's top element
   * must be a CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SCImageView avatar;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other children and draw
   * nothing themselves, yet bind still treats both as required and fails if either ID is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SVGAImageView cardLivingRoomSvga;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TypeCompatTextView joinRoomView;

  @NonNull
  public final TagFlowLayout liveCardTag;

  @NonNull
  public final TypeCompatTextView liveUserAgeTv;

  @NonNull
  public final CustomImageAndTextView liveUserCountryView;

  @NonNull
  public final CustomImageAndTextView liveUserDistanceView;

  @NonNull
  public final LinearLayout liveUserInfoView;

  @NonNull
  public final TypeCompatTextView liveUserNameTv;

  @NonNull
  public final TypeCompatTextView roomLivingDesc;

  @NonNull
  public final TypeCompatTextView roomTagTv;

  @NonNull
  public final ImageView roomUserBg;

  @NonNull
  public final TypeCompatTextView skipBtn;

  /**
   * Distinct from avatar: this view comes from R.id.avatar_view as a plain ImageView, while avatar
   * comes from R.id.avatar as an SCImageView.
   */
  @NonNull
  public final ImageView avatarView;

  /**
   * Separate from cardLivingRoomSvga; the two are bound from different IDs, R.id.living_room_svga
   * and R.id.cardLivingRoomSvga.
   */
  @NonNull
  public final SVGAImageView livingRoomSvga;

  /**
   * Only stores the views it is given and checks none of them, so a caller that skips bind must
   * supply views from the same layout itself.
   */
  public LayoutLivingCardBinding(@NonNull CardView rootView, @NonNull SCImageView avatar,
      @NonNull Barrier barrier, @NonNull SVGAImageView cardLivingRoomSvga,
      @NonNull Guideline guideLine, @NonNull TypeCompatTextView joinRoomView,
      @NonNull TagFlowLayout liveCardTag, @NonNull TypeCompatTextView liveUserAgeTv,
      @NonNull CustomImageAndTextView liveUserCountryView,
      @NonNull CustomImageAndTextView liveUserDistanceView, @NonNull LinearLayout liveUserInfoView,
      @NonNull TypeCompatTextView liveUserNameTv, @NonNull TypeCompatTextView roomLivingDesc,
      @NonNull TypeCompatTextView roomTagTv, @NonNull ImageView roomUserBg,
      @NonNull TypeCompatTextView skipBtn, @NonNull ImageView avatarView,
      @NonNull SVGAImageView livingRoomSvga) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barrier = barrier;
    this.cardLivingRoomSvga = cardLivingRoomSvga;
    this.guideLine = guideLine;
    this.joinRoomView = joinRoomView;
    this.liveCardTag = liveCardTag;
    this.liveUserAgeTv = liveUserAgeTv;
    this.liveUserCountryView = liveUserCountryView;
    this.liveUserDistanceView = liveUserDistanceView;
    this.liveUserInfoView = liveUserInfoView;
    this.liveUserNameTv = liveUserNameTv;
    this.roomLivingDesc = roomLivingDesc;
    this.roomTagTv = roomTagTv;
    this.roomUserBg = roomUserBg;
    this.skipBtn = skipBtn;
    this.avatarView = avatarView;
    this.livingRoomSvga = livingRoomSvga;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout parameters here, because attachToRoot is false in the inflate
   * call. Adding to parent is a separate step taken only when attachToParent is true, so parent
   * must be non-null in that case or addView throws. Either way the new root, not parent, is what
   * gets bound and returned.
   */
  @NonNull
  public static LayoutLivingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_living_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup so that, when the labeled block is left early, it still
   * holds the ID that was not found. For example, if avatar and barrier are found but
   * R.id.cardLivingRoomSvga is absent, the third break leaves id at that value and the later
   * lookups never run.
   */
  @NonNull
  public static LayoutLivingCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Control reaches the code after this block only through a break; the success path returns
    // from inside it.
    missingId: {
      id = R.id.avatar;
      SCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardLivingRoomSvga;
      SVGAImageView cardLivingRoomSvga = ViewBindings.findChildViewById(rootView, id);
      if (cardLivingRoomSvga == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.joinRoomView;
      TypeCompatTextView joinRoomView = ViewBindings.findChildViewById(rootView, id);
      if (joinRoomView == null) {
        break missingId;
      }

      id = R.id.liveCardTag;
      TagFlowLayout liveCardTag = ViewBindings.findChildViewById(rootView, id);
      if (liveCardTag == null) {
        break missingId;
      }

      id = R.id.liveUserAgeTv;
      TypeCompatTextView liveUserAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (liveUserAgeTv == null) {
        break missingId;
      }

      id = R.id.liveUserCountryView;
      CustomImageAndTextView liveUserCountryView = ViewBindings.findChildViewById(rootView, id);
      if (liveUserCountryView == null) {
        break missingId;
      }

      id = R.id.liveUserDistanceView;
      CustomImageAndTextView liveUserDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (liveUserDistanceView == null) {
        break missingId;
      }

      id = R.id.liveUserInfoView;
      LinearLayout liveUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (liveUserInfoView == null) {
        break missingId;
      }

      id = R.id.liveUserNameTv;
      TypeCompatTextView liveUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (liveUserNameTv == null) {
        break missingId;
      }

      id = R.id.roomLivingDesc;
      TypeCompatTextView roomLivingDesc = ViewBindings.findChildViewById(rootView, id);
      if (roomLivingDesc == null) {
        break missingId;
      }

      id = R.id.roomTagTv;
      TypeCompatTextView roomTagTv = ViewBindings.findChildViewById(rootView, id);
      if (roomTagTv == null) {
        break missingId;
      }

      id = R.id.roomUserBg;
      ImageView roomUserBg = ViewBindings.findChildViewById(rootView, id);
      if (roomUserBg == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TypeCompatTextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.living_room_svga;
      SVGAImageView livingRoomSvga = ViewBindings.findChildViewById(rootView, id);
      if (livingRoomSvga == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CardView; any other root type throws
      // ClassCastException here even after all children were found.
      return new LayoutLivingCardBinding((CardView) rootView, avatar, barrier, cardLivingRoomSvga,
          guideLine, joinRoomView, liveCardTag, liveUserAgeTv, liveUserCountryView,
          liveUserDistanceView, liveUserInfoView, liveUserNameTv, roomLivingDesc, roomTagTv,
          roomUserBg, skipBtn, avatarView, livingRoomSvga);
    }
    // Converts the numeric ID into its resource name, so the exception names the missing view
    // rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
