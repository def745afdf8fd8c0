/*
 * Binds the profile bio layout to typed fields. inflate builds R.layout.layout_profile_bio without
 * attaching it, adds it to the parent only when asked, and then passes the new root to bind. bind
 * finds the edit view, the count text and the title by id, and stores them with the root in final
 * fields. The root must itself be a ConstraintLayout: bind casts it and stores the same object as
 * both rootView and rootLayout.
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

import com.elmelin.hiui.textview.ScrollCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutProfileBioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollCompatEditView bioEditView;

  @NonNull
  public final TypeCompatTextView bioTextCount;

  @NonNull
  public final TypeCompatTextView bioTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutProfileBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollCompatEditView bioEditView,
      @NonNull TypeCompatTextView bioTextCount, @NonNull TypeCompatTextView bioTitle) {
    this.rootView = rootView;
    this.bioEditView = bioEditView;
    this.bioTextCount = bioTextCount;
    this.bioTitle = bioTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated layout rather than the parent, so
    // bind receives the right root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_profile_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBioBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This cast throws ClassCastException before any lookup if the root is another view type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.profileBioEditView;
      ScrollCompatEditView bioEditView = ViewBindings.findChildViewById(rootView, id);
      if (bioEditView == null) {
        break missingId;
      }

      id = R.id.profileBioTextCount;
      TypeCompatTextView bioTextCount = ViewBindings.findChildViewById(rootView, id);
      if (bioTextCount == null) {
        break missingId;
      }

      id = R.id.profile_edit_bio_title;
      TypeCompatTextView bioTitle = ViewBindings.findChildViewById(rootView, id);
      if (bioTitle == null) {
        break missingId;
      }

      return new LayoutProfileBioBinding((ConstraintLayout) rootView, rootLayout, bioEditView,
          bioTextCount, bioTitle);
    }
    // Lookups run edit view, count, then title, so id holds the first one missing. For example, if
    // only the title is absent, the message names profile_edit_bio_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
