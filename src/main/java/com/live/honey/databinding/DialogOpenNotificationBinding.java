/*
 * Binds the dialog_open_notification layout's ConstraintLayout root and six required child views
 * into one object of final fields. Callers get an instance from inflate, which creates the view
 * tree and then hands it to bind, or from bind directly on a tree that already exists. bind finds
 * each child by ID in a fixed order and either returns a fully populated binding or throws, so
 * code holding an instance can use any field without null checks.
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

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.RTLTextView;

/**
 * Holds view references only: every field is final and set once by the constructor, and the class
 * neither listens to nor changes the views.
 */
public final class DialogOpenNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final TypeCompatTextView openNotificationView;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final RTLTextView topIv;

  /**
   * Stores the arguments without checking them; bind is the path that ensures none of them is
   * null.
   */
  public DialogOpenNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageView closeView,
      @NonNull TypeCompatTextView descTv, @NonNull TypeCompatTextView openNotificationView,
      @NonNull TypeCompatTextView titleTv, @NonNull RTLTextView topIv) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.closeView = closeView;
    this.descTv = descTv;
    this.openNotificationView = openNotificationView;
    this.titleTv = titleTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to the parent
    // without adding it. The addView below then attaches it only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.openNotificationView;
      TypeCompatTextView openNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      RTLTextView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogOpenNotificationBinding((ConstraintLayout) rootView, backgroundView,
          closeView, descTv, openNotificationView, titleTv, topIv);
    }
    // id still holds the ID whose lookup failed. For example, if background_view is found but
    // closeView is not, id is R.id.closeView, and getResourceName turns it into a name of the form
    // package:id/closeView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
