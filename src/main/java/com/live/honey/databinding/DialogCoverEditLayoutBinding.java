/*
 * Binds the cover edit dialog layout, exposing three action views (cancel, delete, replace) under
 * a FrameLayout root; inflate produces the tree and bind verifies all three ids before
 * constructing.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

/**
 * Offers no one-argument inflate, so callers pass a parent or null with false.
 */
public final class DialogCoverEditLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The three actions are typed as plain View, so any widget type in the layout works but only
   * View methods are exposed.
   */
  @NonNull
  public final View cancelView;

  @NonNull
  public final View deleteView;

  @NonNull
  public final View replaceView;

  public DialogCoverEditLayoutBinding(@NonNull FrameLayout rootView, @NonNull View cancelView,
      @NonNull View deleteView, @NonNull View replaceView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.deleteView = deleteView;
    this.replaceView = replaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoverEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_cover_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoverEditLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks cancel, delete, then replace; the first one absent ends the block, and id names it in
    // the thrown message.
    missingId: {
      id = R.id.cancel_view;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      View deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.replace_view;
      View replaceView = ViewBindings.findChildViewById(rootView, id);
      if (replaceView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root.
      return new DialogCoverEditLayoutBinding((FrameLayout) rootView, cancelView, deleteView,
          replaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
