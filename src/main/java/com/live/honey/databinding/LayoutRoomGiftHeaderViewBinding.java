/*
 * Binds the room gift header layout, which holds three header item views and a guideline. inflate
 * attaches the layout into the given parent and binds against that parent. bind requires all four
 * ids and throws naming the first absent one.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.rank.view.RankRoomGiftHeaderItemView;

public final class LayoutRoomGiftHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RankRoomGiftHeaderItemView rankOneView;

  @NonNull
  public final RankRoomGiftHeaderItemView rankThreeView;

  @NonNull
  public final RankRoomGiftHeaderItemView rankTwoView;

  /**
   * Parameter order is one, three, two rather than one, two, three; all three share a type, so
   * swapping rankThreeView and rankTwoView here compiles but binds them to the wrong fields.
   */
  public LayoutRoomGiftHeaderViewBinding(@NonNull View rootView, @NonNull Guideline guideLine,
      @NonNull RankRoomGiftHeaderItemView rankOneView,
      @NonNull RankRoomGiftHeaderItemView rankThreeView,
      @NonNull RankRoomGiftHeaderItemView rankTwoView) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.rankOneView = rankOneView;
    this.rankThreeView = rankThreeView;
    this.rankTwoView = rankTwoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGiftHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so parent itself becomes the binding's root returned
    // by getRoot.
    inflater.inflate(R.layout.layout_room_gift_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomGiftHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the earliest
      // one, starting with guideLine.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.rankOneView;
      RankRoomGiftHeaderItemView rankOneView = ViewBindings.findChildViewById(rootView, id);
      if (rankOneView == null) {
        break missingId;
      }

      id = R.id.rankThreeView;
      RankRoomGiftHeaderItemView rankThreeView = ViewBindings.findChildViewById(rootView, id);
      if (rankThreeView == null) {
        break missingId;
      }

      id = R.id.rankTwoView;
      RankRoomGiftHeaderItemView rankTwoView = ViewBindings.findChildViewById(rootView, id);
      if (rankTwoView == null) {
        break missingId;
      }

      return new LayoutRoomGiftHeaderViewBinding(rootView, guideLine, rankOneView, rankThreeView,
          rankTwoView);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
