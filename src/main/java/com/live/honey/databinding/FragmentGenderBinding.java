/*
 * Binds the gender selection layout, which holds five TypeCompatTextView children under a
 * ConstraintLayout root. inflate creates the tree from R.layout.fragment_gender and passes its
 * root to bind. bind looks up each child by ID in field order, throws naming the first one it
 * cannot find, and otherwise stores each view in its own field through the constructor.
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

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView femaleButton;

  @NonNull
  public final TypeCompatTextView genderDescText;

  @NonNull
  public final TypeCompatTextView nextButton;

  @NonNull
  public final TypeCompatTextView titleText;

  @NonNull
  public final TypeCompatTextView maleButton;

  public FragmentGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView femaleButton, @NonNull TypeCompatTextView genderDescText,
      @NonNull TypeCompatTextView nextButton, @NonNull TypeCompatTextView titleText,
      @NonNull TypeCompatTextView maleButton) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.genderDescText = genderDescText;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.maleButton = maleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, since attachToRoot is false. Attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_gender, parent, false);
    // parent is nullable in the signature, yet addView is called on it here, so callers must pass
    // a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so on a break it still holds the ID that failed. That
    // value is what the code after the block reports.
    missingId: {
      // Resource IDs here mix camelCase and snake_case and differ from the field names. For
      // example, femaleButton comes from R.id.registerFemaleBtn, so renaming an ID in the layout
      // means changing the lookup here.
      id = R.id.registerFemaleBtn;
      TypeCompatTextView femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.registerGenderDescTv;
      TypeCompatTextView genderDescText = ViewBindings.findChildViewById(rootView, id);
      if (genderDescText == null) {
        break missingId;
      }

      id = R.id.registerGenderNextBtn;
      TypeCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.register_gender_title_tv;
      TypeCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.registerMaleBtn;
      TypeCompatTextView maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentGenderBinding((ConstraintLayout) rootView, femaleButton, genderDescText,
          nextButton, titleText, maleButton);
    }
    // The failing numeric ID is converted to its package:id/name form, so the exception text names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
