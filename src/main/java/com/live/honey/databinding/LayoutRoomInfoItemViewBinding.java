/*
 * Binds the room info item layout, a card whose children are a count text, an image, a background
 * container and a title. Unlike the parent-rooted bindings, inflate creates a standalone root and
 * optionally adds it to the parent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutRoomInfoItemViewBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the layout root to that class.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TypeCompatTextView countTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout itemViewBackground;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutRoomInfoItemViewBinding(@NonNull CardView rootView,
      @NonNull TypeCompatTextView countTv, @NonNull ImageView imageView,
      @NonNull ConstraintLayout itemViewBackground, @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imageView = imageView;
    this.itemViewBackground = itemViewBackground;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets inflation use parent for layout parameters; attachment
    // is then done by addView only when asked.
    View root = inflater.inflate(R.layout.layout_room_info_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast at construction throws ClassCastException after all
   * four child lookups have succeeded.
   */
  @NonNull
  public static LayoutRoomInfoItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countTv;
      TypeCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemViewBackground;
      ConstraintLayout itemViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBackground == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutRoomInfoItemViewBinding((CardView) rootView, countTv, imageView,
          itemViewBackground, titleTv);
    }
    // The exception names whichever of countTv, imageView, itemViewBackground and titleTv was
    // checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
