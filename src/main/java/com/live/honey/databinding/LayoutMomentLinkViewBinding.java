/*
 * Binds a link row made of an icon, the link text and an arrow, inflated into a caller-supplied
 * parent. inflate adds the layout's children to the parent. bind then searches that parent for the
 * arrow, the icon and the text in that order and builds the holder only if all three exist.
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

public final class LayoutMomentLinkViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TypeCompatTextView linkTv;

  public LayoutMomentLinkViewBinding(@NonNull View rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView iconIv, @NonNull TypeCompatTextView linkTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.iconIv = iconIv;
    this.linkTv = linkTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_moment_link_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentLinkViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      // The ids are looked up by the underscore names arrow_iv, icon_iv and link_tv, which differ
      // from the field names, so renaming an id in the layout must be matched here.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.link_tv;
      TypeCompatTextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new LayoutMomentLinkViewBinding(rootView, arrowIv, iconIv, linkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
