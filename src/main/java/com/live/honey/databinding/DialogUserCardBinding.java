/*
 * Holds typed references to the id-carrying views of the user-card dialog layout, so callers can
 * reach each one without repeated lookups. inflate builds the layout without attaching it,
 * optionally adds it to the parent, and passes the new root to bind. bind looks up each required
 * child by id under the root and calls the constructor only after every lookup has succeeded; the
 * constructor just stores the references in final fields. If any lookup returns null, bind throws
 * an exception that names the missing id's resource name. The root must be a RelativeLayout
 * because bind casts it, and rootContainer is that same root object, not a separate child.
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
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.button.FollowButton;
import com.elmelin.hiui.shimmer.ShimmerTextView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.LayUpSVGAImageView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.live.component.usercard.RoomUserCardMomentView;
import com.live.honey.live.component.usercard.RoomUserCardPkView;
import com.live.honey.live.view.label.LabelsView;
import com.live.honey.module.me.view.GiftWallLevelView;
import com.live.honey.view.SCImageView;
import com.live.honey.view.func.LightNumberView;

/**
 * Instances come from bind, directly or through inflate, so every field refers to a view that was
 * found when the binding was built. Because the fields are final, a view later removed or replaced
 * in the hierarchy is not reflected here.
 */
public final class DialogUserCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is the same object as rootContainer.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final RelativeLayout bottomOptLayout;

  /**
   * Bound from the id bt_leave_mic. Its declared type is FrameLayout, so the view under that id
   * must be a FrameLayout or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout btLeaveMic;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final View effectGiftClickView;

  @NonNull
  public final TypeCompatTextView effectGiftCountTv;

  @NonNull
  public final LinearLayout effectGiftDescView;

  @NonNull
  public final ImageView effectGiftGoIv;

  @NonNull
  public final TypeCompatTextView effectGiftTv;

  @NonNull
  public final RelativeLayout effectView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final FollowButton followBtn;

  @NonNull
  public final TypeCompatTextView followCountTv;

  /**
   * Declared as a FollowButton even though it is bound from gift_btn. The view under that id must
   * therefore be that class, just like the two follow buttons.
   */
  @NonNull
  public final FollowButton giftBtn;

  @NonNull
  public final View giftClickView;

  @NonNull
  public final RelativeLayout giftView;

  @NonNull
  public final LinearLayout giftwallDescView;

  @NonNull
  public final SCImageView ivAvatar;

  @NonNull
  public final SCImageView ivAvatarBorder;

  @NonNull
  public final SCImageView ivContentBg;

  /**
   * Typed only as View, so callers that need an image-specific API must cast it themselves.
   */
  @NonNull
  public final View ivContentBigBg;

  @NonNull
  public final ImageView ivGo;

  /**
   * An SVGA-capable image view taken from iv_top_bg. Its library type must match the layout's
   * element, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LayUpSVGAImageView ivTopBg;

  @NonNull
  public final LinearLayout labelsFrame;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final LightNumberView lightNumView;

  @NonNull
  public final View medalClickView;

  @NonNull
  public final TypeCompatTextView medalDescTv;

  @NonNull
  public final LinearLayout medalDescView;

  @NonNull
  public final ImageView medalGoIv;

  @NonNull
  public final TypeCompatTextView medalTitleTv;

  @NonNull
  public final RelativeLayout medalView;

  @NonNull
  public final LinearLayout memberTagView;

  @NonNull
  public final ImageView menuReport;

  @NonNull
  public final LinearLayout miniProfileFollowCountView;

  @NonNull
  public final RoomUserCardMomentView momentView;

  @NonNull
  public final FrameLayout navigationEdgeView;

  /**
   * The scrolling container found under nested_scroll_view. Like the other fields, it is non-null
   * once the binding exists.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RoomUserCardPkView pkStatusView;

  @NonNull
  public final FollowButton quietlyFollowBtn;

  @NonNull
  public final LabelsView rankLabelsView;

  /**
   * Bound from recyclerView_effect_gift, which uses camel case in the id. The similarly named
   * recyclerViewEffect field comes from recycler_view_effect, a different id, so the two refer to
   * separate lists.
   */
  @NonNull
  public final RecyclerView recyclerViewEffectGift;

  @NonNull
  public final RecyclerView recyclerViewGift;

  @NonNull
  public final RecyclerView recyclerViewIcon;

  @NonNull
  public final RecyclerView recyclerViewLable;

  @NonNull
  public final RecyclerView recyclerViewMedal;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Not looked up by id. bind assigns the cast root itself here, so this and rootView always refer
   * to the same object.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TypeCompatTextView tvGift;

  @NonNull
  public final TypeCompatTextView tvGiftwall;

  @NonNull
  public final ShimmerTextView tvName;

  @NonNull
  public final LabelsView userLabelsView;

  @NonNull
  public final SVGAImageView userMedalSvga;

  /**
   * The field name differs in case from its id, usercard_gift_wall_level_view. Renaming either one
   * requires updating bind by hand.
   */
  @NonNull
  public final GiftWallLevelView userCardGiftWallLevelView;

  /**
   * Declared last and filled from recycler_view_effect. It is also the constructor's last
   * parameter, so the field order and argument order must stay aligned with the constructor call
   * in bind.
   */
  @NonNull
  public final RecyclerView recyclerViewEffect;

  public DialogUserCardBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomEmptyView, @NonNull RelativeLayout bottomOptLayout,
      @NonNull FrameLayout btLeaveMic, @NonNull RelativeLayout contentView, @NonNull View divider,
      @NonNull View effectGiftClickView, @NonNull TypeCompatTextView effectGiftCountTv,
      @NonNull LinearLayout effectGiftDescView, @NonNull ImageView effectGiftGoIv,
      @NonNull TypeCompatTextView effectGiftTv, @NonNull RelativeLayout effectView,
      @NonNull View emptyView, @NonNull FollowButton followBtn,
      @NonNull TypeCompatTextView followCountTv, @NonNull FollowButton giftBtn,
      @NonNull View giftClickView, @NonNull RelativeLayout giftView,
      @NonNull LinearLayout giftwallDescView, @NonNull SCImageView ivAvatar,
      @NonNull SCImageView ivAvatarBorder, @NonNull SCImageView ivContentBg,
      @NonNull View ivContentBigBg, @NonNull ImageView ivGo, @NonNull LayUpSVGAImageView ivTopBg,
      @NonNull LinearLayout labelsFrame, @NonNull FrameLayout layoutAvatar,
      @NonNull LightNumberView lightNumView, @NonNull View medalClickView,
      @NonNull TypeCompatTextView medalDescTv, @NonNull LinearLayout medalDescView,
      @NonNull ImageView medalGoIv, @NonNull TypeCompatTextView medalTitleTv,
      @NonNull RelativeLayout medalView, @NonNull LinearLayout memberTagView,
      @NonNull ImageView menuReport, @NonNull LinearLayout miniProfileFollowCountView,
      @NonNull RoomUserCardMomentView momentView, @NonNull FrameLayout navigationEdgeView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RoomUserCardPkView pkStatusView,
      @NonNull FollowButton quietlyFollowBtn, @NonNull LabelsView rankLabelsView,
      @NonNull RecyclerView recyclerViewEffectGift, @NonNull RecyclerView recyclerViewGift,
      @NonNull RecyclerView recyclerViewIcon, @NonNull RecyclerView recyclerViewLable,
      @NonNull RecyclerView recyclerViewMedal, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rootContainer, @NonNull TypeCompatTextView tvGift,
      @NonNull TypeCompatTextView tvGiftwall, @NonNull ShimmerTextView tvName,
      @NonNull LabelsView userLabelsView, @NonNull SVGAImageView userMedalSvga,
      @NonNull GiftWallLevelView userCardGiftWallLevelView,
      @NonNull RecyclerView recyclerViewEffect) {
    // Plain assignments with no side effects, so their order does not matter.
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.bottomOptLayout = bottomOptLayout;
    this.btLeaveMic = btLeaveMic;
    this.contentView = contentView;
    this.divider = divider;
    this.effectGiftClickView = effectGiftClickView;
    this.effectGiftCountTv = effectGiftCountTv;
    this.effectGiftDescView = effectGiftDescView;
    this.effectGiftGoIv = effectGiftGoIv;
    this.effectGiftTv = effectGiftTv;
    this.effectView = effectView;
    this.emptyView = emptyView;
    this.followBtn = followBtn;
    this.followCountTv = followCountTv;
    this.giftBtn = giftBtn;
    this.giftClickView = giftClickView;
    this.giftView = giftView;
    this.giftwallDescView = giftwallDescView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivContentBg = ivContentBg;
    this.ivContentBigBg = ivContentBigBg;
    this.ivGo = ivGo;
    this.ivTopBg = ivTopBg;
    this.labelsFrame = labelsFrame;
    this.layoutAvatar = layoutAvatar;
    this.lightNumView = lightNumView;
    this.medalClickView = medalClickView;
    this.medalDescTv = medalDescTv;
    this.medalDescView = medalDescView;
    this.medalGoIv = medalGoIv;
    this.medalTitleTv = medalTitleTv;
    this.medalView = medalView;
    this.memberTagView = memberTagView;
    this.menuReport = menuReport;
    this.miniProfileFollowCountView = miniProfileFollowCountView;
    this.momentView = momentView;
    this.navigationEdgeView = navigationEdgeView;
    this.nestedScrollView = nestedScrollView;
    this.pkStatusView = pkStatusView;
    this.quietlyFollowBtn = quietlyFollowBtn;
    this.rankLabelsView = rankLabelsView;
    this.recyclerViewEffectGift = recyclerViewEffectGift;
    this.recyclerViewGift = recyclerViewGift;
    this.recyclerViewIcon = recyclerViewIcon;
    this.recyclerViewLable = recyclerViewLable;
    this.recyclerViewMedal = recyclerViewMedal;
    this.rlTop = rlTop;
    this.rootContainer = rootContainer;
    this.tvGift = tvGift;
    this.tvGiftwall = tvGiftwall;
    this.tvName = tvName;
    this.userLabelsView = userLabelsView;
    this.userMedalSvga = userMedalSvga;
    this.userCardGiftWallLevelView = userCardGiftWallLevelView;
    this.recyclerViewEffect = recyclerViewEffect;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, narrowed to RelativeLayout because bind
   * requires the root to be one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false. With true and a null parent, addView
   * throws a NullPointerException after inflation.
   */
  @NonNull
  public static DialogUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets LayoutInflater build layout params suited to
    // that parent's type without adding the view yet. The explicit addView below then performs the
    // attachment only when asked.
    View root = inflater.inflate(R.layout.dialog_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Always delegates to bind, so a layout that lacks a required id fails here with the same
    // exception bind throws.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views beneath rootView
   * rather than rootView itself. The generic result is cast to the declared local type on
   * assignment, so a view of the wrong class under a matching id raises a ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public static DialogUserCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A labelled block lets any failed lookup jump past the successful return straight to the
    // throw. For example, if bt_leave_mic is absent, id still holds R.id.bt_leave_mic at the
    // break, and the message names that id. Lookups run in field order and stop at the first miss,
    // so only one missing view is reported even if several are absent.
    missingId: {
      // Each id is stored in the shared variable before the lookup, so that after a break it
      // identifies the view that was not found.
      id = R.id.bottom_empty_view;
      View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.bottom_opt_layout;
      RelativeLayout bottomOptLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptLayout == null) {
        break missingId;
      }

      id = R.id.bt_leave_mic;
      // A non-null result stays in a local variable that is passed to the constructor only when
      // the block reaches its return, so nothing is stored after a partial failure.
      FrameLayout btLeaveMic = ViewBindings.findChildViewById(rootView, id);
      if (btLeaveMic == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.effect_gift_click_view;
      View effectGiftClickView = ViewBindings.findChildViewById(rootView, id);
      if (effectGiftClickView == null) {
        break missingId;
      }

      id = R.id.effect_gift_count_tv;
      TypeCompatTextView effectGiftCountTv = ViewBindings.findChildViewById(rootView, id);
      if (effectGiftCountTv == null) {
        break missingId;
      }

      id = R.id.effect_gift_desc_view;
      LinearLayout effectGiftDescView = ViewBindings.findChildViewById(rootView, id);
      if (effectGiftDescView == null) {
        break missingId;
      }

      id = R.id.effect_gift_go_iv;
      ImageView effectGiftGoIv = ViewBindings.findChildViewById(rootView, id);
      if (effectGiftGoIv == null) {
        break missingId;
      }

      id = R.id.effect_gift_tv;
      TypeCompatTextView effectGiftTv = ViewBindings.findChildViewById(rootView, id);
      if (effectGiftTv == null) {
        break missingId;
      }

      id = R.id.effect_view;
      RelativeLayout effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      FollowButton followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.follow_count_tv;
      TypeCompatTextView followCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followCountTv == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      FollowButton giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.gift_click_view;
      View giftClickView = ViewBindings.findChildViewById(rootView, id);
      if (giftClickView == null) {
        break missingId;
      }

      // The gift section is looked up as one container here, while its pieces (description, click
      // area, list) are separate lookups that each must succeed independently.
      id = R.id.gift_view;
      RelativeLayout giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.giftwall_desc_view;
      LinearLayout giftwallDescView = ViewBindings.findChildViewById(rootView, id);
      if (giftwallDescView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border;
      SCImageView ivAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      SCImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.iv_content_big_bg;
      View ivContentBigBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBigBg == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      LayUpSVGAImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.labels_frame;
      LinearLayout labelsFrame = ViewBindings.findChildViewById(rootView, id);
      if (labelsFrame == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.light_num_view;
      LightNumberView lightNumView = ViewBindings.findChildViewById(rootView, id);
      if (lightNumView == null) {
        break missingId;
      }

      id = R.id.medal_click_view;
      View medalClickView = ViewBindings.findChildViewById(rootView, id);
      if (medalClickView == null) {
        break missingId;
      }

      id = R.id.medal_desc_tv;
      TypeCompatTextView medalDescTv = ViewBindings.findChildViewById(rootView, id);
      if (medalDescTv == null) {
        break missingId;
      }

      id = R.id.medal_desc_view;
      LinearLayout medalDescView = ViewBindings.findChildViewById(rootView, id);
      if (medalDescView == null) {
        break missingId;
      }

      id = R.id.medal_go_iv;
      ImageView medalGoIv = ViewBindings.findChildViewById(rootView, id);
      if (medalGoIv == null) {
        break missingId;
      }

      id = R.id.medal_title_tv;
      TypeCompatTextView medalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (medalTitleTv == null) {
        break missingId;
      }

      id = R.id.medal_view;
      RelativeLayout medalView = ViewBindings.findChildViewById(rootView, id);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.member_tag_view;
      LinearLayout memberTagView = ViewBindings.findChildViewById(rootView, id);
      if (memberTagView == null) {
        break missingId;
      }

      id = R.id.menu_report;
      ImageView menuReport = ViewBindings.findChildViewById(rootView, id);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.mini_profile_follow_count_view;
      LinearLayout miniProfileFollowCountView = ViewBindings.findChildViewById(rootView, id);
      if (miniProfileFollowCountView == null) {
        break missingId;
      }

      id = R.id.moment_view;
      RoomUserCardMomentView momentView = ViewBindings.findChildViewById(rootView, id);
      if (momentView == null) {
        break missingId;
      }

      id = R.id.navigation_edge_view;
      FrameLayout navigationEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (navigationEdgeView == null) {
        break missingId;
      }

      // A missing nested_scroll_view ends the block here, and the lookups after it never run.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pk_status_view;
      RoomUserCardPkView pkStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pkStatusView == null) {
        break missingId;
      }

      id = R.id.quietly_follow_btn;
      FollowButton quietlyFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (quietlyFollowBtn == null) {
        break missingId;
      }

      id = R.id.rank_labels_view;
      LabelsView rankLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (rankLabelsView == null) {
        break missingId;
      }

      id = R.id.recyclerView_effect_gift;
      RecyclerView recyclerViewEffectGift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEffectGift == null) {
        break missingId;
      }

      id = R.id.recyclerView_gift;
      RecyclerView recyclerViewGift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGift == null) {
        break missingId;
      }

      id = R.id.recyclerView_icon;
      RecyclerView recyclerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView_lable;
      RecyclerView recyclerViewLable = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLable == null) {
        break missingId;
      }

      id = R.id.recyclerView_medal;
      RecyclerView recyclerViewMedal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMedal == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // No lookup or null test is made for this field. If the root is not a RelativeLayout, this
      // cast throws a ClassCastException before any later id is checked, rather than the
      // missing-view exception.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_gift;
      TypeCompatTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_giftwall;
      TypeCompatTextView tvGiftwall = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftwall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ShimmerTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_labels_view;
      LabelsView userLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (userLabelsView == null) {
        break missingId;
      }

      id = R.id.user_medal_svga;
      SVGAImageView userMedalSvga = ViewBindings.findChildViewById(rootView, id);
      if (userMedalSvga == null) {
        break missingId;
      }

      // Spelled differently from its field. Lookups go strictly by the id constant, so the field
      // name has no effect here.
      id = R.id.usercard_gift_wall_level_view;
      GiftWallLevelView userCardGiftWallLevelView = ViewBindings.findChildViewById(rootView, id);
      if (userCardGiftWallLevelView == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return means all lookups succeeded, so
      // every constructor argument is non-null.
      id = R.id.recycler_view_effect;
      RecyclerView recyclerViewEffect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEffect == null) {
        break missingId;
      }

      // Casts the root again for the rootView parameter, matching the earlier cast, and passes
      // each found view positionally in the constructor's parameter order.
      return new DialogUserCardBinding((RelativeLayout) rootView, bottomEmptyView, bottomOptLayout,
          btLeaveMic, contentView, divider, effectGiftClickView, effectGiftCountTv,
          effectGiftDescView, effectGiftGoIv, effectGiftTv, effectView, emptyView, followBtn,
          followCountTv, giftBtn, giftClickView, giftView, giftwallDescView, ivAvatar, ivAvatarBorder,
          ivContentBg, ivContentBigBg, ivGo, ivTopBg, labelsFrame, layoutAvatar, lightNumView,
          medalClickView, medalDescTv, medalDescView, medalGoIv, medalTitleTv, medalView,
          memberTagView, menuReport, miniProfileFollowCountView, momentView, navigationEdgeView,
          nestedScrollView, pkStatusView, quietlyFollowBtn, rankLabelsView, recyclerViewEffectGift,
          recyclerViewGift, recyclerViewIcon, recyclerViewLable, recyclerViewMedal, rlTop,
          rootContainer, tvGift, tvGiftwall, tvName, userLabelsView, userMedalSvga,
          userCardGiftWallLevelView, recyclerViewEffect);
    }
    // Reached only through a break. getResourceName turns the last attempted id into its full
    // resource name, in package:type/entry form, which makes the message readable. If the id
    // cannot be resolved, Resources throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so callers that catch exceptions from
    // inflate or bind must catch that type to handle a layout that does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
