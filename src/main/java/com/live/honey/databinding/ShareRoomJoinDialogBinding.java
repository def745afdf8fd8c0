/*
 * Connects share_room_join_dialog to code through a RelativeLayout root and its children. The
 * children are close, cover and lock images, join, room id and title texts, and a RecyclerView of
 * seats. The two inflate overloads differ only in whether a parent is involved, and both end in
 * bind. bind is also the entry point for a tree that is already inflated.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

/**
 * Binding for share_room_join_dialog. No field is ever null, because bind throws before
 * construction if any of the seven child views is missing.
 */
public final class ShareRoomJoinDialogBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView joinView;

  @NonNull
  public final ImageView lockView;

  @NonNull
  public final TextView roomIdView;

  /**
   * The binding only stores this reference; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView seatList;

  @NonNull
  public final TextView titleView;

  /**
   * Assigns the views as given without checking them; going through bind is what adds the
   * missing-view check.
   */
  public ShareRoomJoinDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeView,
      @NonNull ImageView coverView, @NonNull TextView joinView, @NonNull ImageView lockView,
      @NonNull TextView roomIdView, @NonNull RecyclerView seatList, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.coverView = coverView;
    this.joinView = joinView;
    this.lockView = lockView;
    this.roomIdView = roomIdView;
    this.seatList = seatList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRoomJoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so layout_ attributes on the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRoomJoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here plus the manual addView below means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.share_room_join_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRoomJoinDialogBinding bind(@NonNull View rootView) {
    int id;
    // close_view is checked first and title_view last; a layout missing both cover_view and
    // seat_list reports cover_view.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.join_view;
      TextView joinView = ViewBindings.findChildViewById(rootView, id);
      if (joinView == null) {
        break missingId;
      }

      id = R.id.lock_view;
      ImageView lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.room_id_view;
      TextView roomIdView = ViewBindings.findChildViewById(rootView, id);
      if (roomIdView == null) {
        break missingId;
      }

      id = R.id.seat_list;
      RecyclerView seatList = ViewBindings.findChildViewById(rootView, id);
      if (seatList == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their view.
      return new ShareRoomJoinDialogBinding((RelativeLayout) rootView, closeView, coverView,
          joinView, lockView, roomIdView, seatList, titleView);
    }
    // id still holds the failed id at this point; its resource name is placed in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
