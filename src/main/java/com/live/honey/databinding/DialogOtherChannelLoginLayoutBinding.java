/*
 * Binds the dialog_other_channel_login_layout tree, a LinearLayout root holding an email entry and
 * a phone entry, each a RelativeLayout container plus an ImageView. inflate creates the tree and
 * then calls bind. bind looks up the four children by ID in order and either builds the binding or
 * throws for the first child that is absent.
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

import com.live.honey.R;

public final class DialogOtherChannelLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emailLoginView;

  @NonNull
  public final ImageView loginEmail;

  @NonNull
  public final ImageView loginPhone;

  @NonNull
  public final RelativeLayout phoneLoginView;

  /**
   * Parameters arrive in the order bind passes them. Swapping two arguments of the same type, such
   * as the two ImageViews or the two RelativeLayouts, would still compile but would bind the wrong
   * views.
   */
  public DialogOtherChannelLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emailLoginView, @NonNull ImageView loginEmail,
      @NonNull ImageView loginPhone, @NonNull RelativeLayout phoneLoginView) {
    this.rootView = rootView;
    this.emailLoginView = emailLoginView;
    this.loginEmail = loginEmail;
    this.loginPhone = loginPhone;
    this.phoneLoginView = phoneLoginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherChannelLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself, so attaching happens at most once,
    // through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_other_channel_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherChannelLoginLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.email_login_view;
      RelativeLayout emailLoginView = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginView == null) {
        break missingId;
      }

      id = R.id.login_email;
      ImageView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_phone;
      ImageView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.phone_login_view;
      RelativeLayout phoneLoginView = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new DialogOtherChannelLoginLayoutBinding((LinearLayout) rootView, emailLoginView,
          loginEmail, loginPhone, phoneLoginView);
    }
    // If email_login_view is missing, the very first lookup breaks out and the message names that
    // ID; the three later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
