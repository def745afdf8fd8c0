/*
 * Binds layout_following_moment_entrance_view into a caller-supplied parent. inflate adds the
 * layout's views straight to that parent and then binds against the parent, so the parent becomes
 * the binding's root. bind requires five image views in a set order and throws a
 * NullPointerException naming the first one it cannot find. There is no attachToParent flag and no
 * separate root view.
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
import com.live.honey.view.RtlImageView;
import com.live.honey.view.SCImageView;

public final class LayoutFollowingMomentEntranceViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RtlImageView arrowIv;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SCImageView newFeedIv;

  @NonNull
  public final ImageView newFeedRedIv;

  public LayoutFollowingMomentEntranceViewBinding(@NonNull View rootView,
      @NonNull RtlImageView arrowIv, @NonNull ImageView cameraIv, @NonNull ImageView iv,
      @NonNull SCImageView newFeedIv, @NonNull ImageView newFeedRedIv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.cameraIv = cameraIv;
    this.iv = iv;
    this.newFeedIv = newFeedIv;
    this.newFeedRedIv = newFeedRedIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowingMomentEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it becomes the root. The explicit check fails fast with the
    // message parent instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no further addView is
    // needed.
    inflater.inflate(R.layout.layout_following_moment_entrance_view, parent);
    // Binding the parent rather than the inflate result means lookups cover all of parent's
    // descendants, including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static LayoutFollowingMomentEntranceViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      // The ids mix snake_case and camelCase; each must match the layout exactly, or the exception
      // names that id.
      id = R.id.moment_entrance_arrow_iv;
      RtlImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.momentEntranceCameraIv;
      ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.moment_entrance_iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.momentEntranceNewFeedIv;
      SCImageView newFeedIv = ViewBindings.findChildViewById(rootView, id);
      if (newFeedIv == null) {
        break missingId;
      }

      id = R.id.momentEntranceNewFeedRedIv;
      ImageView newFeedRedIv = ViewBindings.findChildViewById(rootView, id);
      if (newFeedRedIv == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view passed to bind is accepted as
      // the root.
      return new LayoutFollowingMomentEntranceViewBinding(rootView, arrowIv, cameraIv, iv,
          newFeedIv, newFeedRedIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
