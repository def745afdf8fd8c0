/*
 * Binds a room card made of a background and an avatar border of type SVGARVImageView, an avatar
 * image, a lock icon with a separate shadow image, and a tag text view. inflate attaches the
 * layout's children to a caller-supplied parent and binds that parent, so the parent is the root.
 * bind checks the six children in declaration order and throws for the first one it cannot find.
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
import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LayoutMomentLivingRoomViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * avatarBorderIv and bgIv share the type SVGARVImageView, while avatarIv is a different image
   * type. Each found view is cast to the declared type on assignment in bind, so a layout with
   * another view class under these ids fails with ClassCastException.
   */
  @NonNull
  public final SVGARVImageView avatarBorderIv;

  @NonNull
  public final SCImageView avatarIv;

  @NonNull
  public final SVGARVImageView bgIv;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final ImageView lockShadow;

  @NonNull
  public final TypeCompatTextView tagTv;

  /**
   * The constructor takes the six children in the same order bind finds them; lockIv and
   * lockShadow are both ImageView, so their positions must not be swapped.
   */
  public LayoutMomentLivingRoomViewBinding(@NonNull View rootView,
      @NonNull SVGARVImageView avatarBorderIv, @NonNull SCImageView avatarIv,
      @NonNull SVGARVImageView bgIv, @NonNull ImageView lockIv, @NonNull ImageView lockShadow,
      @NonNull TypeCompatTextView tagTv) {
    this.rootView = rootView;
    this.avatarBorderIv = avatarBorderIv;
    this.avatarIv = avatarIv;
    this.bgIv = bgIv;
    this.lockIv = lockIv;
    this.lockShadow = lockShadow;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentLivingRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_moment_living_room_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentLivingRoomViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Example: a parent missing only lockShadow passes the first four checks and breaks at the
    // fifth with id equal to R.id.lockShadow, so tagTv is not checked and the message names
    // lockShadow.
    missingId: {
      id = R.id.avatarBorderIv;
      SVGARVImageView avatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderIv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      SVGARVImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.lockIv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.lockShadow;
      ImageView lockShadow = ViewBindings.findChildViewById(rootView, id);
      if (lockShadow == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TypeCompatTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      return new LayoutMomentLivingRoomViewBinding(rootView, avatarBorderIv, avatarIv, bgIv, lockIv,
          lockShadow, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
