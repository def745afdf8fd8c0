/*
 * Binds the game-room dialog's rank header, whose root must be a ConstraintLayout, to eight typed
 * child views found by ID. inflate always creates the layout as a new standalone root, optionally
 * adds it to a parent, and passes that new root to bind. bind looks up each child in a fixed order
 * and returns a populated binding, or throws naming the first ID it could not find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LayoutGameRoomDialogRankHeaderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SCImageView rankIv;

  @NonNull
  public final SCImageView rankOneAvatarBorderIv;

  @NonNull
  public final SCImageView rankOneAvatarIv;

  @NonNull
  public final SCImageView rankThreeAvatarBorderIv;

  @NonNull
  public final SCImageView rankThreeAvatarIv;

  @NonNull
  public final TypeStrokeTextView rankTitleTv;

  @NonNull
  public final SCImageView rankTwoAvatarBorderIv;

  @NonNull
  public final SCImageView rankTwoAvatarIv;

  /**
   * Assigns the views as given; only bind ensures that all of them are present.
   */
  public LayoutGameRoomDialogRankHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCImageView rankIv, @NonNull SCImageView rankOneAvatarBorderIv,
      @NonNull SCImageView rankOneAvatarIv, @NonNull SCImageView rankThreeAvatarBorderIv,
      @NonNull SCImageView rankThreeAvatarIv, @NonNull TypeStrokeTextView rankTitleTv,
      @NonNull SCImageView rankTwoAvatarBorderIv, @NonNull SCImageView rankTwoAvatarIv) {
    this.rootView = rootView;
    this.rankIv = rankIv;
    this.rankOneAvatarBorderIv = rankOneAvatarBorderIv;
    this.rankOneAvatarIv = rankOneAvatarIv;
    this.rankThreeAvatarBorderIv = rankThreeAvatarBorderIv;
    this.rankThreeAvatarIv = rankThreeAvatarIv;
    this.rankTitleTv = rankTitleTv;
    this.rankTwoAvatarBorderIv = rankTwoAvatarBorderIv;
    this.rankTwoAvatarIv = rankTwoAvatarIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameRoomDialogRankHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view. The attach is done separately below, so the new root view, not
    // the parent, is the one returned and bound.
    View root = inflater.inflate(R.layout.layout_game_room_dialog_rank_header_view, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException even though the parameter is marked Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameRoomDialogRankHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view; for
    // example, a missing title text stops the block after five lookups with id equal to
    // R.id.game_room_rank_title_tv.
    missingId: {
      id = R.id.game_room_rank_iv;
      SCImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.game_room_rank_one_avatar_border_iv;
      SCImageView rankOneAvatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (rankOneAvatarBorderIv == null) {
        break missingId;
      }

      id = R.id.game_room_rank_one_avatar_iv;
      SCImageView rankOneAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (rankOneAvatarIv == null) {
        break missingId;
      }

      id = R.id.game_room_rank_three_avatar_border_iv;
      SCImageView rankThreeAvatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (rankThreeAvatarBorderIv == null) {
        break missingId;
      }

      id = R.id.game_room_rank_three_avatar_iv;
      SCImageView rankThreeAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (rankThreeAvatarIv == null) {
        break missingId;
      }

      id = R.id.game_room_rank_title_tv;
      TypeStrokeTextView rankTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleTv == null) {
        break missingId;
      }

      id = R.id.game_room_rank_two_avatar_border_iv;
      SCImageView rankTwoAvatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (rankTwoAvatarBorderIv == null) {
        break missingId;
      }

      id = R.id.game_room_rank_two_avatar_iv;
      SCImageView rankTwoAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (rankTwoAvatarIv == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root throws
      // ClassCastException here, after every child lookup has already passed.
      return new LayoutGameRoomDialogRankHeaderViewBinding((ConstraintLayout) rootView, rankIv,
          rankOneAvatarBorderIv, rankOneAvatarIv, rankThreeAvatarBorderIv, rankThreeAvatarIv,
          rankTitleTv, rankTwoAvatarBorderIv, rankTwoAvatarIv);
    }
    // Converts the numeric ID to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
