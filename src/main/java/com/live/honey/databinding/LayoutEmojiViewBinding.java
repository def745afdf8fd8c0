/*
 * Wraps a layout_emoji_view root without any child lookups. The LinearLayout root is exposed both
 * as rootView and as rootContainer. inflate builds and optionally attaches the hierarchy, then
 * bind casts the root.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.honey.R;

public final class LayoutEmojiViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  public LayoutEmojiViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_emoji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiViewBinding bind(@NonNull View rootView) {
    // With no child ids to search, this explicit null check is the only guard, and it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; the cast throws ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout rootContainer = (LinearLayout) rootView;

    return new LayoutEmojiViewBinding((LinearLayout) rootView, rootContainer);
  }
}
