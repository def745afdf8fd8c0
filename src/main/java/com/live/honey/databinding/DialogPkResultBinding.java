/*
 * Binds the dialog_pk_result tree, a ConstraintLayout root, into fourteen final child fields.
 * These are two parallel blue and red sets, each an empty-state LinearLayout, a diamond count text
 * and a RecyclerView, plus close and side icons, an animation image, a subtitle row, an inner
 * result ConstraintLayout, a progress bar and a stroked header text. inflate creates the tree and
 * passes it to bind. bind resolves all fourteen children by ID in alphabetical order and returns a
 * binding only when every one is found; otherwise it throws, naming the first ID that failed.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.live.honey.R;

/**
 * Every field is final and set once by the constructor; the binding keeps no other state.
 */
public final class DialogPkResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blueEmptyView;

  @NonNull
  public final TypeCompatTextView blueGroupDiamondView;

  @NonNull
  public final RecyclerView blueRecyclerview;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView pkResultAnimView;

  @NonNull
  public final LinearLayout pkResultSubtitle;

  /**
   * pkResultView is a ConstraintLayout found among the root's descendants, so it is a different
   * view from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout pkResultView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout redEmptyView;

  @NonNull
  public final TypeCompatTextView redGroupDiamondView;

  @NonNull
  public final RecyclerView redRecyclerview;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TypeStrokeTextView winHeaderTextView;

  /**
   * Many of the fifteen parameters share a type: four ImageViews, three LinearLayouts and two each
   * of RecyclerView, TypeCompatTextView and ConstraintLayout. bind passes them positionally, so
   * reordering parameters here without changing bind to match would compile and bind the wrong
   * views.
   */
  public DialogPkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blueEmptyView, @NonNull TypeCompatTextView blueGroupDiamondView,
      @NonNull RecyclerView blueRecyclerview, @NonNull ImageView closeView,
      @NonNull ImageView leftIv, @NonNull ImageView pkResultAnimView,
      @NonNull LinearLayout pkResultSubtitle, @NonNull ConstraintLayout pkResultView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout redEmptyView,
      @NonNull TypeCompatTextView redGroupDiamondView, @NonNull RecyclerView redRecyclerview,
      @NonNull ImageView rightIv, @NonNull TypeStrokeTextView winHeaderTextView) {
    this.rootView = rootView;
    this.blueEmptyView = blueEmptyView;
    this.blueGroupDiamondView = blueGroupDiamondView;
    this.blueRecyclerview = blueRecyclerview;
    this.closeView = closeView;
    this.leftIv = leftIv;
    this.pkResultAnimView = pkResultAnimView;
    this.pkResultSubtitle = pkResultSubtitle;
    this.pkResultView = pkResultView;
    this.progressBar = progressBar;
    this.redEmptyView = redEmptyView;
    this.redGroupDiamondView = redGroupDiamondView;
    this.redRecyclerview = redRecyclerview;
    this.rightIv = rightIv;
    this.winHeaderTextView = winHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only supplies layout params; addView attaches it
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.blue_empty_view;
      LinearLayout blueEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (blueEmptyView == null) {
        break missingId;
      }

      id = R.id.blue_group_diamond_view;
      TypeCompatTextView blueGroupDiamondView = ViewBindings.findChildViewById(rootView, id);
      if (blueGroupDiamondView == null) {
        break missingId;
      }

      id = R.id.blue_recyclerview;
      RecyclerView blueRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (blueRecyclerview == null) {
        break missingId;
      }

      // This layout's close control uses the snake-case ID close_view, while the open-notification
      // binding looks up closeView, so the two IDs are not interchangeable.
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.pk_result_anim_view;
      ImageView pkResultAnimView = ViewBindings.findChildViewById(rootView, id);
      if (pkResultAnimView == null) {
        break missingId;
      }

      id = R.id.pk_result_subtitle;
      LinearLayout pkResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pkResultSubtitle == null) {
        break missingId;
      }

      id = R.id.pk_result_view;
      ConstraintLayout pkResultView = ViewBindings.findChildViewById(rootView, id);
      if (pkResultView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The ProgressBar is required like every other child, so a layout without progress_bar makes
      // bind throw whether or not the bar is ever shown.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.red_empty_view;
      LinearLayout redEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (redEmptyView == null) {
        break missingId;
      }

      id = R.id.red_group_diamond_view;
      TypeCompatTextView redGroupDiamondView = ViewBindings.findChildViewById(rootView, id);
      if (redGroupDiamondView == null) {
        break missingId;
      }

      id = R.id.red_recyclerview;
      RecyclerView redRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (redRecyclerview == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.win_header_text_view;
      TypeStrokeTextView winHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (winHeaderTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new DialogPkResultBinding((ConstraintLayout) rootView, blueEmptyView,
          blueGroupDiamondView, blueRecyclerview, closeView, leftIv, pkResultAnimView,
          pkResultSubtitle, pkResultView, progressBar, redEmptyView, redGroupDiamondView,
          redRecyclerview, rightIv, winHeaderTextView);
    }
    // If red_recyclerview and win_header_text_view are both missing, the first eleven lookups pass
    // and the break happens at red_recyclerview, so only that ID is named; win_header_text_view is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
