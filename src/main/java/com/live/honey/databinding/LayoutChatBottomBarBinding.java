/*
 * Binds a chat bottom bar whose root is a RelativeLayout. It holds an input field, album, bitmoji,
 * dail, dail-tag, record and send images, an edge frame and a stub for a free-count notice. Only
 * bind is offered, so the caller supplies a root that is already inflated. bind looks up each
 * child by id in a fixed order, reuses the root as the content layout, and throws naming the first
 * id it cannot find.
 */
package com.live.honey.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.live.honey.R;

public final class LayoutChatBottomBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout operateLayout;

  /**
   * Same object as rootView; bind passes the root for both, so changes made through either name
   * affect one view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TypeCompatEditView editText;

  @NonNull
  public final ImageView albumIv;

  @NonNull
  public final ImageView bitmojiIv;

  @NonNull
  public final ImageView dailIv;

  @NonNull
  public final ImageView dailTagIv;

  @NonNull
  public final ImageView recordIv;

  @NonNull
  public final ImageView sendIv;

  @NonNull
  public final FrameLayout navigationEdgeView;

  /**
   * Holds the placeholder, not the notice itself; the notice's views exist only once the stub is
   * inflated.
   */
  @NonNull
  public final ViewStub freeCountLimitStub;

  public LayoutChatBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout operateLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TypeCompatEditView editText, @NonNull ImageView albumIv,
      @NonNull ImageView bitmojiIv, @NonNull ImageView dailIv, @NonNull ImageView dailTagIv,
      @NonNull ImageView recordIv, @NonNull ImageView sendIv,
      @NonNull FrameLayout navigationEdgeView, @NonNull ViewStub freeCountLimitStub) {
    this.rootView = rootView;
    this.operateLayout = operateLayout;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.albumIv = albumIv;
    this.bitmojiIv = bitmojiIv;
    this.dailIv = dailIv;
    this.dailTagIv = dailTagIv;
    this.recordIv = recordIv;
    this.sendIv = sendIv;
    this.navigationEdgeView = navigationEdgeView;
    this.freeCountLimitStub = freeCountLimitStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBottomBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so only the first absent id is reported even when
      // several are missing.
      id = R.id.bottom_operate_view;
      LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateLayout == null) {
        break missingId;
      }

      // The cast runs after the operate-view check. A missing bottom_operate_view is reported as a
      // missing id, while a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.editText;
      TypeCompatEditView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView albumIv = ViewBindings.findChildViewById(rootView, id);
      if (albumIv == null) {
        break missingId;
      }

      id = R.id.iv_bitmoji;
      ImageView bitmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (bitmojiIv == null) {
        break missingId;
      }

      id = R.id.iv_dail;
      ImageView dailIv = ViewBindings.findChildViewById(rootView, id);
      if (dailIv == null) {
        break missingId;
      }

      id = R.id.iv_dail_tag;
      ImageView dailTagIv = ViewBindings.findChildViewById(rootView, id);
      if (dailTagIv == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView recordIv = ViewBindings.findChildViewById(rootView, id);
      if (recordIv == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.navigation_edge_view;
      FrameLayout navigationEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (navigationEdgeView == null) {
        break missingId;
      }

      id = R.id.vs_chat_free_count_limit_view;
      ViewStub freeCountLimitStub = ViewBindings.findChildViewById(rootView, id);
      if (freeCountLimitStub == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters; swapping two ImageViews of the
      // same type would still compile.
      return new LayoutChatBottomBarBinding(contentLayout, operateLayout, contentLayout, editText,
          albumIv, bitmojiIv, dailIv, dailTagIv, recordIv, sendIv, navigationEdgeView,
          freeCountLimitStub);
    }
    // id still holds the last attempted lookup; for example, a missing iv_send puts its full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
