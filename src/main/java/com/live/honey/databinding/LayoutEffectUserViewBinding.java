/*
 * Gives typed access to the views of layout_effect_user_view. inflate builds the view tree and
 * passes its root to bind, which looks up the one required child and stores it together with the
 * root. The root also serves as rootContainer, so both fields point at one FrameLayout. If the
 * child is absent, binding stops with a NullPointerException that names the missing id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.animdialog.AnimUserInfoView;

public final class LayoutEffectUserViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AnimUserInfoView animUserInfoView;

  @NonNull
  public final FrameLayout rootContainer;

  public LayoutEffectUserViewBinding(@NonNull FrameLayout rootView,
      @NonNull AnimUserInfoView animUserInfoView, @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.animUserInfoView = animUserInfoView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEffectUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the attach
    // step itself stays under this method's control.
    View root = inflater.inflate(R.layout.layout_effect_user_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEffectUserViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.anim_user_info_view;
      AnimUserInfoView animUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (animUserInfoView == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is the container. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      return new LayoutEffectUserViewBinding((FrameLayout) rootView, animUserInfoView,
          rootContainer);
    }
    // Resources.getResourceName returns the full package:type/entry name, so a missing child
    // reports as package:id/anim_user_info_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
