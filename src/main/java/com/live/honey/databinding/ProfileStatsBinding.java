/*
 * Holds typed references to the profile_stats view tree, whose root is a NestedScrollView, and to
 * its 16 required children. The children include title and more TextViews, RecyclerViews for the
 * entrance, gift wall and medal wall, a TagFlowLayout, a LinearLayout group and custom views for
 * gift wall level, live room and moments. The static inflate builds the tree, optionally adds it
 * to a parent and passes it to bind. bind resolves each id in field order and throws a
 * NullPointerException naming the first one it can't find; otherwise it builds the binding, so no
 * field is ever null.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.honey.R;
import com.live.honey.module.me.view.GiftWallLevelView;
import com.live.honey.module.me.view.ProfileMomentEntranceView;
import com.live.honey.module.me.view.ProfileRoomInfoView;
import com.live.honey.view.flowlayout.TagFlowLayout;

public final class ProfileStatsBinding implements ViewBinding {
  /**
   * The root is itself the scroll container, and bind requires the layout's root element to be a
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView entranceMore;

  @NonNull
  public final RecyclerView entranceRecycler;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final GiftWallLevelView giftWallLevelView;

  /**
   * Read from id tv_more_wall, whose name does not follow the field name.
   */
  @NonNull
  public final TextView giftWallMore;

  @NonNull
  public final RecyclerView giftWallRecycler;

  @NonNull
  public final TextView giftWallTitle;

  @NonNull
  public final TextView liveRoomTitle;

  @NonNull
  public final ProfileRoomInfoView liveRoomView;

  /**
   * A LinearLayout holding the medal wall part; bind only needs it to exist and to be of this
   * type.
   */
  @NonNull
  public final LinearLayout medalWallGroup;

  @NonNull
  public final RecyclerView medalWallRecycler;

  /**
   * Read from id root_moment.
   */
  @NonNull
  public final ProfileMomentEntranceView momentWall;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView signView;

  /**
   * The type is TagFlowLayout, not RecyclerView, so RecyclerView calls do not compile on this
   * field.
   */
  @NonNull
  public final TagFlowLayout tagsRecycler;

  @NonNull
  public final TextView tagsTitle;

  public ProfileStatsBinding(@NonNull NestedScrollView rootView, @NonNull TextView entranceMore, @NonNull RecyclerView entranceRecycler, @NonNull TextView entranceTitle, @NonNull GiftWallLevelView giftWallLevelView, @NonNull TextView giftWallMore, @NonNull RecyclerView giftWallRecycler, @NonNull TextView giftWallTitle, @NonNull TextView liveRoomTitle, @NonNull ProfileRoomInfoView liveRoomView, @NonNull LinearLayout medalWallGroup, @NonNull RecyclerView medalWallRecycler, @NonNull ProfileMomentEntranceView momentWall, @NonNull TextView signTitle, @NonNull TextView signView, @NonNull TagFlowLayout tagsRecycler, @NonNull TextView tagsTitle) {
    this.rootView = rootView;
    this.entranceMore = entranceMore;
    this.entranceRecycler = entranceRecycler;
    this.entranceTitle = entranceTitle;
    this.giftWallLevelView = giftWallLevelView;
    this.giftWallMore = giftWallMore;
    this.giftWallRecycler = giftWallRecycler;
    this.giftWallTitle = giftWallTitle;
    this.liveRoomTitle = liveRoomTitle;
    this.liveRoomView = liveRoomView;
    this.medalWallGroup = medalWallGroup;
    this.medalWallRecycler = medalWallRecycler;
    this.momentWall = momentWall;
    this.signTitle = signTitle;
    this.signView = signView;
    this.tagsRecycler = tagsRecycler;
    this.tagsTitle = tagsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here. Callers that have no parent pass null and false; passing true
   * with a null parent fails at addView.
   */
  @NonNull
  public static ProfileStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order. If both gift_wall_title and sign_view are missing, the message
    // names gift_wall_title, because it is checked first.
    missingId: {
      id = R.id.entrance_more;
      TextView entranceMore = ViewBindings.findChildViewById(rootView, id);
      if (entranceMore == null) {
        break missingId;
      }

      id = R.id.entrance_recycler;
      RecyclerView entranceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (entranceRecycler == null) {
        break missingId;
      }

      id = R.id.entrance_title;
      TextView entranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (entranceTitle == null) {
        break missingId;
      }

      id = R.id.gift_wall_level_view;
      GiftWallLevelView giftWallLevelView = ViewBindings.findChildViewById(rootView, id);
      if (giftWallLevelView == null) {
        break missingId;
      }

      id = R.id.tv_more_wall;
      TextView giftWallMore = ViewBindings.findChildViewById(rootView, id);
      if (giftWallMore == null) {
        break missingId;
      }

      id = R.id.gift_wall_recycler;
      RecyclerView giftWallRecycler = ViewBindings.findChildViewById(rootView, id);
      if (giftWallRecycler == null) {
        break missingId;
      }

      id = R.id.gift_wall_title;
      TextView giftWallTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftWallTitle == null) {
        break missingId;
      }

      id = R.id.live_room_title;
      TextView liveRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomTitle == null) {
        break missingId;
      }

      id = R.id.live_room_view;
      ProfileRoomInfoView liveRoomView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomView == null) {
        break missingId;
      }

      id = R.id.medal_wall_group;
      LinearLayout medalWallGroup = ViewBindings.findChildViewById(rootView, id);
      if (medalWallGroup == null) {
        break missingId;
      }

      id = R.id.medal_wall_recycler;
      RecyclerView medalWallRecycler = ViewBindings.findChildViewById(rootView, id);
      if (medalWallRecycler == null) {
        break missingId;
      }

      // momentWall comes from id root_moment; the view under that id must be a
      // ProfileMomentEntranceView or the assignment throws ClassCastException.
      id = R.id.root_moment;
      ProfileMomentEntranceView momentWall = ViewBindings.findChildViewById(rootView, id);
      if (momentWall == null) {
        break missingId;
      }

      id = R.id.sign_title;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.sign_view;
      TextView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.tags_recycler;
      TagFlowLayout tagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecycler == null) {
        break missingId;
      }

      id = R.id.tags_title;
      TextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitle == null) {
        break missingId;
      }

      // Reached only after all 16 views were found; the cast needs a NestedScrollView root.
      return new ProfileStatsBinding((NestedScrollView) rootView, entranceMore, entranceRecycler, entranceTitle, giftWallLevelView, giftWallMore, giftWallRecycler, giftWallTitle, liveRoomTitle, liveRoomView, medalWallGroup, medalWallRecycler, momentWall, signTitle, signView, tagsRecycler, tagsTitle);
    }
    // id still holds the id of the failed lookup; its resource name becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
