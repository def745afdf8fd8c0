/*
 * Binds the guild subsidy card: a ConstraintLayout root with fourteen child views covering a
 * button, icon, title and description, a reward description row, a FrameLayout container and a
 * schedule progress row. inflate builds a new root, optionally adds it to the parent, and passes
 * that root to bind. bind resolves the fourteen ids one by one in field order, stops at the first
 * id not found and throws a NullPointerException naming it, then casts the root to
 * ConstraintLayout. Callers get every view as a non-null final field, so no later lookups are
 * needed.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.regist.view.CustomProgressView;

public final class LayoutGuildSubsidyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView buttonTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout normalView;

  @NonNull
  public final ImageView rewardDescIv;

  @NonNull
  public final LinearLayout rewardDescLl;

  @NonNull
  public final TypeCompatTextView rewardDescTv;

  @NonNull
  public final TypeCompatTextView rewardTitleTv;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final FrameLayout webView;

  @NonNull
  public final CustomProgressView scheduleProgressBar;

  @NonNull
  public final TypeCompatTextView scheduleProgressTv;

  @NonNull
  public final LinearLayout scheduleProgressView;

  /**
   * Accepts the fourteen views plus the root without validation; values reaching it through bind
   * have each been found and type-checked by the cast on assignment.
   */
  public LayoutGuildSubsidyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView buttonTv, @NonNull ImageView arrowIv,
      @NonNull TypeCompatTextView descTv, @NonNull ImageView iconIv,
      @NonNull LinearLayout normalView, @NonNull ImageView rewardDescIv,
      @NonNull LinearLayout rewardDescLl, @NonNull TypeCompatTextView rewardDescTv,
      @NonNull TypeCompatTextView rewardTitleTv, @NonNull TypeCompatTextView titleTv,
      @NonNull FrameLayout webView, @NonNull CustomProgressView scheduleProgressBar,
      @NonNull TypeCompatTextView scheduleProgressTv, @NonNull LinearLayout scheduleProgressView) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.arrowIv = arrowIv;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.normalView = normalView;
    this.rewardDescIv = rewardDescIv;
    this.rewardDescLl = rewardDescLl;
    this.rewardDescTv = rewardDescTv;
    this.rewardTitleTv = rewardTitleTv;
    this.titleTv = titleTv;
    this.webView = webView;
    this.scheduleProgressBar = scheduleProgressBar;
    this.scheduleProgressTv = scheduleProgressTv;
    this.scheduleProgressView = scheduleProgressView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so parent contributes only layout params to the new root; the same
   * root is bound and returned whether or not attachToParent is set.
   */
  @NonNull
  public static LayoutGuildSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guild_subsidy, parent, false);
    // Adding happens after inflation, so with attachToParent true a null parent throws
    // NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose descendants carry all fourteen ids works, but the root must also be a
   * ConstraintLayout for the final cast. Each typed local adds a cast, so guild_subsidy_web_view
   * must be a FrameLayout and schedule_progress_bar a CustomProgressView, or ClassCastException is
   * thrown.
   */
  @NonNull
  public static LayoutGuildSubsidyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first absent id in this sequence is the one reported: if guild_subsidy_icon_iv and
    // schedule_progress_tv are both missing, the message names guild_subsidy_icon_iv, and views
    // later in the list are never looked up.
    missingId: {
      id = R.id.button_tv;
      TypeCompatTextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.guild_subsidy_arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.guild_subsidy_desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.guild_subsidy_icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.guild_subsidy_normal_view;
      LinearLayout normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.guild_subsidy_reward_desc_iv;
      ImageView rewardDescIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescIv == null) {
        break missingId;
      }

      id = R.id.guild_subsidy_reward_desc_ll;
      LinearLayout rewardDescLl = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescLl == null) {
        break missingId;
      }

      id = R.id.guild_subsidy_reward_desc_tv;
      TypeCompatTextView rewardDescTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescTv == null) {
        break missingId;
      }

      id = R.id.guild_subsidy_reward_title_tv;
      TypeCompatTextView rewardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleTv == null) {
        break missingId;
      }

      id = R.id.guild_subsidy_title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.guild_subsidy_web_view;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.schedule_progress_bar;
      CustomProgressView scheduleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scheduleProgressBar == null) {
        break missingId;
      }

      id = R.id.schedule_progress_tv;
      TypeCompatTextView scheduleProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleProgressTv == null) {
        break missingId;
      }

      id = R.id.schedule_progress_view;
      LinearLayout scheduleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleProgressView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child lookup succeeded, so a wrong root
      // type surfaces as ClassCastException rather than a missing-id error.
      return new LayoutGuildSubsidyBinding((ConstraintLayout) rootView, buttonTv, arrowIv, descTv,
          iconIv, normalView, rewardDescIv, rewardDescLl, rewardDescTv, rewardTitleTv, titleTv,
          webView, scheduleProgressBar, scheduleProgressTv, scheduleProgressView);
    }
    // getResourceName yields a package:type/entry string, for example one ending in
    // id/schedule_progress_view, and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
