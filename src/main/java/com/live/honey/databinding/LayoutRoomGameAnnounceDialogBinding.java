/*
 * Binds the room game announce dialog layout to typed fields so callers can reach each child view
 * without searching by ID. Callers go through inflate, which inflates the layout and passes its
 * root to bind, or they call bind on a view that is already inflated. bind looks up every required
 * child by ID and builds the instance only after all are found. The constructor just stores the
 * views it is given, so every field is set once and never changes. A missing child ends binding
 * with a NullPointerException that names that ID's resource name.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

/**
 * * 房间游戏宣告弹窗
 */
public final class LayoutRoomGameAnnounceDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TypeCompatTextView followingPeopleCountText;

  @NonNull
  public final SCImageView followingPeopleOneImage;

  @NonNull
  public final SCImageView followingPeopleThreeImage;

  @NonNull
  public final SCImageView followingPeopleTwoImage;

  @NonNull
  public final View guildLineView;

  @NonNull
  public final LinearLayout randomGameView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView roomGameAnnounceImage;

  @NonNull
  public final TypeCompatTextView roomGameConfigModuleText;

  @NonNull
  public final ImageView roomGamePlayingCountImage;

  @NonNull
  public final TypeCompatTextView roomGamePlayingCountText;

  @NonNull
  public final FrameLayout titleBgLayout;

  /**
   * Looked up from R.id.close_iv, the same ID as closeImage; bind passes that one view to both
   * constructor parameters, so this field and closeImage refer to a single ImageView.
   */
  @NonNull
  public final ImageView closeIv;

  public LayoutRoomGameAnnounceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView closeImage,
      @NonNull TypeCompatTextView followingPeopleCountText,
      @NonNull SCImageView followingPeopleOneImage,
      @NonNull SCImageView followingPeopleThreeImage,
      @NonNull SCImageView followingPeopleTwoImage, @NonNull View guildLineView,
      @NonNull LinearLayout randomGameView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView roomGameAnnounceImage,
      @NonNull TypeCompatTextView roomGameConfigModuleText,
      @NonNull ImageView roomGamePlayingCountImage,
      @NonNull TypeCompatTextView roomGamePlayingCountText,
      @NonNull FrameLayout titleBgLayout, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.closeImage = closeImage;
    this.followingPeopleCountText = followingPeopleCountText;
    this.followingPeopleOneImage = followingPeopleOneImage;
    this.followingPeopleThreeImage = followingPeopleThreeImage;
    this.followingPeopleTwoImage = followingPeopleTwoImage;
    this.guildLineView = guildLineView;
    this.randomGameView = randomGameView;
    this.recyclerView = recyclerView;
    this.roomGameAnnounceImage = roomGameAnnounceImage;
    this.roomGameConfigModuleText = roomGameConfigModuleText;
    this.roomGamePlayingCountImage = roomGamePlayingCountImage;
    this.roomGamePlayingCountText = roomGamePlayingCountText;
    this.titleBgLayout = titleBgLayout;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGameAnnounceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while leaving attachment
    // to the next step, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.layout_room_game_announce_dialog, parent, false);
    // parent is Nullable, but it must be non-null when attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than parent keeps getRoot pointing at the dialog layout
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGameAnnounceDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Each step writes the ID into id before looking it up, so on a break id names exactly the
    // view that was not found. The order decides which ID is reported when several are absent:
    // with both following_people_playing_game_two_iv and title_bg_fl missing, the message names
    // the two_iv one.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.following_people_playing_game_count_tv;
      TypeCompatTextView followingPeopleCountText = ViewBindings.findChildViewById(rootView, id);
      if (followingPeopleCountText == null) {
        break missingId;
      }

      id = R.id.following_people_playing_game_one_iv;
      SCImageView followingPeopleOneImage = ViewBindings.findChildViewById(rootView, id);
      if (followingPeopleOneImage == null) {
        break missingId;
      }

      // three_iv is checked before two_iv; this only affects which ID is reported when more than
      // one is missing.
      id = R.id.following_people_playing_game_three_iv;
      SCImageView followingPeopleThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (followingPeopleThreeImage == null) {
        break missingId;
      }

      id = R.id.following_people_playing_game_two_iv;
      SCImageView followingPeopleTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (followingPeopleTwoImage == null) {
        break missingId;
      }

      id = R.id.guild_line_view;
      View guildLineView = ViewBindings.findChildViewById(rootView, id);
      if (guildLineView == null) {
        break missingId;
      }

      id = R.id.random_game_view;
      LinearLayout randomGameView = ViewBindings.findChildViewById(rootView, id);
      if (randomGameView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.room_game_announce_iv;
      ImageView roomGameAnnounceImage = ViewBindings.findChildViewById(rootView, id);
      if (roomGameAnnounceImage == null) {
        break missingId;
      }

      id = R.id.room_game_config_module_tv;
      TypeCompatTextView roomGameConfigModuleText = ViewBindings.findChildViewById(rootView, id);
      if (roomGameConfigModuleText == null) {
        break missingId;
      }

      id = R.id.room_game_playing_count_iv;
      ImageView roomGamePlayingCountImage = ViewBindings.findChildViewById(rootView, id);
      if (roomGamePlayingCountImage == null) {
        break missingId;
      }

      id = R.id.room_game_playing_count_tv;
      TypeCompatTextView roomGamePlayingCountText = ViewBindings.findChildViewById(rootView, id);
      if (roomGamePlayingCountText == null) {
        break missingId;
      }

      id = R.id.title_bg_fl;
      FrameLayout titleBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBgLayout == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed, so the constructor never receives a null child
      // view.
      return new LayoutRoomGameAnnounceDialogBinding((ConstraintLayout) rootView, barrier,
          closeImage, followingPeopleCountText, followingPeopleOneImage, followingPeopleThreeImage,
          followingPeopleTwoImage, guildLineView, randomGameView, recyclerView, roomGameAnnounceImage,
          roomGameConfigModuleText, roomGamePlayingCountImage, roomGamePlayingCountText,
          titleBgLayout, closeImage);
    }
    // Resolves the numeric ID to its resource name so the exception message is readable;
    // getResourceName throws NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
