/*
 * Binds an action bar for a moment with a comment view, a like button and a more button, inflated
 * into a caller-supplied parent. inflate attaches the children and binds the parent. bind finds
 * the three controls in order and builds the holder only when all are present.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.feed.view.feed.CommentView;
import com.live.honey.module.hot.view.like.LikeButton;

public final class LayoutMomentOperateBarViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The fields hold the project's CommentView and LikeButton types directly, so bind's assignments
   * fail with ClassCastException if the layout places a different class under these ids.
   */
  @NonNull
  public final CommentView commentButton;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final ImageButton moreIv;

  public LayoutMomentOperateBarViewBinding(@NonNull View rootView,
      @NonNull CommentView commentButton, @NonNull LikeButton likeButton,
      @NonNull ImageButton moreIv) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.likeButton = likeButton;
    this.moreIv = moreIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentOperateBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_moment_operate_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentOperateBarViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Example: if the layout lacks likeButton, the search stops at the second check with id set to
    // R.id.likeButton, and moreIv is never looked up.
    missingId: {
      id = R.id.commentButton;
      CommentView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.likeButton;
      LikeButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageButton moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      return new LayoutMomentOperateBarViewBinding(rootView, commentButton, likeButton, moreIv);
    }
    // The thrown NullPointerException carries the resource name, not the integer id, of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
