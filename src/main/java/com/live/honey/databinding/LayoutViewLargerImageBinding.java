/*
 * Binds an inflated layout whose RelativeLayout root holds a save-photo text view and a
 * BigImageView. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * child by id and throws NullPointerException naming the first id it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutViewLargerImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TypeCompatTextView btnSavePhoto;

  @NonNull
  public final BigImageView mBigImage;

  public LayoutViewLargerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeCompatTextView btnSavePhoto, @NonNull BigImageView mBigImage) {
    this.rootView = rootView;
    this.btnSavePhoto = btnSavePhoto;
    this.mBigImage = mBigImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLargerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLargerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_larger_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLargerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save_photo;
      TypeCompatTextView btnSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePhoto == null) {
        break missingId;
      }

      id = R.id.mBigImage;
      BigImageView mBigImage = ViewBindings.findChildViewById(rootView, id);
      if (mBigImage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new LayoutViewLargerImageBinding((RelativeLayout) rootView, btnSavePhoto, mBigImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
