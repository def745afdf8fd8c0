/*
 * Binds the room hot level layout, whose views cover a level label, a hot value with its
 * difference and increase icon, an SVGAImageView and a shimmer area. inflate attaches the layout
 * into the supplied parent and passes the parent to bind, so parent becomes the root. bind looks
 * up the ten required ids in a fixed order. It either returns a binding holding all of them or
 * throws naming the first missing id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.module.webview.RoundCornerFrameLayout;

public final class LayoutRoomHotLevelViewBinding implements ViewBinding {
  /**
   * The parent the views were inflated into when created through inflate; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView roomHeatIv;

  @NonNull
  public final RelativeLayout roomHotLevelFrame;

  @NonNull
  public final TypeCompatTextView roomHotLevelTv;

  @NonNull
  public final TypeCompatTextView roomHotValueDiffTv;

  @NonNull
  public final ImageView roomHotValueIncreaseIv;

  @NonNull
  public final RelativeLayout roomHotValueLayout;

  @NonNull
  public final SVGAImageView roomHotValueSvgaIv;

  @NonNull
  public final TypeCompatTextView roomHotValueTv;

  @NonNull
  public final ImageView shimmerIv;

  @NonNull
  public final RoundCornerFrameLayout shimmerView;

  /**
   * Stores the arguments without checks; bind is the path that guarantees each one is non-null.
   */
  public LayoutRoomHotLevelViewBinding(@NonNull View rootView, @NonNull ImageView roomHeatIv,
      @NonNull RelativeLayout roomHotLevelFrame, @NonNull TypeCompatTextView roomHotLevelTv,
      @NonNull TypeCompatTextView roomHotValueDiffTv, @NonNull ImageView roomHotValueIncreaseIv,
      @NonNull RelativeLayout roomHotValueLayout, @NonNull SVGAImageView roomHotValueSvgaIv,
      @NonNull TypeCompatTextView roomHotValueTv, @NonNull ImageView shimmerIv,
      @NonNull RoundCornerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.roomHeatIv = roomHeatIv;
    this.roomHotLevelFrame = roomHotLevelFrame;
    this.roomHotLevelTv = roomHotLevelTv;
    this.roomHotValueDiffTv = roomHotValueDiffTv;
    this.roomHotValueIncreaseIv = roomHotValueIncreaseIv;
    this.roomHotValueLayout = roomHotValueLayout;
    this.roomHotValueSvgaIv = roomHotValueSvgaIv;
    this.roomHotValueTv = roomHotValueTv;
    this.shimmerIv = shimmerIv;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomHotLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since the views must be
    // attached to an existing group for bind to find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument overload attaches to a non-null root and returns that root, so its return
    // value is not needed.
    inflater.inflate(R.layout.layout_room_hot_level_view, parent);
    return bind(parent);
  }

  /**
   * Each lookup's result type is inferred from the local variable, so a view found with the right
   * id but another class raises ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static LayoutRoomHotLevelViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it on the failed id.
    // For example, if shimmer_view is the only one absent, nine lookups succeed and the message
    // names shimmer_view.
    missingId: {
      id = R.id.room_heat_iv;
      ImageView roomHeatIv = ViewBindings.findChildViewById(rootView, id);
      if (roomHeatIv == null) {
        break missingId;
      }

      id = R.id.room_hot_level_frame;
      RelativeLayout roomHotLevelFrame = ViewBindings.findChildViewById(rootView, id);
      if (roomHotLevelFrame == null) {
        break missingId;
      }

      id = R.id.room_hot_level_tv;
      TypeCompatTextView roomHotLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (roomHotLevelTv == null) {
        break missingId;
      }

      id = R.id.room_hot_value_diff_tv;
      TypeCompatTextView roomHotValueDiffTv = ViewBindings.findChildViewById(rootView, id);
      if (roomHotValueDiffTv == null) {
        break missingId;
      }

      id = R.id.room_hot_value_increase_iv;
      ImageView roomHotValueIncreaseIv = ViewBindings.findChildViewById(rootView, id);
      if (roomHotValueIncreaseIv == null) {
        break missingId;
      }

      id = R.id.room_hot_value_layout;
      RelativeLayout roomHotValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomHotValueLayout == null) {
        break missingId;
      }

      id = R.id.room_hot_value_svga_iv;
      SVGAImageView roomHotValueSvgaIv = ViewBindings.findChildViewById(rootView, id);
      if (roomHotValueSvgaIv == null) {
        break missingId;
      }

      id = R.id.room_hot_value_tv;
      TypeCompatTextView roomHotValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roomHotValueTv == null) {
        break missingId;
      }

      id = R.id.shimmer_iv;
      ImageView shimmerIv = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIv == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      RoundCornerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new LayoutRoomHotLevelViewBinding(rootView, roomHeatIv, roomHotLevelFrame,
          roomHotLevelTv, roomHotValueDiffTv, roomHotValueIncreaseIv, roomHotValueLayout,
          roomHotValueSvgaIv, roomHotValueTv, shimmerIv, shimmerView);
    }
    // Turns the stored id into its resource name so the error reads as the layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
