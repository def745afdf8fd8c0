/*
 * Binds the series-gift item layout, whose root is a RelativeLayout, to fields for its six named
 * children plus the root itself. inflate always inflates without attaching, so the layout's own
 * root is created and passed to bind. That root is added to parent afterwards only when
 * attachToParent is true. bind checks the six IDs in declaration order and throws a
 * NullPointerException naming the first one not found.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutSeriesGiftItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TypeCompatTextView seriesDescTv;

  @NonNull
  public final ImageView seriesGiftIv;

  @NonNull
  public final ImageView seriesGiftLockIv;

  @NonNull
  public final ImageView seriesGiftSelectIv;

  @NonNull
  public final LinearLayout seriesInfoView;

  @NonNull
  public final TypeCompatTextView seriesNameTv;

  /**
   * The same object as rootView, exposed again with the RelativeLayout type under the name root.
   */
  @NonNull
  public final RelativeLayout root;

  public LayoutSeriesGiftItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeCompatTextView seriesDescTv, @NonNull ImageView seriesGiftIv,
      @NonNull ImageView seriesGiftLockIv, @NonNull ImageView seriesGiftSelectIv,
      @NonNull LinearLayout seriesInfoView, @NonNull TypeCompatTextView seriesNameTv,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.seriesDescTv = seriesDescTv;
    this.seriesGiftIv = seriesGiftIv;
    this.seriesGiftLockIv = seriesGiftLockIv;
    this.seriesGiftSelectIv = seriesGiftSelectIv;
    this.seriesInfoView = seriesInfoView;
    this.seriesNameTv = seriesNameTv;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeriesGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout parameters for
    // the new root without adding it, and returns that new root rather than parent.
    View root = inflater.inflate(R.layout.layout_series_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeriesGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it names the child that was not found,
    // and the code below the block can report it.
    missingId: {
      id = R.id.series_desc_tv;
      TypeCompatTextView seriesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (seriesDescTv == null) {
        break missingId;
      }

      id = R.id.series_gift_iv;
      ImageView seriesGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (seriesGiftIv == null) {
        break missingId;
      }

      id = R.id.series_gift_lock_iv;
      ImageView seriesGiftLockIv = ViewBindings.findChildViewById(rootView, id);
      if (seriesGiftLockIv == null) {
        break missingId;
      }

      id = R.id.series_gift_select_iv;
      ImageView seriesGiftSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (seriesGiftSelectIv == null) {
        break missingId;
      }

      id = R.id.series_info_view;
      LinearLayout seriesInfoView = ViewBindings.findChildViewById(rootView, id);
      if (seriesInfoView == null) {
        break missingId;
      }

      id = R.id.series_name_tv;
      TypeCompatTextView seriesNameTv = ViewBindings.findChildViewById(rootView, id);
      if (seriesNameTv == null) {
        break missingId;
      }

      // This cast and the one in the constructor call throw ClassCastException if the bound view
      // is not a RelativeLayout; both refer to the same object.
      RelativeLayout root = (RelativeLayout) rootView;

      return new LayoutSeriesGiftItemBinding((RelativeLayout) rootView, seriesDescTv, seriesGiftIv,
          seriesGiftLockIv, seriesGiftSelectIv, seriesInfoView, seriesNameTv, root);
    }
    // For example, a root lacking series_gift_lock_iv exits at the third check, and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
