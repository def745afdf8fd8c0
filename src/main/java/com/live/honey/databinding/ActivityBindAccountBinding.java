/*
 * Typed holder for the activity_bind_account layout: a ConstraintLayout root, one description text
 * view, three SingleItemContainer rows and a LinearLayout. inflate creates the tree and passes its
 * root to bind, which requires all five children by id before calling the constructor. A missing
 * child ends bind with a NullPointerException naming it, so callers either get every field filled
 * or no binding.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.itemcontainer.SingleItemContainer;

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView bindAccountDescTv;

  @NonNull
  public final SingleItemContainer itemBindEmail;

  @NonNull
  public final SingleItemContainer itemBindPhone;

  @NonNull
  public final SingleItemContainer itemPassword;

  @NonNull
  public final LinearLayout linkContainer;

  /**
   * Assigns the given views without checking them; bind is the path that guarantees they are
   * non-null.
   */
  public ActivityBindAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView bindAccountDescTv, @NonNull SingleItemContainer itemBindEmail,
      @NonNull SingleItemContainer itemBindPhone, @NonNull SingleItemContainer itemPassword,
      @NonNull LinearLayout linkContainer) {
    this.rootView = rootView;
    this.bindAccountDescTv = bindAccountDescTv;
    this.itemBindEmail = itemBindEmail;
    this.itemBindPhone = itemBindPhone;
    this.itemPassword = itemPassword;
    this.linkContainer = linkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attach stays false so that adding the root is done
    // by the explicit step below.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Children are checked in a fixed order and the first absent one wins: if item_bind_phone and
    // link_container are both missing, only item_bind_phone appears in the message.
    missingId: {
      id = R.id.bind_account_desc_tv;
      TypeCompatTextView bindAccountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountDescTv == null) {
        break missingId;
      }

      id = R.id.item_bind_email;
      SingleItemContainer itemBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemBindEmail == null) {
        break missingId;
      }

      id = R.id.item_bind_phone;
      SingleItemContainer itemBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemBindPhone == null) {
        break missingId;
      }

      id = R.id.item_password;
      SingleItemContainer itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      id = R.id.link_container;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityBindAccountBinding((ConstraintLayout) rootView, bindAccountDescTv,
          itemBindEmail, itemBindPhone, itemPassword, linkContainer);
    }
    // id still holds the lookup that failed, and getResourceName converts it into a name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
