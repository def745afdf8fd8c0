/*
 * Binds the guild accept-gift layout: a ConstraintLayout root holding a LinearLayout, a
 * SmartTabLayout inside a FrameLayout, and a ViewPager2. inflate creates the tree from
 * R.layout.fragment_guild_accept_gift and calls bind. bind resolves all four children by ID in
 * order, throwing for the first that is missing. Otherwise it stores each view once in its own
 * field.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elmelin.hiui.tablayout.SmartTabLayout;
import com.live.honey.R;

public final class FragmentGuildAcceptGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout refreshView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final FrameLayout tabParentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentGuildAcceptGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout refreshView, @NonNull SmartTabLayout tabLayout,
      @NonNull FrameLayout tabParentLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.tabLayout = tabLayout;
    this.tabParentLayout = tabParentLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildAcceptGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, because attachToRoot is false. Attachment
    // follows below on request.
    View root = inflater.inflate(R.layout.fragment_guild_accept_gift, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildAcceptGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first absent ID. That is the
    // only ID reported, even if several are missing.
    missingId: {
      id = R.id.refresh_view;
      LinearLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_parent_layout;
      FrameLayout tabParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabParentLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached after all four lookups succeed. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new FragmentGuildAcceptGiftBinding((ConstraintLayout) rootView, refreshView, tabLayout,
          tabParentLayout, viewPager);
    }
    // Converts the failing ID to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
