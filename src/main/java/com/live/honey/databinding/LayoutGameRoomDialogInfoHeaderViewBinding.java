/*
 * Binds the game-room dialog's info header layout to typed fields by finding ten required child
 * views by ID under one root view. inflate adds the layout's views directly into the caller's
 * parent and then passes that parent to bind, so the parent itself becomes the binding's root.
 * bind can also be called on its own with any view that already contains these children. bind
 * checks the views one at a time in a fixed order and either returns a fully populated binding or
 * throws, so no instance it builds has a null view field.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LayoutGameRoomDialogInfoHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TypeCompatTextView followingPeopleCountTv;

  @NonNull
  public final SCImageView followingPeopleOneIv;

  @NonNull
  public final SCImageView followingPeopleThreeIv;

  @NonNull
  public final SCImageView followingPeopleTwoIv;

  @NonNull
  public final ImageView gameIv;

  @NonNull
  public final TypeCompatTextView gameNameTv;

  @NonNull
  public final ImageView gamePeopleIv;

  @NonNull
  public final TypeCompatTextView gamePeoplePlayingCountTv;

  @NonNull
  public final View guildLineView;

  /**
   * Stores views that have already been located and does not check them; only bind guarantees that
   * none is missing.
   */
  public LayoutGameRoomDialogInfoHeaderViewBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TypeCompatTextView followingPeopleCountTv, @NonNull SCImageView followingPeopleOneIv,
      @NonNull SCImageView followingPeopleThreeIv, @NonNull SCImageView followingPeopleTwoIv,
      @NonNull ImageView gameIv, @NonNull TypeCompatTextView gameNameTv,
      @NonNull ImageView gamePeopleIv, @NonNull TypeCompatTextView gamePeoplePlayingCountTv,
      @NonNull View guildLineView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.followingPeopleCountTv = followingPeopleCountTv;
    this.followingPeopleOneIv = followingPeopleOneIv;
    this.followingPeopleThreeIv = followingPeopleThreeIv;
    this.followingPeopleTwoIv = followingPeopleTwoIv;
    this.gameIv = gameIv;
    this.gameNameTv = gameNameTv;
    this.gamePeopleIv = gamePeopleIv;
    this.gamePeoplePlayingCountTv = gamePeoplePlayingCountTv;
    this.guildLineView = guildLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameRoomDialogInfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the parent is both the inflation target and
    // the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it; the
    // returned view is ignored and parent is bound instead.
    inflater.inflate(R.layout.layout_game_room_dialog_info_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameRoomDialogInfoHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so when a view is null the break leaves id naming
    // exactly that view; for example, if game_iv is absent, five lookups succeed first and id
    // holds R.id.game_iv.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches rootView's descendants for the ID and returns null when nothing
      // matches, which triggers the break.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.following_people_playing_game_count_tv;
      TypeCompatTextView followingPeopleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followingPeopleCountTv == null) {
        break missingId;
      }

      id = R.id.following_people_playing_game_one_iv;
      SCImageView followingPeopleOneIv = ViewBindings.findChildViewById(rootView, id);
      if (followingPeopleOneIv == null) {
        break missingId;
      }

      id = R.id.following_people_playing_game_three_iv;
      SCImageView followingPeopleThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (followingPeopleThreeIv == null) {
        break missingId;
      }

      id = R.id.following_people_playing_game_two_iv;
      SCImageView followingPeopleTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (followingPeopleTwoIv == null) {
        break missingId;
      }

      id = R.id.game_iv;
      ImageView gameIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIv == null) {
        break missingId;
      }

      id = R.id.game_name_tv;
      TypeCompatTextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.game_people_iv;
      ImageView gamePeopleIv = ViewBindings.findChildViewById(rootView, id);
      if (gamePeopleIv == null) {
        break missingId;
      }

      id = R.id.game_people_playing_count_tv;
      TypeCompatTextView gamePeoplePlayingCountTv = ViewBindings.findChildViewById(rootView, id);
      if (gamePeoplePlayingCountTv == null) {
        break missingId;
      }

      id = R.id.guild_line_view;
      View guildLineView = ViewBindings.findChildViewById(rootView, id);
      if (guildLineView == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null views.
      return new LayoutGameRoomDialogInfoHeaderViewBinding(rootView, barrier, followingPeopleCountTv,
          followingPeopleOneIv, followingPeopleThreeIv, followingPeopleTwoIv, gameIv, gameNameTv,
          gamePeopleIv, gamePeoplePlayingCountTv, guildLineView);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
