/*
 * Gathers twelve typed child views from a root of any View type: three RecyclerViews, two
 * LinearLayouts, four text views and three app-specific views. bind searches below the given root
 * for each id in a fixed order and throws a NullPointerException naming the first absent id. When
 * every id is found, it passes the root, uncast, to the constructor, which only stores the
 * references. getRoot returns that same root, so the binding shares the views and holds no state
 * of its own.
 */
package com.live.honey.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.me.view.GiftWallLevelView;
import com.live.honey.module.me.view.ProfileRoomInfoView;
import com.live.honey.module.me.view.ProfileVipShareInfoView;

public final class LayoutPersonInfoHonorSectionsBinding implements ViewBinding {

  /**
   * Typed as plain View, unlike the ConstraintLayout roots of the other full bindings here. bind
   * stores its argument without a cast, so the root's class can never cause a ClassCastException.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView effectRv;

  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final RecyclerView medalRv;

  @NonNull
  public final LinearLayout profileEffectMoreView;

  @NonNull
  public final TypeCompatTextView profileEffectTitle;

  @NonNull
  public final LinearLayout profileGiftMoreView;

  @NonNull
  public final TypeCompatTextView profileGiftTitle;

  @NonNull
  public final GiftWallLevelView profileGiftWallLevelView;

  @NonNull
  public final TypeCompatTextView profileMedalTitle;

  @NonNull
  public final ProfileVipShareInfoView profileVipShareInfoView;

  @NonNull
  public final ProfileRoomInfoView roomInfoView;

  @NonNull
  public final TypeCompatTextView roomInfoViewTv;

  /**
   * Takes the root and the twelve children in the order bind finds them. It only stores them and
   * does no null checks.
   */
  public LayoutPersonInfoHonorSectionsBinding(@NonNull View rootView,
      @NonNull RecyclerView effectRv, @NonNull RecyclerView giftRv, @NonNull RecyclerView medalRv,
      @NonNull LinearLayout profileEffectMoreView, @NonNull TypeCompatTextView profileEffectTitle,
      @NonNull LinearLayout profileGiftMoreView, @NonNull TypeCompatTextView profileGiftTitle,
      @NonNull GiftWallLevelView profileGiftWallLevelView,
      @NonNull TypeCompatTextView profileMedalTitle,
      @NonNull ProfileVipShareInfoView profileVipShareInfoView,
      @NonNull ProfileRoomInfoView roomInfoView, @NonNull TypeCompatTextView roomInfoViewTv) {
    this.rootView = rootView;
    this.effectRv = effectRv;
    this.giftRv = giftRv;
    this.medalRv = medalRv;
    this.profileEffectMoreView = profileEffectMoreView;
    this.profileEffectTitle = profileEffectTitle;
    this.profileGiftMoreView = profileGiftMoreView;
    this.profileGiftTitle = profileGiftTitle;
    this.profileGiftWallLevelView = profileGiftWallLevelView;
    this.profileMedalTitle = profileMedalTitle;
    this.profileVipShareInfoView = profileVipShareInfoView;
    this.roomInfoView = roomInfoView;
    this.roomInfoViewTv = roomInfoViewTv;
  }

  /**
   * Returns plain View to match the field, so a caller that needs layout-specific methods must
   * cast the result itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ViewGroup for any lookup to succeed, because findChildViewById searches
   * only its descendants. A leaf View or an empty container fails on the first lookup, and the
   * error names effectRv.
   */
  @NonNull
  public static LayoutPersonInfoHonorSectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The three RecyclerViews are looked up first, so an absent list is reported before any
      // absent title or container.
      id = R.id.effectRv;
      RecyclerView effectRv = ViewBindings.findChildViewById(rootView, id);
      if (effectRv == null) {
        break missingId;
      }

      id = R.id.giftRv;
      RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRv == null) {
        break missingId;
      }

      id = R.id.medalRv;
      RecyclerView medalRv = ViewBindings.findChildViewById(rootView, id);
      if (medalRv == null) {
        break missingId;
      }

      id = R.id.profileEffectMoreView;
      LinearLayout profileEffectMoreView = ViewBindings.findChildViewById(rootView, id);
      if (profileEffectMoreView == null) {
        break missingId;
      }

      id = R.id.profileEffectTitle;
      TypeCompatTextView profileEffectTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEffectTitle == null) {
        break missingId;
      }

      id = R.id.profileGiftMoreView;
      LinearLayout profileGiftMoreView = ViewBindings.findChildViewById(rootView, id);
      if (profileGiftMoreView == null) {
        break missingId;
      }

      id = R.id.profileGiftTitle;
      TypeCompatTextView profileGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileGiftTitle == null) {
        break missingId;
      }

      // Resource ids here mix camelCase and snake_case names, while every field is camelCase, so a
      // field name does not always match its id in the layout.
      id = R.id.profile_gift_wall_level_view;
      GiftWallLevelView profileGiftWallLevelView = ViewBindings.findChildViewById(rootView, id);
      if (profileGiftWallLevelView == null) {
        break missingId;
      }

      id = R.id.profileMedalTitle;
      TypeCompatTextView profileMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMedalTitle == null) {
        break missingId;
      }

      id = R.id.profile_vip_share_info_view;
      ProfileVipShareInfoView profileVipShareInfoView = ViewBindings.findChildViewById(rootView, id);
      if (profileVipShareInfoView == null) {
        break missingId;
      }

      id = R.id.room_info_view;
      ProfileRoomInfoView roomInfoView = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoView == null) {
        break missingId;
      }

      id = R.id.room_info_view_tv;
      TypeCompatTextView roomInfoViewTv = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoViewTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned views; rootView is passed on exactly as
      // received.
      return new LayoutPersonInfoHonorSectionsBinding(rootView, effectRv, giftRv, medalRv,
          profileEffectMoreView, profileEffectTitle, profileGiftMoreView, profileGiftTitle,
          profileGiftWallLevelView, profileMedalTitle, profileVipShareInfoView, roomInfoView,
          roomInfoViewTv);
    }
    // For example, if only giftRv is absent, id holds R.id.giftRv when the break fires, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
