/*
 * Binds the holder_activity_center_child_item layout by inflating it into a caller's parent and
 * using that parent as the root view, so getRoot returns the parent. bind finds three children,
 * descTv, iconIv and titleTv, in that order, and returns a binding only when all of them exist.
 */
package com.live.honey.databinding;

import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class HolderActivityCenterChildItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.view.View rootView;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView descTv;

  /**
   * Bound to R.id.iconIv; the field name differs from the ID.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView iconImageView;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView titleTv;

  public HolderActivityCenterChildItemBinding(@androidx.annotation.NonNull android.view.View rootView,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView descTv,
      @androidx.annotation.NonNull android.widget.ImageView iconImageView,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.iconImageView = iconImageView;
    this.titleTv = titleTv;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HolderActivityCenterChildItemBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.NonNull android.view.ViewGroup parent) {
    // Checked explicitly because parent receives the inflated views and is passed to bind as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Children are appended to parent. bind(parent) then searches all of parent's descendants,
    // including any views parent held before.
    inflater.inflate(R.layout.holder_activity_center_child_item, parent);
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static HolderActivityCenterChildItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.descTv;
      com.elmelin.hiui.textview.TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      android.widget.ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // If descTv and iconIv are present but this lookup fails, id equals R.id.titleTv and the
      // exception names titleTv.
      id = R.id.titleTv;
      com.elmelin.hiui.textview.TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root stored is whatever view bind received, with no cast, so any parent class is
      // accepted.
      return new HolderActivityCenterChildItemBinding(rootView, descTv, iconImageView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
