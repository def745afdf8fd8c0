/*
 * Binds the LinearLayout root of dialog_room_share_user_list_layout to its three required
 * children: an EmptyView, a SwipeRecyclerView and a SwipeRefreshLayout. inflate creates the tree,
 * optionally adds it to the parent and passes the root to bind. bind finds the children by id and
 * fails with a NullPointerException naming the first one that is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.live.honey.R;
import com.live.honey.view.EmptyView;

public final class DialogRoomShareUserListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public DialogRoomShareUserListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomShareUserListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is the layout root rather than the parent before
    // bind inspects it.
    View root = inflater.inflate(R.layout.dialog_room_share_user_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomShareUserListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order emptyView, recyclerView, swipeRefreshLayout, and the first null
    // result exits the block with id still set to that view's id.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new DialogRoomShareUserListLayoutBinding((LinearLayout) rootView, emptyView,
          recyclerView, swipeRefreshLayout);
    }
    // Example: if only swipeRefreshLayout is missing, the first two lookups succeed and id ends as
    // R.id.swipeRefreshLayout. Its resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
