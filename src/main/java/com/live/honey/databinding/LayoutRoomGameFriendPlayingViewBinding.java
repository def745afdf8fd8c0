/*
 * Binds the room game friend-playing view to typed fields: a list, start and right sections, and a
 * module icon and text. inflate attaches the layout's views to a required parent and binds that
 * parent, so the root is the caller's container. bind checks six children in a fixed order and
 * constructs the binding only when all are present; otherwise it throws, naming the first missing
 * ID.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutRoomGameFriendPlayingViewBinding implements ViewBinding {
  /**
   * Kept exactly as passed to bind; after inflate it is the parent container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TypeCompatTextView rightText;

  @NonNull
  public final ImageView roomGameConfigModuleImage;

  @NonNull
  public final TypeCompatTextView roomGameConfigModuleText;

  @NonNull
  public final LinearLayout startLayout;

  public LayoutRoomGameFriendPlayingViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout rightLayout,
      @NonNull TypeCompatTextView rightText, @NonNull ImageView roomGameConfigModuleImage,
      @NonNull TypeCompatTextView roomGameConfigModuleText, @NonNull LinearLayout startLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
    this.roomGameConfigModuleImage = roomGameConfigModuleImage;
    this.roomGameConfigModuleText = roomGameConfigModuleText;
    this.startLayout = startLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGameFriendPlayingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the attach-only inflate path: a null parent is rejected with the message "parent"
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is what makes the new children visible to the lookups in bind.
    inflater.inflate(R.layout.layout_room_game_friend_playing_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomGameFriendPlayingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Reaching the end of this block means all six lookups succeeded. Any break leaves id on the
    // failed lookup: a missing room_game_config_module_iv, for instance, leaves id at that ID
    // after three successful checks.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TypeCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.room_game_config_module_iv;
      ImageView roomGameConfigModuleImage = ViewBindings.findChildViewById(rootView, id);
      if (roomGameConfigModuleImage == null) {
        break missingId;
      }

      id = R.id.room_game_config_module_tv;
      TypeCompatTextView roomGameConfigModuleText = ViewBindings.findChildViewById(rootView, id);
      if (roomGameConfigModuleText == null) {
        break missingId;
      }

      id = R.id.start_ll;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      return new LayoutRoomGameFriendPlayingViewBinding(rootView, recycleView, rightLayout,
          rightText, roomGameConfigModuleImage, roomGameConfigModuleText, startLayout);
    }
    // Runs only after a break, turning id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
