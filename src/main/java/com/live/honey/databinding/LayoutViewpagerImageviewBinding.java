/*
 * Binds a layout inflated straight into a caller's parent, so the binding's root is that parent
 * rather than a view of its own. bind looks up two BigImageViews by separate ids under the given
 * view. It throws NullPointerException naming the first id it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.live.honey.R;

public final class LayoutViewpagerImageviewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BigImageView mBigImage;

  @NonNull
  public final BigImageView bigImageView;

  public LayoutViewpagerImageviewBinding(@NonNull View rootView, @NonNull BigImageView mBigImage, @NonNull BigImageView bigImageView) {
    this.rootView = rootView;
    this.mBigImage = mBigImage;
    this.bigImageView = bigImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpagerImageviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the layout's contents to parent, which is why bind then searches
    // parent itself.
    inflater.inflate(R.layout.layout_viewpager_imageview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewpagerImageviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mBigImage;
      BigImageView mBigImage = ViewBindings.findChildViewById(rootView, id);
      if (mBigImage == null) {
        break missingId;
      }

      id = R.id.big_image_view;
      BigImageView bigImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageView == null) {
        break missingId;
      }

      // rootView is kept as the plain View passed in, with no cast, so any view type that contains
      // both image views is accepted as the root.
      return new LayoutViewpagerImageviewBinding(rootView, mBigImage, bigImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
