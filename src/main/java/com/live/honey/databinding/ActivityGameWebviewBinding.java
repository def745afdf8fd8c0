/*
 * Gives typed access to activity_game_webview: a RelativeLayout root with a close icon, an
 * EmptyView, a RoundConstraintLayout parent, a RelativeLayout web view container and a FrameLayout
 * navigation edge view. Both inflate overloads lead into bind, which finds the five children by id
 * in a fixed order. It throws a NullPointerException naming the first child that is missing. The
 * binding has seven fields but only six distinct views, because closeIv and closeImage are both
 * filled from the close_iv lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.roundview.RoundConstraintLayout;
import com.live.honey.R;
import com.live.honey.view.EmptyView;

public final class ActivityGameWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RoundConstraintLayout gameParentLayout;

  @NonNull
  public final RelativeLayout gameWebviewContainer;

  @NonNull
  public final FrameLayout navigationEdgeView;

  /**
   * This is the same object as closeImage, because bind passes the close_iv view to both
   * constructor parameters.
   */
  @NonNull
  public final ImageView closeIv;

  public ActivityGameWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull EmptyView emptyView,
      @NonNull RoundConstraintLayout gameParentLayout,
      @NonNull RelativeLayout gameWebviewContainer, @NonNull FrameLayout navigationEdgeView,
      @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.emptyView = emptyView;
    this.gameParentLayout = gameParentLayout;
    this.gameWebviewContainer = gameWebviewContainer;
    this.navigationEdgeView = navigationEdgeView;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // close_iv is checked first, so if close_iv and empty_view are both absent, the exception
      // names only close_iv.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.close_iv);
      if (closeImage == null) {
        id = R.id.close_iv;
        break missingId;
      }

      EmptyView emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        id = R.id.empty_view;
        break missingId;
      }

      RoundConstraintLayout gameParentLayout = ViewBindings.findChildViewById(rootView, R.id.game_parent_layout);
      if (gameParentLayout == null) {
        id = R.id.game_parent_layout;
        break missingId;
      }

      RelativeLayout gameWebviewContainer = ViewBindings.findChildViewById(rootView, R.id.game_webview_container);
      if (gameWebviewContainer == null) {
        id = R.id.game_webview_container;
        break missingId;
      }

      FrameLayout navigationEdgeView = ViewBindings.findChildViewById(rootView, R.id.navigation_edge_view);
      if (navigationEdgeView == null) {
        id = R.id.navigation_edge_view;
        break missingId;
      }

      // closeImage appears twice in the arguments: once for closeImage and once, last, for
      // closeIv. The two final fields therefore can never refer to different views.
      return new ActivityGameWebviewBinding((RelativeLayout) rootView, closeImage, emptyView,
          gameParentLayout, gameWebviewContainer, navigationEdgeView, closeImage);
    }
    // Resolves the int id to its resource name for a readable message. id is assigned before every
    // break, so it is set on the only path that reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
