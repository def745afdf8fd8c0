/*
 * Binds the adapter_guild_info layout, a RelativeLayout holding an avatar image, text views for
 * guild name, name, sub-identity, time and uid, a tag image and three LinearLayout groups. Unlike
 * the activity bindings it offers only the three-argument inflate, so callers always supply the
 * parent and attach flag. inflate passes the new root to bind, which resolves ten required ids in
 * a fixed order and throws a NullPointerException naming the first one absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class AdapterGuildInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SCImageView avatarIv;

  @NonNull
  public final TypeCompatTextView guildNameTv;

  @NonNull
  public final ImageView guildTagIv;

  @NonNull
  public final LinearLayout identityView;

  @NonNull
  public final TypeCompatTextView nameTv;

  @NonNull
  public final TypeCompatTextView subIdentityTv;

  @NonNull
  public final TypeCompatTextView timeTv;

  @NonNull
  public final TypeCompatTextView uidTv;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final LinearLayout userInfoView;

  /**
   * Takes views already resolved and assigns them without checks, so direct callers must pass the
   * right non-null views.
   */
  public AdapterGuildInfoBinding(@NonNull RelativeLayout rootView, @NonNull SCImageView avatarIv,
      @NonNull TypeCompatTextView guildNameTv, @NonNull ImageView guildTagIv,
      @NonNull LinearLayout identityView, @NonNull TypeCompatTextView nameTv,
      @NonNull TypeCompatTextView subIdentityTv, @NonNull TypeCompatTextView timeTv,
      @NonNull TypeCompatTextView uidTv, @NonNull LinearLayout userInfo,
      @NonNull LinearLayout userInfoView) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.guildNameTv = guildNameTv;
    this.guildTagIv = guildTagIv;
    this.identityView = identityView;
    this.nameTv = nameTv;
    this.subIdentityTv = subIdentityTv;
    this.timeTv = timeTv;
    this.uidTv = uidTv;
    this.userInfo = userInfo;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGuildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from the parent
    // while leaving attachment to the flag check below.
    View root = inflater.inflate(R.layout.adapter_guild_info, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGuildInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow field order from avatar_iv to user_info_view; for example, with every view
    // present except time_tv, the seventh lookup breaks with id equal to R.id.time_tv, and uid_tv,
    // user_info and user_info_view are never searched.
    missingId: {
      id = R.id.avatar_iv;
      SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.guild_name_tv;
      TypeCompatTextView guildNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guildNameTv == null) {
        break missingId;
      }

      id = R.id.guild_tag_iv;
      ImageView guildTagIv = ViewBindings.findChildViewById(rootView, id);
      if (guildTagIv == null) {
        break missingId;
      }

      id = R.id.identity_view;
      LinearLayout identityView = ViewBindings.findChildViewById(rootView, id);
      if (identityView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TypeCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sub_identity_tv;
      TypeCompatTextView subIdentityTv = ViewBindings.findChildViewById(rootView, id);
      if (subIdentityTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TypeCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.uid_tv;
      TypeCompatTextView uidTv = ViewBindings.findChildViewById(rootView, id);
      if (uidTv == null) {
        break missingId;
      }

      // user_info and user_info_view are distinct ids, each required on its own.
      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      LinearLayout userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root cast fails if the layout
      // root is not a RelativeLayout.
      return new AdapterGuildInfoBinding((RelativeLayout) rootView, avatarIv, guildNameTv,
          guildTagIv, identityView, nameTv, subIdentityTv, timeTv, uidTv, userInfo, userInfoView);
    }
    // getResourceName yields text of the form package:id/entry, so the message names the missing
    // id, for example time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
