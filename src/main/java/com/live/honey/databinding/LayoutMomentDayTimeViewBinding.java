/*
 * Binds a date display made of a day text view and a month text view inside a LinearLayout frame,
 * inflated directly into a caller's parent. inflate attaches the layout's children to the parent
 * and then binds the parent, so the parent is the root. bind checks the three children in order
 * and stops at the first absent one.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutMomentDayTimeViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypeCompatTextView dayTimeTv;

  @NonNull
  public final TypeCompatTextView monthTimeTv;

  @NonNull
  public final LinearLayout timeFrameView;

  /**
   * The constructor takes views already found under rootView and performs no checks itself, so
   * direct callers must pass the matching children.
   */
  public LayoutMomentDayTimeViewBinding(@NonNull View rootView,
      @NonNull TypeCompatTextView dayTimeTv, @NonNull TypeCompatTextView monthTimeTv,
      @NonNull LinearLayout timeFrameView) {
    this.rootView = rootView;
    this.dayTimeTv = dayTimeTv;
    this.monthTimeTv = monthTimeTv;
    this.timeFrameView = timeFrameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentDayTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_moment_day_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentDayTimeViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Example: a parent that contains dayTimeTv and monthTimeTv but no timeFrameView reaches the
    // third check and breaks with id set to R.id.timeFrameView, so the exception message names
    // that resource.
    missingId: {
      id = R.id.dayTimeTv;
      TypeCompatTextView dayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTimeTv == null) {
        break missingId;
      }

      id = R.id.monthTimeTv;
      TypeCompatTextView monthTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTimeTv == null) {
        break missingId;
      }

      id = R.id.timeFrameView;
      LinearLayout timeFrameView = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameView == null) {
        break missingId;
      }

      return new LayoutMomentDayTimeViewBinding(rootView, dayTimeTv, monthTimeTv, timeFrameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
