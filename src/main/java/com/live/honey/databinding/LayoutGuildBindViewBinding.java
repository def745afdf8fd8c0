/*
 * Binds the guild bind layout, whose root is a RelativeLayout holding an arrow, a reminder image
 * and two text views. Unlike the attach-into-parent bindings, inflate creates a separate root
 * view, optionally adds it to the parent, and binds that new root. bind then casts rootView to
 * RelativeLayout and finds the four children in order, throwing a NullPointerException that names
 * the first missing id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutGuildBindViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final ImageView remindIv;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutGuildBindViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
      @NonNull TypeCompatTextView descTv, @NonNull ImageView remindIv,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.descTv = descTv;
    this.remindIv = remindIv;
    this.titleTv = titleTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params; the new root is
   * returned whether or not it is added. With attachToParent true the parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static LayoutGuildBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a null parent here means the root's layout parameters from the layout file are not
    // applied.
    View root = inflater.inflate(R.layout.layout_guild_bind_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuildBindViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.remind_iv;
      ImageView remindIv = ViewBindings.findChildViewById(rootView, id);
      if (remindIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException after all four lookups have succeeded.
      return new LayoutGuildBindViewBinding((RelativeLayout) rootView, arrowIv, descTv, remindIv,
          titleTv);
    }
    // The numeric id becomes a package:type/entry resource name, such as one ending in
    // id/remind_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
