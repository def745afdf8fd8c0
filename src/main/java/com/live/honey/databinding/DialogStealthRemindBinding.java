/*
 * Binds the dialog_stealth_remind layout to a holder exposing six child views: title and
 * description text, a top image, a content container, and cancel and confirm text views. inflate
 * builds the layout detached and passes its root to bind. bind looks up each child by id in a
 * fixed order and either returns a fully populated holder or throws, naming the first id it could
 * not find. Every public field is final, and all of them are non-null once construction succeeds.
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

public final class DialogStealthRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView cancelBtn;

  @NonNull
  public final TypeCompatTextView confirmBtn;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final ImageView topIv;

  public DialogStealthRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView cancelBtn, @NonNull TypeCompatTextView confirmBtn,
      @NonNull ConstraintLayout contentView, @NonNull TypeCompatTextView descTv,
      @NonNull TypeCompatTextView titleTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentView = contentView;
    this.descTv = descTv;
    this.titleTv = titleTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStealthRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the call returns the layout root rather than parent, and
    // the parent only contributes layout params until addView attaches it. Passing attachToParent
    // true with a null parent is not supported.
    View root = inflater.inflate(R.layout.dialog_stealth_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStealthRemindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so each id looked
      // up here must belong to a child inside the layout.
      TypeCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id = R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      TypeCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id = R.id.confirm_btn);
      if (confirmBtn == null) {
        break missingId;
      }

      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id = R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id = R.id.desc_tv);
      if (descTv == null) {
        break missingId;
      }

      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id = R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      ImageView topIv = ViewBindings.findChildViewById(rootView, id = R.id.top_iv);
      if (topIv == null) {
        break missingId;
      }

      return new DialogStealthRemindBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          contentView, descTv, titleTv, topIv);
    }
    // For example, if cancel_btn is found and confirm_btn is missing, id is left at
    // R.id.confirm_btn, and the message ends with its package-qualified resource name in
    // package:id/confirm_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
