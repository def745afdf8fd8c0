/*
 * Inflates or wraps the hot-living screen layout and exposes its eight named child views as final
 * fields on a FrameLayout root. inflate turns the layout resource into a view tree and hands it to
 * bind. bind looks up each child by id in a fixed order and builds the binding once all are found.
 * Callers then reach the views through the fields and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.live.honey.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binding for activity_hot_living. bind throws unless all eight child views exist, so no field is ever null.
 */
public final class ActivityHotLivingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final View imgSearch;

  @NonNull
  public final ImageView liveRoomListActBtn;

  @NonNull
  public final SmartTabLayout scTabLayout;

  @NonNull
  public final ViewPager scViewPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarEntry;

  @NonNull
  public final ImageView toolbarRankImg;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees they are
   * present.
   */
  public ActivityHotLivingBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull View imgSearch,
      @NonNull ImageView liveRoomListActBtn, @NonNull SmartTabLayout scTabLayout,
      @NonNull ViewPager scViewPager, @NonNull Toolbar toolbar, @NonNull ImageView toolbarEntry,
      @NonNull ImageView toolbarRankImg) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.imgSearch = imgSearch;
    this.liveRoomListActBtn = liveRoomListActBtn;
    this.scTabLayout = scTabLayout;
    this.scViewPager = scViewPager;
    this.toolbar = toolbar;
    this.toolbarEntry = toolbarEntry;
    this.toolbarRankImg = toolbarRankImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityHotLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while the
    // adding is left to the step below; when attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hot_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotLivingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw; the
    // first missing id in the listed order stops the search.
    missingId: {
      id = R.id.background_layout;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.img_search;
      View imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.live_room_list_act_btn;
      ImageView liveRoomListActBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomListActBtn == null) {
        break missingId;
      }

      id = R.id.sc_tab_layout;
      SmartTabLayout scTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scTabLayout == null) {
        break missingId;
      }

      id = R.id.sc_view_pager;
      ViewPager scViewPager = ViewBindings.findChildViewById(rootView, id);
      if (scViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_entry;
      ImageView toolbarEntry = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEntry == null) {
        break missingId;
      }

      id = R.id.toolbar_rank_img;
      ImageView toolbarRankImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRankImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type would throw
      // ClassCastException here.
      return new ActivityHotLivingBinding((FrameLayout) rootView, backgroundLayout, imgSearch,
          liveRoomListActBtn, scTabLayout, scViewPager, toolbar, toolbarEntry, toolbarRankImg);
    }
    // The exception text carries the missing id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
