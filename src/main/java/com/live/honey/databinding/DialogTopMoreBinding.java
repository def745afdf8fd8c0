/*
 * Binds the dialog_top_more layout to a holder of sixteen references: several image and text
 * pairs, two RecyclerViews, a room-mode container, a RelativeLayout, a plain shadow view and a
 * nested binding. inflate creates the layout and passes its root to bind. bind looks up the
 * children in a fixed order and casts the root a second time for rootCopy. It hands the view under
 * status_bar_edge_view to LayoutStatusBarEdgeViewBinding.bind, then builds the holder or throws
 * for the first missing id. rootView and rootCopy end up as the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogTopMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatIv;

  @NonNull
  public final TypeCompatTextView chatTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TypeCompatTextView moreTv;

  @NonNull
  public final RelativeLayout operateView;

  @NonNull
  public final RecyclerView roomModeRecyclerView;

  @NonNull
  public final TypeCompatTextView roomModeTv;

  @NonNull
  public final ConstraintLayout roomModeView;

  /**
   * This is the same ConstraintLayout object as rootView. bind assigns it by casting the root
   * rather than by lookup, because findChildViewById only searches descendants and could never
   * return the root.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TypeCompatTextView shareTv;

  /**
   * This holds a binding rather than a View: the view found under status_bar_edge_view is itself
   * bound by LayoutStatusBarEdgeViewBinding, so callers reach its children through this nested
   * binding.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

  @NonNull
  public final RecyclerView topMoreView;

  @NonNull
  public final ImageView whatsappIv;

  @NonNull
  public final TypeCompatTextView whatsappTv;

  public DialogTopMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatIv,
      @NonNull TypeCompatTextView chatTv, @NonNull ImageView moreIv,
      @NonNull TypeCompatTextView moreTv, @NonNull RelativeLayout operateView,
      @NonNull RecyclerView roomModeRecyclerView, @NonNull TypeCompatTextView roomModeTv,
      @NonNull ConstraintLayout roomModeView, @NonNull ConstraintLayout rootCopy,
      @NonNull View shadowView, @NonNull TypeCompatTextView shareTv,
      @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView, @NonNull RecyclerView topMoreView,
      @NonNull ImageView whatsappIv, @NonNull TypeCompatTextView whatsappTv) {
    this.rootView = rootView;
    this.chatIv = chatIv;
    this.chatTv = chatTv;
    this.moreIv = moreIv;
    this.moreTv = moreTv;
    this.operateView = operateView;
    this.roomModeRecyclerView = roomModeRecyclerView;
    this.roomModeTv = roomModeTv;
    this.roomModeView = roomModeView;
    this.rootCopy = rootCopy;
    this.shadowView = shadowView;
    this.shareTv = shareTv;
    this.statusBarEdgeView = statusBarEdgeView;
    this.topMoreView = topMoreView;
    this.whatsappIv = whatsappIv;
    this.whatsappTv = whatsappTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root rather than parent.
    // attachToParent true then attaches it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_top_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      ImageView chatIv = ViewBindings.findChildViewById(rootView, id = R.id.chatIv);
      if (chatIv == null) {
        break missingId;
      }

      TypeCompatTextView chatTv = ViewBindings.findChildViewById(rootView, id = R.id.chatTv);
      if (chatTv == null) {
        break missingId;
      }

      ImageView moreIv = ViewBindings.findChildViewById(rootView, id = R.id.moreIv);
      if (moreIv == null) {
        break missingId;
      }

      TypeCompatTextView moreTv = ViewBindings.findChildViewById(rootView, id = R.id.moreTv);
      if (moreTv == null) {
        break missingId;
      }

      RelativeLayout operateView = ViewBindings.findChildViewById(rootView, id = R.id.operate_view);
      if (operateView == null) {
        break missingId;
      }

      // Two RecyclerViews are bound, room_mode_recycler_view here and topMoreView later. Neither
      // gets an adapter or layout manager from this class.
      RecyclerView roomModeRecyclerView = ViewBindings.findChildViewById(rootView, id = R.id.room_mode_recycler_view);
      if (roomModeRecyclerView == null) {
        break missingId;
      }

      TypeCompatTextView roomModeTv = ViewBindings.findChildViewById(rootView, id = R.id.room_mode_tv);
      if (roomModeTv == null) {
        break missingId;
      }

      ConstraintLayout roomModeView = ViewBindings.findChildViewById(rootView, id = R.id.room_mode_view);
      if (roomModeView == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly, so rootCopy cannot be
      // missing. A root that is not a ConstraintLayout fails with ClassCastException before any
      // later child is checked.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      View shadowView = ViewBindings.findChildViewById(rootView, id = R.id.shadow_view);
      if (shadowView == null) {
        break missingId;
      }

      TypeCompatTextView shareTv = ViewBindings.findChildViewById(rootView, id = R.id.share_tv);
      if (shareTv == null) {
        break missingId;
      }

      // Only this view's presence is checked in this block; its own children are left to
      // LayoutStatusBarEdgeViewBinding.bind.
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id = R.id.status_bar_edge_view);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

      RecyclerView topMoreView = ViewBindings.findChildViewById(rootView, id = R.id.topMoreView);
      if (topMoreView == null) {
        break missingId;
      }

      ImageView whatsappIv = ViewBindings.findChildViewById(rootView, id = R.id.whatsappIv);
      if (whatsappIv == null) {
        break missingId;
      }

      TypeCompatTextView whatsappTv = ViewBindings.findChildViewById(rootView, id = R.id.whatsappTv);
      if (whatsappTv == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as rootCopy, so both
      // fields point at one view. For example, if share_tv were missing, id would hold
      // R.id.share_tv and the exception below would name it, even though status_bar_edge_view and
      // later views were never looked up.
      return new DialogTopMoreBinding((ConstraintLayout) rootView, chatIv, chatTv, moreIv, moreTv,
          operateView, roomModeRecyclerView, roomModeTv, roomModeView, rootCopy, shadowView, shareTv,
          binding_statusBarEdgeView, topMoreView, whatsappIv, whatsappTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
