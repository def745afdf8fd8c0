/*
 * Keeps typed references to the views of the dialog_drama_anthology_layout layout, whose root is a
 * CoordinatorLayout holding an AppBarLayout, a RecyclerView, an ImageView, a CollapsibleTextView,
 * four TypeCompatTextViews and a plain View. inflate builds the tree from the layout resource and
 * passes the root to bind. bind looks up each child by id in a fixed order and then calls the
 * constructor. The root is exposed twice, as rootView and as coordinatorLayout, and both fields
 * refer to the same object.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.elmelin.hiui.textview.CollapsibleTextView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogDramaAnthologyLayoutBinding implements ViewBinding {
  /**
   * The same instance as coordinatorLayout, because bind casts the one root view for both
   * constructor arguments.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView dramaAnthologyRv;

  @NonNull
  public final CollapsibleTextView dramaDescTv;

  @NonNull
  public final TypeCompatTextView dramaLabelTv;

  @NonNull
  public final TypeCompatTextView dramaNumberOfEpisodesTv;

  @NonNull
  public final ImageView dramaPosterIv;

  @NonNull
  public final TypeCompatTextView dramaTagTv;

  @NonNull
  public final TypeCompatTextView dramaTitleTv;

  /**
   * Declared as a plain View, so bind accepts a view of any type that has the top_view id.
   */
  @NonNull
  public final View topView;

  /**
   * Stores the references exactly as passed, with no lookup or check. bind is the path that
   * confirms each view exists under the root before it calls this.
   */
  public DialogDramaAnthologyLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView dramaAnthologyRv, @NonNull CollapsibleTextView dramaDescTv,
      @NonNull TypeCompatTextView dramaLabelTv,
      @NonNull TypeCompatTextView dramaNumberOfEpisodesTv, @NonNull ImageView dramaPosterIv,
      @NonNull TypeCompatTextView dramaTagTv, @NonNull TypeCompatTextView dramaTitleTv,
      @NonNull View topView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dramaAnthologyRv = dramaAnthologyRv;
    this.dramaDescTv = dramaDescTv;
    this.dramaLabelTv = dramaLabelTv;
    this.dramaNumberOfEpisodesTv = dramaNumberOfEpisodesTv;
    this.dramaPosterIv = dramaPosterIv;
    this.dramaTagTv = dramaTagTv;
    this.dramaTitleTv = dramaTitleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDramaAnthologyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_drama_anthology_layout, parent, false);
    // When attachToParent is true, parent is dereferenced here, so a null parent then fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDramaAnthologyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      // app_bar_layout is checked first. If it and drama_title_tv are both absent, the message
      // names app_bar_layout, because the block is left at the first null.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself fills the coordinatorLayout slot without a lookup, because
      // findChildViewById skips the view it starts from and would never match the root's own id. A
      // root that is not a CoordinatorLayout throws ClassCastException here, after app_bar_layout
      // has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.drama_anthology_rv;
      RecyclerView dramaAnthologyRv = ViewBindings.findChildViewById(rootView, id);
      if (dramaAnthologyRv == null) {
        break missingId;
      }

      id = R.id.drama_desc_tv;
      CollapsibleTextView dramaDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaDescTv == null) {
        break missingId;
      }

      id = R.id.drama_label_tv;
      TypeCompatTextView dramaLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaLabelTv == null) {
        break missingId;
      }

      id = R.id.drama_number_of_episodes_tv;
      TypeCompatTextView dramaNumberOfEpisodesTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaNumberOfEpisodesTv == null) {
        break missingId;
      }

      id = R.id.drama_poster_iv;
      ImageView dramaPosterIv = ViewBindings.findChildViewById(rootView, id);
      if (dramaPosterIv == null) {
        break missingId;
      }

      id = R.id.drama_tag_tv;
      TypeCompatTextView dramaTagTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaTagTv == null) {
        break missingId;
      }

      id = R.id.drama_title_tv;
      TypeCompatTextView dramaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaTitleTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Both the rootView and coordinatorLayout arguments come from the one root, which keeps the
      // two fields identical.
      return new DialogDramaAnthologyLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, dramaAnthologyRv, dramaDescTv, dramaLabelTv, dramaNumberOfEpisodesTv,
          dramaPosterIv, dramaTagTv, dramaTitleTv, topView);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
