/*
 * Binds the dialog_country_wheel layout to final typed fields. The layout's FrameLayout root holds
 * cancel and save text views and a WheelView picker. inflate builds the tree from that layout and
 * passes the root to bind. bind finds the three children in order and passes them to the
 * constructor. It throws NullPointerException naming the first child it cannot find, so a returned
 * binding always has all three views set.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.WheelView;

public final class DialogCountryWheelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TypeCompatTextView cancelView;

  @NonNull
  public final TypeCompatTextView saveView;

  @NonNull
  public final WheelView wheelView;

  public DialogCountryWheelBinding(@NonNull FrameLayout rootView,
      @NonNull TypeCompatTextView cancelView, @NonNull TypeCompatTextView saveView,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.saveView = saveView;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; the root is attached by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_country_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryWheelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancel_view;
      TypeCompatTextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.save_view;
      TypeCompatTextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      // The generic lookup is cast to WheelView on assignment, so wheel_view must be that class or
      // a subclass; another type throws ClassCastException, not the missing-view message.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new DialogCountryWheelBinding((FrameLayout) rootView, cancelView, saveView, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
