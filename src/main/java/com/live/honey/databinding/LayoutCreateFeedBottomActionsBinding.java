/*
 * Binds the bottom action row under a RelativeLayout: audio, camera, gallery and voice buttons,
 * plus a content-limit text and a content-length text. Only bind is offered, so the caller passes
 * a root that is already inflated. bind looks up six ids in a fixed order and casts the root to
 * RelativeLayout only after all are found. It throws, naming the first id that is missing.
 */
package com.live.honey.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutCreateFeedBottomActionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton audioButton;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final TypeCompatTextView contentLimitTv;

  @NonNull
  public final ImageButton galleryButton;

  /**
   * A plain TextView, unlike the TypeCompatTextView used for contentLimitTv, so code writing to it
   * has only the base TextView methods.
   */
  @NonNull
  public final TextView contentLengthText;

  @NonNull
  public final ImageButton voiceButton;

  public LayoutCreateFeedBottomActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton audioButton, @NonNull ImageButton cameraButton,
      @NonNull TypeCompatTextView contentLimitTv, @NonNull ImageButton galleryButton,
      @NonNull TextView contentLengthText, @NonNull ImageButton voiceButton) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.cameraButton = cameraButton;
    this.contentLimitTv = contentLimitTv;
    this.galleryButton = galleryButton;
    this.contentLengthText = contentLengthText;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateFeedBottomActionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups stop at the first absent id, so if audioButton and voiceButton are both missing,
    // only audioButton is reported.
    missingId: {
      id = R.id.audioButton;
      ImageButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.contentLimitTv;
      TypeCompatTextView contentLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (contentLimitTv == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.content_length_text;
      TextView contentLengthText = ViewBindings.findChildViewById(rootView, id);
      if (contentLengthText == null) {
        break missingId;
      }

      id = R.id.voice_button;
      ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // The cast comes last, so missing children are reported before a wrong root type would throw
      // ClassCastException.
      return new LayoutCreateFeedBottomActionsBinding((RelativeLayout) rootView, audioButton,
          cameraButton, contentLimitTv, galleryButton, contentLengthText, voiceButton);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
