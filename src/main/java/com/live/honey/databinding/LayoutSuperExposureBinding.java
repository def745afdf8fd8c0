/*
 * Holds references to the eight child views of the super-exposure layout, two ImageViews and six
 * TypeCompatTextViews. inflate inflates the layout directly into a non-null parent and returns a
 * binding whose root is that parent. bind searches the given view's descendants for each ID in
 * declaration order. It returns a binding only if all eight exist; otherwise it throws a
 * NullPointerException naming the first absent ID.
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

public final class LayoutSuperExposureBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatTextView superExposureBtn;

  @NonNull
  public final TypeCompatTextView superExposureCenterTv;

  @NonNull
  public final TypeCompatTextView superExposureDesc;

  @NonNull
  public final ImageView superExposureIv;

  @NonNull
  public final TypeCompatTextView superExposureSubTitleTagTv;

  @NonNull
  public final TypeCompatTextView superExposureSubTitleTv;

  @NonNull
  public final TypeCompatTextView superExposureTitleTv;

  public LayoutSuperExposureBinding(@NonNull View rootView, @NonNull ImageView closeIv,
      @NonNull TypeCompatTextView superExposureBtn,
      @NonNull TypeCompatTextView superExposureCenterTv,
      @NonNull TypeCompatTextView superExposureDesc, @NonNull ImageView superExposureIv,
      @NonNull TypeCompatTextView superExposureSubTitleTagTv,
      @NonNull TypeCompatTextView superExposureSubTitleTv,
      @NonNull TypeCompatTextView superExposureTitleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.superExposureBtn = superExposureBtn;
    this.superExposureCenterTv = superExposureCenterTv;
    this.superExposureDesc = superExposureDesc;
    this.superExposureIv = superExposureIv;
    this.superExposureSubTitleTagTv = superExposureSubTitleTagTv;
    this.superExposureSubTitleTv = superExposureSubTitleTv;
    this.superExposureTitleTv = superExposureTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperExposureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call adds the inflated content to parent, so parent, not a fresh view, is
    // what bind searches and what getRoot later returns.
    inflater.inflate(R.layout.layout_super_exposure, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSuperExposureBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID to id before its lookup, so breaking out of this block leaves id
    // naming the view that was not found; falling through to the return means none were absent.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.superExposureBtn;
      TypeCompatTextView superExposureBtn = ViewBindings.findChildViewById(rootView, id);
      if (superExposureBtn == null) {
        break missingId;
      }

      id = R.id.superExposureCenterTv;
      TypeCompatTextView superExposureCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (superExposureCenterTv == null) {
        break missingId;
      }

      id = R.id.superExposureDesc;
      TypeCompatTextView superExposureDesc = ViewBindings.findChildViewById(rootView, id);
      if (superExposureDesc == null) {
        break missingId;
      }

      id = R.id.superExposureIv;
      ImageView superExposureIv = ViewBindings.findChildViewById(rootView, id);
      if (superExposureIv == null) {
        break missingId;
      }

      id = R.id.superExposureSubTitleTagTv;
      TypeCompatTextView superExposureSubTitleTagTv = ViewBindings.findChildViewById(rootView, id);
      if (superExposureSubTitleTagTv == null) {
        break missingId;
      }

      id = R.id.superExposureSubTitleTv;
      TypeCompatTextView superExposureSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (superExposureSubTitleTv == null) {
        break missingId;
      }

      id = R.id.superExposureTitleTv;
      TypeCompatTextView superExposureTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (superExposureTitleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; rootView is stored as given
      // with no cast, so any View type is accepted as the root.
      return new LayoutSuperExposureBinding(rootView, closeIv, superExposureBtn,
          superExposureCenterTv, superExposureDesc, superExposureIv, superExposureSubTitleTagTv,
          superExposureSubTitleTv, superExposureTitleTv);
    }
    // getResourceName turns the numeric ID into its full package:type/name form; for example, a
    // missing superExposureDesc yields a message ending with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
