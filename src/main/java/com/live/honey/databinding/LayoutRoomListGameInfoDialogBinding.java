/*
 * Binds the game info dialog layout in the room list: a ConstraintLayout root holding a
 * background, a title area, a close icon, a quick start container and a RecyclerView. inflate
 * builds a standalone root, optionally adds it to the given parent, then binds it. bind requires
 * all eight child ids and throws naming the first missing one. The binding keeps only final
 * references and no other state.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutRoomListGameInfoDialogBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it receives to ConstraintLayout, so any other root class
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout background;

  /**
   * Declared as a plain View, so any view class under bottom_bg_view satisfies the lookup.
   */
  @NonNull
  public final View bottomBgView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout quickStartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout titleBgFl;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutRoomListGameInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout background, @NonNull View bottomBgView, @NonNull ImageView closeIv,
      @NonNull LinearLayout quickStartView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout titleBgFl, @NonNull RelativeLayout titleRl,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.background = background;
    this.bottomBgView = bottomBgView;
    this.closeIv = closeIv;
    this.quickStartView = quickStartView;
    this.recyclerView = recyclerView;
    this.titleBgFl = titleBgFl;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomListGameInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout parameters only; the third argument false keeps inflation from
    // attaching, so attachment can be decided by attachToParent.
    View root = inflater.inflate(R.layout.layout_room_list_game_info_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomListGameInfoDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when one returns null the labeled block is left and
    // this value identifies the missing view. For example, a missing close_iv after background and
    // bottom_bg_view resolved yields a message naming close_iv.
    int id;
    missingId: {
      id = R.id.background;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_bg_view;
      View bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.quick_start_view;
      LinearLayout quickStartView = ViewBindings.findChildViewById(rootView, id);
      if (quickStartView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bg_fl;
      FrameLayout titleBgFl = ViewBindings.findChildViewById(rootView, id);
      if (titleBgFl == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All eight children resolved; the root cast happens only now, after the lookups.
      return new LayoutRoomListGameInfoDialogBinding((ConstraintLayout) rootView, background,
          bottomBgView, closeIv, quickStartView, recyclerView, titleBgFl, titleRl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
