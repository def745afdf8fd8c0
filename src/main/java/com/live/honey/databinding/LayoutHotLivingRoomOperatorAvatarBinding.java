/*
 * Binds the operator avatar layout, which has a border image, an SCImageView avatar, a rank border
 * image and a rank image, to one root. inflate attaches the layout to the parent and binds against
 * that parent. bind resolves the four ids in order and throws as soon as one is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LayoutHotLivingRoomOperatorAvatarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView avatarBorderIv;

  @NonNull
  public final SCImageView avatarIv;

  @NonNull
  public final ImageView rankBorderIv;

  @NonNull
  public final ImageView rankIv;

  public LayoutHotLivingRoomOperatorAvatarBinding(@NonNull View rootView,
      @NonNull ImageView avatarBorderIv, @NonNull SCImageView avatarIv,
      @NonNull ImageView rankBorderIv, @NonNull ImageView rankIv) {
    this.rootView = rootView;
    this.avatarBorderIv = avatarBorderIv;
    this.avatarIv = avatarIv;
    this.rankBorderIv = rankBorderIv;
    this.rankIv = rankIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotLivingRoomOperatorAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the inflated views are attached to parent, the returned binding's root is parent
    // itself.
    inflater.inflate(R.layout.layout_hot_living_room_operator_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHotLivingRoomOperatorAvatarBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path after the labeled block knows
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.avatarBorderIv;
      ImageView avatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderIv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.rankBorderIv;
      ImageView rankBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (rankBorderIv == null) {
        break missingId;
      }

      id = R.id.rankIv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      return new LayoutHotLivingRoomOperatorAvatarBinding(rootView, avatarBorderIv, avatarIv,
          rankBorderIv, rankIv);
    }
    // Example: if avatarIv cannot be found, id is R.id.avatarIv at the break, so the exception
    // names that resource even when rankBorderIv and rankIv are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
