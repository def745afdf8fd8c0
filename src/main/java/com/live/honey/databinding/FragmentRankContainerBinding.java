/*
 * Turns the fragment_rank_container layout into typed references: a ConstraintLayout root holding
 * a pager, a tab strip and its container, images, a shadow view and a status bar edge view.
 * inflate creates the tree and delegates to bind. bind resolves each child by id and wraps the
 * status bar edge view in its own binding through LayoutStatusBarEdgeViewBinding.bind. Any id that
 * cannot be found makes bind throw a NullPointerException naming that id, so a built binding has
 * every field set.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentRankContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ImageView rankActivityIv;

  @NonNull
  public final View rankTopShadowBgView;

  @NonNull
  public final RtlViewPager rankViewPager;

  @NonNull
  public final SmartTabLayout slideTabLayout;

  @NonNull
  public final RelativeLayout slideTabLayoutView;

  /**
   * Holds a nested binding object, not a View. Reach the raw view through this binding rather than
   * expecting a View field.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

  public FragmentRankContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIv, @NonNull ImageView rankActivityIv,
      @NonNull View rankTopShadowBgView, @NonNull RtlViewPager rankViewPager,
      @NonNull SmartTabLayout slideTabLayout, @NonNull RelativeLayout slideTabLayoutView,
      @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.rankActivityIv = rankActivityIv;
    this.rankTopShadowBgView = rankTopShadowBgView;
    this.rankViewPager = rankViewPager;
    this.slideTabLayout = slideTabLayout;
    this.slideTabLayoutView = slideTabLayoutView;
    this.statusBarEdgeView = statusBarEdgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rank_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump straight to the shared error path below
    // with the failing id still in id.
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.rank_activity_iv;
      ImageView rankActivityIv = ViewBindings.findChildViewById(rootView, id);
      if (rankActivityIv == null) {
        break missingId;
      }

      id = R.id.rank_top_shadow_bg_view;
      View rankTopShadowBgView = ViewBindings.findChildViewById(rootView, id);
      if (rankTopShadowBgView == null) {
        break missingId;
      }

      id = R.id.rank_viewpager;
      RtlViewPager rankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankViewPager == null) {
        break missingId;
      }

      id = R.id.slide_tab_layout;
      SmartTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.slide_tab_layout_view;
      RelativeLayout slideTabLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (slideTabLayoutView == null) {
        break missingId;
      }

      id = R.id.status_bar_edge_view;
      // The raw view found here is only used to build the nested binding below; it is not stored
      // itself.
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      // Runs only after the status bar edge view has been found, so the nested bind always
      // receives a non-null view. Anything it throws passes straight out of this method.
      LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

      // The root cast happens only here, at the end. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only after every child lookup has succeeded.
      return new FragmentRankContainerBinding((ConstraintLayout) rootView, backgroundIv,
          rankActivityIv, rankTopShadowBgView, rankViewPager, slideTabLayout, slideTabLayoutView,
          binding_statusBarEdgeView);
    }
    // id keeps the last assigned value. Because the break follows immediately after each lookup,
    // that value is the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
