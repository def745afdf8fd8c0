/*
 * Binds the other-user profile layout: a FrameLayout root with thirty child references, one of
 * which is itself a nested binding for the included profile_info section. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves each id in a fixed order, wraps
 * profile_info through ProfileInfoBinding.bind, and constructs the binding only after every lookup
 * succeeds; the first missing view ends the search with a NullPointerException naming it. Fields
 * are final and set once, so a binding is tied to a single view tree.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Implements ViewBinding so generic code can get the root through getRoot; adding a view to the
 * layout means changing the fields, the constructor and bind together.
 */
public final class ActivityOtherProfileBinding implements ViewBinding {
  /**
   * The same object passed to bind, typed as FrameLayout after the cast there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView back2;

  @NonNull
  public final TextView entranceMore;

  @NonNull
  public final RecyclerView entranceRecycler;

  @NonNull
  public final TextView entranceTitle;

  /**
   * Typed as the app's own GiftWallLevelView, so the layout must declare that class for this id or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final GiftWallLevelView giftWallLevelView;

  @NonNull
  public final RecyclerView giftWallRecycler;

  @NonNull
  public final TextView giftWallTitle;

  @NonNull
  public final TextView liveRoomTitle;

  @NonNull
  public final ProfileRoomInfoView liveRoomView;

  /**
   * medalWallGroup is a LinearLayout while medalWallRecycler is a RecyclerView; both are required,
   * so neither may be left out of the layout.
   */
  @NonNull
  public final LinearLayout medalWallGroup;

  @NonNull
  public final RecyclerView medalWallRecycler;

  @NonNull
  public final ImageView more;

  /**
   * Holds the nested binding built in bind from the profile_info view, not the view itself.
   */
  @NonNull
  public final ProfileInfoBinding profileInfo;

  @NonNull
  public final ProfileMomentEntranceView rootMoment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView signView;

  @NonNull
  public final TagFlowLayout tagsRecycler;

  @NonNull
  public final TextView tagsTitle;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleStatusBar;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView tvMoreWall;

  @NonNull
  public final ImageView userInfoDisLikeIv;

  @NonNull
  public final ImageView userInfoLikeIv;

  @NonNull
  public final TextView userInfoLikeTv;

  @NonNull
  public final FrameLayout userInfoMessageLayout;

  @NonNull
  public final FrameLayout userInfoSuperLikePts;

  @NonNull
  public final TextView userInfoSuperLikeTv;

