/*
 * Holds typed references to the views of R.layout.dialog_voice_call_member_waiting, including a
 * nested binding for the section with ID matching_bottom_operate_view. inflate builds the tree and
 * passes its root to bind. bind looks up nineteen children by ID in order, wraps the nested
 * section with LayoutVoiceCallBottomOperateViewBinding.bind, and passes everything to the
 * constructor. The root is a RelativeLayout, and getRoot returns it with that type. bind either
 * returns a binding with every field set or throws, and when one of its own lookups fails the
 * exception names that ID.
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

/**
 * Implements ViewBinding like the other bindings in this package, with fields that are final and
 * set once, so code can take it through that interface and call getRoot.
 */
public final class DialogVoiceCallMemberWaitingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final TypeCompatTextView dialogTitleTv;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final ImageView matchSuccessIv;

  /**
   * Holds the nested binding rather than the View found under matching_bottom_operate_view; it is
   * the only field not taken directly from a lookup.
   */
  @NonNull
  public final LayoutVoiceCallBottomOperateViewBinding matchingBottomOperateView;

  @NonNull
  public final RelativeLayout matchingView;

  @NonNull
  public final RelativeLayout operateViewFrame;

  @NonNull
  public final LinearLayout payTagTv;

  @NonNull
  public final ImageView priceIv;

  @NonNull
  public final TypeCompatTextView priceTv;

  @NonNull
  public final TypeCompatTextView resultDescTv;

  @NonNull
  public final RelativeLayout resultEmptyView;

  @NonNull
  public final SVGAImageView svgaIv;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final RelativeLayout voiceCallBtn;

  @NonNull
  public final TypeCompatTextView voiceCallBtnTv;

  @NonNull
  public final ImageView voiceCallPhone;

  /**
   * Only stores its arguments; the nested binding must already be built, and bind is the path that
   * guarantees every argument is present.
   */
  public DialogVoiceCallMemberWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull TypeCompatTextView descTv,
      @NonNull TypeCompatTextView dialogTitleTv, @NonNull ImageView emptyIv,
      @NonNull ImageView matchSuccessIv,
      @NonNull LayoutVoiceCallBottomOperateViewBinding matchingBottomOperateView,
      @NonNull RelativeLayout matchingView, @NonNull RelativeLayout operateViewFrame,
      @NonNull LinearLayout payTagTv, @NonNull ImageView priceIv,
      @NonNull TypeCompatTextView priceTv, @NonNull TypeCompatTextView resultDescTv,
      @NonNull RelativeLayout resultEmptyView, @NonNull SVGAImageView svgaIv,
      @NonNull RelativeLayout titleBar, @NonNull TypeCompatTextView titleTv,
      @NonNull RelativeLayout voiceCallBtn, @NonNull TypeCompatTextView voiceCallBtnTv,
      @NonNull ImageView voiceCallPhone) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.descTv = descTv;
    this.dialogTitleTv = dialogTitleTv;
    this.emptyIv = emptyIv;
    this.matchSuccessIv = matchSuccessIv;
    this.matchingBottomOperateView = matchingBottomOperateView;
    this.matchingView = matchingView;
    this.operateViewFrame = operateViewFrame;
    this.payTagTv = payTagTv;
    this.priceIv = priceIv;
    this.priceTv = priceTv;
    this.resultDescTv = resultDescTv;
    this.resultEmptyView = resultEmptyView;
    this.svgaIv = svgaIv;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.voiceCallBtn = voiceCallBtn;
    this.voiceCallBtnTv = voiceCallBtnTv;
    this.voiceCallPhone = voiceCallPhone;
  }

  /**
   * Returns the narrowed RelativeLayout type, so callers get the root's real class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceCallMemberWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; a non-null parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.dialog_voice_call_member_waiting, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogVoiceCallMemberWaitingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a full run of successes
    // reaches the return.
    missingId: {
      // Lookup order decides which ID is reported when several are missing: backIv is checked
      // first and voiceCallPhone last.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TypeCompatTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.matchSuccessIv;
      ImageView matchSuccessIv = ViewBindings.findChildViewById(rootView, id);
      if (matchSuccessIv == null) {
        break missingId;
      }

      // Found as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind below.
      id = R.id.matching_bottom_operate_view;
      View matchingBottomOperateView = ViewBindings.findChildViewById(rootView, id);
      if (matchingBottomOperateView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind surfaces before
      // matchingView and later IDs are checked; nothing here catches it.
      LayoutVoiceCallBottomOperateViewBinding binding_matchingBottomOperateView = LayoutVoiceCallBottomOperateViewBinding.bind(matchingBottomOperateView);

      id = R.id.matchingView;
      RelativeLayout matchingView = ViewBindings.findChildViewById(rootView, id);
      if (matchingView == null) {
        break missingId;
      }

      id = R.id.operate_view_frame;
      RelativeLayout operateViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (operateViewFrame == null) {
        break missingId;
      }

      id = R.id.payTagTv;
      LinearLayout payTagTv = ViewBindings.findChildViewById(rootView, id);
      if (payTagTv == null) {
        break missingId;
      }

      id = R.id.priceIv;
      ImageView priceIv = ViewBindings.findChildViewById(rootView, id);
      if (priceIv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TypeCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.resultDescTv;
      TypeCompatTextView resultDescTv = ViewBindings.findChildViewById(rootView, id);
      if (resultDescTv == null) {
        break missingId;
      }

      id = R.id.resultEmptyView;
      RelativeLayout resultEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (resultEmptyView == null) {
        break missingId;
      }

      id = R.id.svgaIv;
      SVGAImageView svgaIv = ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      // The resource ID is title_bar while the field is titleBar; several IDs in this layout use
      // underscores, so search by the ID string, not the field name.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.voiceCallBtn;
      RelativeLayout voiceCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtn == null) {
        break missingId;
      }

      id = R.id.voiceCallBtnTv;
      TypeCompatTextView voiceCallBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtnTv == null) {
        break missingId;
      }

      // Declared as ImageView here, so the view found under this ID must be an ImageView or the
      // assignment throws ClassCastException.
      id = R.id.voiceCallPhone;
      ImageView voiceCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallPhone == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a root of another type
      // holding every ID throws ClassCastException here.
      return new DialogVoiceCallMemberWaitingBinding((RelativeLayout) rootView, backIv, descTv,
          dialogTitleTv, emptyIv, matchSuccessIv, binding_matchingBottomOperateView, matchingView,
          operateViewFrame, payTagTv, priceIv, priceTv, resultDescTv, resultEmptyView, svgaIv,
          titleBar, titleTv, voiceCallBtn, voiceCallBtnTv, voiceCallPhone);
    }
    // id still holds the ID whose lookup broke out of the block; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message names the missing ID, e.g. one ending in
    // id/backIv when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
