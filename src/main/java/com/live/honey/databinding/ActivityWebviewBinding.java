/*
 * Binds the activity_webview layout to typed fields: a LinearLayout root, a RelativeLayout content
 * container, an EmptyView, a FrameLayout container and an XWebViewLoadingView. The no-parent
 * inflate overload delegates to the three-argument one, which inflates the tree and passes its
 * root to bind. bind resolves the four child ids in order and either returns a binding holding all
 * of them or throws a NullPointerException naming the first missing id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.webview.XWebViewLoadingView;
import com.live.honey.view.EmptyView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final EmptyView emptyView;

  /**
   * A FrameLayout found by id only; no web view is created in this type.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  @NonNull
  public final XWebViewLoadingView webviewLoading;

  public ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull EmptyView emptyView,
      @NonNull FrameLayout webviewContainer, @NonNull XWebViewLoadingView webviewLoading) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyView = emptyView;
    this.webviewContainer = webviewContainer;
    this.webviewLoading = webviewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // Attaching needs a non-null parent; with a null parent this call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Four lookups run in the order content_container, empty_view, webview_container,
    // webview_loading, stopping at the first null.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      id = R.id.webview_loading;
      XWebViewLoadingView webviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoading == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, contentContainer, emptyView,
          webviewContainer, webviewLoading);
    }
    // Builds the error text from the resource name held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
