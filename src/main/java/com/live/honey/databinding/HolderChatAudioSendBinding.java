/*
 * Exposes a LinearLayout kept in a public, reassignable field as this binding's root through
 * getRoot.
 */
package com.live.honey.databinding;

public final class HolderChatAudioSendBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public android.widget.LinearLayout rootLayout;

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootLayout;
  }
}
