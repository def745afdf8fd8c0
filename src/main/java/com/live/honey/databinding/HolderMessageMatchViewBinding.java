/*
 * Binds the holder_message_match_view layout to typed final fields for its root LinearLayout and
 * six child views. inflate creates the layout and hands its root to bind, which looks the children
 * up by id in a fixed order and passes them with the root to the constructor. bind stops at the
 * first child it cannot find, so only that one id is reported even when several are absent. Once
 * construction succeeds, every field is set and cannot be reassigned.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.message.view.FollowingMomentEntranceView;
import com.live.honey.module.message.view.MessageHeaderTitleView;
import com.live.honey.module.message.view.MessageListFilterBarView;

public final class HolderMessageMatchViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FollowingMomentEntranceView followingMomentEntrance;

  @NonNull
  public final ImageView matchIv;

  @NonNull
  public final RelativeLayout matchView;

  @NonNull
  public final MessageHeaderTitleView messageHeaderTitleView;

  @NonNull
  public final MessageListFilterBarView messageListFilterBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the given references as they are; bind is the path that guarantees each one was found
   * in the layout.
   */
  public HolderMessageMatchViewBinding(@NonNull LinearLayout rootView,
      @NonNull FollowingMomentEntranceView followingMomentEntrance, @NonNull ImageView matchIv,
      @NonNull RelativeLayout matchView, @NonNull MessageHeaderTitleView messageHeaderTitleView,
      @NonNull MessageListFilterBarView messageListFilterBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.followingMomentEntrance = followingMomentEntrance;
    this.matchIv = matchIv;
    this.matchView = matchView;
    this.messageHeaderTitleView = messageHeaderTitleView;
    this.messageListFilterBar = messageListFilterBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMessageMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new layout root rather than the
    // parent, so bind receives the right view; parent, when non-null, still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.holder_message_match_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMessageMatchViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the
    // exception below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.followingMomentEntranceView;
      FollowingMomentEntranceView followingMomentEntrance = ViewBindings.findChildViewById(rootView, id);
      if (followingMomentEntrance == null) {
        break missingId;
      }

      id = R.id.match_iv;
      ImageView matchIv = ViewBindings.findChildViewById(rootView, id);
      if (matchIv == null) {
        break missingId;
      }

      id = R.id.matchView;
      RelativeLayout matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

      id = R.id.message_header_title_view;
      MessageHeaderTitleView messageHeaderTitleView = ViewBindings.findChildViewById(rootView, id);
      if (messageHeaderTitleView == null) {
        break missingId;
      }

      id = R.id.message_list_filter_bar;
      MessageListFilterBarView messageListFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (messageListFilterBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_h;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HolderMessageMatchViewBinding((LinearLayout) rootView, followingMomentEntrance,
          matchIv, matchView, messageHeaderTitleView, messageListFilterBar, recyclerView);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message points at
    // the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
