/*
 * Binds the message empty view layout, a ConstraintLayout holding title and description text, an
 * image, a progress bar and a retry button. inflate creates the layout, adds it to a parent only
 * when asked, and hands the new root to bind. bind looks up five children by ID in a fixed order
 * and throws a NullPointerException naming the first one absent. The container field is the root
 * itself, so it always equals rootView.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutMessageEmptyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView emptyDescTv;

  @NonNull
  public final ImageView emptyIv;

  /**
   * Same object as rootView; bind fills it by casting the root, not through a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TypeCompatTextView emptyTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypeCompatTextView retryBtn;

  public LayoutMessageEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView emptyDescTv, @NonNull ImageView emptyIv,
      @NonNull ConstraintLayout container, @NonNull TypeCompatTextView emptyTitleTv,
      @NonNull ProgressBar progressBar, @NonNull TypeCompatTextView retryBtn) {
    this.rootView = rootView;
    this.emptyDescTv = emptyDescTv;
    this.emptyIv = emptyIv;
    this.container = container;
    this.emptyTitleTv = emptyTitleTv;
    this.progressBar = progressBar;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the optional addView below decides placement; a null
    // parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_message_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyDescTv;
      TypeCompatTextView emptyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescTv == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      // No lookup is done for the container, because the root view stands in for it. It can never
      // be the missing view, and id is left unchanged here. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.emptyTitleTv;
      TypeCompatTextView emptyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      TypeCompatTextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, which is why both fields
      // refer to one view.
      return new LayoutMessageEmptyViewBinding((ConstraintLayout) rootView, emptyDescTv, emptyIv,
          container, emptyTitleTv, progressBar, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
