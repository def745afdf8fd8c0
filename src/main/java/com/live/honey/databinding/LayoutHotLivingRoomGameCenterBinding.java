/*
 * Binds a RelativeLayout-rooted block with eight required children: a divider, an exchange
 * LinearLayout, four TypeCompatTextViews for titles and coin/exchange texts, a RecyclerView and an
 * RtlImageView. inflate inflates detached, optionally adds the result to parent, and hands the new
 * root to bind. bind resolves the children by id in constructor order and casts the root to
 * RelativeLayout. It throws a NullPointerException naming the first id it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.RtlImageView;

public final class LayoutHotLivingRoomGameCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout exchangeLayout;

  @NonNull
  public final TypeCompatTextView exchangeText;

  @NonNull
  public final TypeCompatTextView gameCoinText;

  @NonNull
  public final TypeCompatTextView gameTitle;

  @NonNull
  public final TypeCompatTextView gameText;

  /**
   * bind only finds this list. No adapter or layout manager is attached here, so the user of the
   * binding must supply both before any items can show.
   */
  @NonNull
  public final RecyclerView operatorList;

  @NonNull
  public final RtlImageView rightIcon;

  /**
   * Stores the given views without checks. bind is the path that guarantees each of them was found
   * under the root.
   */
  public LayoutHotLivingRoomGameCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull LinearLayout exchangeLayout,
      @NonNull TypeCompatTextView exchangeText, @NonNull TypeCompatTextView gameCoinText,
      @NonNull TypeCompatTextView gameTitle, @NonNull TypeCompatTextView gameText,
      @NonNull RecyclerView operatorList, @NonNull RtlImageView rightIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.exchangeLayout = exchangeLayout;
    this.exchangeText = exchangeText;
    this.gameCoinText = gameCoinText;
    this.gameTitle = gameTitle;
    this.gameText = gameText;
    this.operatorList = operatorList;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotLivingRoomGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only for layout params. Attaching
    // happens below through addView, and the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_hot_living_room_game_center, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Several field names differ from their ids: exchangeLayout comes from exchangeLL, exchangeText
   * from exchange_tv, gameText from game_tv and rightIcon from right_iv. Search by id when tracing
   * a field back to the layout.
   */
  @NonNull
  public static LayoutHotLivingRoomGameCenterBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; a missing one ends the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exchangeLL;
      LinearLayout exchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLayout == null) {
        break missingId;
      }

      id = R.id.exchange_tv;
      TypeCompatTextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.gameCoinTv;
      TypeCompatTextView gameCoinText = ViewBindings.findChildViewById(rootView, id);
      if (gameCoinText == null) {
        break missingId;
      }

      id = R.id.game_title;
      TypeCompatTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.game_tv;
      TypeCompatTextView gameText = ViewBindings.findChildViewById(rootView, id);
      if (gameText == null) {
        break missingId;
      }

      id = R.id.operator_rv;
      RecyclerView operatorList = ViewBindings.findChildViewById(rootView, id);
      if (operatorList == null) {
        break missingId;
      }

      id = R.id.right_iv;
      RtlImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast still requires the root to be a
      // RelativeLayout, and if it is not, a ClassCastException replaces the usual missing-view
      // error.
      return new LayoutHotLivingRoomGameCenterBinding((RelativeLayout) rootView, divider,
          exchangeLayout, exchangeText, gameCoinText, gameTitle, gameText, operatorList, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
