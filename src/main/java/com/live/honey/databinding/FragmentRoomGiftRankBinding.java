/*
 * Holds typed references to the views of the room gift rank layout. This is a SwipeRefreshLayout
 * root holding a ranked item row with cover image, border animation view, rank, name and count
 * texts, plus a list and an empty-state stub. inflate creates the tree and passes its root to
 * bind. bind resolves nine child ids in a fixed order and casts the root once. It throws on the
 * first id it cannot find, so the constructor only ever receives non-null views.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class FragmentRoomGiftRankBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Looked up by the background_view id; only View methods are available without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TypeCompatTextView bottomDescView;

  @NonNull
  public final TypeCompatTextView countView;

  /**
   * Container of the rank row views; it is found under the root by id like the others, so bind
   * does not check that they are nested inside it.
   */
  @NonNull
  public final FrameLayout itemParentView;

  @NonNull
  public final TypeCompatTextView nameView;

  @NonNull
  public final TypeCompatTextView rankView;

  /**
   * The animated border around the room cover, typed as the SVGA player's image view.
   */
  @NonNull
  public final SVGAImageView roomCoverBorderIv;

  @NonNull
  public final ImageView roomCoverIv;

  /**
   * Found by the sc_recycler_view id, the same id the background list and member list bindings use
   * for their lists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, since bind casts the root instead of looking up a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewStub vsEmptyView;

  public FragmentRoomGiftRankBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull View backgroundView, @NonNull TypeCompatTextView bottomDescView,
      @NonNull TypeCompatTextView countView, @NonNull FrameLayout itemParentView,
      @NonNull TypeCompatTextView nameView, @NonNull TypeCompatTextView rankView,
      @NonNull SVGAImageView roomCoverBorderIv, @NonNull ImageView roomCoverIv,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewStub vsEmptyView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomDescView = bottomDescView;
    this.countView = countView;
    this.itemParentView = itemParentView;
    this.nameView = nameView;
    this.rankView = rankView;
    this.roomCoverBorderIv = roomCoverBorderIv;
    this.roomCoverIv = roomCoverIv;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vsEmptyView = vsEmptyView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that a non-null parent only provides layout params; with attachToParent
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_room_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGiftRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first failure decides the reported id; for example,
      // with count_view and rank_view both absent, the exception names count_view.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottom_desc_view;
      TypeCompatTextView bottomDescView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TypeCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.item_parent_view;
      FrameLayout itemParentView = ViewBindings.findChildViewById(rootView, id);
      if (itemParentView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TypeCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.rank_view;
      TypeCompatTextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.room_cover_border_iv;
      SVGAImageView roomCoverBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverBorderIv == null) {
        break missingId;
      }

      id = R.id.room_cover_iv;
      ImageView roomCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverIv == null) {
        break missingId;
      }

      id = R.id.sc_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout fails here with ClassCastException, after all
      // earlier lookups have succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.vs_empty_view;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      return new FragmentRoomGiftRankBinding((SwipeRefreshLayout) rootView, backgroundView,
          bottomDescView, countView, itemParentView, nameView, rankView, roomCoverBorderIv,
          roomCoverIv, recyclerView, swipeRefreshLayout, vsEmptyView);
    }
    // getResourceName gives the full name, as in "com.live.honey:id/room_cover_iv", which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
