/*
 * Binds the phone-number and verification-code form layout to typed fields. These cover inputs for
 * the number and the code, a clear icon for each, the get-code and continue buttons, a country
 * selector and a switch to another login type. inflate builds
 * R.layout.fragment_bind_phone_verify_code and hands the root to bind. bind checks fifteen IDs in
 * order and either returns a full instance or throws, naming the first missing one. Five fields
 * are second names for views that other fields already hold, so each such pair refers to one view.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentBindPhoneVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view found under R.id.continue_btn; continueBtn holds this same view.
   */
  @NonNull
  public final TypeCompatTextView continueButton;

  /**
   * Found under R.id.country_flag_view and assigned as an ImageView, so a view of another class
   * with that ID fails the cast in bind.
   */
  @NonNull
  public final ImageView countryFlagImage;

  @NonNull
  public final RelativeLayout otherLoginView;

  @NonNull
  public final ImageView phoneNumberClearImage;

  /**
   * The editable number field, found under R.id.phone_number_view; bind requires it to be a
   * TypeCompatEditView.
   */
  @NonNull
  public final TypeCompatEditView phoneNumberInput;

  /**
   * Found under R.id.phone_prefix_view.
   */
  @NonNull
  public final TypeCompatTextView phonePrefixText;

  @NonNull
  public final TypeCompatTextView phoneVerifyCodeDescText;

  @NonNull
  public final TypeCompatTextView phoneVerifyCodeTitleText;

  @NonNull
  public final TypeCompatTextView quickLoginOtherText;

  @NonNull
  public final LinearLayout selectCountryLayout;

  @NonNull
  public final LinearLayout switchLoginTypeLayout;

  @NonNull
  public final TypeCompatTextView switchLoginTypeText;

  @NonNull
  public final ImageView verifyCodeClearImage;

  @NonNull
  public final TypeCompatTextView verifyCodeGetButton;

  /**
   * The editable code field, found under R.id.verify_code_tv; bind assigns it as a
   * TypeCompatEditView even though the ID ends in tv.
   */
  @NonNull
  public final TypeCompatEditView verifyCodeInput;

  /**
   * Same view as continueButton; bind passes the R.id.continue_btn view for both.
   */
  @NonNull
  public final TypeCompatTextView continueBtn;

  /**
   * Same view as phoneNumberClearImage, found under R.id.phone_number_clear_iv.
   */
  @NonNull
  public final ImageView phoneNumberClearIv;

  /**
   * Same view as switchLoginTypeLayout, found under R.id.switch_login_type_ll.
   */
  @NonNull
  public final LinearLayout switchLoginTypeLl;

  /**
   * Same view as verifyCodeClearImage, found under R.id.verify_code_clear_iv.
   */
  @NonNull
  public final ImageView verifyCodeClearIv;

  /**
   * Same view as verifyCodeGetButton, found under R.id.verify_code_get_btn.
   */
  @NonNull
  public final TypeCompatTextView verifyCodeGetBtn;

  /**
   * Stores each reference as given, with no checks. bind passes the same view twice for five
   * pairs, so in each pair two fields hold one view.
   */
  public FragmentBindPhoneVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TypeCompatTextView continueButton, @NonNull ImageView countryFlagImage,
      @NonNull RelativeLayout otherLoginView, @NonNull ImageView phoneNumberClearImage,
      @NonNull TypeCompatEditView phoneNumberInput, @NonNull TypeCompatTextView phonePrefixText,
      @NonNull TypeCompatTextView phoneVerifyCodeDescText,
      @NonNull TypeCompatTextView phoneVerifyCodeTitleText,
      @NonNull TypeCompatTextView quickLoginOtherText, @NonNull LinearLayout selectCountryLayout,
      @NonNull LinearLayout switchLoginTypeLayout,
      @NonNull TypeCompatTextView switchLoginTypeText, @NonNull ImageView verifyCodeClearImage,
      @NonNull TypeCompatTextView verifyCodeGetButton, @NonNull TypeCompatEditView verifyCodeInput,
      @NonNull TypeCompatTextView continueBtn, @NonNull ImageView phoneNumberClearIv,
      @NonNull LinearLayout switchLoginTypeLl, @NonNull ImageView verifyCodeClearIv,
      @NonNull TypeCompatTextView verifyCodeGetBtn) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countryFlagImage = countryFlagImage;
    this.otherLoginView = otherLoginView;
    this.phoneNumberClearImage = phoneNumberClearImage;
    this.phoneNumberInput = phoneNumberInput;
    this.phonePrefixText = phonePrefixText;
    this.phoneVerifyCodeDescText = phoneVerifyCodeDescText;
    this.phoneVerifyCodeTitleText = phoneVerifyCodeTitleText;
    this.quickLoginOtherText = quickLoginOtherText;
    this.selectCountryLayout = selectCountryLayout;
    this.switchLoginTypeLayout = switchLoginTypeLayout;
    this.switchLoginTypeText = switchLoginTypeText;
    this.verifyCodeClearImage = verifyCodeClearImage;
    this.verifyCodeGetButton = verifyCodeGetButton;
    this.verifyCodeInput = verifyCodeInput;
    this.continueBtn = continueBtn;
    this.phoneNumberClearIv = phoneNumberClearIv;
    this.switchLoginTypeLl = switchLoginTypeLl;
    this.verifyCodeClearIv = verifyCodeClearIv;
    this.verifyCodeGetBtn = verifyCodeGetBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters during inflation; the root is attached below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bind_phone_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id naming that view; the later lookups
    // are skipped.
    missingId: {
      id = R.id.continue_btn;
      // Each assignment casts the found view to the declared type, so an ID used by a view of
      // another class fails with ClassCastException rather than with the missing-view message.
      TypeCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_flag_view;
      ImageView countryFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagImage == null) {
        break missingId;
      }

      id = R.id.other_login_view;
      RelativeLayout otherLoginView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginView == null) {
        break missingId;
      }

      id = R.id.phone_number_clear_iv;
      ImageView phoneNumberClearImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberClearImage == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      TypeCompatEditView phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.phone_prefix_view;
      TypeCompatTextView phonePrefixText = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefixText == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_desc_tv;
      TypeCompatTextView phoneVerifyCodeDescText = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeDescText == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_title_tv;
      TypeCompatTextView phoneVerifyCodeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeTitleText == null) {
        break missingId;
      }

      id = R.id.quick_login_other_tv;
      TypeCompatTextView quickLoginOtherText = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginOtherText == null) {
        break missingId;
      }

      id = R.id.select_country_layout;
      LinearLayout selectCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryLayout == null) {
        break missingId;
      }

      id = R.id.switch_login_type_ll;
      LinearLayout switchLoginTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginTypeLayout == null) {
        break missingId;
      }

      id = R.id.switch_login_type_tv;
      TypeCompatTextView switchLoginTypeText = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginTypeText == null) {
        break missingId;
      }

      id = R.id.verify_code_clear_iv;
      ImageView verifyCodeClearImage = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeClearImage == null) {
        break missingId;
      }

      id = R.id.verify_code_get_btn;
      TypeCompatTextView verifyCodeGetButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeGetButton == null) {
        break missingId;
      }

      id = R.id.verify_code_tv;
      TypeCompatEditView verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fifteen lookups pass; the last five
      // arguments repeat earlier views to fill the paired fields.
      return new FragmentBindPhoneVerifyCodeBinding((LinearLayout) rootView, continueButton,
          countryFlagImage, otherLoginView, phoneNumberClearImage, phoneNumberInput, phonePrefixText,
          phoneVerifyCodeDescText, phoneVerifyCodeTitleText, quickLoginOtherText, selectCountryLayout,
          switchLoginTypeLayout, switchLoginTypeText, verifyCodeClearImage, verifyCodeGetButton,
          verifyCodeInput, continueButton, phoneNumberClearImage, switchLoginTypeLayout,
          verifyCodeClearImage, verifyCodeGetButton);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry for the
    // message, and throws Resources.NotFoundException itself if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
