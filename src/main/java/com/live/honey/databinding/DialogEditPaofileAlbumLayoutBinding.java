/*
 * Keeps typed references to the views of the dialog_edit_paofile_album_layout layout: a
 * ConstraintLayout root holding two ImageViews and three TypeCompatTextViews. inflate builds the
 * tree from the layout resource and passes its root to bind. bind finds each child by id and
 * builds the binding, and throws if any child is absent. getRoot returns the root that bind
 * received.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogEditPaofileAlbumLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatTextView confirmBtn;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TypeCompatTextView subTitleTv;

  @NonNull
  public final TypeCompatTextView titleTv;

  /**
   * Takes the views as given and checks none of them, so a caller that bypasses bind must supply
   * real, non-null views itself.
   */
  public DialogEditPaofileAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TypeCompatTextView confirmBtn,
      @NonNull ImageView iconIv, @NonNull TypeCompatTextView subTitleTv,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.iconIv = iconIv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPaofileAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; the root is attached below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_paofile_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPaofileAlbumLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by id.
    int id;
    // Lookups run closeIv, confirmBtn, iconIv, subTitleTv, titleTv. For example, a layout lacking
    // iconIv and titleTv reports iconIv, since the block is left at the first null.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TypeCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TypeCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; another root type throws ClassCastException after
      // all five children have been found.
      return new DialogEditPaofileAlbumLayoutBinding((ConstraintLayout) rootView, closeIv,
          confirmBtn, iconIv, subTitleTv, titleTv);
    }
    // id still holds the id that failed because it lives outside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
