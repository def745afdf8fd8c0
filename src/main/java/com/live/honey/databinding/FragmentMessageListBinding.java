/*
 * Binds the fragment_message_list layout, whose LinearLayout root holds a toolbar row, a
 * swipe-to-refresh list, an empty-state view, status images and an included status-bar edge
 * layout. inflate creates the tree and passes it to bind, which resolves each child by ID and
 * calls the constructor only when all of them exist. If a child is missing, bind stops there and
 * throws a NullPointerException that names it. mainView is not looked up, because it is the root
 * itself, so mainView and rootView point at the same LinearLayout.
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

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView createGroupIv;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SVGAImageView imChargeIv;

  @NonNull
  public final ImageView imConnectingIv;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final SwipeRecyclerView scRecyclerView;

  @NonNull
  public final SwipeRefreshLayout scSwipeRefreshLayout;

  /**
   * Nested binding of the included status-bar edge layout, giving typed access to its children.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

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

  public FragmentMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createGroupIv, @NonNull EmptyView emptyView,
      @NonNull SVGAImageView imChargeIv, @NonNull ImageView imConnectingIv,
      @NonNull LinearLayout mainView, @NonNull SwipeRecyclerView scRecyclerView,
      @NonNull SwipeRefreshLayout scSwipeRefreshLayout,
      @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView,
      @NonNull RedDotView toolbarBadge, @NonNull ImageView toolbarIcon,
      @NonNull FrameLayout toolbarRightView, @NonNull TypeCompatTextView toolbarTitle,
      @NonNull RelativeLayout toolbarView) {
    this.rootView = rootView;
    this.createGroupIv = createGroupIv;
    this.emptyView = emptyView;
    this.imChargeIv = imChargeIv;
    this.imConnectingIv = imConnectingIv;
    this.mainView = mainView;
    this.scRecyclerView = scRecyclerView;
    this.scSwipeRefreshLayout = scSwipeRefreshLayout;
    this.statusBarEdgeView = statusBarEdgeView;
    this.toolbarBadge = toolbarBadge;
    this.toolbarIcon = toolbarIcon;
    this.toolbarRightView = toolbarRightView;
    this.toolbarTitle = toolbarTitle;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout parameters still apply, then added only on
    // request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the root's descendants, so a
   * view with the right ID but the wrong class fails at the assignment with ClassCastException
   * rather than at the null check. id is updated before each search, so after a break it holds the
   * failing ID. For example, if toolbar_badge is absent, the message names toolbar_badge even
   * though every view checked before it was found.
   */
  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.im_charge_iv;
      SVGAImageView imChargeIv = ViewBindings.findChildViewById(rootView, id);
      if (imChargeIv == null) {
        break missingId;
      }

      id = R.id.im_connecting_iv;
      ImageView imConnectingIv = ViewBindings.findChildViewById(rootView, id);
      if (imConnectingIv == null) {
        break missingId;
      }

      // The root doubles as mainView and needs no null check because rootView is non-null; this
      // cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.sc_recycler_view;
      SwipeRecyclerView scRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scRecyclerView == null) {
        break missingId;
      }

      id = R.id.sc_swipe_refresh_layout;
      SwipeRefreshLayout scSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (scSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_edge_view;
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      // The include root is bound by its own class, whose bind throws the same kind of exception
      // if one of its children is missing.
      LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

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

      return new FragmentMessageListBinding((LinearLayout) rootView, createGroupIv, emptyView,
          imChargeIv, imConnectingIv, mainView, scRecyclerView, scSwipeRefreshLayout,
          binding_statusBarEdgeView, toolbarBadge, toolbarIcon, toolbarRightView, toolbarTitle,
          toolbarView);
    }
    // Reached only by a break from the labeled block; the resource name of the failing ID makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
