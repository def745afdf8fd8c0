/*
 * Binds layout_room_user_card_pk_view, merged straight into a caller-supplied parent. inflate
 * attaches the views to parent and hands parent to bind. bind resolves nine required descendants
 * in a fixed order: a background image, a pk image, a progress bar, and a score text, avatar and
 * border image for each of the blue and red sides. All of them, plus the root, are kept as final
 * public fields. Binding stops at the first absent id with a NullPointerException naming it.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.live.component.pk.PKProgressBar;
import com.live.honey.view.SCImageView;

public final class LayoutRoomUserCardPkViewBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or the view given to bind. All nine children are found
   * beneath it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TypeCompatTextView blueScoreTv;

  @NonNull
  public final SCImageView blueUserAvatarIv;

  @NonNull
  public final SCImageView blueUserBorderIv;

  @NonNull
  public final ImageView pkIv;

  @NonNull
  public final PKProgressBar progressBarView;

  @NonNull
  public final TypeCompatTextView redScoreTv;

  @NonNull
  public final SCImageView redUserAvatarIv;

  @NonNull
  public final SCImageView redUserBorderIv;

  /**
   * The constructor takes every view already resolved and runs no checks. Callers that skip bind
   * must supply matching instances themselves.
   */
  public LayoutRoomUserCardPkViewBinding(@NonNull View rootView, @NonNull ImageView bgIv,
      @NonNull TypeCompatTextView blueScoreTv, @NonNull SCImageView blueUserAvatarIv,
      @NonNull SCImageView blueUserBorderIv, @NonNull ImageView pkIv,
      @NonNull PKProgressBar progressBarView, @NonNull TypeCompatTextView redScoreTv,
      @NonNull SCImageView redUserAvatarIv, @NonNull SCImageView redUserBorderIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.blueScoreTv = blueScoreTv;
    this.blueUserAvatarIv = blueUserAvatarIv;
    this.blueUserBorderIv = blueUserBorderIv;
    this.pkIv = pkIv;
    this.progressBarView = progressBarView;
    this.redScoreTv = redScoreTv;
    this.redUserAvatarIv = redUserAvatarIv;
    this.redUserBorderIv = redUserBorderIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomUserCardPkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is needed because @NonNull is not enforced at run time. Without it, a null parent
    // would reach bind and fail there with a less direct error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Each call attaches another copy of the layout's views to the same parent, since this
    // overload adds them whenever the root is non-null.
    inflater.inflate(R.layout.layout_room_user_card_pk_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomUserCardPkViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child to report it below.
    int id;
    // The lookup order decides which id is reported when several are absent: the earliest missing
    // one in this sequence wins. A view of a different class fails at its assignment with
    // ClassCastException instead.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.blue_score_tv;
      TypeCompatTextView blueScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (blueScoreTv == null) {
        break missingId;
      }

      id = R.id.blue_user_avatar_iv;
      SCImageView blueUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (blueUserAvatarIv == null) {
        break missingId;
      }

      id = R.id.blue_user_border_iv;
      SCImageView blueUserBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (blueUserBorderIv == null) {
        break missingId;
      }

      id = R.id.pk_iv;
      ImageView pkIv = ViewBindings.findChildViewById(rootView, id);
      if (pkIv == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      PKProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.red_score_tv;
      TypeCompatTextView redScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (redScoreTv == null) {
        break missingId;
      }

      id = R.id.red_user_avatar_iv;
      SCImageView redUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (redUserAvatarIv == null) {
        break missingId;
      }

      id = R.id.red_user_border_iv;
      SCImageView redUserBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (redUserBorderIv == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views.
      return new LayoutRoomUserCardPkViewBinding(rootView, bgIv, blueScoreTv, blueUserAvatarIv,
          blueUserBorderIv, pkIv, progressBarView, redScoreTv, redUserAvatarIv, redUserBorderIv);
    }
    // Example: bg_iv and blue_score_tv are present but blue_user_avatar_iv is absent. id is left
    // at R.id.blue_user_avatar_iv, giving a message that ends in <package>:id/blue_user_avatar_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
