/*
 * Binds the fragment_guild_list layout to twenty-three typed child references plus its
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind resolves each
 * id in a fixed sequence, stops at the first one that returns null, and only then calls the
 * constructor, which just assigns fields. The status bar edge view is not stored as a raw view: it
 * is wrapped in a LayoutStatusBarEdgeViewBinding, and callers reach it through that object.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.elmelin.hiui.tablayout.SmartTabLayout;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.guild.view.GuildBindPhoneView;
import com.live.honey.module.guild.view.GuildPerfectInfoEntranceView;

public final class FragmentGuildListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView endIv;

  @NonNull
  public final ConstraintLayout fakeToolbar;

  @NonNull
  public final LinearLayout guideFakeFirstTab;

  @NonNull
  public final LinearLayout guideFakeLastThreeTabs;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final GuildBindPhoneView guildBindPhoneView;

  /**
   * Shares its type with guildImproveWithdrawView. The two are told apart only by the ids they are
   * bound from, guild_change_profile_view and guild_improve_withdraw_view.
   */
  @NonNull
  public final GuildPerfectInfoEntranceView guildChangeProfileView;

  @NonNull
  public final GuildPerfectInfoEntranceView guildImproveWithdrawView;

  @NonNull
  public final ImageView guildSignIv;

  @NonNull
  public final TypeCompatTextView onlineCountTv;

  @NonNull
  public final ImageView startIv;

  /**
   * A nested binding rather than a view, built in bind from the view found under
   * status_bar_edge_view.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Both ViewStub fields are final and are set once from the stubs found at bind time. This class
   * never updates them afterwards.
   */
  @NonNull
  public final ViewStub vsEmptyView;

  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final View endIcon;

  @NonNull
  public final ImageView guildSignIcon;

  @NonNull
  public final TextView onlineCountText;

  @NonNull
  public final View startIcon;

  /**
   * Stores its arguments without checks. Argument order must match bind's call exactly: several
   * neighbouring parameters share a type (three LinearLayouts, two GuildPerfectInfoEntranceViews,
   * two ViewStubs), so a swap would still compile but attach fields to the wrong views.
   */
  public FragmentGuildListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView endIv, @NonNull ConstraintLayout fakeToolbar,
      @NonNull LinearLayout guideFakeFirstTab, @NonNull LinearLayout guideFakeLastThreeTabs,
      @NonNull LinearLayout guideLayout, @NonNull GuildBindPhoneView guildBindPhoneView,
      @NonNull GuildPerfectInfoEntranceView guildChangeProfileView,
      @NonNull GuildPerfectInfoEntranceView guildImproveWithdrawView,
      @NonNull ImageView guildSignIv, @NonNull TypeCompatTextView onlineCountTv,
      @NonNull ImageView startIv, @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView,
      @NonNull SmartTabLayout tabLayout, @NonNull TypeCompatTextView titleTv,
      @NonNull ViewPager2 viewPager, @NonNull ViewStub vsEmptyView, @NonNull ViewStub emptyViewStub,
      @NonNull View endIcon, @NonNull ImageView guildSignIcon, @NonNull TextView onlineCountText,
      @NonNull View startIcon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.endIv = endIv;
    this.fakeToolbar = fakeToolbar;
    this.guideFakeFirstTab = guideFakeFirstTab;
    this.guideFakeLastThreeTabs = guideFakeLastThreeTabs;
    this.guideLayout = guideLayout;
    this.guildBindPhoneView = guildBindPhoneView;
    this.guildChangeProfileView = guildChangeProfileView;
    this.guildImproveWithdrawView = guildImproveWithdrawView;
    this.guildSignIv = guildSignIv;
    this.onlineCountTv = onlineCountTv;
    this.startIv = startIv;
    this.statusBarEdgeView = statusBarEdgeView;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
    this.vsEmptyView = vsEmptyView;
    this.emptyViewStub = emptyViewStub;
    this.endIcon = endIcon;
    this.guildSignIcon = guildSignIcon;
    this.onlineCountText = onlineCountText;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters. When attachToParent is true,
    // the parent must be non-null, and the root is added before bind, so a missing view still
    // leaves it in the parent.
    View root = inflater.inflate(R.layout.fragment_guild_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Example: a layout lacking only start_icon passes twenty-two lookups and the nested status
    // bar bind before the break. id then holds R.id.start_icon, and the message names that entry.
    missingId: {
      id = R.id.app_bar_layout;
      // The result type is inferred from the assignment. A view with this id but a different class
      // therefore fails with ClassCastException, not through the missing-view path; the same holds
      // for every lookup below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.end_iv;
      ImageView endIv = ViewBindings.findChildViewById(rootView, id);
      if (endIv == null) {
        break missingId;
      }

      id = R.id.fake_toolbar;
      ConstraintLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.guide_fake_first_tab;
      LinearLayout guideFakeFirstTab = ViewBindings.findChildViewById(rootView, id);
      if (guideFakeFirstTab == null) {
        break missingId;
      }

      id = R.id.guide_fake_last_three_tabs;
      LinearLayout guideFakeLastThreeTabs = ViewBindings.findChildViewById(rootView, id);
      if (guideFakeLastThreeTabs == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guild_bind_phone_view;
      GuildBindPhoneView guildBindPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (guildBindPhoneView == null) {
        break missingId;
      }

      id = R.id.guild_change_profile_view;
      GuildPerfectInfoEntranceView guildChangeProfileView = ViewBindings.findChildViewById(rootView, id);
      if (guildChangeProfileView == null) {
        break missingId;
      }

      id = R.id.guild_improve_withdraw_view;
      GuildPerfectInfoEntranceView guildImproveWithdrawView = ViewBindings.findChildViewById(rootView, id);
      if (guildImproveWithdrawView == null) {
        break missingId;
      }

      id = R.id.guild_sign_iv;
      ImageView guildSignIv = ViewBindings.findChildViewById(rootView, id);
      if (guildSignIv == null) {
        break missingId;
      }

      id = R.id.online_count_tv;
      TypeCompatTextView onlineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountTv == null) {
        break missingId;
      }

      id = R.id.start_iv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.status_bar_edge_view;
      // Found first as a plain View so its null check and error message work like every other
      // entry. Only a non-null view is handed to the nested bind.
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      // Runs partway through the sequence. Anything the nested bind throws propagates directly,
      // outside the missingId path, and tab_layout and the later ids are then never checked.
      LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

      id = R.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vs_empty_view;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_stub;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.end_icon;
      View endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.guild_sign_icon;
      ImageView guildSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (guildSignIcon == null) {
        break missingId;
      }

      id = R.id.online_count_text;
      TextView onlineCountText = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountText == null) {
        break missingId;
      }

      id = R.id.start_icon;
      View startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      // Passes binding_statusBarEdgeView, not the raw view, into the statusBarEdgeView slot. The
      // rootView cast assumes a ConstraintLayout top element.
      return new FragmentGuildListBinding((ConstraintLayout) rootView, appBarLayout,
          coordinatorLayout, endIv, fakeToolbar, guideFakeFirstTab, guideFakeLastThreeTabs,
          guideLayout, guildBindPhoneView, guildChangeProfileView, guildImproveWithdrawView,
          guildSignIv, onlineCountTv, startIv, binding_statusBarEdgeView, tabLayout, titleTv,
          viewPager, vsEmptyView, emptyViewStub, endIcon, guildSignIcon, onlineCountText,
          startIcon);
    }
    // Reached only through a break, and each break follows the assignment of the id just checked.
    // So id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
