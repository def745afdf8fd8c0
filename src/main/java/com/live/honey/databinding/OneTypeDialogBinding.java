/*
 * Typed holder for one_type_dialog, with title, message and button TextViews under a FrameLayout
 * root. Callers either inflate the layout, optionally adding it to a parent, or pass an existing
 * tree to bind. In both cases bind resolves the three ids in turn and fails fast with the name of
 * the first missing id, so a binding never holds a null view.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

/**
 * Holds the three required child views of R.layout.one_type_dialog, with the FrameLayout root.
 */
public final class OneTypeDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  public OneTypeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonView,
      @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attach false leaves the
    // actual add to the check below.
    View root = inflater.inflate(R.layout.one_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order button, message, title; a layout that lacks both message and
      // title reports message_view.
      id = R.id.button_view;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, because the cast throws ClassCastException for any other
      // type.
      return new OneTypeDialogBinding((FrameLayout) rootView, buttonView, messageView, titleView);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
