/*
 * getRoot returns the public rootView field, narrowed to LinearLayout; nothing in the class
 * assigns it, so its value comes from outside.
 */
package com.live.honey.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPopupWindowGlobalTipsBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
