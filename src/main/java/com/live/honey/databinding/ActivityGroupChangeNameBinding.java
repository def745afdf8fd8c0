/*
 * Builds and holds typed references to the views of the activity_group_change_name layout: a
 * ConstraintLayout root plus seven children, among them two SCImageView icons, a
 * TypeCompatEditView field and three TypeCompatTextView labels. Both inflate overloads end in
 * bind, which looks up every child by ID beneath the root and hands them to the constructor. The
 * fields are final, so an instance's view set is fixed once it exists.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class ActivityGroupChangeNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView confirmTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TypeCompatEditView editText;

  @NonNull
  public final SCImageView groupIconIv;

  @NonNull
  public final TypeCompatTextView titleDesc;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final SCImageView groupIcon;

  /**
   * Stores the views exactly as given and checks nothing; only bind guarantees that they all come
   * from one inflated tree.
   */
  public ActivityGroupChangeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView confirmTv, @NonNull ImageView deleteIv,
      @NonNull TypeCompatEditView editText, @NonNull SCImageView groupIconIv,
      @NonNull TypeCompatTextView titleDesc, @NonNull TypeCompatTextView titleTv,
      @NonNull SCImageView groupIcon) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.deleteIv = deleteIv;
    this.editText = editText;
    this.groupIconIv = groupIconIv;
    this.titleDesc = titleDesc;
    this.titleTv = titleTv;
    this.groupIcon = groupIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then attaches by hand, so parent only supplies the root's
    // LayoutParams here; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChangeNameBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the absent view's ID; the
    // return below runs only when all seven lookups succeed.
    missingId: {
      id = R.id.confirmTv;
      TypeCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.editText;
      TypeCompatEditView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.groupIconIv;
      SCImageView groupIconIv = ViewBindings.findChildViewById(rootView, id);
      if (groupIconIv == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TypeCompatTextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.group_icon;
      SCImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other root type makes this
      // cast throw ClassCastException.
      return new ActivityGroupChangeNameBinding((ConstraintLayout) rootView, confirmTv, deleteIv,
          editText, groupIconIv, titleDesc, titleTv, groupIcon);
    }
    // Example: if deleteIv is absent, confirmTv has already passed, id holds R.id.deleteIv, and
    // the message ends with a name of the form package:id/deleteIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
