/*
 * Binds a layout made of one ImageView and one TypeCompatTextView under a single root. inflate
 * attaches the layout to the given parent and binds against the parent. bind looks up the image
 * first and the text second, and returns a binding only when both are present.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutImageAndTextViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TypeCompatTextView textView;

  public LayoutImageAndTextViewBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull TypeCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageAndTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the image and text views become descendants of parent, where bind
    // searches for them.
    inflater.inflate(R.layout.layout_image_and_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutImageAndTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids are the lowercase imageview and textview, which differ from the field
      // names imageView and textView.
      id = R.id.imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textview;
      TypeCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutImageAndTextViewBinding(rootView, imageView, textView);
    }
    // Example: with the image present but textview missing, id was last set to R.id.textview, so
    // that resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
