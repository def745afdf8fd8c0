/*
 * Binds the three children of the guild voice match entrance layout: an icon and two text views.
 * inflate attaches the layout's views into the caller's parent and binds that parent, so rootView
 * and getRoot refer to the container supplied. bind looks up icon_iv, subtitle_tv and title_tv in
 * that order and throws a NullPointerException naming the first one not found.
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

public final class LayoutGuildVoiceMatchEntranceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TypeCompatTextView subtitleTv;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutGuildVoiceMatchEntranceBinding(@NonNull View rootView, @NonNull ImageView iconIv,
      @NonNull TypeCompatTextView subtitleTv, @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches to parent and returns it; the explicit null check rejects a
   * null parent with the message "parent" before inflating.
   */
  @NonNull
  public static LayoutGuildVoiceMatchEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_guild_voice_match_entrance, parent);
    return bind(parent);
  }

  /**
   * Searches only below rootView, so rootView's own id is not matched; a non-ViewGroup root fails
   * at icon_iv.
   */
  @NonNull
  public static LayoutGuildVoiceMatchEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If subtitle_tv and title_tv are both absent, only subtitle_tv is reported.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TypeCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutGuildVoiceMatchEntranceBinding(rootView, iconIv, subtitleTv, titleTv);
    }
    // The failing id is turned into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
