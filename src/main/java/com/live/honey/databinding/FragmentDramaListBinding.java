/*
 * Binds a ConstraintLayout-rooted layout to ten children: a Barrier, four ImageViews, a
 * DramaFreeEntranceView, a SmartTabLayout, a TypeCompatTextView, a ViewPager2 and the binding of
 * an included status-bar layout. inflate builds the tree and calls bind. bind resolves each ID in
 * a fixed order and breaks out on the first null, throwing a NullPointerException that names that
 * resource. Otherwise it passes every result to the constructor. Nothing beyond these final
 * references is stored.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elmelin.hiui.tablayout.SmartTabLayout;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.drama.view.DramaFreeEntranceView;

public final class FragmentDramaListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a layout helper of ConstraintLayout, but it is still a View with an ID. It is
   * therefore looked up and required like any visible child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView dramaBackIv;

  @NonNull
  public final ImageView dramaCollectIv;

  /**
   * Typed as DramaFreeEntranceView, so bind's lookup casts to that class. A different view under
   * drama_free_entrance_view throws ClassCastException during binding.
   */
  @NonNull
  public final DramaFreeEntranceView dramaFreeEntranceView;

  @NonNull
  public final ImageView dramaHistoryIv;

  @NonNull
  public final ImageView dramaSelectTopView;

  /**
   * Holds the nested binding built for the include, not the include's root view.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDramaListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView dramaBackIv, @NonNull ImageView dramaCollectIv,
      @NonNull DramaFreeEntranceView dramaFreeEntranceView, @NonNull ImageView dramaHistoryIv,
      @NonNull ImageView dramaSelectTopView,
      @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView, @NonNull SmartTabLayout tabLayout,
      @NonNull TypeCompatTextView titleTv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dramaBackIv = dramaBackIv;
    this.dramaCollectIv = dramaCollectIv;
    this.dramaFreeEntranceView = dramaFreeEntranceView;
    this.dramaHistoryIv = dramaHistoryIv;
    this.dramaSelectTopView = dramaSelectTopView;
    this.statusBarEdgeView = statusBarEdgeView;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drama_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Barrier is checked first, so a layout missing it reports barrier even when later IDs
      // are absent too.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.drama_back_iv;
      ImageView dramaBackIv = ViewBindings.findChildViewById(rootView, id);
      if (dramaBackIv == null) {
        break missingId;
      }

      id = R.id.drama_collect_iv;
      ImageView dramaCollectIv = ViewBindings.findChildViewById(rootView, id);
      if (dramaCollectIv == null) {
        break missingId;
      }

      id = R.id.drama_free_entrance_view;
      DramaFreeEntranceView dramaFreeEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (dramaFreeEntranceView == null) {
        break missingId;
      }

      id = R.id.drama_history_iv;
      ImageView dramaHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (dramaHistoryIv == null) {
        break missingId;
      }

      id = R.id.drama_select_top_view;
      ImageView dramaSelectTopView = ViewBindings.findChildViewById(rootView, id);
      if (dramaSelectTopView == null) {
        break missingId;
      }

      id = R.id.status_bar_edge_view;
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      // An exception from the nested bind escapes unchanged. id still holds status_bar_edge_view
      // at that point, but id is read only after a break, so that failure does not use it.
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

      // Argument order must follow the constructor's parameters. The four ImageView arguments
      // share a type, so swapping two of them still compiles but wires each field to the wrong
      // view.
      return new FragmentDramaListBinding((ConstraintLayout) rootView, barrier, dramaBackIv,
          dramaCollectIv, dramaFreeEntranceView, dramaHistoryIv, dramaSelectTopView,
          binding_statusBarEdgeView, tabLayout, titleTv, viewPager);
    }
    // getResourceName turns the integer saved in id into a name such as <package>:id/title_tv,
    // which is the form the thrown message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
