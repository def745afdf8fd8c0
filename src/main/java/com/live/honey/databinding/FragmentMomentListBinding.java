/*
 * Binds the fragment_moment_list layout, a RelativeLayout root with a comment input view, an
 * empty-state view, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree, and bind
 * resolves the four children by ID in order. bind builds the holder only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.feed.view.CommentInputView;
import com.live.honey.view.EmptyView;

public final class FragmentMomentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommentInputView commentInputView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView momentListRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentMomentListBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentInputView commentInputView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView momentListRv, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.commentInputView = commentInputView;
    this.emptyView = emptyView;
    this.momentListRv = momentListRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout parameters apply, then added only when asked;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs mix camelCase (emptyView, momentListRv, swipeRefreshLayout) and snake_case
   * (comment_input_view), and each is matched exactly as written. Renaming one in the layout
   * without changing this method makes bind throw, with id holding the renamed entry.
   */
  @NonNull
  public static FragmentMomentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_input_view;
      CommentInputView commentInputView = ViewBindings.findChildViewById(rootView, id);
      if (commentInputView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.momentListRv;
      RecyclerView momentListRv = ViewBindings.findChildViewById(rootView, id);
      if (momentListRv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's root
      // type changes.
      return new FragmentMomentListBinding((RelativeLayout) rootView, commentInputView, emptyView,
          momentListRv, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
