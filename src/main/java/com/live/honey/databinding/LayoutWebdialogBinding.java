/*
 * Holds typed references to the views of the web dialog layout, whose root is a LinearLayout.
 * inflate builds the view tree from R.layout.layout_webdialog and hands the root to bind. bind
 * looks up each required child by id in a fixed order, and either returns a filled binding or
 * throws on the first id that is absent. The fields are final and set only through the
 * constructor, so once a binding is built it keeps pointing at the same views.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.roundview.RoundConstraintLayout;
import com.live.honey.R;

public final class LayoutWebdialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final FrameLayout navigationEdgeView;

  @NonNull
  public final RoundConstraintLayout parentLayout;

  @NonNull
  public final ViewStub vsEmptyView;

  @NonNull
  public final FrameLayout webviewContainer;

  @NonNull
  public final ViewStub emptyViewStub;

  public LayoutWebdialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull FrameLayout navigationEdgeView, @NonNull RoundConstraintLayout parentLayout,
      @NonNull ViewStub vsEmptyView, @NonNull FrameLayout webviewContainer,
      @NonNull ViewStub emptyViewStub) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.navigationEdgeView = navigationEdgeView;
    this.parentLayout = parentLayout;
    this.vsEmptyView = vsEmptyView;
    this.webviewContainer = webviewContainer;
    this.emptyViewStub = emptyViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the view
    // yet. The add is done by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_webdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebdialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. When a lookup returns null and the block is left, id
    // still names that missing view for the message below.
    missingId: {
      id = R.id.iv_close;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.navigation_edge_view;
      FrameLayout navigationEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (navigationEdgeView == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RoundConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.vs_empty_view;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      id = R.id.empty_view_stub;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Binding any other view type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new LayoutWebdialogBinding((LinearLayout) rootView, closeView, navigationEdgeView,
          parentLayout, vsEmptyView, webviewContainer, emptyViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
