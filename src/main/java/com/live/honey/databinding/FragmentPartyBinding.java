/*
 * Gives typed access to a RelativeLayout-rooted layout that holds a toolbar, a SmartTabLayout in a
 * frame, a ViewPager2, several image and text views, a Group, an SVGAImageView and a nested
 * status-bar include. inflate builds the tree and passes it to bind, which resolves fifteen child
 * views in a fixed order. bind wraps the include in its own binding and returns only when every
 * lookup has succeeded. The root object is stored twice, as rootView and as rlContent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elmelin.hiui.tablayout.SmartTabLayout;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.module.hot.view.PartyTabSelectView;

public final class FragmentPartyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Group genderEntranceGroupView;

  @NonNull
  public final ImageView genderEntranceIv;

  @NonNull
  public final TypeCompatTextView genderEntranceTv;

  @NonNull
  public final ImageView itemRank;

  @NonNull
  public final ImageView itemRoom;

  @NonNull
  public final ImageView itemSearch;

  /**
   * This is the same RelativeLayout object as rootView; bind fills it from the root itself, not
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final PartyTabSelectView partyTabSelectView;

  @NonNull
  public final TypeCompatTextView partyTv;

  @NonNull
  public final SVGAImageView roomRechargeIv;

  @NonNull
  public final ImageView selectTabIv;

  /**
   * Holds a nested binding rather than a raw view. The included layout's own children are reached
   * through this binding, and its getRoot() gives the included view.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentPartyBinding(@NonNull RelativeLayout rootView,
      @NonNull Group genderEntranceGroupView, @NonNull ImageView genderEntranceIv,
      @NonNull TypeCompatTextView genderEntranceTv, @NonNull ImageView itemRank,
      @NonNull ImageView itemRoom, @NonNull ImageView itemSearch,
      @NonNull RelativeLayout rlContent, @NonNull PartyTabSelectView partyTabSelectView,
      @NonNull TypeCompatTextView partyTv, @NonNull SVGAImageView roomRechargeIv,
      @NonNull ImageView selectTabIv, @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView,
      @NonNull SmartTabLayout tabLayout, @NonNull FrameLayout tabLayoutFrame,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.genderEntranceGroupView = genderEntranceGroupView;
    this.genderEntranceIv = genderEntranceIv;
    this.genderEntranceTv = genderEntranceTv;
    this.itemRank = itemRank;
    this.itemRoom = itemRoom;
    this.itemSearch = itemSearch;
    this.rlContent = rlContent;
    this.partyTabSelectView = partyTabSelectView;
    this.partyTv = partyTv;
    this.roomRechargeIv = roomRechargeIv;
    this.selectTabIv = selectTabIv;
    this.statusBarEdgeView = statusBarEdgeView;
    this.tabLayout = tabLayout;
    this.tabLayoutFrame = tabLayoutFrame;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params without attaching.
    // Attaching is done by hand only when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run top to bottom and stop at the first null, so each failure reports one id. For
    // example, if item_rank and toolbar were both absent, the message would name item_rank, and
    // toolbar would never be searched.
    missingId: {
      id = R.id.gender_entrance_group_view;
      Group genderEntranceGroupView = ViewBindings.findChildViewById(rootView, id);
      if (genderEntranceGroupView == null) {
        break missingId;
      }

      id = R.id.gender_entrance_iv;
      ImageView genderEntranceIv = ViewBindings.findChildViewById(rootView, id);
      if (genderEntranceIv == null) {
        break missingId;
      }

      id = R.id.gender_entrance_tv;
      TypeCompatTextView genderEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (genderEntranceTv == null) {
        break missingId;
      }

      id = R.id.item_rank;
      ImageView itemRank = ViewBindings.findChildViewById(rootView, id);
      if (itemRank == null) {
        break missingId;
      }

      id = R.id.item_room;
      ImageView itemRoom = ViewBindings.findChildViewById(rootView, id);
      if (itemRoom == null) {
        break missingId;
      }

      id = R.id.item_search;
      ImageView itemSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemSearch == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because ViewBindings.findChildViewById
      // looks only among the root's children and would not match the root. No id is set here,
      // which does no harm because no break follows before id is next assigned.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.party_tab_select_view;
      PartyTabSelectView partyTabSelectView = ViewBindings.findChildViewById(rootView, id);
      if (partyTabSelectView == null) {
        break missingId;
      }

      id = R.id.party_tv;
      TypeCompatTextView partyTv = ViewBindings.findChildViewById(rootView, id);
      if (partyTv == null) {
        break missingId;
      }

      id = R.id.room_recharge_iv;
      SVGAImageView roomRechargeIv = ViewBindings.findChildViewById(rootView, id);
      if (roomRechargeIv == null) {
        break missingId;
      }

      id = R.id.select_tab_iv;
      ImageView selectTabIv = ViewBindings.findChildViewById(rootView, id);
      if (selectTabIv == null) {
        break missingId;
      }

      id = R.id.status_bar_edge_view;
      // The include is first found as a plain View, so a missing include is reported under
      // status_bar_edge_view like any other child.
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      // Any checks on views inside the include belong to LayoutStatusBarEdgeViewBinding.bind. This
      // method only confirms that the include's root exists.
      LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

      id = R.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_frame;
      FrameLayout tabLayoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through rlContent, as a child field.
      // binding_statusBarEdgeView is the nested binding, not the View found above.
      return new FragmentPartyBinding((RelativeLayout) rootView, genderEntranceGroupView,
          genderEntranceIv, genderEntranceTv, itemRank, itemRoom, itemSearch, rlContent,
          partyTabSelectView, partyTv, roomRechargeIv, selectTabIv, binding_statusBarEdgeView,
          tabLayout, tabLayoutFrame, toolbar, viewPager);
    }
    // Reached only by a break, so id is the lookup that returned null. getResourceName renders it
    // as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
