/*
 * Holds typed references to the views of the custom room background item, whose root is a
 * ConstraintLayout. inflate creates the layout and hands its root to bind. bind checks four child
 * ids in a fixed order, custom tag image, selection view, update frame and update image, and
 * throws on the first one missing. Only when all are found does it call the constructor, which
 * stores the references unchanged.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class FragmentRoomCustomBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView customTagIv;

  /**
   * Not looked up by id: bind passes the root here, so layoutParent and rootView are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View selectedIv;

  @NonNull
  public final FrameLayout updateCustomFrame;

  @NonNull
  public final ImageView updateCustomImage;

  public FragmentRoomCustomBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customTagIv, @NonNull ConstraintLayout layoutParent,
      @NonNull View selectedIv, @NonNull FrameLayout updateCustomFrame,
      @NonNull ImageView updateCustomImage) {
    this.rootView = rootView;
    this.customTagIv = customTagIv;
    this.layoutParent = layoutParent;
    this.selectedIv = selectedIv;
    this.updateCustomFrame = updateCustomFrame;
    this.updateCustomImage = updateCustomImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it is attached afterwards only
    // when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_room_custom_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomCustomBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.custom_tag_iv;
      ImageView customTagIv = ViewBindings.findChildViewById(rootView, id);
      if (customTagIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // ids are checked.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.selected_iv;
      View selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.update_custom_frame;
      FrameLayout updateCustomFrame = ViewBindings.findChildViewById(rootView, id);
      if (updateCustomFrame == null) {
        break missingId;
      }

      id = R.id.update_custom_image;
      ImageView updateCustomImage = ViewBindings.findChildViewById(rootView, id);
      if (updateCustomImage == null) {
        break missingId;
      }

      return new FragmentRoomCustomBackgroundBinding((ConstraintLayout) rootView, customTagIv,
          layoutParent, selectedIv, updateCustomFrame, updateCustomImage);
    }
    // The reported id is the first one missing in lookup order: if both selected_iv and
    // update_custom_image are absent, only selected_iv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
