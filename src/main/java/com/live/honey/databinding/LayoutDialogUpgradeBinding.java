/*
 * Wraps an upgrade dialog layout with an image, two close controls, a title, an upgrade action and
 * a RecyclerView for text rows. It exposes these as typed fields. inflate builds the layout and
 * passes its root to bind. bind resolves the six children in order and fails on the first one
 * missing.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutDialogUpgradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the reference is held here. Nothing in this class sets an adapter or layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView recyclerViewText;

  /**
   * Separate from ivClose: the layout has both an image and a text view for closing, and each is
   * required.
   */
  @NonNull
  public final TypeCompatTextView tvClose;

  @NonNull
  public final TypeCompatTextView tvTitle;

  @NonNull
  public final TypeCompatTextView tvUpgrade;

  public LayoutDialogUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerViewText, @NonNull TypeCompatTextView tvClose,
      @NonNull TypeCompatTextView tvTitle, @NonNull TypeCompatTextView tvUpgrade) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.recyclerViewText = recyclerViewText;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the ConstraintLayout root is returned and can be
    // bound directly. Attaching to parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.layout_dialog_upgrade, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves the failing id ready for the
    // error message.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView_text;
      RecyclerView recyclerViewText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewText == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TypeCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypeCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TypeCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new LayoutDialogUpgradeBinding((ConstraintLayout) rootView, imageView, ivClose,
          recyclerViewText, tvClose, tvTitle, tvUpgrade);
    }
    // Converts the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
