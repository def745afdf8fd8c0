/*
 * Wraps the inflated layout_audio_match tree and checks for its single required child, the
 * FrameLayout with id activity_audio_match_root_layout. inflate creates the tree and passes it to
 * bind. bind either returns a binding holding both the root and that child, or throws an exception
 * that names the missing id. Callers then use the typed fields instead of doing their own lookups.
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

public final class LayoutAudioMatchBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind; getRoot hands it back so the caller can
   * show or attach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityAudioMatchRootLayout;

  private LayoutAudioMatchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityAudioMatchRootLayout) {
    this.rootView = rootView;
    this.activityAudioMatchRootLayout = activityAudioMatchRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params. The view is
    // then added by hand only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_audio_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioMatchBinding bind(@NonNull View rootView) {
    // The variable for the id is reused to report a missing view.
    int id;
    // id is set before the lookup, so a break leaves in id the value of the view that was not
    // found.
    missingId: {
      id = R.id.activity_audio_match_root_layout;
      FrameLayout activityAudioMatchRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityAudioMatchRootLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type fails
      // here with ClassCastException.
      return new LayoutAudioMatchBinding((FrameLayout) rootView, activityAudioMatchRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
