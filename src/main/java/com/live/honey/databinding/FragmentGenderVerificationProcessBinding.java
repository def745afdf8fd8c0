/*
 * Binds the gender verification process layout: a ConstraintLayout root with image and text
 * children. inflate creates the tree from R.layout.fragment_gender_verification_process and calls
 * bind. bind resolves seven IDs in order and throws for the first that is absent. On success it
 * builds the binding, where two of the eight child fields share one view.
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

public final class FragmentGenderVerificationProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView defaultIv;

  @NonNull
  public final TypeCompatTextView descText;

  @NonNull
  public final TypeCompatTextView nextButton;

  @NonNull
  public final TypeCompatTextView titleText;

  @NonNull
  public final TypeCompatTextView tryAgainLaterText;

  @NonNull
  public final ImageView verificationResultIv;

  /**
   * bind fills this field with the same view as tryAgainLaterText, from R.id.try_again_later_tv,
   * so the two fields are one object.
   */
  @NonNull
  public final TypeCompatTextView tryAgainLaterTv;

  /**
   * Resolved from R.id.verification_result_image, a separate lookup from the
   * R.id.verification_result_iv view held in verificationResultIv.
   */
  @NonNull
  public final ImageView verificationResultImage;

  public FragmentGenderVerificationProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView defaultIv, @NonNull TypeCompatTextView descText,
      @NonNull TypeCompatTextView nextButton, @NonNull TypeCompatTextView titleText,
      @NonNull TypeCompatTextView tryAgainLaterText,
      @NonNull ImageView verificationResultIv, @NonNull TypeCompatTextView tryAgainLaterTv,
      @NonNull ImageView verificationResultImage) {
    this.rootView = rootView;
    this.defaultIv = defaultIv;
    this.descText = descText;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.tryAgainLaterText = tryAgainLaterText;
    this.verificationResultIv = verificationResultIv;
    this.tryAgainLaterTv = tryAgainLaterTv;
    this.verificationResultImage = verificationResultImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderVerificationProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. The parent is used only for layout params, and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_gender_verification_process, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderVerificationProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. A break therefore leaves id set to the
    // first missing view, and later views are not checked.
    missingId: {
      id = R.id.default_iv;
      ImageView defaultIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TypeCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.try_again_later_tv;
      TypeCompatTextView tryAgainLaterText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLaterText == null) {
        break missingId;
      }

      id = R.id.verification_result_iv;
      ImageView verificationResultIv = ViewBindings.findChildViewById(rootView, id);
      if (verificationResultIv == null) {
        break missingId;
      }

      id = R.id.verification_result_image;
      ImageView verificationResultImage = ViewBindings.findChildViewById(rootView, id);
      if (verificationResultImage == null) {
        break missingId;
      }

      // The argument list has nine entries but comes from seven lookups plus the root:
      // tryAgainLaterText is passed twice, filling both tryAgainLaterText and tryAgainLaterTv.
      return new FragmentGenderVerificationProcessBinding((ConstraintLayout) rootView, defaultIv,
          descText, nextButton, titleText, tryAgainLaterText, verificationResultIv,
          tryAgainLaterText, verificationResultImage);
    }
    // Converts the failing ID to its resource name for the exception message, so the log shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
