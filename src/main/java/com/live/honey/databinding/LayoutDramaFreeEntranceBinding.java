/*
 * Binds an entrance layout that is inflated straight into a caller-supplied parent. Two icons and
 * two text views are exposed as typed fields. Unlike the dialog bindings, inflate always attaches
 * the content to parent, then binds parent itself, so the parent becomes the binding's root. bind
 * checks the four children in order and throws on the first one missing.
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

public final class LayoutDramaFreeEntranceBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container bind was given. When built through
   * inflate, it is the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView dramaFreeDaysIconIv;

  @NonNull
  public final TypeCompatTextView dramaFreeDaysTv;

  @NonNull
  public final ImageView dramaFreeIconIv;

  @NonNull
  public final TypeCompatTextView dramaFreeTitleTv;

  public LayoutDramaFreeEntranceBinding(@NonNull View rootView,
      @NonNull ImageView dramaFreeDaysIconIv, @NonNull TypeCompatTextView dramaFreeDaysTv,
      @NonNull ImageView dramaFreeIconIv, @NonNull TypeCompatTextView dramaFreeTitleTv) {
    this.rootView = rootView;
    this.dramaFreeDaysIconIv = dramaFreeDaysIconIv;
    this.dramaFreeDaysTv = dramaFreeDaysTv;
    this.dramaFreeIconIv = dramaFreeIconIv;
    this.dramaFreeTitleTv = dramaFreeTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDramaFreeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is attached to it and then searched. A null parent
    // gets this named exception before any inflating is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated content to it. There is no separate layout
    // root here to keep.
    inflater.inflate(R.layout.layout_drama_free_entrance, parent);
    // Binds parent, so the four children are looked up among all of parent's descendants,
    // including any views it held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static LayoutDramaFreeEntranceBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block, and id still names it.
    missingId: {
      id = R.id.drama_free_days_icon_iv;
      ImageView dramaFreeDaysIconIv = ViewBindings.findChildViewById(rootView, id);
      if (dramaFreeDaysIconIv == null) {
        break missingId;
      }

      id = R.id.drama_free_days_tv;
      TypeCompatTextView dramaFreeDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaFreeDaysTv == null) {
        break missingId;
      }

      id = R.id.drama_free_icon_iv;
      ImageView dramaFreeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (dramaFreeIconIv == null) {
        break missingId;
      }

      id = R.id.drama_free_title_tv;
      TypeCompatTextView dramaFreeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dramaFreeTitleTv == null) {
        break missingId;
      }

      return new LayoutDramaFreeEntranceBinding(rootView, dramaFreeDaysIconIv, dramaFreeDaysTv,
          dramaFreeIconIv, dramaFreeTitleTv);
    }
    // Names the first missing view. For example, a missing drama_free_icon_iv is reported after
    // the two days views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
