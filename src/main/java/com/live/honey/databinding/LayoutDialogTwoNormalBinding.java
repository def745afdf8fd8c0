/*
 * Wraps a card dialog layout with two text actions, buttonTv and cancelTv, plus a background, an
 * icon and a title. It exposes these as typed fields. inflate creates the tree and hands its root
 * to bind. bind verifies the five children in a fixed order, then builds the binding.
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

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutDialogTwoNormalBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TypeCompatTextView buttonTv;

  @NonNull
  public final TypeCompatTextView cancelTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutDialogTwoNormalBinding(@NonNull CardView rootView, @NonNull ImageView bgIv,
      @NonNull TypeCompatTextView buttonTv, @NonNull TypeCompatTextView cancelTv,
      @NonNull ImageView iconIv, @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.buttonTv = buttonTv;
    this.cancelTv = cancelTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTwoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView root comes back instead of parent. parent only
    // supplies layout parameters, and the optional attach happens just below.
    View root = inflater.inflate(R.layout.layout_dialog_two_normal, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTwoNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and id is left holding that view's id.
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

      // The second action text. Apart from the title, it is the only child this layout has that
      // LayoutDialogNormalBinding lacks.
      id = R.id.cancel_tv;
      TypeCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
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

      // The root must be a CardView, or this cast throws ClassCastException.
      return new LayoutDialogTwoNormalBinding((CardView) rootView, bgIv, buttonTv, cancelTv, iconIv,
          titleTv);
    }
    // Reports the first missing view by resource name. For example, if icon_iv is absent, bg_iv,
    // button_tv and cancel_tv are found first and id holds R.id.icon_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
