/*
 * Binds the fragment_match layout, whose root is a ConstraintLayout, to typed fields. The fields
 * cover card stacks, like and dislike controls, online-count views, voice-call entrances,
 * spreading animations, empty views and a nested status-bar edge layout. inflate builds the tree
 * and passes its root to bind, which resolves twenty-four child ids in order and builds the
 * binding only when all of them are found. The nested layout is exposed as its own
 * LayoutStatusBarEdgeViewBinding rather than as a raw view. Several view types appear twice under
 * different ids (SCImageView, CardStackView, EmptyView, SpreadView, VoiceCallEntranceView), and
 * both copies are required.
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

import com.elmelin.hiui.anim.SpreadView;
import com.elmelin.hiui.recyclerview.cardstackview.CardStackView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.module.voice.views.VoiceCallEntranceView;
import com.live.honey.view.EmptyView;
import com.live.honey.view.SCImageView;

public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SCImageView avatarView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RelativeLayout fakeToolbar;

  @NonNull
  public final SVGAImageView firstRechargeIv;

  @NonNull
  public final CardStackView matchCardView;

  @NonNull
  public final ImageView matchDislikeIv;

  @NonNull
  public final SVGAImageView matchLikeIv;

  @NonNull
  public final TypeCompatTextView onlineCountTv;

  @NonNull
  public final LinearLayout onlineCountView;

  @NonNull
  public final SpreadView rippleView;

  /**
   * Holds the binding object for the included layout, not the view itself. bind builds it from the
   * view found under R.id.status_bar_edge_view.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

  @NonNull
  public final ImageView superExposureIv;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final VoiceCallEntranceView voiceCallEntrance;

  @NonNull
  public final SVGAImageView voiceCallWaitingEntranceIv;

  @NonNull
  public final SCImageView matchAvatarIm;

  /**
   * A second CardStackView, from R.id.match_card_stack_view; matchCardView comes from
   * R.id.match_card_view, and bind fails if either one is absent.
   */
  @NonNull
  public final CardStackView matchCardStackView;

  /**
   * Separate from emptyView: each EmptyView has its own id, so changing one in the layout leaves
   * the other required.
   */
  @NonNull
  public final EmptyView matchEmptyView;

  @NonNull
  public final SpreadView matchSpreadImage;

  @NonNull
  public final TextView matchTitleTv;

  @NonNull
  public final VoiceCallEntranceView voiceCallView;

  @NonNull
  public final TextView voiceOnlineCountTv;

  /**
   * Typed only as View, so callers must cast it to reach anything beyond View methods.
   */
  @NonNull
  public final View voiceOnlineView;

  /**
   * Assigns the references unchecked. The statusBarEdgeView argument is the nested binding, so
   * direct callers must bind the included layout first.
   */
  public FragmentMatchBinding(@NonNull ConstraintLayout rootView, @NonNull SCImageView avatarView,
      @NonNull ImageView backIv, @NonNull EmptyView emptyView,
      @NonNull RelativeLayout fakeToolbar, @NonNull SVGAImageView firstRechargeIv,
      @NonNull CardStackView matchCardView, @NonNull ImageView matchDislikeIv,
      @NonNull SVGAImageView matchLikeIv, @NonNull TypeCompatTextView onlineCountTv,
      @NonNull LinearLayout onlineCountView, @NonNull SpreadView rippleView,
      @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView,
      @NonNull ImageView superExposureIv, @NonNull TypeCompatTextView titleTv,
      @NonNull VoiceCallEntranceView voiceCallEntrance,
      @NonNull SVGAImageView voiceCallWaitingEntranceIv, @NonNull SCImageView matchAvatarIm,
      @NonNull CardStackView matchCardStackView, @NonNull EmptyView matchEmptyView,
      @NonNull SpreadView matchSpreadImage, @NonNull TextView matchTitleTv,
      @NonNull VoiceCallEntranceView voiceCallView, @NonNull TextView voiceOnlineCountTv,
      @NonNull View voiceOnlineView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.backIv = backIv;
    this.emptyView = emptyView;
    this.fakeToolbar = fakeToolbar;
    this.firstRechargeIv = firstRechargeIv;
    this.matchCardView = matchCardView;
    this.matchDislikeIv = matchDislikeIv;
    this.matchLikeIv = matchLikeIv;
    this.onlineCountTv = onlineCountTv;
    this.onlineCountView = onlineCountView;
    this.rippleView = rippleView;
    this.statusBarEdgeView = statusBarEdgeView;
    this.superExposureIv = superExposureIv;
    this.titleTv = titleTv;
    this.voiceCallEntrance = voiceCallEntrance;
    this.voiceCallWaitingEntranceIv = voiceCallWaitingEntranceIv;
    this.matchAvatarIm = matchAvatarIm;
    this.matchCardStackView = matchCardStackView;
    this.matchEmptyView = matchEmptyView;
    this.matchSpreadImage = matchSpreadImage;
    this.matchTitleTv = matchTitleTv;
    this.voiceCallView = voiceCallView;
    this.voiceOnlineCountTv = voiceOnlineCountTv;
    this.voiceOnlineView = voiceOnlineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because false is passed; attaching happens
    // afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that was not
    // found.
    missingId: {
      id = R.id.avatar_view;
      SCImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fake_toolbar;
      RelativeLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.first_recharge_iv;
      SVGAImageView firstRechargeIv = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeIv == null) {
        break missingId;
      }

      id = R.id.match_card_view;
      // The generic lookup casts to CardStackView on assignment; a different view class under this
      // id throws ClassCastException instead of the missing-view error.
      CardStackView matchCardView = ViewBindings.findChildViewById(rootView, id);
      if (matchCardView == null) {
        break missingId;
      }

      id = R.id.match_dislike_iv;
      ImageView matchDislikeIv = ViewBindings.findChildViewById(rootView, id);
      if (matchDislikeIv == null) {
        break missingId;
      }

      id = R.id.match_like_iv;
      SVGAImageView matchLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (matchLikeIv == null) {
        break missingId;
      }

      id = R.id.online_count_tv;
      TypeCompatTextView onlineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountTv == null) {
        break missingId;
      }

      id = R.id.online_count_view;
      LinearLayout onlineCountView = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountView == null) {
        break missingId;
      }

      id = R.id.ripple_view;
      SpreadView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.status_bar_edge_view;
      // Fetched as a plain View and wrapped on the next line. A missing include breaks out here
      // with its id, like any other view.
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything this nested bind throws propagates out of this
      // method before super_exposure_iv and the rest are checked. Such an exception does not pass
      // through the labeled block's message.
      LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

      id = R.id.super_exposure_iv;
      ImageView superExposureIv = ViewBindings.findChildViewById(rootView, id);
      if (superExposureIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.voice_call_entrance;
      VoiceCallEntranceView voiceCallEntrance = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallEntrance == null) {
        break missingId;
      }

      id = R.id.voice_call_waiting_entrance_iv;
      SVGAImageView voiceCallWaitingEntranceIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallWaitingEntranceIv == null) {
        break missingId;
      }

      id = R.id.match_avatar_im;
      SCImageView matchAvatarIm = ViewBindings.findChildViewById(rootView, id);
      if (matchAvatarIm == null) {
        break missingId;
      }

      id = R.id.match_card_stack_view;
      CardStackView matchCardStackView = ViewBindings.findChildViewById(rootView, id);
      if (matchCardStackView == null) {
        break missingId;
      }

      id = R.id.match_empty_view;
      EmptyView matchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (matchEmptyView == null) {
        break missingId;
      }

      id = R.id.match_spread_image;
      SpreadView matchSpreadImage = ViewBindings.findChildViewById(rootView, id);
      if (matchSpreadImage == null) {
        break missingId;
      }

      id = R.id.match_title_tv;
      TextView matchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (matchTitleTv == null) {
        break missingId;
      }

      id = R.id.voice_call_view;
      VoiceCallEntranceView voiceCallView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallView == null) {
        break missingId;
      }

      id = R.id.voice_online_count_tv;
      TextView voiceOnlineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceOnlineCountTv == null) {
        break missingId;
      }

      id = R.id.voice_online_view;
      View voiceOnlineView = ViewBindings.findChildViewById(rootView, id);
      if (voiceOnlineView == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw statusBarEdgeView, into the statusBarEdgeView slot,
      // and casts the root for rootView.
      return new FragmentMatchBinding((ConstraintLayout) rootView, avatarView, backIv, emptyView,
          fakeToolbar, firstRechargeIv, matchCardView, matchDislikeIv, matchLikeIv, onlineCountTv,
          onlineCountView, rippleView, binding_statusBarEdgeView, superExposureIv, titleTv,
          voiceCallEntrance, voiceCallWaitingEntranceIv, matchAvatarIm, matchCardStackView,
          matchEmptyView, matchSpreadImage, matchTitleTv, voiceCallView, voiceOnlineCountTv,
          voiceOnlineView);
    }
    // getResourceName converts the failing id into its package:type/entry name, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
