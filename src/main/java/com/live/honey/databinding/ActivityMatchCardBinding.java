/*
 * Inflates the activity_match_card layout, a FrameLayout root holding a FirstGuideView and a
 * FragmentContainerView, and exposes both as final fields. Both inflate overloads defer to bind,
 * which finds the two children in order and throws a NullPointerException naming the first one
 * that is absent; otherwise it constructs the binding.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.main.view.FirstGuideView;

public final class ActivityMatchCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FirstGuideView firstGuideView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Stores the three views unchecked; the binding is complete only when they come from one
   * inflated tree, as bind ensures.
   */
  public ActivityMatchCardBinding(@NonNull FrameLayout rootView,
      @NonNull FirstGuideView firstGuideView, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.firstGuideView = firstGuideView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching in every case; the root joins parent only through the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchCardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // firstGuideView is checked first, so when both children are missing the error reports
    // firstGuideView.
    missingId: {
      id = R.id.firstGuideView;
      FirstGuideView firstGuideView = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout whose top element is another type throws
      // ClassCastException here.
      return new ActivityMatchCardBinding((FrameLayout) rootView, firstGuideView, fragmentContainer);
    }
    // Example: if only fragment_container is missing, id holds R.id.fragment_container and the
    // message names it as package:id/fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
