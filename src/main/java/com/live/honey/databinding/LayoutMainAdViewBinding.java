/*
 * Binds the layout_main_ad_view layout to two required ImageViews, under R.id.ad_iv and
 * R.id.close_iv. inflate adds the layout's content to the given parent and binds parent itself, so
 * rootView is that parent. bind checks ad_iv before close_iv and throws with the resource name of
 * whichever is missing first.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class LayoutMainAdViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView closeImage;

  public LayoutMainAdViewBinding(@NonNull View rootView, @NonNull ImageView adImage,
      @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because parent is both where the content is attached
    // and the view passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_main_ad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMainAdViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ad_iv;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      return new LayoutMainAdViewBinding(rootView, adImage, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
