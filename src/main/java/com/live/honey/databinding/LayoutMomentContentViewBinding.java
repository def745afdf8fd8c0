/*
 * Binds the content block of a moment, which is inflated into a caller-supplied parent. It exposes
 * a collapsible text view, a frame container, a link view and a room status view. inflate attaches
 * the layout to the parent and binds that parent, so getRoot returns the caller's own view. bind
 * resolves the four children in a fixed order and builds the holder only when all are present.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.CollapsibleTextView;
import com.live.honey.R;
import com.live.honey.module.feed.view.feed.base.MomentLinkView;
import com.live.honey.module.feed.view.feed.base.MomentRoomStatusView;

public final class LayoutMomentContentViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CollapsibleTextView contentTv;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final MomentLinkView linkView;

  @NonNull
  public final MomentRoomStatusView roomStatusView;

  public LayoutMomentContentViewBinding(@NonNull View rootView,
      @NonNull CollapsibleTextView contentTv, @NonNull FrameLayout contentView,
      @NonNull MomentLinkView linkView, @NonNull MomentRoomStatusView roomStatusView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.contentView = contentView;
    this.linkView = linkView;
    this.roomStatusView = roomStatusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated children to parent; no separate root view is
    // returned or kept.
    inflater.inflate(R.layout.layout_moment_content_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentContentViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Example: if contentTv is found but contentView is not, id holds R.id.contentView at the
    // break, so the exception names contentView and link_view and room_status_view are never
    // looked up.
    missingId: {
      id = R.id.contentTv;
      CollapsibleTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.link_view;
      MomentLinkView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.room_status_view;
      MomentRoomStatusView roomStatusView = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusView == null) {
        break missingId;
      }

      return new LayoutMomentContentViewBinding(rootView, contentTv, contentView, linkView,
          roomStatusView);
    }
    // id always holds the identifier that failed, because each step assigns it just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
