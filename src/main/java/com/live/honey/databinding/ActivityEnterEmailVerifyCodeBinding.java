/*
 * Gives typed access to the views of activity_enter_email_verify_code: a ConstraintLayout root, a
 * continue button, a PasswordEditText for the code, and title, description and resend texts.
 * inflate builds the layout and hands its root to bind. bind looks up the five children in a fixed
 * order and builds the binding only when all of them are present. The first absent id stops the
 * search, is turned into its resource name and is thrown inside a NullPointerException, so a
 * caller never receives a partly filled binding.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.PasswordEditText;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class ActivityEnterEmailVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView continueButton;

  @NonNull
  public final PasswordEditText verifyCodeEditText;

  @NonNull
  public final TypeCompatTextView verifyCodeDescText;

  @NonNull
  public final TypeCompatTextView verifyCodeResendText;

  @NonNull
  public final TypeCompatTextView verifyCodeTitleText;

  public ActivityEnterEmailVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView continueButton, @NonNull PasswordEditText verifyCodeEditText,
      @NonNull TypeCompatTextView verifyCodeDescText,
      @NonNull TypeCompatTextView verifyCodeResendText,
      @NonNull TypeCompatTextView verifyCodeTitleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.verifyCodeEditText = verifyCodeEditText;
    this.verifyCodeDescText = verifyCodeDescText;
    this.verifyCodeResendText = verifyCodeResendText;
    this.verifyCodeTitleText = verifyCodeTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any parent and
   * the root is not attached anywhere.
   */
  @NonNull
  public static ActivityEnterEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enter_email_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterEmailVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are absent. If both
      // continue_btn and editText are missing, only continue_btn appears in the exception.
      TypeCompatTextView continueButton = ViewBindings.findChildViewById(rootView, R.id.continue_btn);
      if (continueButton == null) {
        id = R.id.continue_btn;
        break missingId;
      }

      // The field verifyCodeEditText is bound to the view with id editText, while the three text
      // views use ids with an email_verify_code prefix.
      PasswordEditText verifyCodeEditText = ViewBindings.findChildViewById(rootView, R.id.editText);
      if (verifyCodeEditText == null) {
        id = R.id.editText;
        break missingId;
      }

      TypeCompatTextView verifyCodeDescText = ViewBindings.findChildViewById(rootView, R.id.email_verify_code_desc_tv);
      if (verifyCodeDescText == null) {
        id = R.id.email_verify_code_desc_tv;
        break missingId;
      }

      TypeCompatTextView verifyCodeResendText = ViewBindings.findChildViewById(rootView, R.id.email_verify_code_resend_tv);
      if (verifyCodeResendText == null) {
        id = R.id.email_verify_code_resend_tv;
        break missingId;
      }

      TypeCompatTextView verifyCodeTitleText = ViewBindings.findChildViewById(rootView, R.id.email_verify_code_title_tv);
      if (verifyCodeTitleText == null) {
        id = R.id.email_verify_code_title_tv;
        break missingId;
      }

      return new ActivityEnterEmailVerifyCodeBinding((ConstraintLayout) rootView, continueButton,
          verifyCodeEditText, verifyCodeDescText, verifyCodeResendText, verifyCodeTitleText);
    }
    // getResourceName gives the full package:type/entry name, so a missing continue_btn is
    // reported by a name ending in id/continue_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
