/*
 * Binds a layout whose root is itself a SuperExposureView and which has no required children.
 * inflate creates that root without attaching it, optionally adds it to parent, then bind casts
 * it; rootView and root end up as the same object.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.honey.R;
import com.live.honey.module.main.view.SuperExposureView;

public final class LayoutSuperExposureDialogBinding implements ViewBinding {
  @NonNull
  public final SuperExposureView rootView;

  @NonNull
  public final SuperExposureView root;

  public LayoutSuperExposureDialogBinding(@NonNull SuperExposureView rootView,
      @NonNull SuperExposureView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public SuperExposureView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperExposureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new SuperExposureView, not parent.
    View root = inflater.inflate(R.layout.layout_super_exposure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperExposureDialogBinding bind(@NonNull View rootView) {
    // A null view gives a NullPointerException with the message "rootView"; a view of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SuperExposureView root = (SuperExposureView) rootView;

    return new LayoutSuperExposureDialogBinding((SuperExposureView) rootView, root);
  }
}
