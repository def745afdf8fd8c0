/*
 * Binds the game-room dialog's screenshot header, which holds a single RecyclerView found by ID.
 * inflate places the layout's views into the caller's parent and binds that parent itself as the
 * root, so the parent must already exist and be non-null.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class LayoutGameRoomDialogScreenShotHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutGameRoomDialogScreenShotHeaderViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameRoomDialogScreenShotHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the views to parent; the view it
    // returns is discarded.
    inflater.inflate(R.layout.layout_game_room_dialog_screen_shot_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameRoomDialogScreenShotHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If the recycler_view ID is not found, id still holds it and its resource name goes into the
    // exception.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutGameRoomDialogScreenShotHeaderViewBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
