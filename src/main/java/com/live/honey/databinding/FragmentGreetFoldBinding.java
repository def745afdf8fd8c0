/*
 * Binds the greet fold layout: a RelativeLayout root holding a swipeable recycler list inside a
 * refresh container, plus a ViewStub for an empty state. inflate creates the tree from
 * R.layout.fragment_greet_fold and calls bind. bind resolves three IDs and throws for the first
 * missing one. The binding exposes four child fields, two of which hold the same list view.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.live.honey.R;

public final class FragmentGreetFoldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Keeps the ViewStub itself rather than any view it inflates. Once a ViewStub is inflated it
   * removes itself from its parent, so this reference then no longer points into the visible tree.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  /**
   * bind passes the same view as recyclerView, from R.id.sc_recycler_view, so these two fields are
   * one object.
   */
  @NonNull
  public final SwipeRecyclerView scRecyclerView;

  public FragmentGreetFoldBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewStub emptyViewStub,
      @NonNull SwipeRecyclerView scRecyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyViewStub = emptyViewStub;
    this.scRecyclerView = scRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done below on
    // request.
    View root = inflater.inflate(R.layout.fragment_greet_fold, parent, false);
    // A null parent combined with attachToParent true fails at addView here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetFoldBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first view that was not
    // found.
    missingId: {
      id = R.id.sc_recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sc_swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vs_empty_view;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      // Reached after all three lookups succeed. recyclerView fills both list parameters, and the
      // cast requires a RelativeLayout root.
      return new FragmentGreetFoldBinding((RelativeLayout) rootView, recyclerView,
          swipeRefreshLayout, emptyViewStub, recyclerView);
    }
    // Builds the exception message from the resource name of the failing ID instead of its raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
