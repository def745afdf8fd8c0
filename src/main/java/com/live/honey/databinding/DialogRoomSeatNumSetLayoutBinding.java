/*
 * Holds typed references to the root ConstraintLayout and five required child views of the layout
 * dialog_room_seat_num_set_layout. inflate builds the view tree from that layout, adds it to a
 * parent only when asked, and hands the root to bind. bind looks up the five children by id and
 * either returns a fully populated binding or throws, naming the first id it could not find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogRoomSeatNumSetLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TypeCompatTextView roomSeatLayoutSaveTv;

  @NonNull
  public final RecyclerView roomSeatNumRecyclerView;

  @NonNull
  public final TypeCompatTextView roomSeatNumSetTitleTv;

  /**
   * Stores the views exactly as given, with no checks of its own; going through bind is what
   * ensures each one was found under rootView.
   */
  public DialogRoomSeatNumSetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull View dividerView,
      @NonNull TypeCompatTextView roomSeatLayoutSaveTv,
      @NonNull RecyclerView roomSeatNumRecyclerView,
      @NonNull TypeCompatTextView roomSeatNumSetTitleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dividerView = dividerView;
    this.roomSeatLayoutSaveTv = roomSeatLayoutSaveTv;
    this.roomSeatNumRecyclerView = roomSeatNumRecyclerView;
    this.roomSeatNumSetTitleTv = roomSeatNumSetTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSeatNumSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters but stops the
    // inflater from attaching. The inflater then returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_room_seat_num_set_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent is dereferenced here, so a non-null
      // parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomSeatNumSetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming exactly that view.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.room_seat_layout_save_tv;
      TypeCompatTextView roomSeatLayoutSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (roomSeatLayoutSaveTv == null) {
        break missingId;
      }

      id = R.id.room_seat_num_recycler_view;
      RecyclerView roomSeatNumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomSeatNumRecyclerView == null) {
        break missingId;
      }

      id = R.id.room_seat_num_set_title_tv;
      TypeCompatTextView roomSeatNumSetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roomSeatNumSetTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogRoomSeatNumSetLayoutBinding((ConstraintLayout) rootView, closeIv,
          dividerView, roomSeatLayoutSaveTv, roomSeatNumRecyclerView, roomSeatNumSetTitleTv);
    }
    // Example: if close_iv is found but divider_view is not, id still holds R.id.divider_view and
    // no later lookup runs. The message then ends with that resource's name in
    // package:id/divider_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
