/*
 * Finds a comment icon and a comment-count text view under a container and holds them with that
 * container as root. inflate adds the layout's children straight into the parent and binds the
 * parent itself. bind checks commentIv, then commentNumTv, and throws, naming the first one that
 * is missing.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutCommentViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final TypeCompatTextView commentNumTv;

  public LayoutCommentViewBinding(@NonNull View rootView, @NonNull ImageView commentIv,
      @NonNull TypeCompatTextView commentNumTv) {
    this.rootView = rootView;
    this.commentIv = commentIv;
    this.commentNumTv = commentNumTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the children unattached and give bind nothing to search, so it is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_comment_view, parent);
    // The parent becomes rootView, so getRoot returns the caller's container, not a new view.
    return bind(parent);
  }

  @NonNull
  public static LayoutCommentViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.commentIv;
      ImageView commentIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.commentNumTv;
      TypeCompatTextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }

      return new LayoutCommentViewBinding(rootView, commentIv, commentNumTv);
    }
    // id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
