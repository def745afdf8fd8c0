/*
 * Binds a ConstraintLayout-rooted layout to an ImageView, a SmartTabLayout, a ViewPager2 and the
 * binding of an included status-bar layout. inflate produces the view tree and defers to bind.
 * bind resolves the four child IDs in order and stops at the first one that is absent, throwing
 * with its resource name; otherwise it returns the filled binding. The include is held as its own
 * LayoutStatusBarEdgeViewBinding, not as a bare view.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elmelin.hiui.tablayout.SmartTabLayout;
import com.live.honey.R;

public final class FragmentDramaCollectListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dramaBackIv;

  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDramaCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dramaBackIv,
      @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView,
      @NonNull SmartTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dramaBackIv = dramaBackIv;
    this.statusBarEdgeView = statusBarEdgeView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drama_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaCollectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drama_back_iv;
      ImageView dramaBackIv = ViewBindings.findChildViewById(rootView, id);
      if (dramaBackIv == null) {
        break missingId;
      }

      id = R.id.status_bar_edge_view;
      // The include is found as a plain View and checked for null before anything else. It is
      // wrapped only after that check, so LayoutStatusBarEdgeViewBinding.bind never receives null.
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      // If the nested bind throws, its exception propagates from here unchanged. This method's own
      // message covers only the IDs it looks up itself.
      LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

      id = R.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view found above. That raw view is not kept
      // in any field of this class.
      return new FragmentDramaCollectListBinding((ConstraintLayout) rootView, dramaBackIv,
          binding_statusBarEdgeView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
