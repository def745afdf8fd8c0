/*
 * Binds the dialog_unlock_audience layout, whose root is a FrameLayout, to a holder with a
 * PasswordEditText, back and report images, a cover image and a name text view. inflate builds the
 * layout and hands the root to bind. bind resolves the five children in order and either returns
 * the holder or throws for the first one it cannot find.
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

import com.elmelin.hiui.PasswordEditText;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogUnlockAudienceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PasswordEditText editText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView roomCover;

  @NonNull
  public final TypeCompatTextView roomName;

  public DialogUnlockAudienceBinding(@NonNull FrameLayout rootView,
      @NonNull PasswordEditText editText, @NonNull ImageView ivBack, @NonNull ImageView ivReport,
      @NonNull ImageView roomCover, @NonNull TypeCompatTextView roomName) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivBack = ivBack;
    this.ivReport = ivReport;
    this.roomCover = roomCover;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the FrameLayout root instead of
    // parent. Any attaching is done afterwards by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_unlock_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockAudienceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // findChildViewById returns an unchecked generic type, so a view of another type under this
      // id fails with ClassCastException at this assignment rather than returning null.
      PasswordEditText editText = ViewBindings.findChildViewById(rootView, id = R.id.editText);
      if (editText == null) {
        break missingId;
      }

      ImageView ivBack = ViewBindings.findChildViewById(rootView, id = R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      ImageView ivReport = ViewBindings.findChildViewById(rootView, id = R.id.iv_report);
      if (ivReport == null) {
        break missingId;
      }

      ImageView roomCover = ViewBindings.findChildViewById(rootView, id = R.id.room_cover);
      if (roomCover == null) {
        break missingId;
      }

      TypeCompatTextView roomName = ViewBindings.findChildViewById(rootView, id = R.id.room_name);
      if (roomName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root element must be a FrameLayout for
      // bind to succeed.
      return new DialogUnlockAudienceBinding((FrameLayout) rootView, editText, ivBack, ivReport,
          roomCover, roomName);
    }
    // For example, if iv_report is missing, editText and iv_back were already found, id holds
    // R.id.iv_report, and the message names that id with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
