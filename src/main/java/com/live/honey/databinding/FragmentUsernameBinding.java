/*
 * Wraps the inflated username layout in typed fields so callers reach its views without repeated
 * id lookups. inflate builds the view tree and hands it to bind, which finds each required child
 * by id and stops at the first absent one with a NullPointerException naming that id. The root
 * ResizeConstraintLayout is exposed both as rootView and as innerLayout. The register-prefixed
 * fields hold the same edit and button objects as usernameEdit and nextBtn.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.ResizeConstraintLayout;

public final class FragmentUsernameBinding implements ViewBinding {
  @NonNull
  public final ResizeConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final TypeCompatEditView usernameEdit;

  @NonNull
  public final TypeCompatTextView nextBtn;

  @NonNull
  public final TypeCompatTextView titleTv;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so no id
   * backs this field.
   */
  @NonNull
  public final ResizeConstraintLayout innerLayout;

  /**
   * Holds the very view stored in usernameEdit, both coming from the single
   * R.id.registerUsernameEdit lookup.
   */
  @NonNull
  public final TypeCompatEditView registerUsernameEdit;

  /**
   * Holds the very view stored in nextBtn, both coming from the single
   * R.id.registerUsernameNextBtn lookup.
   */
  @NonNull
  public final TypeCompatTextView registerUsernameNextBtn;

  public FragmentUsernameBinding(@NonNull ResizeConstraintLayout rootView,
      @NonNull TypeCompatTextView descTv, @NonNull TypeCompatEditView usernameEdit,
      @NonNull TypeCompatTextView nextBtn, @NonNull TypeCompatTextView titleTv,
      @NonNull ResizeConstraintLayout innerLayout, @NonNull TypeCompatEditView registerUsernameEdit,
      @NonNull TypeCompatTextView registerUsernameNextBtn) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.usernameEdit = usernameEdit;
    this.nextBtn = nextBtn;
    this.titleTv = titleTv;
    this.innerLayout = innerLayout;
    this.registerUsernameEdit = registerUsernameEdit;
    this.registerUsernameNextBtn = registerUsernameNextBtn;
  }

  @Override
  @NonNull
  public ResizeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params while the actual add
    // happens below. That means parent must be non-null whenever attachToParent is true, because
    // it is dereferenced there.
    View root = inflater.inflate(R.layout.fragment_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsernameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that a break out of this block leaves it holding the
    // id that failed. For example, if R.id.registerUsernameEdit is absent, the message names that
    // id and the two later lookups never run. Because of this, the order of these lookups decides
    // which missing view gets reported.
    missingId: {
      id = R.id.register_username_desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.registerUsernameEdit;
      TypeCompatEditView usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.registerUsernameNextBtn;
      TypeCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.register_username_title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Takes the root as innerLayout with a cast, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      ResizeConstraintLayout innerLayout = (ResizeConstraintLayout) rootView;

      return new FragmentUsernameBinding((ResizeConstraintLayout) rootView, descTv, usernameEdit,
          nextBtn, titleTv, innerLayout, usernameEdit, nextBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
