/*
 * Wraps a layout with a ConstraintLayout root and exposes the root twice, as rootView and
 * contentRoot. It also holds six typed children: five item containers and a title text view.
 * inflate builds the view tree from the layout resource, attaches it to the parent if asked, then
 * hands it to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first absent one; otherwise it passes everything to the constructor, which only stores it.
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
import com.live.honey.view.itemcontainer.SingleItemContainer;

public final class LayoutProfileBaseInformationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final SingleItemContainer profileEditInformationBirthday;

  @NonNull
  public final SingleItemContainer profileEditInformationGender;

  @NonNull
  public final SingleItemContainer profileEditInformationHometown;

  @NonNull
  public final SingleItemContainer profileEditInformationName;

  @NonNull
  public final TypeCompatTextView profileEditInformationTitle;

  @NonNull
  public final SingleItemContainer profileInformationUserId;

  /**
   * Stores its arguments without checks; contentRoot and rootView are expected to be the same
   * view, as bind arranges.
   */
  public LayoutProfileBaseInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot,
      @NonNull SingleItemContainer profileEditInformationBirthday,
      @NonNull SingleItemContainer profileEditInformationGender,
      @NonNull SingleItemContainer profileEditInformationHometown,
      @NonNull SingleItemContainer profileEditInformationName,
      @NonNull TypeCompatTextView profileEditInformationTitle,
      @NonNull SingleItemContainer profileInformationUserId) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.profileEditInformationBirthday = profileEditInformationBirthday;
    this.profileEditInformationGender = profileEditInformationGender;
    this.profileEditInformationHometown = profileEditInformationHometown;
    this.profileEditInformationName = profileEditInformationName;
    this.profileEditInformationTitle = profileEditInformationTitle;
    this.profileInformationUserId = profileInformationUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters, and the
   * root is added by hand afterwards when requested. Passing attachToParent as true requires a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static LayoutProfileBaseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_base_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root in both cases, so a layout resource that lacks one of
    // the ids throws from here.
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBaseInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException at once rather than the missing-view error.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // The first absent id in this order is the one reported; later lookups never run.
      id = R.id.profileEditInformationBirthday;
      SingleItemContainer profileEditInformationBirthday = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInformationBirthday == null) {
        break missingId;
      }

      id = R.id.profileEditInformationGender;
      SingleItemContainer profileEditInformationGender = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInformationGender == null) {
        break missingId;
      }

      id = R.id.profileEditInformationHometown;
      SingleItemContainer profileEditInformationHometown = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInformationHometown == null) {
        break missingId;
      }

      id = R.id.profileEditInformationName;
      SingleItemContainer profileEditInformationName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInformationName == null) {
        break missingId;
      }

      id = R.id.profile_edit_information_title;
      TypeCompatTextView profileEditInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInformationTitle == null) {
        break missingId;
      }

      id = R.id.profileInformationUserId;
      SingleItemContainer profileInformationUserId = ViewBindings.findChildViewById(rootView, id);
      if (profileInformationUserId == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is cast again here, but it is the
      // same object as contentRoot.
      return new LayoutProfileBaseInformationBinding((ConstraintLayout) rootView, contentRoot,
          profileEditInformationBirthday, profileEditInformationGender,
          profileEditInformationHometown, profileEditInformationName, profileEditInformationTitle,
          profileInformationUserId);
    }
    // id names the lookup that returned null; for example, if only the last container is absent,
    // it holds R.id.profileInformationUserId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
