/*
 * Typed holder for the views of the activity_account_password_setting layout, rooted in a
 * ConstraintLayout. inflate produces the view tree and passes its root to bind, which finds eleven
 * required children by id in a fixed order and builds the binding from them. Lookup stops at the
 * first absent id, which becomes the subject of a NullPointerException, so a returned binding has
 * every field filled.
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

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class ActivityAccountPasswordSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView accountPasswordDescTv;

  @NonNull
  public final TypeCompatTextView accountPasswordDescTwoTv;

  @NonNull
  public final TypeCompatTextView accountPasswordTitleTv;

  @NonNull
  public final ImageView confirmPasswordClearIv;

  @NonNull
  public final TypeCompatEditView confirmPasswordEditTv;

  @NonNull
  public final LinearLayout confirmPasswordLl;

  @NonNull
  public final TypeCompatTextView continueBtn;

  /**
   * Typed as plain View, so any view class under fake_toolbar satisfies the lookup.
   */
  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final ImageView passwordClearIv;

  @NonNull
  public final TypeCompatEditView passwordEditTv;

  @NonNull
  public final LinearLayout passwordLl;

  /**
   * Stores the root and eleven children exactly as given; there are no checks here, so nulls
   * passed in stay null despite the annotations.
   */
  public ActivityAccountPasswordSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView accountPasswordDescTv,
      @NonNull TypeCompatTextView accountPasswordDescTwoTv,
      @NonNull TypeCompatTextView accountPasswordTitleTv,
      @NonNull ImageView confirmPasswordClearIv,
      @NonNull TypeCompatEditView confirmPasswordEditTv, @NonNull LinearLayout confirmPasswordLl,
      @NonNull TypeCompatTextView continueBtn, @NonNull View fakeToolbar,
      @NonNull ImageView passwordClearIv, @NonNull TypeCompatEditView passwordEditTv,
      @NonNull LinearLayout passwordLl) {
    this.rootView = rootView;
    this.accountPasswordDescTv = accountPasswordDescTv;
    this.accountPasswordDescTwoTv = accountPasswordDescTwoTv;
    this.accountPasswordTitleTv = accountPasswordTitleTv;
    this.confirmPasswordClearIv = confirmPasswordClearIv;
    this.confirmPasswordEditTv = confirmPasswordEditTv;
    this.confirmPasswordLl = confirmPasswordLl;
    this.continueBtn = continueBtn;
    this.fakeToolbar = fakeToolbar;
    this.passwordClearIv = passwordClearIv;
    this.passwordEditTv = passwordEditTv;
    this.passwordLl = passwordLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a given parent only shapes the root's layout params, and adding
    // it to the parent happens in the next step.
    View root = inflater.inflate(R.layout.activity_account_password_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPasswordSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Lookups run in declaration order, so only the first missing id is reported: if both
    // password_clear_iv and password_ll are absent, the message names password_clear_iv.
    missingId: {
      id = R.id.account_password_desc_tv;
      TypeCompatTextView accountPasswordDescTv = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordDescTv == null) {
        break missingId;
      }

      id = R.id.account_password_desc_two_tv;
      TypeCompatTextView accountPasswordDescTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordDescTwoTv == null) {
        break missingId;
      }

      id = R.id.account_password_title_tv;
      TypeCompatTextView accountPasswordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordTitleTv == null) {
        break missingId;
      }

      id = R.id.confirm_password_clear_iv;
      ImageView confirmPasswordClearIv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordClearIv == null) {
        break missingId;
      }

      id = R.id.confirm_password_edit_tv;
      // Assigning to TypeCompatEditView casts the found view; another class under this id throws
      // ClassCastException instead of reporting a missing id.
      TypeCompatEditView confirmPasswordEditTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditTv == null) {
        break missingId;
      }

      id = R.id.confirm_password_ll;
      LinearLayout confirmPasswordLl = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLl == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TypeCompatTextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.fake_toolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.password_clear_iv;
      ImageView passwordClearIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordClearIv == null) {
        break missingId;
      }

      id = R.id.password_edit_tv;
      TypeCompatEditView passwordEditTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditTv == null) {
        break missingId;
      }

      id = R.id.password_ll;
      LinearLayout passwordLl = ViewBindings.findChildViewById(rootView, id);
      if (passwordLl == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountPasswordSettingBinding((ConstraintLayout) rootView,
          accountPasswordDescTv, accountPasswordDescTwoTv, accountPasswordTitleTv,
          confirmPasswordClearIv, confirmPasswordEditTv, confirmPasswordLl, continueBtn,
          fakeToolbar, passwordClearIv, passwordEditTv, passwordLl);
    }
    // Reached only after a break, so id holds the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
