/*
 * Gives the edit-album layout's ConstraintLayout root through getRoot. rootView is a public
 * non-final field with no constructor or bind here, so it stays null until a caller assigns it.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutEditAlbumBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
