/*
 * Binds the children of the room game announce view to typed fields, for a layout that is inflated
 * straight into an existing container. inflate adds the layout's views to the given parent and
 * then binds that parent, so the binding's root is the caller's container rather than a new view.
 * bind checks eight required children in a fixed order and builds the instance only if all of them
 * are present; otherwise it throws, naming the first missing ID.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutRoomGameAnnounceViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind as is, with no cast; after inflate this is the parent container,
   * so getRoot returns what the caller passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final FrameLayout recycleViewLayout;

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

  public LayoutRoomGameAnnounceViewBinding(@NonNull View rootView, @NonNull View clickView,
      @NonNull RecyclerView recycleView, @NonNull FrameLayout recycleViewLayout,
      @NonNull LinearLayout rightLayout, @NonNull TypeCompatTextView rightText,
      @NonNull ImageView roomGameConfigModuleImage,
      @NonNull TypeCompatTextView roomGameConfigModuleText, @NonNull LinearLayout startLayout) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.recycleView = recycleView;
    this.recycleViewLayout = recycleViewLayout;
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
  public static LayoutRoomGameAnnounceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This variant has no detached mode, so the views must go into a real container; a null parent
    // fails here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so they become its children before bind searches them.
    inflater.inflate(R.layout.layout_room_game_announce_view, parent);
    // Binds parent itself; the inflate call above, having attached, would return parent anyway.
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomGameAnnounceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // On any missing child the block is left with id set to that child's ID; e.g. if right_ll is
    // absent, click_view, recycle_view and recycle_view_fl were found, and the message names
    // right_ll.
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_fl;
      FrameLayout recycleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewLayout == null) {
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

      return new LayoutRoomGameAnnounceViewBinding(rootView, clickView, recycleView,
          recycleViewLayout, rightLayout, rightText, roomGameConfigModuleImage,
          roomGameConfigModuleText, startLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
