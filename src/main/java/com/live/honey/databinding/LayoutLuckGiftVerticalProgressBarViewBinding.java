/*
 * Binds the layout_luck_gift_vertical_progress_bar_view layout to six required children: two text
 * views, a cursor SVGA view, two plain Views and a RelativeLayout. inflate attaches the layout's
 * content to a caller-supplied parent and binds that parent, so rootView is the parent rather than
 * a new view. bind checks the IDs in a fixed order and throws naming the first one that is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class LayoutLuckGiftVerticalProgressBarViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypeCompatTextView heatText;

  /**
   * Although typed SVGAImageView, this field is bound from R.id.luck_gift_progress_cursor_iv; the
   * cursor also has a separate plain View, progressCursorView.
   */
  @NonNull
  public final SVGAImageView progressCursorSvga;

  @NonNull
  public final TypeCompatTextView progressText;

  /**
   * progressBgView and progressCursorView are typed as plain View, so nothing beyond View behavior
   * can be used on them without a cast.
   */
  @NonNull
  public final View progressBgView;

  @NonNull
  public final View progressCursorView;

  @NonNull
  public final RelativeLayout progressLayout;

  public LayoutLuckGiftVerticalProgressBarViewBinding(@NonNull View rootView,
      @NonNull TypeCompatTextView heatText, @NonNull SVGAImageView progressCursorSvga,
      @NonNull TypeCompatTextView progressText, @NonNull View progressBgView,
      @NonNull View progressCursorView, @NonNull RelativeLayout progressLayout) {
    this.rootView = rootView;
    this.heatText = heatText;
    this.progressCursorSvga = progressCursorSvga;
    this.progressText = progressText;
    this.progressBgView = progressBgView;
    this.progressCursorView = progressCursorView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckGiftVerticalProgressBarViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since parent serves both as the container the
    // content is attached to and as the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_luck_gift_vertical_progress_bar_view, parent);
    return bind(parent);
  }

  /**
   * The first absent ID ends the search. If R.id.progress_bg_view is missing, the heat text,
   * cursor SVGA and progress text have already been found, the cursor view and layout are never
   * looked up, and the exception carries progress_bg_view's resource name.
   */
  @NonNull
  public static LayoutLuckGiftVerticalProgressBarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.luck_gift_heat_tv;
      TypeCompatTextView heatText = ViewBindings.findChildViewById(rootView, id);
      if (heatText == null) {
        break missingId;
      }

      id = R.id.luck_gift_progress_cursor_iv;
      SVGAImageView progressCursorSvga = ViewBindings.findChildViewById(rootView, id);
      if (progressCursorSvga == null) {
        break missingId;
      }

      id = R.id.luck_gift_progress_tv;
      TypeCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_bg_view;
      View progressBgView = ViewBindings.findChildViewById(rootView, id);
      if (progressBgView == null) {
        break missingId;
      }

      id = R.id.progress_cursor_view;
      View progressCursorView = ViewBindings.findChildViewById(rootView, id);
      if (progressCursorView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      return new LayoutLuckGiftVerticalProgressBarViewBinding(rootView, heatText, progressCursorSvga,
          progressText, progressBgView, progressCursorView, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
