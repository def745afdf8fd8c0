/*
 * Binds the small match-success dialog layout, whose root is a LinearLayout, to fifteen child
 * views plus a nested binding for a sixteenth, the status-bar edge view. inflate builds the
 * layout's own root without attaching it, attaches it to parent only on request, and hands it to
 * bind. bind looks up each child ID in declaration order and breaks to a single error path on the
 * first one not found. The status-bar edge child is also wrapped by
 * LayoutStatusBarEdgeViewBinding.bind before the remaining lookups continue.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.match.view.LivingRoomView;
import com.live.honey.view.SCImageView;

public final class LayoutSmallDialogMatchSuccessBinding implements ViewBinding {
  /**
   * The outer LinearLayout passed to bind; it is distinct from rootLayout, which is a child whose
   * ID happens to be rootView.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout avatarFrameView;

  @NonNull
  public final SCImageView avatarMatchIv;

  @NonNull
  public final RelativeLayout btnFrameView;

  @NonNull
  public final ImageView btnIv;

  @NonNull
  public final TypeCompatTextView btnTextTv;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TypeCompatTextView buttonTv;

  @NonNull
  public final LivingRoomView liveRoomView;

  /**
   * The child found by R.id.rootView, a RelativeLayout inside the outer root; bind names its local
   * rootView_ so that it does not shadow the parameter.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * This is not a raw view but the binding that LayoutStatusBarEdgeViewBinding.bind produces for
   * the child with ID status_bar_edge_view.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

  @NonNull
  public final ImageView superLikeFrame;

  @NonNull
  public final ImageView superLikeIv;

  @NonNull
  public final TypeCompatTextView superLikeSubTitle;

  @NonNull
  public final TypeCompatTextView superLikeTitle;

  @NonNull
  public final ImageView superlikeTagIv;

  @NonNull
  public final LinearLayout textFrameView;

  public LayoutSmallDialogMatchSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout avatarFrameView, @NonNull SCImageView avatarMatchIv,
      @NonNull RelativeLayout btnFrameView, @NonNull ImageView btnIv,
      @NonNull TypeCompatTextView btnTextTv, @NonNull LinearLayout btnView,
      @NonNull TypeCompatTextView buttonTv, @NonNull LivingRoomView liveRoomView,
      @NonNull RelativeLayout rootLayout, @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView,
      @NonNull ImageView superLikeFrame, @NonNull ImageView superLikeIv,
      @NonNull TypeCompatTextView superLikeSubTitle, @NonNull TypeCompatTextView superLikeTitle,
      @NonNull ImageView superlikeTagIv, @NonNull LinearLayout textFrameView) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.avatarMatchIv = avatarMatchIv;
    this.btnFrameView = btnFrameView;
    this.btnIv = btnIv;
    this.btnTextTv = btnTextTv;
    this.btnView = btnView;
    this.buttonTv = buttonTv;
    this.liveRoomView = liveRoomView;
    this.rootLayout = rootLayout;
    this.statusBarEdgeView = statusBarEdgeView;
    this.superLikeFrame = superLikeFrame;
    this.superLikeIv = superLikeIv;
    this.superLikeSubTitle = superLikeSubTitle;
    this.superLikeTitle = superLikeTitle;
    this.superlikeTagIv = superlikeTagIv;
    this.textFrameView = textFrameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallDialogMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new LinearLayout itself and uses parent only
    // for layout parameters, so bind receives the layout's real root.
    View root = inflater.inflate(R.layout.layout_small_dialog_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallDialogMatchSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first; a break leaves id equal to the first required ID that could
    // not be found, and the code after the block turns it into a message.
    missingId: {
      id = R.id.avatar_frame_view;
      ConstraintLayout avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.avatarMatchIv;
      SCImageView avatarMatchIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarMatchIv == null) {
        break missingId;
      }

      id = R.id.btn_frame_view;
      RelativeLayout btnFrameView = ViewBindings.findChildViewById(rootView, id);
      if (btnFrameView == null) {
        break missingId;
      }

      id = R.id.btnIv;
      ImageView btnIv = ViewBindings.findChildViewById(rootView, id);
      if (btnIv == null) {
        break missingId;
      }

      id = R.id.btnTextTv;
      TypeCompatTextView btnTextTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTextTv == null) {
        break missingId;
      }

      id = R.id.btnView;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.buttonTv;
      TypeCompatTextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.liveRoomView;
      LivingRoomView liveRoomView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this child apart from the rootView parameter, which the
      // later lookups and the cast in the constructor call still need.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.status_bar_edge_view;
      // Looked up as a plain View because the nested binding, not this class, decides its concrete
      // type.
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      // The nested bind casts the child to FrameLayout, so a status_bar_edge_view of another type
      // fails here with ClassCastException rather than through the missing-ID path; this call does
      // not change id.
      LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

      id = R.id.superLikeFrame;
      ImageView superLikeFrame = ViewBindings.findChildViewById(rootView, id);
      if (superLikeFrame == null) {
        break missingId;
      }

      id = R.id.superLikeIv;
      ImageView superLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (superLikeIv == null) {
        break missingId;
      }

      id = R.id.superLikeSubTitle;
      TypeCompatTextView superLikeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (superLikeSubTitle == null) {
        break missingId;
      }

      id = R.id.superLikeTitle;
      TypeCompatTextView superLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (superLikeTitle == null) {
        break missingId;
      }

      id = R.id.superlike_tag_iv;
      ImageView superlikeTagIv = ViewBindings.findChildViewById(rootView, id);
      if (superlikeTagIv == null) {
        break missingId;
      }

      id = R.id.text_frame_view;
      LinearLayout textFrameView = ViewBindings.findChildViewById(rootView, id);
      if (textFrameView == null) {
        break missingId;
      }

      // The outer root is cast to LinearLayout only after all lookups pass; a root of another type
      // throws ClassCastException here.
      return new LayoutSmallDialogMatchSuccessBinding((LinearLayout) rootView, avatarFrameView,
          avatarMatchIv, btnFrameView, btnIv, btnTextTv, btnView, buttonTv, liveRoomView, rootView_,
          binding_statusBarEdgeView, superLikeFrame, superLikeIv, superLikeSubTitle, superLikeTitle,
          superlikeTagIv, textFrameView);
    }
    // Example: if every view is present except superLikeTitle, the checks stop at that step and
    // the message ends with the resource name of R.id.superLikeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
