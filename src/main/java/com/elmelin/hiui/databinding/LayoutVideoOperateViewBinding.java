/*
 * Binds an image view and a text view from the video operate layout. inflate attaches the inflated
 * layout to the given parent and then binds against that parent, so the parent itself becomes the
 * binding root. bind looks up both children by id and throws on the first one that is missing.
 */
package com.elmelin.hiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.R;
import com.elmelin.hiui.textview.TypeCompatTextView;

public final class LayoutVideoOperateViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView operateIv;

  @NonNull
  public final TypeCompatTextView operateTv;

  public LayoutVideoOperateViewBinding(@NonNull View rootView, @NonNull ImageView operateIv,
      @NonNull TypeCompatTextView operateTv) {
    this.rootView = rootView;
    this.operateIv = operateIv;
    this.operateTv = operateTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoOperateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is a runtime check despite the @NonNull annotation: the parent is needed both to attach
    // the layout and to become the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so both children are then found by
    // searching from parent.
    inflater.inflate(R.layout.layout_video_operate_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoOperateViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names the first missing view; operate_iv
    // is checked before operate_tv.
    int id;
    missingId: {
      id = R.id.operate_iv;
      ImageView operateIv = ViewBindings.findChildViewById(rootView, id);
      if (operateIv == null) {
        break missingId;
      }

      id = R.id.operate_tv;
      TypeCompatTextView operateTv = ViewBindings.findChildViewById(rootView, id);
      if (operateTv == null) {
        break missingId;
      }

      return new LayoutVideoOperateViewBinding((View) rootView, operateIv, operateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
