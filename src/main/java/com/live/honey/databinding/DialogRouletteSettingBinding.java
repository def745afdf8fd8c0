/*
 * Holds the root ConstraintLayout of dialog_roulette_setting and eleven required descendants.
 * Among them are two RecyclerViews found under the ids price_recyclerview and price_recycler_view,
 * a WheelQuestionView, and several text and image views. inflate creates the tree, adds it to a
 * parent when requested and calls bind on the new root. bind looks up the eleven ids in a fixed
 * order and returns a complete binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.live.honey.R;
import com.live.honey.live.component.game.wheel.WheelQuestionView;

public final class DialogRouletteSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Found by R.id.price_recyclerview. It differs only in letter case from priceRecyclerView, which
   * is found by R.id.price_recycler_view, so the two are different views and both must exist in
   * the layout.
   */
  @NonNull
  public final RecyclerView priceRecyclerview;

  @NonNull
  public final ImageView questionView;

  @NonNull
  public final RelativeLayout questionViewBox;

  @NonNull
  public final RelativeLayout settingView;

  @NonNull
  public final TypeCompatTextView startGameView;

  @NonNull
  public final WheelQuestionView wheelQuestionView;

  @NonNull
  public final TypeCompatTextView wheelSettingDescTv;

  @NonNull
  public final TypeCompatTextView wheelSettingSubTitleTv;

  @NonNull
  public final TypeStrokeTextView wheelSettingTitleTv;

  @NonNull
  public final RecyclerView priceRecyclerView;

  /**
   * Parameters follow bind's lookup order. priceRecyclerview and priceRecyclerView share a type
   * and nearly a name, so swapping them compiles and binds each field to the other view.
   */
  public DialogRouletteSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull RecyclerView priceRecyclerview,
      @NonNull ImageView questionView, @NonNull RelativeLayout questionViewBox,
      @NonNull RelativeLayout settingView, @NonNull TypeCompatTextView startGameView,
      @NonNull WheelQuestionView wheelQuestionView, @NonNull TypeCompatTextView wheelSettingDescTv,
      @NonNull TypeCompatTextView wheelSettingSubTitleTv,
      @NonNull TypeStrokeTextView wheelSettingTitleTv, @NonNull RecyclerView priceRecyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.priceRecyclerview = priceRecyclerview;
    this.questionView = questionView;
    this.questionViewBox = questionViewBox;
    this.settingView = settingView;
    this.startGameView = startGameView;
    this.wheelQuestionView = wheelQuestionView;
    this.wheelSettingDescTv = wheelSettingDescTv;
    this.wheelSettingSubTitleTv = wheelSettingSubTitleTv;
    this.wheelSettingTitleTv = wheelSettingTitleTv;
    this.priceRecyclerView = priceRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouletteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own top view; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_roulette_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouletteSettingBinding bind(@NonNull View rootView) {
    int id;
    // The block runs eleven lookups, and each sets id first, so breaking on a null result leaves
    // id pointing at the missing view.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.price_recyclerview;
      RecyclerView priceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (priceRecyclerview == null) {
        break missingId;
      }

      id = R.id.question_view;
      ImageView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.question_view_box;
      RelativeLayout questionViewBox = ViewBindings.findChildViewById(rootView, id);
      if (questionViewBox == null) {
        break missingId;
      }

      id = R.id.setting_view;
      RelativeLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.start_game_view;
      TypeCompatTextView startGameView = ViewBindings.findChildViewById(rootView, id);
      if (startGameView == null) {
        break missingId;
      }

      id = R.id.wheel_question_view;
      WheelQuestionView wheelQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (wheelQuestionView == null) {
        break missingId;
      }

      id = R.id.wheel_setting_desc_tv;
      TypeCompatTextView wheelSettingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (wheelSettingDescTv == null) {
        break missingId;
      }

      id = R.id.wheel_setting_sub_title_tv;
      TypeCompatTextView wheelSettingSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wheelSettingSubTitleTv == null) {
        break missingId;
      }

      id = R.id.wheel_setting_title_tv;
      TypeStrokeTextView wheelSettingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wheelSettingTitleTv == null) {
        break missingId;
      }

      // Last lookup: a layout that has price_recyclerview but lacks price_recycler_view still
      // fails here, after all ten earlier views were found.
      id = R.id.price_recycler_view;
      RecyclerView priceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceRecyclerView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new DialogRouletteSettingBinding((ConstraintLayout) rootView, closeView,
          priceRecyclerview, questionView, questionViewBox, settingView, startGameView,
          wheelQuestionView, wheelSettingDescTv, wheelSettingSubTitleTv, wheelSettingTitleTv,
          priceRecyclerView);
    }
    // Example: with question_view absent, closeView and priceRecyclerview resolve and id stays
    // R.id.question_view. The message then names that resource in package:id/question_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
