/*
 * Binds the voice-call waiting dialog layout to typed view fields. One child, the bottom operate
 * view, is wrapped in its own LayoutVoiceCallBottomOperateViewBinding rather than kept as a raw
 * view. inflate builds R.layout.dialog_voice_call_waiting and hands the root to bind. bind checks
 * nine IDs in order and either returns a complete instance or throws, naming the first missing ID.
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
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class DialogVoiceCallWaitingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TypeCompatTextView descText;

  @NonNull
  public final TypeCompatTextView dialogTitleText;

  @NonNull
  public final ImageView matchSuccessImage;

  /**
   * Not a view but the binding built around the view found under
   * R.id.matching_bottom_operate_view; that part's own views are reached through this object.
   */
  @NonNull
  public final LayoutVoiceCallBottomOperateViewBinding bottomOperateView;

  @NonNull
  public final ImageView matchingMimImage;

  @NonNull
  public final LinearLayout matchingView;

  @NonNull
  public final SVGAImageView svgaAnimation;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TypeCompatTextView titleText;

  /**
   * Refers to the same ImageView as matchingMimImage, since bind passes that one view for both
   * parameters.
   */
  @NonNull
  public final ImageView matchingMimIv;

  /**
   * Refers to the same TextView as titleText; bind fills both from the view found under
   * R.id.titleTv.
   */
  @NonNull
  public final TypeCompatTextView titleTv;

  public DialogVoiceCallWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeCompatTextView descText, @NonNull TypeCompatTextView dialogTitleText,
      @NonNull ImageView matchSuccessImage,
      @NonNull LayoutVoiceCallBottomOperateViewBinding bottomOperateView,
      @NonNull ImageView matchingMimImage, @NonNull LinearLayout matchingView,
      @NonNull SVGAImageView svgaAnimation, @NonNull RelativeLayout titleBar,
      @NonNull TypeCompatTextView titleText, @NonNull ImageView matchingMimIv,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.descText = descText;
    this.dialogTitleText = dialogTitleText;
    this.matchSuccessImage = matchSuccessImage;
    this.bottomOperateView = bottomOperateView;
    this.matchingMimImage = matchingMimImage;
    this.matchingView = matchingView;
    this.svgaAnimation = svgaAnimation;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.matchingMimIv = matchingMimIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the check below attaches the root
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voice_call_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceCallWaitingBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out here with id still naming that view, so the
    // rest of the lookups are skipped.
    missingId: {
      id = R.id.descTv;
      TypeCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TypeCompatTextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      id = R.id.match_success_iv;
      ImageView matchSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (matchSuccessImage == null) {
        break missingId;
      }

      id = R.id.matching_bottom_operate_view;
      // Looked up as a plain View because it is only needed as the root handed to the nested
      // binding on the next line.
      View bottomOperateView = ViewBindings.findChildViewById(rootView, id);
      if (bottomOperateView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups in this block, so any exception it
      // throws surfaces ahead of a missing-ID error for the views found after it.
      LayoutVoiceCallBottomOperateViewBinding bindingBottomOperateView = LayoutVoiceCallBottomOperateViewBinding.bind(bottomOperateView);

      id = R.id.matching_mim_iv;
      ImageView matchingMimImage = ViewBindings.findChildViewById(rootView, id);
      if (matchingMimImage == null) {
        break missingId;
      }

      id = R.id.matchingView;
      LinearLayout matchingView = ViewBindings.findChildViewById(rootView, id);
      if (matchingView == null) {
        break missingId;
      }

      id = R.id.svgaIv;
      SVGAImageView svgaAnimation = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnimation == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TypeCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException only once every ID was found.
      return new DialogVoiceCallWaitingBinding((RelativeLayout) rootView, descText, dialogTitleText,
          matchSuccessImage, bindingBottomOperateView, matchingMimImage, matchingView, svgaAnimation,
          titleBar, titleText, matchingMimImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
