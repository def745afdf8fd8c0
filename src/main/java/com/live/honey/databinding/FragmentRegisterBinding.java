/*
 * Turns the fragment_register layout into typed references for a form inside a NestedScrollView
 * root. The form has an avatar, a name edit field with a clear icon, birthday and country rows,
 * male and female gender choices, descriptive texts and a save control. inflate creates the tree
 * and passes the root to bind. bind resolves fifteen children by id, in a fixed order, and passes
 * them with the root to the constructor. The first missing id stops the process with a
 * NullPointerException that names it. The root is exposed twice, as rootView and as scrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

/**
 * 注册完善信息的页面
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView clearNameIv;

  /**
   * Same object as rootView: bind casts the root to produce it instead of searching the children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A ConstraintLayout inside the scroll root. Because it is found by a child search, its id must
   * belong to a descendant, not to the root.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ImageView registerAvatarEditIv;

  @NonNull
  public final ImageView registerAvatarIv;

  @NonNull
  public final TypeCompatTextView registerBirthdayTitleTv;

  @NonNull
  public final TypeCompatTextView registerBirthdayTv;

  @NonNull
  public final TypeCompatTextView registerCountryTitleTv;

  @NonNull
  public final TypeCompatTextView registerCountryTv;

  @NonNull
  public final TypeCompatTextView registerDescTv;

  @NonNull
  public final TypeCompatTextView registerGenderDescTv;

  @NonNull
  public final LinearLayout registerGenderFemaleView;

  @NonNull
  public final LinearLayout registerGenderMaleView;

  @NonNull
  public final TypeCompatTextView registerGenderTitleTv;

  /**
   * The only editable field in the form; its type is TypeCompatEditView rather than the text view
   * type used for the other labels.
   */
  @NonNull
  public final TypeCompatEditView registerNameEditView;

  @NonNull
  public final TypeCompatTextView registerSaveTv;

  @NonNull
  public final TypeCompatTextView registerTitleTv;

  /**
   * Stores the views exactly as given and runs no checks. Calling it directly with nulls would
   * break the non-null contract that bind guarantees.
   */
  public FragmentRegisterBinding(@NonNull NestedScrollView rootView, @NonNull ImageView clearNameIv,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout parentView,
      @NonNull ImageView registerAvatarEditIv, @NonNull ImageView registerAvatarIv,
      @NonNull TypeCompatTextView registerBirthdayTitleTv,
      @NonNull TypeCompatTextView registerBirthdayTv,
      @NonNull TypeCompatTextView registerCountryTitleTv,
      @NonNull TypeCompatTextView registerCountryTv, @NonNull TypeCompatTextView registerDescTv,
      @NonNull TypeCompatTextView registerGenderDescTv,
      @NonNull LinearLayout registerGenderFemaleView,
      @NonNull LinearLayout registerGenderMaleView,
      @NonNull TypeCompatTextView registerGenderTitleTv,
      @NonNull TypeCompatEditView registerNameEditView, @NonNull TypeCompatTextView registerSaveTv,
      @NonNull TypeCompatTextView registerTitleTv) {
    this.rootView = rootView;
    this.clearNameIv = clearNameIv;
    this.scrollView = scrollView;
    this.parentView = parentView;
    this.registerAvatarEditIv = registerAvatarEditIv;
    this.registerAvatarIv = registerAvatarIv;
    this.registerBirthdayTitleTv = registerBirthdayTitleTv;
    this.registerBirthdayTv = registerBirthdayTv;
    this.registerCountryTitleTv = registerCountryTitleTv;
    this.registerCountryTv = registerCountryTv;
    this.registerDescTv = registerDescTv;
    this.registerGenderDescTv = registerGenderDescTv;
    this.registerGenderFemaleView = registerGenderFemaleView;
    this.registerGenderMaleView = registerGenderMaleView;
    this.registerGenderTitleTv = registerGenderTitleTv;
    this.registerNameEditView = registerNameEditView;
    this.registerSaveTv = registerSaveTv;
    this.registerTitleTv = registerTitleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params unless attachToParent is true. In that case parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If any lookup in this block returns null, control jumps past the return to the error lines.
    // No partial binding is ever returned.
    missingId: {
      id = R.id.clear_name_iv;
      ImageView clearNameIv = ViewBindings.findChildViewById(rootView, id);
      if (clearNameIv == null) {
        break missingId;
      }

      // The cast sits after the clear_name_iv lookup. A missing clear_name_iv is therefore
      // reported before a wrong root type would raise ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.parent_view;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.register_avatar_edit_iv;
      ImageView registerAvatarEditIv = ViewBindings.findChildViewById(rootView, id);
      if (registerAvatarEditIv == null) {
        break missingId;
      }

      id = R.id.register_avatar_iv;
      ImageView registerAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (registerAvatarIv == null) {
        break missingId;
      }

      id = R.id.register_birthday_title_tv;
      TypeCompatTextView registerBirthdayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (registerBirthdayTitleTv == null) {
        break missingId;
      }

      id = R.id.register_birthday_tv;
      TypeCompatTextView registerBirthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (registerBirthdayTv == null) {
        break missingId;
      }

      id = R.id.register_country_title_tv;
      TypeCompatTextView registerCountryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (registerCountryTitleTv == null) {
        break missingId;
      }

      id = R.id.register_country_tv;
      TypeCompatTextView registerCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (registerCountryTv == null) {
        break missingId;
      }

      id = R.id.register_desc_tv;
      TypeCompatTextView registerDescTv = ViewBindings.findChildViewById(rootView, id);
      if (registerDescTv == null) {
        break missingId;
      }

      id = R.id.register_gender_desc_tv;
      TypeCompatTextView registerGenderDescTv = ViewBindings.findChildViewById(rootView, id);
      if (registerGenderDescTv == null) {
        break missingId;
      }

      // The female and male choices are LinearLayout containers, not single text views, so each is
      // looked up and exposed as a layout.
      id = R.id.register_gender_female_view;
      LinearLayout registerGenderFemaleView = ViewBindings.findChildViewById(rootView, id);
      if (registerGenderFemaleView == null) {
        break missingId;
      }

      id = R.id.register_gender_male_view;
      LinearLayout registerGenderMaleView = ViewBindings.findChildViewById(rootView, id);
      if (registerGenderMaleView == null) {
        break missingId;
      }

      id = R.id.register_gender_title_tv;
      TypeCompatTextView registerGenderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (registerGenderTitleTv == null) {
        break missingId;
      }

      id = R.id.register_name_edit_view;
      TypeCompatEditView registerNameEditView = ViewBindings.findChildViewById(rootView, id);
      if (registerNameEditView == null) {
        break missingId;
      }

      id = R.id.register_save_tv;
      TypeCompatTextView registerSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (registerSaveTv == null) {
        break missingId;
      }

      id = R.id.register_title_tv;
      TypeCompatTextView registerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTitleTv == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several neighbours share the
      // type TypeCompatTextView, so swapping two of them would still compile but would point
      // fields at the wrong views.
      return new FragmentRegisterBinding((NestedScrollView) rootView, clearNameIv, scrollView,
          parentView, registerAvatarEditIv, registerAvatarIv, registerBirthdayTitleTv,
          registerBirthdayTv, registerCountryTitleTv, registerCountryTv, registerDescTv,
          registerGenderDescTv, registerGenderFemaleView, registerGenderMaleView,
          registerGenderTitleTv, registerNameEditView, registerSaveTv, registerTitleTv);
    }
    // Turns the id left from the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
