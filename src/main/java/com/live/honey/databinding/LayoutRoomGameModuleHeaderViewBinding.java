/*
 * Binds the room game module header, a LinearLayout holding the game announce, game and
 * playing-friend views, to typed fields. inflate inflates the layout on its own root, optionally
 * adds it to a parent, and then hands that root to bind. bind requires all three custom views,
 * checked in order, and throws naming the first missing ID. Otherwise it casts the root to
 * LinearLayout and builds the binding.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.hot.view.RoomListGameAnnounceView;
import com.live.honey.module.hot.view.RoomListGameView;
import com.live.honey.module.hot.view.RoomListPlayingGameFriendView;

public final class LayoutRoomGameModuleHeaderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoomListGameAnnounceView gameAnnounceView;

  @NonNull
  public final RoomListGameView gameView;

  @NonNull
  public final RoomListPlayingGameFriendView playingGameFriendView;

  public LayoutRoomGameModuleHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoomListGameAnnounceView gameAnnounceView, @NonNull RoomListGameView gameView,
      @NonNull RoomListPlayingGameFriendView playingGameFriendView) {
    this.rootView = rootView;
    this.gameAnnounceView = gameAnnounceView;
    this.gameView = gameView;
    this.playingGameFriendView = playingGameFriendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGameModuleHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_room_game_module_header_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGameModuleHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id tracks the current lookup so a break reports the right view; e.g. if only
    // room_playing_game_friend_view is absent, the first two lookups succeed and that ID is named.
    missingId: {
      id = R.id.room_game_announce_view;
      RoomListGameAnnounceView gameAnnounceView = ViewBindings.findChildViewById(rootView, id);
      if (gameAnnounceView == null) {
        break missingId;
      }

      id = R.id.room_game_view;
      RoomListGameView gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.room_playing_game_friend_view;
      RoomListPlayingGameFriendView playingGameFriendView = ViewBindings.findChildViewById(rootView, id);
      if (playingGameFriendView == null) {
        break missingId;
      }

      return new LayoutRoomGameModuleHeaderViewBinding((LinearLayout) rootView, gameAnnounceView,
          gameView, playingGameFriendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
