/*
 * Wraps a MomentCommentItemView, kept in a public non-final field, as this ViewBinding's root;
 * getRoot returns that field unchanged.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.feed.view.feed.MomentCommentItemView;

public final class HolderMomentDetailCommentViewBinding implements ViewBinding {
  @NonNull
  public MomentCommentItemView rootView;

  @Override
  @NonNull
  public MomentCommentItemView getRoot() {
    return rootView;
  }
}
