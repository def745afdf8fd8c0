/*
 * Gives typed access to the four required children of layout_dialog_super_like_guide and to its
 * FrameLayout root. inflate creates the tree and passes it to bind. bind looks up the views in a
 * fixed order and stops at the first one it can't find, throwing a NullPointerException that
 * carries that view's resource name. Once built, every field is final and non-null, so callers
 * need no null checks.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.tortaria.svgaplayer.view.SVGAImageView;

/**
 * Binds layout_dialog_super_like_guide: send and close buttons, the avatar and its svga frame.
 */
public final class LayoutDialogSuperLikeGuideBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot; both give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View sendView;

  @NonNull
  public final View closeView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final SVGAImageView svgaView;

  /**
   * Stores the references as given and checks none of them; bind is the path that verifies each
   * view exists in the tree.
   */
  public LayoutDialogSuperLikeGuideBinding(@NonNull FrameLayout rootView, @NonNull View sendView,
      @NonNull View closeView, @NonNull ImageView avatarView, @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.sendView = sendView;
    this.closeView = closeView;
    this.avatarView = avatarView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSuperLikeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params on root. The addView below
    // attaches it only on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_super_like_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSuperLikeGuideBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides the message: if both send_view and svga_view are absent,
    // the exception names send_view, because it is checked first.
    missingId: {
      id = R.id.send_view;
      View sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // If a view with this id is not an SVGAImageView, this line fails with ClassCastException
      // instead of reaching the missing-view error.
      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      return new LayoutDialogSuperLikeGuideBinding((FrameLayout) rootView, sendView, closeView,
          avatarView, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
