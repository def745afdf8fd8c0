/*
 * Binds the focus base list layout, whose root view is itself the swipe-to-refresh container, so
 * bind needs no child lookups and cannot report a missing ID.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.live.honey.R;

public final class FragmentFocusBaseListBinding implements ViewBinding {
  /**
   * rootView and refreshLayout always hold the same SwipeRefreshLayout, because bind casts the one
   * root view for both.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentFocusBaseListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: the parent only supplies layout params, and attaching happens below
    // when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_focus_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusBaseListBinding bind(@NonNull View rootView) {
    // Explicit null guard on the root. A non-null root that is not a SwipeRefreshLayout fails
    // instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    return new FragmentFocusBaseListBinding((SwipeRefreshLayout) rootView, refreshLayout);
  }
}
