/*
 * Implements ViewBinding with a TypeCompatTextView as its root; getRoot returns whatever the
 * public, reassignable rootView field currently holds.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmelin.hiui.textview.TypeCompatTextView;

public final class ViewOnlineUserSubtitleCustomTabBinding implements ViewBinding {
  @NonNull
  public TypeCompatTextView rootView;

  @NonNull
  @Override
  public TypeCompatTextView getRoot() {
    return rootView;
  }
}
