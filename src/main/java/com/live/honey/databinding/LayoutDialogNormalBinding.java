/*
 * Wraps a card-style dialog layout with a background, an icon, a title, a scrollable description,
 * a close image and one button. It exposes these as typed fields. inflate builds the view tree and
 * passes its root to bind. bind checks the seven children in a fixed order and throws as soon as
 * one is missing.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.scrollview.MaxHeightNestedScrollView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutDialogNormalBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TypeCompatTextView buttonTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatTextView descTv;

  /**
   * The scroll container around descTv. Its type comes from the hiui library, and its name points
   * to a height cap, which is set by that library rather than here.
   */
  @NonNull
  public final MaxHeightNestedScrollView descView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutDialogNormalBinding(@NonNull CardView rootView, @NonNull ImageView bgIv,
      @NonNull TypeCompatTextView buttonTv, @NonNull ImageView closeIv,
      @NonNull TypeCompatTextView descTv, @NonNull MaxHeightNestedScrollView descView,
      @NonNull ImageView iconIv, @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.buttonTv = buttonTv;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.descView = descView;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the inflater returns the CardView root itself and not
    // parent. Attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.layout_dialog_normal, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNormalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block. id then still names that view for the
    // exception.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.button_tv;
      TypeCompatTextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.desc_view;
      MaxHeightNestedScrollView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast means the layout root has to be a CardView. Any other root type fails with
      // ClassCastException even when every child is present.
      return new LayoutDialogNormalBinding((CardView) rootView, bgIv, buttonTv, closeIv, descTv,
          descView, iconIv, titleTv);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
