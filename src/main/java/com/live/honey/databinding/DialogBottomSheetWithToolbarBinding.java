/*
 * Binds the dialog_bottom_sheet_with_toolbar layout to final typed fields. The layout's
 * FrameLayout root holds a close button, a toolbar FrameLayout, a LinearLayout content area and a
 * title text. inflate builds the tree and passes the root to bind. bind finds those four children
 * in a fixed order and passes them to the constructor. It throws NullPointerException naming the
 * first one that is absent. Callers can add their own views to llContentLayout and keep the rest
 * of the structure from the layout.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogBottomSheetWithToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton btnDialogClose;

  @NonNull
  public final FrameLayout flToolbarLayout;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TypeCompatTextView tvDialogTitle;

  public DialogBottomSheetWithToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnDialogClose, @NonNull FrameLayout flToolbarLayout,
      @NonNull LinearLayout llContentLayout, @NonNull TypeCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.flToolbarLayout = flToolbarLayout;
    this.llContentLayout = llContentLayout;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the parent only provides layout params during inflation; the root
    // is attached by addView below. That call fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetWithToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup leaves the block with id still holding the failing child. For example, if
    // btn_dialog_close and fl_toolbar_layout are found but ll_content_layout is not, the message
    // names ll_content_layout and tv_dialog_title is never searched.
    missingId: {
      id = R.id.btn_dialog_close;
      ImageButton btnDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.fl_toolbar_layout;
      FrameLayout flToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (flToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TypeCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast requires the root view to be a
      // FrameLayout.
      return new DialogBottomSheetWithToolbarBinding((FrameLayout) rootView, btnDialogClose,
          flToolbarLayout, llContentLayout, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
