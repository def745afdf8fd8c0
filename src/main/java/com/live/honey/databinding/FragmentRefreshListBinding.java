/*
 * Wraps the fragment_refresh_list layout, whose root is itself the only referenced view. inflate
 * builds the tree and calls bind. bind just casts the root, so rootView and refreshList always
 * point to the same SwipeRefreshLayout.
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

public final class FragmentRefreshListBinding implements ViewBinding {

  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView, because bind fills both from one cast.
   */
  @NonNull
  public final SwipeRefreshLayout refreshList;

  public FragmentRefreshListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshList) {
    this.rootView = rootView;
    this.refreshList = refreshList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshListBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at run time, so this explicit test turns a null
    // argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwipeRefreshLayout throws ClassCastException here.
    SwipeRefreshLayout refreshList = (SwipeRefreshLayout) rootView;

    return new FragmentRefreshListBinding((SwipeRefreshLayout) rootView, refreshList);
  }
}
