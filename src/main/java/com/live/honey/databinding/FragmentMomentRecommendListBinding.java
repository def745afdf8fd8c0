/*
 * Binds the fragment_moment_recommend_list layout, a RelativeLayout holding an empty-state view, a
 * RecyclerView, a SwipeRefreshLayout and two CommentInputView instances. inflate creates the tree
 * and hands it to bind. bind looks up each child by ID and throws a NullPointerException naming
 * the first missing one. When all five are found, it passes them to the constructor in the same
 * order as the fields.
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

public final class FragmentMomentRecommendListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView momentListRv;

  /**
   * One of two CommentInputView fields; this one comes from recommend_comment_input_view and
   * replyInputView from reply_input_view, so they are two different views in the layout.
   */
  @NonNull
  public final CommentInputView recommendCommentInputView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommentInputView replyInputView;

  public FragmentMomentRecommendListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView momentListRv,
      @NonNull CommentInputView recommendCommentInputView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommentInputView replyInputView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.momentListRv = momentListRv;
    this.recommendCommentInputView = recommendCommentInputView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.replyInputView = replyInputView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout parameters still apply, then added by hand;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moment_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed check breaks out of the labeled block at once, so only the first missing ID is
   * reported. For example, if both comment input views are absent, the message names
   * recommend_comment_input_view, because it is checked before reply_input_view.
   */
  @NonNull
  public static FragmentMomentRecommendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.recommend_comment_input_view;
      CommentInputView recommendCommentInputView = ViewBindings.findChildViewById(rootView, id);
      if (recommendCommentInputView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.reply_input_view;
      CommentInputView replyInputView = ViewBindings.findChildViewById(rootView, id);
      if (replyInputView == null) {
        break missingId;
      }

      return new FragmentMomentRecommendListBinding((RelativeLayout) rootView, emptyView,
          momentListRv, recommendCommentInputView, swipeRefreshLayout, replyInputView);
    }
    // id still holds the last ID that was searched, which is the missing one, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
