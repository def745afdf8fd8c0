/*
 * Binds the fragment_hobbies layout to seven typed children under a ConstraintLayout root: text
 * views, a TagFlowLayout and a plain View. inflate creates the tree and calls bind, which resolves
 * the ids in a fixed order and throws on the first absent one. The constructor only stores the
 * results. The ids mix camelCase entries such as hobbiesNextBtn with snake_case ones such as
 * hobbies_next_button; each is a separate lookup that must exist in the layout.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.flowlayout.TagFlowLayout;

public final class FragmentHobbiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView hobbiesNextBtn;

  @NonNull
  public final TypeCompatTextView hobbiesSkipBtn;

  @NonNull
  public final TagFlowLayout registerHobbies;

  @NonNull
  public final TypeCompatTextView registerHobbiesDescTv;

  @NonNull
  public final TypeCompatTextView registerHobbiesTitleTv;

  /**
   * Separate from hobbiesNextBtn. It is bound from hobbies_next_button and typed as a plain
   * TextView rather than a TypeCompatTextView.
   */
  @NonNull
  public final TextView hobbiesNextButton;

  /**
   * Held as a plain View, so a caller that needs a subtype must cast it.
   */
  @NonNull
  public final View hobbiesSkipButton;

  /**
   * Three TypeCompatTextView parameters sit in this list, two of them next to each other, and two
   * more text views follow. bind's call must keep this order, because swapping same-typed
   * arguments compiles but attaches fields to the wrong views.
   */
  public FragmentHobbiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView hobbiesNextBtn, @NonNull TypeCompatTextView hobbiesSkipBtn,
      @NonNull TagFlowLayout registerHobbies, @NonNull TypeCompatTextView registerHobbiesDescTv,
      @NonNull TypeCompatTextView registerHobbiesTitleTv, @NonNull TextView hobbiesNextButton,
      @NonNull View hobbiesSkipButton) {
    this.rootView = rootView;
    this.hobbiesNextBtn = hobbiesNextBtn;
    this.hobbiesSkipBtn = hobbiesSkipBtn;
    this.registerHobbies = registerHobbies;
    this.registerHobbiesDescTv = registerHobbiesDescTv;
    this.registerHobbiesTitleTv = registerHobbiesTitleTv;
    this.hobbiesNextButton = hobbiesNextButton;
    this.hobbiesSkipButton = hobbiesSkipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHobbiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, it must be
    // non-null for addView, and the root is attached before bind checks it.
    View root = inflater.inflate(R.layout.fragment_hobbies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHobbiesBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Example: hobbiesNextBtn is present but hobbiesSkipBtn is not. id is R.id.hobbiesSkipBtn
      // when the break runs, so the message names that camelCase entry and the five later lookups
      // never happen.
      id = R.id.hobbiesNextBtn;
      TypeCompatTextView hobbiesNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (hobbiesNextBtn == null) {
        break missingId;
      }

      id = R.id.hobbiesSkipBtn;
      TypeCompatTextView hobbiesSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (hobbiesSkipBtn == null) {
        break missingId;
      }

      id = R.id.registerHobbies;
      TagFlowLayout registerHobbies = ViewBindings.findChildViewById(rootView, id);
      if (registerHobbies == null) {
        break missingId;
      }

      id = R.id.register_hobbies_desc_tv;
      TypeCompatTextView registerHobbiesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (registerHobbiesDescTv == null) {
        break missingId;
      }

      id = R.id.register_hobbies_title_tv;
      TypeCompatTextView registerHobbiesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (registerHobbiesTitleTv == null) {
        break missingId;
      }

      id = R.id.hobbies_next_button;
      TextView hobbiesNextButton = ViewBindings.findChildViewById(rootView, id);
      if (hobbiesNextButton == null) {
        break missingId;
      }

      id = R.id.hobbies_skip_button;
      View hobbiesSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (hobbiesSkipButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes a ConstraintLayout root;
      // another type throws ClassCastException.
      return new FragmentHobbiesBinding((ConstraintLayout) rootView, hobbiesNextBtn,
          hobbiesSkipBtn, registerHobbies, registerHobbiesDescTv, registerHobbiesTitleTv,
          hobbiesNextButton, hobbiesSkipButton);
    }
    // The id reported is the first one whose lookup returned null, turned into its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
