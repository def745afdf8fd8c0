/*
 * Binds the dialog_big_seat_tips layout, with a ConstraintLayout root holding three text views and
 * three images, to final typed fields. inflate builds the tree from that layout and hands the root
 * to bind. bind finds the six required children below the root in a fixed order and passes them to
 * the constructor. If any child is absent, bind throws NullPointerException naming that child's
 * resource, so a returned binding always has every field set. Callers keep the binding and use
 * getRoot as the content view.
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

public final class DialogBigSeatTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView btnTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final ImageView topIv;

  public DialogBigSeatTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView btnTv, @NonNull ImageView closeIv,
      @NonNull TypeCompatTextView descTv, @NonNull ImageView imageIv,
      @NonNull TypeCompatTextView titleTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.imageIv = imageIv;
    this.titleTv = titleTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigSeatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; attaching happens in
    // the addView call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_big_seat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigSeatTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup jumps past this block with id set to the failing child. For example, if
    // btn_tv and close_iv are found but desc_tv is not, id is R.id.desc_tv, the message names
    // desc_tv, and image_iv, title_tv and top_iv are never searched.
    missingId: {
      id = R.id.btn_tv;
      TypeCompatTextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the cast assumes the inflated root is a
      // ConstraintLayout.
      return new DialogBigSeatTipsBinding((ConstraintLayout) rootView, btnTv, closeIv, descTv,
          imageIv, titleTv, topIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
