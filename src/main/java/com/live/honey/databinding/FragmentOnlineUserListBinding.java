/*
 * Builds typed access to a FrameLayout-rooted layout holding one RecyclerView and two ViewStubs.
 * inflate creates the view tree and passes it to bind. bind looks up each child by id in a fixed
 * order and stores the results in final fields. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so a binding that is returned has every field
 * set.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class FragmentOnlineUserListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStub vsEmptyView;

  @NonNull
  public final ViewStub emptyViewStub;

  public FragmentOnlineUserListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ViewStub vsEmptyView,
      @NonNull ViewStub emptyViewStub) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.vsEmptyView = vsEmptyView;
    this.emptyViewStub = emptyViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while false keeps
    // the new view unattached; it is added by hand only when asked. With attachToParent true,
    // parent is dereferenced, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_online_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineUserListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching, so a break leaves the failed id in place for the
    // message. Lookups run in field order and stop at the first null, so with both stubs absent
    // the message names vs_empty_view and empty_view_stub is never searched.
    missingId: {
      id = R.id.sc_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vs_empty_view;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_stub;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      return new FragmentOnlineUserListBinding((FrameLayout) rootView, recyclerView, vsEmptyView, emptyViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
