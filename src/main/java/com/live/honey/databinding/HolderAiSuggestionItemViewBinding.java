/*
 * Exposes a FrameLayout kept in a public, reassignable field as this binding's root through
 * getRoot.
 */
package com.live.honey.databinding;

public final class HolderAiSuggestionItemViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public android.widget.FrameLayout rootLayout;

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootLayout;
  }
}
