/*
 * Binds the holder_activity_center_child_image_item layout by inflating it straight into a
 * caller's parent and treating that parent as the root. getRoot therefore returns the parent
 * itself, not a newly created view. The only required child is an ImageView under iconIv.
 */
package com.live.honey.databinding;

import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class HolderActivityCenterChildImageItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.view.View rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView iconImageView;

  public HolderActivityCenterChildImageItemBinding(@androidx.annotation.NonNull android.view.View rootView,
      @androidx.annotation.NonNull android.widget.ImageView iconImageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HolderActivityCenterChildImageItemBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.NonNull android.view.ViewGroup parent) {
    // Despite the NonNull annotation, parent is checked explicitly because the layout's views are
    // added to it and it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, since a non-null root means attachToRoot is
    // true.
    inflater.inflate(R.layout.holder_activity_center_child_image_item, parent);
    // bind searches every descendant of parent, not only the views just inflated.
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static HolderActivityCenterChildImageItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.iconIv;
      android.widget.ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      return new HolderActivityCenterChildImageItemBinding(rootView, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
