/*
 * Exposes a single public, reassignable rootView through getRoot; no member assigns it, so getRoot
 * returns whatever was last stored.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPersonalFollowerViewBinding implements ViewBinding {

  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
