/*
 * Binds layout_room_status_view, whose root is itself a ViewFlipper. inflate builds the layout
 * unattached and optionally adds it to parent. bind then stores that root as both rootView and
 * flipper, so the two fields always hold one object.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.honey.R;

public final class LayoutRoomStatusViewBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper flipper;

  public LayoutRoomStatusViewBinding(@NonNull ViewFlipper rootView,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets layout params come from parent, while the actual
    // add happens separately below.
    View root = inflater.inflate(R.layout.layout_room_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomStatusViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless rootView is a ViewFlipper. No child lookup takes
    // place.
    ViewFlipper flipper = (ViewFlipper) rootView;

    return new LayoutRoomStatusViewBinding((ViewFlipper) rootView, flipper);
  }
}
