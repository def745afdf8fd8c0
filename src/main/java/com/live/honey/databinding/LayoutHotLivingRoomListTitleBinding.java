/*
 * Binds a LinearLayout-rooted title row with two image views and two text views. inflate inflates
 * without attaching, adds the root to parent only when attachToParent is true, then passes the
 * root to bind. bind finds hotRoomIv, titleTv, hot_room_icon and title_text in that order, casts
 * the root to LinearLayout and throws on the first missing id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutHotLivingRoomListTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView hotRoomIv;

  @NonNull
  public final TypeCompatTextView titleTv;

  /**
   * hotRoomIcon and titleText are required in addition to hotRoomIv and titleTv, so the layout
   * must contain all four ids for bind to succeed.
   */
  @NonNull
  public final ImageView hotRoomIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references without checks. bind is the path that ensures each view was found under
   * a LinearLayout root.
   */
  public LayoutHotLivingRoomListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hotRoomIv, @NonNull TypeCompatTextView titleTv,
      @NonNull ImageView hotRoomIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.hotRoomIv = hotRoomIv;
    this.titleTv = titleTv;
    this.hotRoomIcon = hotRoomIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotLivingRoomListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params here, and parent may be null when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_hot_living_room_list_title, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotLivingRoomListTitleBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; a missing one ends the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.hotRoomIv;
      ImageView hotRoomIv = ViewBindings.findChildViewById(rootView, id);
      if (hotRoomIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.hot_room_icon;
      ImageView hotRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotRoomIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with a ClassCastException, even when
      // all four children were found.
      return new LayoutHotLivingRoomListTitleBinding((LinearLayout) rootView, hotRoomIv, titleTv, hotRoomIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
