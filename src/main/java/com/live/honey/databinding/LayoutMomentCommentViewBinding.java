/*
 * Wraps a layout that is inflated straight into an existing parent and exposes its LinearLayout of
 * comments. Callers use inflate, which adds the layout's views to the parent and then binds
 * against that same parent, so the parent becomes the binding's root.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class LayoutMomentCommentViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout commentsView;

  public LayoutMomentCommentViewBinding(@NonNull View rootView,
      @NonNull LinearLayout commentsView) {
    this.rootView = rootView;
    this.commentsView = commentsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is annotated non-null, so a null parent fails at once with
    // the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_moment_comment_view, parent);
    // Binding the parent works only because inflation has already added the children; calling bind
    // first would find no commentsView and throw.
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentCommentViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.commentsView;
      LinearLayout commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      return new LayoutMomentCommentViewBinding(rootView, commentsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
