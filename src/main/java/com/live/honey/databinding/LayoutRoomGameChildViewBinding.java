/*
 * Binds the children of the room game child view, covering coins, recharge, game text and list
 * views, to typed fields for a layout inflated directly into a container. inflate adds the
 * layout's views to the supplied parent and binds that parent, so getRoot yields the caller's
 * container. bind requires nine children and checks them in a fixed order. It constructs the
 * binding only when every one is found; otherwise it throws a NullPointerException with the first
 * missing ID's resource name.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.RtlImageView;

public final class LayoutRoomGameChildViewBinding implements ViewBinding {
  /**
   * Whatever view bind received, kept without a cast; after inflate this is the parent container,
   * not a root specific to this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TypeCompatTextView coinsText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TypeCompatTextView gameTitleText;

  @NonNull
  public final TypeCompatTextView gameText;

  @NonNull
  public final TypeCompatTextView rechargeText;

  @NonNull
  public final LinearLayout rechargeViewLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed as RtlImageView, so the view at R.id.right_iv must be that class for the cast implied by
   * the generic lookup to succeed.
   */
  @NonNull
  public final RtlImageView rightImage;

  @NonNull
  public final LinearLayout startLayout;

  public LayoutRoomGameChildViewBinding(@NonNull View rootView,
      @NonNull TypeCompatTextView coinsText, @NonNull View dividerView,
      @NonNull TypeCompatTextView gameTitleText, @NonNull TypeCompatTextView gameText,
      @NonNull TypeCompatTextView rechargeText, @NonNull LinearLayout rechargeViewLayout,
      @NonNull RecyclerView recycleView, @NonNull RtlImageView rightImage,
      @NonNull LinearLayout startLayout) {
    this.rootView = rootView;
    this.coinsText = coinsText;
    this.dividerView = dividerView;
    this.gameTitleText = gameTitleText;
    this.gameText = gameText;
    this.rechargeText = rechargeText;
    this.rechargeViewLayout = rechargeViewLayout;
    this.recycleView = recycleView;
    this.rightImage = rightImage;
    this.startLayout = startLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGameChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent"; this layout cannot be inflated without a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, so bind below finds them as
    // parent's children.
    inflater.inflate(R.layout.layout_room_game_child_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomGameChildViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // id is reassigned before every lookup so the code after the block knows which child was
    // missing; e.g. a layout lacking both recharge_tv and right_iv reports recharge_tv, the
    // earlier of the two.
    missingId: {
      id = R.id.coins_tv;
      TypeCompatTextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.game_title;
      TypeCompatTextView gameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleText == null) {
        break missingId;
      }

      id = R.id.game_tv;
      TypeCompatTextView gameText = ViewBindings.findChildViewById(rootView, id);
      if (gameText == null) {
        break missingId;
      }

      id = R.id.recharge_tv;
      TypeCompatTextView rechargeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeText == null) {
        break missingId;
      }

      id = R.id.recharge_view_ll;
      LinearLayout rechargeViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeViewLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.right_iv;
      RtlImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.start_ll;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      return new LayoutRoomGameChildViewBinding(rootView, coinsText, dividerView, gameTitleText,
          gameText, rechargeText, rechargeViewLayout, recycleView, rightImage, startLayout);
    }
    // Converts the numeric ID to its resource name for the message; it runs only after a break,
    // since a full match returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
