/*
 * Binds the profile hobbies layout to typed fields. inflate builds R.layout.layout_profile_hobbies
 * detached, adds it to the parent only when attachToParent is true, and then calls bind on that
 * root. bind resolves the hobbies container, the tag flow layout, the title, the guide text and
 * the arrow in that order, and stops at the first missing one with a NullPointerException that
 * names its resource. The root is cast to ConstraintLayout and kept as both rootView and
 * rootLayout.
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
import com.live.honey.view.RtlImageView;
import com.live.honey.view.flowlayout.TagFlowLayout;

public final class LayoutProfileHobbiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hobbiesView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TagFlowLayout hobbiesTagLayout;

  @NonNull
  public final TypeCompatTextView titleText;

  @NonNull
  public final TypeCompatTextView guideText;

  @NonNull
  public final RtlImageView hobbiesArrow;

  public LayoutProfileHobbiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hobbiesView, @NonNull ConstraintLayout rootLayout,
      @NonNull TagFlowLayout hobbiesTagLayout, @NonNull TypeCompatTextView titleText,
      @NonNull TypeCompatTextView guideText, @NonNull RtlImageView hobbiesArrow) {
    this.rootView = rootView;
    this.hobbiesView = hobbiesView;
    this.rootLayout = rootLayout;
    this.hobbiesTagLayout = hobbiesTagLayout;
    this.titleText = titleText;
    this.guideText = guideText;
    this.hobbiesArrow = hobbiesArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHobbiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the hobbies layout itself. If it were attached
    // here, inflate would return the parent, and bind would look for these children under the
    // wrong view.
    View root = inflater.inflate(R.layout.layout_profile_hobbies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileHobbiesBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This lookup comes before the root cast. A root without hobbiesView therefore fails with
      // the NullPointerException before the cast can throw ClassCastException.
      id = R.id.hobbiesView;
      ConstraintLayout hobbiesView = ViewBindings.findChildViewById(rootView, id);
      if (hobbiesView == null) {
        break missingId;
      }

      // rootLayout and rootView refer to one object, so changes through either field affect the
      // same view.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.profileEditHobbies;
      TagFlowLayout hobbiesTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (hobbiesTagLayout == null) {
        break missingId;
      }

      id = R.id.profile_edit_hobbies_title;
      TypeCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.profileGuideTv;
      TypeCompatTextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.profileHobbiesArrow;
      RtlImageView hobbiesArrow = ViewBindings.findChildViewById(rootView, id);
      if (hobbiesArrow == null) {
        break missingId;
      }

      return new LayoutProfileHobbiesBinding((ConstraintLayout) rootView, hobbiesView, rootLayout,
          hobbiesTagLayout, titleText, guideText, hobbiesArrow);
    }
    // getResourceName gives the full package:type/entry name for the id of the first child not
    // found, such as the guide text when the lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
