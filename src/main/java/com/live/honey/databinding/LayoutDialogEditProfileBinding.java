/*
 * Binds the edit-profile dialog layout: inflate builds R.layout.layout_dialog_edit_profile and
 * passes its root to bind, which looks up nine child views by id and builds the binding. The
 * constructor takes thirteen views. bind fills the last three, closeIv, confirmTv and imageIv,
 * with the same objects already passed as closeImage, confirmText and profileImage. Each of those
 * pairs therefore points to a single view, and a listener or text set through either name lands on
 * the same widget.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LayoutDialogEditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView changeImageText;

  @NonNull
  public final LinearLayout changeImageView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TypeCompatTextView confirmText;

  @NonNull
  public final TypeCompatTextView descText;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final View editView;

  @NonNull
  public final SCImageView profileImage;

  @NonNull
  public final TypeCompatTextView titleText;

  /**
   * When built by bind, this is the same ImageView as closeImage, the one found under id close_iv.
   */
  @NonNull
  public final ImageView closeIv;

  /**
   * When built by bind, this is the same view as confirmText, found under id confirm_tv.
   */
  @NonNull
  public final TypeCompatTextView confirmTv;

  /**
   * When built by bind, this is the same SCImageView as profileImage, found under id image_iv.
   */
  @NonNull
  public final SCImageView imageIv;

  /**
   * Assigns fields without checking them, so the aliasing of the last three parameters is only
   * guaranteed when bind is the caller; a direct caller could pass distinct views.
   */
  public LayoutDialogEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView changeImageText, @NonNull LinearLayout changeImageView,
      @NonNull ImageView closeImage, @NonNull TypeCompatTextView confirmText,
      @NonNull TypeCompatTextView descText, @NonNull ImageView editImage, @NonNull View editView,
      @NonNull SCImageView profileImage, @NonNull TypeCompatTextView titleText,
      @NonNull ImageView closeIv, @NonNull TypeCompatTextView confirmTv,
      @NonNull SCImageView imageIv) {
    this.rootView = rootView;
    this.changeImageText = changeImageText;
    this.changeImageView = changeImageView;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.descText = descText;
    this.editImage = editImage;
    this.editView = editView;
    this.profileImage = profileImage;
    this.titleText = titleText;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogEditProfileBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it identifies the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.change_image_tv;
      TypeCompatTextView changeImageText = ViewBindings.findChildViewById(rootView, id);
      if (changeImageText == null) {
        break missingId;
      }

      id = R.id.change_image_view;
      LinearLayout changeImageView = ViewBindings.findChildViewById(rootView, id);
      if (changeImageView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TypeCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      // edit_view is looked up as a plain View, so any view type carrying that id satisfies it.
      id = R.id.edit_view;
      View editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.image_iv;
      SCImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The last three arguments reuse closeImage, confirmText and profileImage, which is why
      // closeIv, confirmTv and imageIv alias them. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutDialogEditProfileBinding((ConstraintLayout) rootView, changeImageText,
          changeImageView, closeImage, confirmText, descText, editImage, editView, profileImage,
          titleText, closeImage, confirmText, profileImage);
    }
    // If, say, desc_tv is absent, the four lookups before it succeed, the break leaves id at
    // desc_tv, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
