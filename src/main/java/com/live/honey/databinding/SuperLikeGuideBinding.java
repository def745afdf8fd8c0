/*
 * Gives code typed references into super_like_guide once inflate or bind has confirmed that
 * close_view is present. If close_view is missing, a NullPointerException carrying its resource
 * name is thrown instead.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

/**
 * Binds super_like_guide: the full-size guide layer, which is its root, and its close button.
 */
public final class SuperLikeGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * The same object as rootView, not a separate child, so changes made through either field act on
   * one view.
   */
  @NonNull
  public final FrameLayout guideLayout;

  public SuperLikeGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeView,
      @NonNull FrameLayout guideLayout) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.guideLayout = guideLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperLikeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the parent's layout params on the root, and the add below happens only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.super_like_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperLikeGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // No lookup is needed here: the guide layer is the root, so this cast and the one below give
      // the same object, and there is no id that can fail.
      FrameLayout guideLayout = (FrameLayout) rootView;

      return new SuperLikeGuideBinding((FrameLayout) rootView, closeView, guideLayout);
    }
    // Only close_view can lead here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
