/*
 * Binds the views of the dialog_pk_setting layout to typed fields. inflate builds the view tree
 * without attaching it, adds it to the parent when asked, and hands it to bind. bind looks up
 * seven children by id in a fixed order. It either returns a binding whose root is cast to
 * FrameLayout, or throws for the first id it cannot find. The binding holds only final view
 * references, so it belongs to the one tree it was built from. The three *TimeView fields hold the
 * very same objects as the matching *TimeText fields.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class DialogPkSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TypeCompatTextView firstTimeText;

  @NonNull
  public final SVGAImageView pkSvga;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TypeCompatTextView secondTimeText;

  @NonNull
  public final TypeCompatTextView startPkText;

  @NonNull
  public final TypeCompatTextView thirdTimeText;

  /**
   * Same object as firstTimeText, so a change made through either reference affects one view;
   * secondTimeView and thirdTimeView pair up with their *TimeText fields the same way.
   */
  @NonNull
  public final TypeCompatTextView firstTimeView;

  @NonNull
  public final TypeCompatTextView secondTimeView;

  @NonNull
  public final TypeCompatTextView thirdTimeView;

  public DialogPkSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage,
      @NonNull TypeCompatTextView firstTimeText, @NonNull SVGAImageView pkSvga,
      @NonNull ImageView questionImage, @NonNull TypeCompatTextView secondTimeText,
      @NonNull TypeCompatTextView startPkText, @NonNull TypeCompatTextView thirdTimeText,
      @NonNull TypeCompatTextView firstTimeView, @NonNull TypeCompatTextView secondTimeView,
      @NonNull TypeCompatTextView thirdTimeView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.firstTimeText = firstTimeText;
    this.pkSvga = pkSvga;
    this.questionImage = questionImage;
    this.secondTimeText = secondTimeText;
    this.startPkText = startPkText;
    this.thirdTimeText = thirdTimeText;
    this.firstTimeView = firstTimeView;
    this.secondTimeView = secondTimeView;
    this.thirdTimeView = thirdTimeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because a true value would make inflate return parent instead of the new
    // root, which bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_pk_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null here, so a null parent with attachToParent true fails on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkSettingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each empty lookup breaks out to the throw below, so the first missing id in this order is
    // the one reported: if bg_iv is found but first_time_view is not, the message names
    // first_time_view.
    missingId: {
      id = R.id.bg_iv;
      // findChildViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException on assignment rather than yielding null.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.first_time_view;
      TypeCompatTextView firstTimeText = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeText == null) {
        break missingId;
      }

      id = R.id.pk_svga;
      SVGAImageView pkSvga = ViewBindings.findChildViewById(rootView, id);
      if (pkSvga == null) {
        break missingId;
      }

      id = R.id.question_view;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.second_time_view;
      TypeCompatTextView secondTimeText = ViewBindings.findChildViewById(rootView, id);
      if (secondTimeText == null) {
        break missingId;
      }

      id = R.id.start_pk_view;
      TypeCompatTextView startPkText = ViewBindings.findChildViewById(rootView, id);
      if (startPkText == null) {
        break missingId;
      }

      id = R.id.third_time_view;
      TypeCompatTextView thirdTimeText = ViewBindings.findChildViewById(rootView, id);
      if (thirdTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout, and the three time
      // texts are passed twice to fill both the *TimeText and *TimeView fields.
      return new DialogPkSettingBinding((FrameLayout) rootView, bgImage, firstTimeText, pkSvga,
          questionImage, secondTimeText, startPkText, thirdTimeText, firstTimeText, secondTimeText,
          thirdTimeText);
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
