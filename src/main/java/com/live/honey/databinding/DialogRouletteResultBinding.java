/*
 * Exposes the root ConstraintLayout of dialog_roulette_result together with fourteen required
 * descendants. These include image and text views, two RecyclerViews, two LinearLayout containers,
 * an SVGA animation view and a TypeStrokeTextView. inflate builds the tree from that layout,
 * attaches it to the given parent only when asked, and returns what bind produces for the new
 * root. bind checks the fourteen ids one after another and either returns a binding holding every
 * view or throws a NullPointerException naming the first id not found, so no field of a returned
 * binding is null.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class DialogRouletteResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; all fourteen other fields were
   * found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SCImageView avatarView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TypeCompatTextView countdownDismissTv;

  @NonNull
  public final TypeCompatTextView resultDescTv;

  @NonNull
  public final ImageView resultViewBg;

  /**
   * Found by reward_recyclerview; userRecyclerview is a separate RecyclerView found by its own id,
   * user_recyclerview.
   */
  @NonNull
  public final RecyclerView rewardRecyclerview;

  @NonNull
  public final LinearLayout sendGiftView;

  @NonNull
  public final RecyclerView userRecyclerview;

  @NonNull
  public final SVGAImageView wheelResultWinnerAvatarSvga;

  @NonNull
  public final LinearLayout wheelResultWinnerOperateView;

  @NonNull
  public final TypeStrokeTextView wheelWinnerTitleTv;

  @NonNull
  public final TypeCompatTextView winnerNameView;

  @NonNull
  public final TypeCompatTextView winnerSendGiftCountTv;

  @NonNull
  public final ImageView winnerSendGiftIv;

  /**
   * Argument order must match the call in bind. Many parameters share a type: three ImageView,
   * four TypeCompatTextView, two RecyclerView and two LinearLayout. A swapped pair would therefore
   * compile and bind a field to the wrong view.
   */
  public DialogRouletteResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCImageView avatarView, @NonNull ImageView closeView,
      @NonNull TypeCompatTextView countdownDismissTv, @NonNull TypeCompatTextView resultDescTv,
      @NonNull ImageView resultViewBg, @NonNull RecyclerView rewardRecyclerview,
      @NonNull LinearLayout sendGiftView, @NonNull RecyclerView userRecyclerview,
      @NonNull SVGAImageView wheelResultWinnerAvatarSvga,
      @NonNull LinearLayout wheelResultWinnerOperateView,
      @NonNull TypeStrokeTextView wheelWinnerTitleTv, @NonNull TypeCompatTextView winnerNameView,
      @NonNull TypeCompatTextView winnerSendGiftCountTv, @NonNull ImageView winnerSendGiftIv) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.closeView = closeView;
    this.countdownDismissTv = countdownDismissTv;
    this.resultDescTv = resultDescTv;
    this.resultViewBg = resultViewBg;
    this.rewardRecyclerview = rewardRecyclerview;
    this.sendGiftView = sendGiftView;
    this.userRecyclerview = userRecyclerview;
    this.wheelResultWinnerAvatarSvga = wheelResultWinnerAvatarSvga;
    this.wheelResultWinnerOperateView = wheelResultWinnerOperateView;
    this.wheelWinnerTitleTv = wheelWinnerTitleTv;
    this.winnerNameView = winnerNameView;
    this.winnerSendGiftCountTv = winnerSendGiftCountTv;
    this.winnerSendGiftIv = winnerSendGiftIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouletteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; the parent
    // only contributes layout parameters here.
    View root = inflater.inflate(R.layout.dialog_roulette_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouletteResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it identifies exactly the missing view;
    // lookups after that point do not run.
    missingId: {
      id = R.id.avatar_view;
      SCImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.countdown_dismiss_tv;
      TypeCompatTextView countdownDismissTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownDismissTv == null) {
        break missingId;
      }

      id = R.id.result_desc_tv;
      TypeCompatTextView resultDescTv = ViewBindings.findChildViewById(rootView, id);
      if (resultDescTv == null) {
        break missingId;
      }

      id = R.id.result_view_bg;
      ImageView resultViewBg = ViewBindings.findChildViewById(rootView, id);
      if (resultViewBg == null) {
        break missingId;
      }

      id = R.id.reward_recyclerview;
      RecyclerView rewardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecyclerview == null) {
        break missingId;
      }

      id = R.id.send_gift_view;
      LinearLayout sendGiftView = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftView == null) {
        break missingId;
      }

      id = R.id.user_recyclerview;
      RecyclerView userRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerview == null) {
        break missingId;
      }

      id = R.id.wheel_result_winner_avatar_svga;
      SVGAImageView wheelResultWinnerAvatarSvga = ViewBindings.findChildViewById(rootView, id);
      if (wheelResultWinnerAvatarSvga == null) {
        break missingId;
      }

      id = R.id.wheel_result_winner_operate_view;
      LinearLayout wheelResultWinnerOperateView = ViewBindings.findChildViewById(rootView, id);
      if (wheelResultWinnerOperateView == null) {
        break missingId;
      }

      id = R.id.wheel_winner_title_tv;
      TypeStrokeTextView wheelWinnerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wheelWinnerTitleTv == null) {
        break missingId;
      }

      id = R.id.winner_name_view;
      TypeCompatTextView winnerNameView = ViewBindings.findChildViewById(rootView, id);
      if (winnerNameView == null) {
        break missingId;
      }

      id = R.id.winner_send_gift_count_tv;
      TypeCompatTextView winnerSendGiftCountTv = ViewBindings.findChildViewById(rootView, id);
      if (winnerSendGiftCountTv == null) {
        break missingId;
      }

      id = R.id.winner_send_gift_iv;
      ImageView winnerSendGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (winnerSendGiftIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown even though all fourteen lookups passed.
      return new DialogRouletteResultBinding((ConstraintLayout) rootView, avatarView, closeView,
          countdownDismissTv, resultDescTv, resultViewBg, rewardRecyclerview, sendGiftView,
          userRecyclerview, wheelResultWinnerAvatarSvga, wheelResultWinnerOperateView,
          wheelWinnerTitleTv, winnerNameView, winnerSendGiftCountTv, winnerSendGiftIv);
    }
    // Example: if avatar_view through send_gift_view are found but user_recyclerview is not,
    // checking stops at the eighth lookup. The exception text then ends with the resource name for
    // user_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