  /**
   * Arguments are positional and assigned in declaration order; adding or removing a view means
   * matching changes here, to the field list and to the call at the end of bind.
   */
  public ActivityOtherProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull ImageView back2, @NonNull TextView entranceMore, @NonNull RecyclerView entranceRecycler, @NonNull TextView entranceTitle, @NonNull GiftWallLevelView giftWallLevelView, @NonNull RecyclerView giftWallRecycler, @NonNull TextView giftWallTitle, @NonNull TextView liveRoomTitle, @NonNull ProfileRoomInfoView liveRoomView, @NonNull LinearLayout medalWallGroup, @NonNull RecyclerView medalWallRecycler, @NonNull ImageView more, @NonNull ProfileInfoBinding profileInfo, @NonNull ProfileMomentEntranceView rootMoment, @NonNull NestedScrollView scrollView, @NonNull TextView signTitle, @NonNull TextView signView, @NonNull TagFlowLayout tagsRecycler, @NonNull TextView tagsTitle, @NonNull RelativeLayout titleBar, @NonNull View titleStatusBar, @NonNull TextView topName, @NonNull TextView tvMoreWall, @NonNull ImageView userInfoDisLikeIv, @NonNull ImageView userInfoLikeIv, @NonNull TextView userInfoLikeTv, @NonNull FrameLayout userInfoMessageLayout, @NonNull FrameLayout userInfoSuperLikePts, @NonNull TextView userInfoSuperLikeTv) {
    this.rootView = rootView;
    this.back = back;
    this.back2 = back2;
    this.entranceMore = entranceMore;
    this.entranceRecycler = entranceRecycler;
    this.entranceTitle = entranceTitle;
    this.giftWallLevelView = giftWallLevelView;
    this.giftWallRecycler = giftWallRecycler;
    this.giftWallTitle = giftWallTitle;
    this.liveRoomTitle = liveRoomTitle;
    this.liveRoomView = liveRoomView;
    this.medalWallGroup = medalWallGroup;
    this.medalWallRecycler = medalWallRecycler;
    this.more = more;
    this.profileInfo = profileInfo;
    this.rootMoment = rootMoment;
    this.scrollView = scrollView;
    this.signTitle = signTitle;
    this.signView = signView;
    this.tagsRecycler = tagsRecycler;
    this.tagsTitle = tagsTitle;
    this.titleBar = titleBar;
    this.titleStatusBar = titleStatusBar;
    this.topName = topName;
    this.tvMoreWall = tvMoreWall;
    this.userInfoDisLikeIv = userInfoDisLikeIv;
    this.userInfoLikeIv = userInfoLikeIv;
    this.userInfoLikeTv = userInfoLikeTv;
    this.userInfoMessageLayout = userInfoMessageLayout;
    this.userInfoSuperLikePts = userInfoSuperLikePts;
    this.userInfoSuperLikeTv = userInfoSuperLikeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied against any
   * container.
   */
  @NonNull
  public static ActivityOtherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater create parent-suited layout params
    // without attaching; the attach step below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_other_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated and does not inflate anything itself; it returns a
   * complete binding or throws.
   */
  @NonNull
  public static ActivityOtherProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, skipping the
    // return; only a full run of all thirty lookups reaches the constructor.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one here, for example back before more.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back2;
      ImageView back2 = ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }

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

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // profile_info is first fetched as a plain View so its presence is checked under this
      // layout's id before its own contents are bound.
      id = R.id.profile_info;
      View profileInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileInfo == null) {
        break missingId;
      }
      // Any exception thrown by ProfileInfoBinding.bind passes out of this method unchanged, and
      // id is not updated for it.
      ProfileInfoBinding binding_profileInfo = ProfileInfoBinding.bind(profileInfo);

      id = R.id.root_moment;
      ProfileMomentEntranceView rootMoment = ViewBindings.findChildViewById(rootView, id);
      if (rootMoment == null) {
        break missingId;
      }

      // This and several later ids use camel case in R.id (scrollView, topName, userInfoLikeIv),
      // so the constant names must match the layout ids exactly as written.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_status_bar;
      View titleStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (titleStatusBar == null) {
        break missingId;
      }

      id = R.id.topName;
      TextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.tv_more_wall;
      TextView tvMoreWall = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWall == null) {
        break missingId;
      }

      id = R.id.userInfoDisLikeIv;
      ImageView userInfoDisLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDisLikeIv == null) {
        break missingId;
      }

      id = R.id.userInfoLikeIv;
      ImageView userInfoLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLikeIv == null) {
        break missingId;
      }

      id = R.id.userInfoLikeTv;
      TextView userInfoLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLikeTv == null) {
        break missingId;
      }

      id = R.id.userInfoMessageLayout;
      FrameLayout userInfoMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMessageLayout == null) {
        break missingId;
      }

      // Looked up as a FrameLayout, unlike the TextView for userInfoSuperLikeTv, so each type must
      // match its tag in the layout.
      id = R.id.userInfoSuperLikePts;
      FrameLayout userInfoSuperLikePts = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSuperLikePts == null) {
        break missingId;
      }

      // The last required view; once it is found, control leaves the labeled block through the
      // return below.
      id = R.id.userInfoSuperLikeTv;
      TextView userInfoSuperLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSuperLikeTv == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after every lookup, so a wrong root type shows
      // up as ClassCastException rather than a missing-view error.
      return new ActivityOtherProfileBinding((FrameLayout) rootView, back, back2, entranceMore, entranceRecycler, entranceTitle, giftWallLevelView, giftWallRecycler, giftWallTitle, liveRoomTitle, liveRoomView, medalWallGroup, medalWallRecycler, more, binding_profileInfo, rootMoment, scrollView, signTitle, signView, tagsRecycler, tagsTitle, titleBar, titleStatusBar, topName, tvMoreWall, userInfoDisLikeIv, userInfoLikeIv, userInfoLikeTv, userInfoMessageLayout, userInfoSuperLikePts, userInfoSuperLikeTv);
    }
    // Reached only by a break; getResourceName turns the stored id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
