/*
 * Holds typed references to the views of the room message screen. This is a LinearLayout root
 * holding a toolbar with icon, title, badge and right-side container, action icons, a status-bar
 * edge include, a swipe-refresh list and an empty view. inflate creates the tree and hands its
 * root to bind. bind resolves thirteen child ids in order, wraps the include in its own nested
 * binding, and throws on the first id it cannot find. Only a fully resolved tree reaches the
 * constructor, which stores the references without further checks.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.view.EmptyView;
import com.live.honey.view.RedDotView;

public final class FragmentRoomMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnRelation;

  @NonNull
  public final ImageView createGroupIv;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SVGAImageView firstRechargeIv;

  @NonNull
  public final ImageView imConnectingIv;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Found by the place_holder_layout id; it is a different view from placeHolderView, which uses
   * place_holder_view.
   */
  @NonNull
  public final View placeHolderLayout;

  /**
   * Found by the sc_recycler_view id and typed as the library's SwipeRecyclerView rather than a
   * plain RecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Unlike the other list bindings, this refresh layout is a child found by the
   * sc_swipe_refresh_layout id, not the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding, not a view: the include's root is located here, and its own children are
   * reached through this binding's fields.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

  /**
   * The badge is the project's RedDotView, found by the toolbar_badge id.
   */
  @NonNull
  public final RedDotView toolbarBadge;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final FrameLayout toolbarRightView;

  @NonNull
  public final TypeCompatTextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarView;

  /**
   * Looked up by its own place_holder_view id; both placeholders must exist or bind throws.
   */
  @NonNull
  public final View placeHolderView;

  /**
   * Has no lookup of its own: bind passes the recyclerView object again, so this field and
   * recyclerView hold the same SwipeRecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView scRecyclerView;

  public FragmentRoomMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnRelation, @NonNull ImageView createGroupIv, @NonNull EmptyView emptyView,
      @NonNull SVGAImageView firstRechargeIv, @NonNull ImageView imConnectingIv,
      @NonNull LinearLayout parentLayout, @NonNull View placeHolderLayout,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView,
      @NonNull RedDotView toolbarBadge, @NonNull ImageView toolbarIcon,
      @NonNull FrameLayout toolbarRightView, @NonNull TypeCompatTextView toolbarTitle,
      @NonNull RelativeLayout toolbarView, @NonNull View placeHolderView,
      @NonNull SwipeRecyclerView scRecyclerView) {
    this.rootView = rootView;
    this.btnRelation = btnRelation;
    this.createGroupIv = createGroupIv;
    this.emptyView = emptyView;
    this.firstRechargeIv = firstRechargeIv;
    this.imConnectingIv = imConnectingIv;
    this.parentLayout = parentLayout;
    this.placeHolderLayout = placeHolderLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.statusBarEdgeView = statusBarEdgeView;
    this.toolbarBadge = toolbarBadge;
    this.toolbarIcon = toolbarIcon;
    this.toolbarRightView = toolbarRightView;
    this.toolbarTitle = toolbarTitle;
    this.toolbarView = toolbarView;
    this.placeHolderView = placeHolderView;
    this.scRecyclerView = scRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a non-null parent only supplies layout params; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_room_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_relation;
      ImageView btnRelation = ViewBindings.findChildViewById(rootView, id);
      if (btnRelation == null) {
        break missingId;
      }

      id = R.id.create_group_iv;
      ImageView createGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (createGroupIv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.first_recharge_iv;
      SVGAImageView firstRechargeIv = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeIv == null) {
        break missingId;
      }

      id = R.id.im_connecting_iv;
      ImageView imConnectingIv = ViewBindings.findChildViewById(rootView, id);
      if (imConnectingIv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.place_holder_layout;
      View placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLayout == null) {
        break missingId;
      }

      id = R.id.sc_recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sc_swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_edge_view;
      // Only the include root is checked here. Binding its contents is left to
      // LayoutStatusBarEdgeViewBinding.bind, which runs before the toolbar lookups that follow.
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView =
          LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

      id = R.id.toolbar_badge;
      RedDotView toolbarBadge = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBadge == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_right_view;
      FrameLayout toolbarRightView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TypeCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      RelativeLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.place_holder_view;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout gives ClassCastException rather than the missing-view error. recyclerView is
      // passed twice, filling both list fields.
      return new FragmentRoomMessageBinding((LinearLayout) rootView, btnRelation, createGroupIv,
          emptyView, firstRechargeIv, imConnectingIv, parentLayout, placeHolderLayout, recyclerView,
          swipeRefreshLayout, binding_statusBarEdgeView, toolbarBadge, toolbarIcon, toolbarRightView,
          toolbarTitle, toolbarView, placeHolderView, recyclerView);
    }
    // The first missing id in lookup order is reported; for example, if both toolbar_icon and
    // place_holder_view are absent, the message names com.live.honey:id/toolbar_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
