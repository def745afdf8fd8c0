/*
 * Binds a list layout whose root is a SwipeRefreshLayout. The root wraps a RecyclerView and a
 * ViewStub held for an empty state. bind finds the list under R.id.sc_recycler_view and the stub
 * under R.id.vs_empty_view, and returns an instance only when both exist.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class FragmentBaseRoomStatusListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Inflating a ViewStub replaces it in its parent with the inflated view, so afterwards this
   * field still refers to the detached stub rather than to the empty view.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  public FragmentBaseRoomStatusListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ViewStub emptyViewStub) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyViewStub = emptyViewStub;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseRoomStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_room_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseRoomStatusListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sc_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException before the stub is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.vs_empty_view;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      return new FragmentBaseRoomStatusListBinding((SwipeRefreshLayout) rootView, recyclerView,
          refreshLayout, emptyViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
