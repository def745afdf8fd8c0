/*
 * Collects typed references to the views of the match card layout so callers reach them through
 * fields instead of repeated id lookups. inflate creates the hierarchy from
 * R.layout.layout_match_card, optionally adds it to a parent, and passes the new root to bind.
 * bind searches beneath that root for each required id in a fixed order. When all are found it
 * passes them to the constructor, and the first one that is absent ends the search with an
 * exception naming it. The view with id card_click_handle_view is kept as a nested binding rather
 * than as a plain view.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elmelin.hiui.indicator.IndicatorView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.live.view.label.LabelsView;
import com.live.honey.view.SCImageView;
import com.live.honey.view.flowlayout.TagFlowLayout;
import com.live.honey.view.func.CustomImageAndTextView;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the single
 * view tree it was built from; binding another tree means calling bind or inflate again.
 */
public final class LayoutMatchCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the view it was given, so that view must itself
   * be a CardView.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Even this ConstraintLayout helper is a required lookup, and it is checked first, so a layout
   * without it fails before any other view is examined.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SVGAImageView cardAvatarBorder;

  @NonNull
  public final SCImageView cardAvatarIv;

  @NonNull
  public final ImageView cardAvatarIvBorder;

  @NonNull
  public final SVGAImageView cardBottomSvga;

  @NonNull
  public final View cardBottomView;

  @NonNull
  public final SVGAImageView cardCenterSvga;

  /**
   * Holds a nested binding made by LayoutCardClickHandleViewBinding.bind from the view with id
   * card_click_handle_view; views inside that part are reached through this object, not as fields
   * here.
   */
  @NonNull
  public final LayoutCardClickHandleViewBinding cardClickHandle;

  @NonNull
  public final FrameLayout cardLabelsFrame;

  @NonNull
  public final LabelsView cardLabelsView;

  @NonNull
  public final SVGAImageView cardLikeSvga;

  @NonNull
  public final RelativeLayout cardLikeView;

  @NonNull
  public final SVGAImageView cardLiveRoomSvga;

  @NonNull
  public final TypeCompatTextView cardLiveTagTv;

  /**
   * Found by id beneath the root in bind, separately from rootView, so the two fields are not
   * interchangeable even though both are CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TypeCompatTextView crystalTv;

  /**
   * Declared only as View, like cardBottomView and topShadowView, so using any API of its concrete
   * class requires a cast by the caller.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final ImageView likeAnimIv;

  @NonNull
  public final TypeCompatTextView likeTv;

  @NonNull
  public final TagFlowLayout matchCardTag;

  @NonNull
  public final ViewPager2 matchCardViewpager;

  @NonNull
  public final IndicatorView matchCardViewpagerIndicator;

  @NonNull
  public final RecyclerView matchCoverRecycleView;

  @NonNull
  public final TypeCompatTextView matchUserAgeTv;

  @NonNull
  public final TypeCompatTextView matchUserLikeTv;

  @NonNull
  public final TypeCompatTextView matchUserNameTv;

  @NonNull
  public final TypeCompatTextView matchUserOnlineStatusTv;

  @NonNull
  public final ImageView rightMatchIv;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final LinearLayout userAgeView;

  @NonNull
  public final ImageView userAvatarEmptyIv;

  @NonNull
  public final CustomImageAndTextView userCountryView;

  @NonNull
  public final CustomImageAndTextView userDistanceView;

  /**
   * This field and those after it are filled by the last group of lookups in bind, all using
   * snake_case ids; several are typed only as View or TextView, so their concrete classes are not
   * checked when binding.
   */
  @NonNull
  public final SVGAImageView avatarBorder;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final View avatarIvBorder;

  @NonNull
  public final SVGAImageView bottomSvga;

  @NonNull
  public final View bottomView;

  @NonNull
  public final SVGAImageView centerSvga;

  @NonNull
  public final View labelsFrame;

  @NonNull
  public final SVGAImageView likeSvga;

  @NonNull
  public final SVGAImageView liveRoomSvga;

  @NonNull
  public final TextView liveTagTv;

  @NonNull
  public final TextView userAgeTv;

  /**
   * Typed View although the name ends in Tv, so setting text on it needs a cast;
   * userOnlineStatusTv below is the same.
   */
  @NonNull
  public final View userLikeTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final View userOnlineStatusTv;

  public LayoutMatchCardBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull SVGAImageView cardAvatarBorder, @NonNull SCImageView cardAvatarIv,
      @NonNull ImageView cardAvatarIvBorder, @NonNull SVGAImageView cardBottomSvga,
      @NonNull View cardBottomView, @NonNull SVGAImageView cardCenterSvga,
      @NonNull LayoutCardClickHandleViewBinding cardClickHandle,
      @NonNull FrameLayout cardLabelsFrame, @NonNull LabelsView cardLabelsView,
      @NonNull SVGAImageView cardLikeSvga, @NonNull RelativeLayout cardLikeView,
      @NonNull SVGAImageView cardLiveRoomSvga, @NonNull TypeCompatTextView cardLiveTagTv,
      @NonNull CardView cardView, @NonNull TypeCompatTextView crystalTv, @NonNull View guideLine,
      @NonNull FrameLayout leftOverlay, @NonNull ImageView likeAnimIv,
      @NonNull TypeCompatTextView likeTv, @NonNull TagFlowLayout matchCardTag,
      @NonNull ViewPager2 matchCardViewpager, @NonNull IndicatorView matchCardViewpagerIndicator,
      @NonNull RecyclerView matchCoverRecycleView, @NonNull TypeCompatTextView matchUserAgeTv,
      @NonNull TypeCompatTextView matchUserLikeTv, @NonNull TypeCompatTextView matchUserNameTv,
      @NonNull TypeCompatTextView matchUserOnlineStatusTv, @NonNull ImageView rightMatchIv,
      @NonNull FrameLayout rightOverlay, @NonNull View topShadowView,
      @NonNull LinearLayout userAgeView, @NonNull ImageView userAvatarEmptyIv,
      @NonNull CustomImageAndTextView userCountryView,
      @NonNull CustomImageAndTextView userDistanceView, @NonNull SVGAImageView avatarBorder,
      @NonNull ImageView avatarIv, @NonNull View avatarIvBorder, @NonNull SVGAImageView bottomSvga,
      @NonNull View bottomView, @NonNull SVGAImageView centerSvga, @NonNull View labelsFrame,
      @NonNull SVGAImageView likeSvga, @NonNull SVGAImageView liveRoomSvga,
      @NonNull TextView liveTagTv, @NonNull TextView userAgeTv, @NonNull View userLikeTv,
      @NonNull TextView userNameTv, @NonNull View userOnlineStatusTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardAvatarBorder = cardAvatarBorder;
    this.cardAvatarIv = cardAvatarIv;
    this.cardAvatarIvBorder = cardAvatarIvBorder;
    this.cardBottomSvga = cardBottomSvga;
    this.cardBottomView = cardBottomView;
    this.cardCenterSvga = cardCenterSvga;
    this.cardClickHandle = cardClickHandle;
    this.cardLabelsFrame = cardLabelsFrame;
    this.cardLabelsView = cardLabelsView;
    this.cardLikeSvga = cardLikeSvga;
    this.cardLikeView = cardLikeView;
    this.cardLiveRoomSvga = cardLiveRoomSvga;
    this.cardLiveTagTv = cardLiveTagTv;
    this.cardView = cardView;
    this.crystalTv = crystalTv;
    this.guideLine = guideLine;
    this.leftOverlay = leftOverlay;
    this.likeAnimIv = likeAnimIv;
    this.likeTv = likeTv;
    this.matchCardTag = matchCardTag;
    this.matchCardViewpager = matchCardViewpager;
    this.matchCardViewpagerIndicator = matchCardViewpagerIndicator;
    this.matchCoverRecycleView = matchCoverRecycleView;
    this.matchUserAgeTv = matchUserAgeTv;
    this.matchUserLikeTv = matchUserLikeTv;
    this.matchUserNameTv = matchUserNameTv;
    this.matchUserOnlineStatusTv = matchUserOnlineStatusTv;
    this.rightMatchIv = rightMatchIv;
    this.rightOverlay = rightOverlay;
    this.topShadowView = topShadowView;
    this.userAgeView = userAgeView;
    this.userAvatarEmptyIv = userAvatarEmptyIv;
    this.userCountryView = userCountryView;
    this.userDistanceView = userDistanceView;
    this.avatarBorder = avatarBorder;
    this.avatarIv = avatarIv;
    this.avatarIvBorder = avatarIvBorder;
    this.bottomSvga = bottomSvga;
    this.bottomView = bottomView;
    this.centerSvga = centerSvga;
    this.labelsFrame = labelsFrame;
    this.likeSvga = likeSvga;
    this.liveRoomSvga = liveRoomSvga;
    this.liveTagTv = liveTagTv;
    this.userAgeTv = userAgeTv;
    this.userLikeTv = userLikeTv;
    this.userNameTv = userNameTv;
    this.userOnlineStatusTv = userOnlineStatusTv;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get the card without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates a fresh card and binds it. When attachToParent is true the parent is dereferenced, so
   * a null parent only works with false.
   */
  @NonNull
  public static LayoutMatchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: passing parent only lets it build matching layout
    // params, and with attach false it returns the inflated root instead of the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.layout_match_card, parent, false);
    if (attachToParent) {
      // Adding the view here gives the same attached result as letting the inflater attach it,
      // while root still refers to the card itself.
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws with the card already added
    // to parent.
    return bind(root);
  }

  /**
   * Finds each required view with ViewBindings.findChildViewById, which searches the children of
   * rootView and their descendants but never rootView itself. The generic result is cast to the
   * type of the variable it is assigned to, so a view of a different class in the layout fails
   * here with ClassCastException rather than later.
   */
  @NonNull
  public static LayoutMatchCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means a
    // lookup failed. Only the first absent id is reported: if both cardAvatarBorder and likeTv
    // were missing, the message would name cardAvatarBorder, and likeTv would surface only once
    // that one exists.
    missingId: {
      id = R.id.barrier;
      // Being first, this lookup also decides the message when rootView is not a ViewGroup at all:
      // findChildViewById then returns null, so the error names barrier.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardAvatarBorder;
      SVGAImageView cardAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatarBorder == null) {
        break missingId;
      }

      id = R.id.cardAvatarIv;
      SCImageView cardAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatarIv == null) {
        break missingId;
      }

      id = R.id.cardAvatarIvBorder;
      ImageView cardAvatarIvBorder = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatarIvBorder == null) {
        break missingId;
      }

      id = R.id.cardBottomSvga;
      SVGAImageView cardBottomSvga = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomSvga == null) {
        break missingId;
      }

      id = R.id.cardBottomView;
      View cardBottomView = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomView == null) {
        break missingId;
      }

      id = R.id.cardCenterSvga;
      SVGAImageView cardCenterSvga = ViewBindings.findChildViewById(rootView, id);
      if (cardCenterSvga == null) {
        break missingId;
      }

      // This id is checked in sequence like the others, so a missing sub-layout is reported here
      // before its own binding is created.
      id = R.id.card_click_handle_view;
      View card_click_handle_view = ViewBindings.findChildViewById(rootView, id);
      if (card_click_handle_view == null) {
        break missingId;
      }
      // Only the binding built from the raw view is kept; the raw card_click_handle_view itself is
      // not stored in any field.
      LayoutCardClickHandleViewBinding cardClickHandle = LayoutCardClickHandleViewBinding.bind(card_click_handle_view);

      id = R.id.cardLabelsFrame;
      FrameLayout cardLabelsFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardLabelsFrame == null) {
        break missingId;
      }

      id = R.id.cardLabelsView;
      LabelsView cardLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (cardLabelsView == null) {
        break missingId;
      }

      id = R.id.cardLikeSvga;
      SVGAImageView cardLikeSvga = ViewBindings.findChildViewById(rootView, id);
      if (cardLikeSvga == null) {
        break missingId;
      }

      id = R.id.cardLikeView;
      RelativeLayout cardLikeView = ViewBindings.findChildViewById(rootView, id);
      if (cardLikeView == null) {
        break missingId;
      }

      id = R.id.cardLiveRoomSvga;
      SVGAImageView cardLiveRoomSvga = ViewBindings.findChildViewById(rootView, id);
      if (cardLiveRoomSvga == null) {
        break missingId;
      }

      id = R.id.cardLiveTagTv;
      TypeCompatTextView cardLiveTagTv = ViewBindings.findChildViewById(rootView, id);
      if (cardLiveTagTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.crystalTv;
      TypeCompatTextView crystalTv = ViewBindings.findChildViewById(rootView, id);
      if (crystalTv == null) {
        break missingId;
      }

      // Some ids are snake_case, like guide_line, left_overlay and user_age_view, while field
      // names stay camelCase, so the layout must be searched by the id shown here, not by the
      // field name.
      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.likeAnimIv;
      ImageView likeAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimIv == null) {
        break missingId;
      }

      id = R.id.likeTv;
      TypeCompatTextView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.matchCardTag;
      TagFlowLayout matchCardTag = ViewBindings.findChildViewById(rootView, id);
      if (matchCardTag == null) {
        break missingId;
      }

      id = R.id.matchCardViewpager;
      ViewPager2 matchCardViewpager = ViewBindings.findChildViewById(rootView, id);
      if (matchCardViewpager == null) {
        break missingId;
      }

      id = R.id.matchCardViewpagerIndicator;
      IndicatorView matchCardViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (matchCardViewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.matchCoverRecycleView;
      RecyclerView matchCoverRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (matchCoverRecycleView == null) {
        break missingId;
      }

      id = R.id.matchUserAgeTv;
      TypeCompatTextView matchUserAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (matchUserAgeTv == null) {
        break missingId;
      }

      id = R.id.matchUserLikeTv;
      TypeCompatTextView matchUserLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (matchUserLikeTv == null) {
        break missingId;
      }

      id = R.id.matchUserNameTv;
      TypeCompatTextView matchUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (matchUserNameTv == null) {
        break missingId;
      }

      id = R.id.matchUserOnlineStatusTv;
      TypeCompatTextView matchUserOnlineStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (matchUserOnlineStatusTv == null) {
        break missingId;
      }

      id = R.id.rightMatchIv;
      ImageView rightMatchIv = ViewBindings.findChildViewById(rootView, id);
      if (rightMatchIv == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      id = R.id.user_age_view;
      LinearLayout userAgeView = ViewBindings.findChildViewById(rootView, id);
      if (userAgeView == null) {
        break missingId;
      }

      id = R.id.userAvatarEmptyIv;
      ImageView userAvatarEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarEmptyIv == null) {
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

      // The snake_case ids from here on are as mandatory as the earlier ones; a layout that has
      // every preceding view but lacks avatar_border still fails at this point.
      id = R.id.avatar_border;
      SVGAImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_iv_border;
      View avatarIvBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarIvBorder == null) {
        break missingId;
      }

      id = R.id.bottom_svga;
      SVGAImageView bottomSvga = ViewBindings.findChildViewById(rootView, id);
      if (bottomSvga == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.center_svga;
      SVGAImageView centerSvga = ViewBindings.findChildViewById(rootView, id);
      if (centerSvga == null) {
        break missingId;
      }

      id = R.id.labels_frame;
      View labelsFrame = ViewBindings.findChildViewById(rootView, id);
      if (labelsFrame == null) {
        break missingId;
      }

      id = R.id.like_svga;
      SVGAImageView likeSvga = ViewBindings.findChildViewById(rootView, id);
      if (likeSvga == null) {
        break missingId;
      }

      id = R.id.live_room_svga;
      SVGAImageView liveRoomSvga = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomSvga == null) {
        break missingId;
      }

      id = R.id.live_tag_tv;
      TextView liveTagTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTagTv == null) {
        break missingId;
      }

      id = R.id.user_age_tv;
      TextView userAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgeTv == null) {
        break missingId;
      }

      id = R.id.user_like_tv;
      View userLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (userLikeTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Last check; only once it passes are all references known to be non-null and the
      // constructor call below reached.
      id = R.id.user_online_status_tv;
      View userOnlineStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineStatusTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a CardView
      // surfaces as ClassCastException, not as the missing-view error.
      return new LayoutMatchCardBinding((CardView) rootView, barrier, cardAvatarBorder, cardAvatarIv,
          cardAvatarIvBorder, cardBottomSvga, cardBottomView, cardCenterSvga, cardClickHandle,
          cardLabelsFrame, cardLabelsView, cardLikeSvga, cardLikeView, cardLiveRoomSvga,
          cardLiveTagTv, cardView, crystalTv, guideLine, leftOverlay, likeAnimIv, likeTv,
          matchCardTag, matchCardViewpager, matchCardViewpagerIndicator, matchCoverRecycleView,
          matchUserAgeTv, matchUserLikeTv, matchUserNameTv, matchUserOnlineStatusTv, rightMatchIv,
          rightOverlay, topShadowView, userAgeView, userAvatarEmptyIv, userCountryView,
          userDistanceView, avatarBorder, avatarIv, avatarIvBorder, bottomSvga, bottomView,
          centerSvga, labelsFrame, likeSvga, liveRoomSvga, liveTagTv, userAgeTv, userLikeTv,
          userNameTv, userOnlineStatusTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message reads
    // as an id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this NullPointerException; bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
