/*
 * Resolves the views of a voice call control bar from an already built LinearLayout root. bind
 * looks up twenty children by id in a fixed order and stops at the first one that is absent,
 * reporting its resource name in a NullPointerException. The answer, finish, mute and speaker
 * controls each come as a group layout, an icon and a TypeCompatTextView label, plus extra views
 * for background, hint, divider and item containers. Every field is final and is assigned once in
 * the constructor.
 */
package com.live.honey.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutVoiceCallBottomOperateViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * These three fields make up the answer control. Unlike finish, mute and speaker, the answer
   * control has no matching item view field in this binding.
   */
  @NonNull
  public final LinearLayout answerGroupView;

  @NonNull
  public final TypeCompatTextView answerTv;

  /**
   * Filled from R.id.btn_answer, whose word order differs from the field name; search for that id
   * when tracing this view in the layout.
   */
  @NonNull
  public final ImageView answerBtn;

  @NonNull
  public final ImageView finishBtn;

  @NonNull
  public final LinearLayout finishGroupView;

  @NonNull
  public final TypeCompatTextView finishTv;

  @NonNull
  public final ImageView muteBtn;

  @NonNull
  public final LinearLayout muteGroupView;

  @NonNull
  public final TypeCompatTextView muteTv;

  @NonNull
  public final ImageView speakerBtn;

  @NonNull
  public final LinearLayout speakerGroupView;

  @NonNull
  public final TypeCompatTextView speakerTv;

  /**
   * These fields are typed as plain View, so bind accepts any widget under their ids with no type
   * check beyond View.
   */
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final View bottomHint;

  @NonNull
  public final View divider;

  @NonNull
  public final View finishItemView;

  @NonNull
  public final View muteItemView;

  /**
   * muteText and speakerText are distinct from muteTv and speakerTv, since each pair comes from a
   * different id, so the layout must contain all four labels.
   */
  @NonNull
  public final TextView muteText;

  @NonNull
  public final View speakerItemView;

  @NonNull
  public final TextView speakerText;

  /**
   * Stores references only and performs no lookups or checks, so a caller building it directly
   * must supply views that belong together.
   */
  public LayoutVoiceCallBottomOperateViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerGroupView, @NonNull TypeCompatTextView answerTv,
      @NonNull ImageView answerBtn, @NonNull ImageView finishBtn,
      @NonNull LinearLayout finishGroupView, @NonNull TypeCompatTextView finishTv,
      @NonNull ImageView muteBtn, @NonNull LinearLayout muteGroupView,
      @NonNull TypeCompatTextView muteTv, @NonNull ImageView speakerBtn,
      @NonNull LinearLayout speakerGroupView, @NonNull TypeCompatTextView speakerTv,
      @NonNull View bottomBackground, @NonNull View bottomHint, @NonNull View divider,
      @NonNull View finishItemView, @NonNull View muteItemView, @NonNull TextView muteText,
      @NonNull View speakerItemView, @NonNull TextView speakerText) {
    this.rootView = rootView;
    this.answerGroupView = answerGroupView;
    this.answerTv = answerTv;
    this.answerBtn = answerBtn;
    this.finishBtn = finishBtn;
    this.finishGroupView = finishGroupView;
    this.finishTv = finishTv;
    this.muteBtn = muteBtn;
    this.muteGroupView = muteGroupView;
    this.muteTv = muteTv;
    this.speakerBtn = speakerBtn;
    this.speakerGroupView = speakerGroupView;
    this.speakerTv = speakerTv;
    this.bottomBackground = bottomBackground;
    this.bottomHint = bottomHint;
    this.divider = divider;
    this.finishItemView = finishItemView;
    this.muteItemView = muteItemView;
    this.muteText = muteText;
    this.speakerItemView = speakerItemView;
    this.speakerText = speakerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout that contains every id below. Lookups go through
   * ViewBindings.findChildViewById, and a found view whose type does not fit its local variable
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public static LayoutVoiceCallBottomOperateViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on any break it names the id just searched. For
    // example, if mute_tv is absent, the first eight lookups succeed and the message names
    // mute_tv.
    missingId: {
      id = R.id.answer_group_view;
      LinearLayout answerGroupView = ViewBindings.findChildViewById(rootView, id);
      if (answerGroupView == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TypeCompatTextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.btn_answer;
      ImageView answerBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerBtn == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      ImageView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.finish_group_view;
      LinearLayout finishGroupView = ViewBindings.findChildViewById(rootView, id);
      if (finishGroupView == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TypeCompatTextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.mute_btn;
      ImageView muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.mute_group_view;
      LinearLayout muteGroupView = ViewBindings.findChildViewById(rootView, id);
      if (muteGroupView == null) {
        break missingId;
      }

      id = R.id.mute_tv;
      TypeCompatTextView muteTv = ViewBindings.findChildViewById(rootView, id);
      if (muteTv == null) {
        break missingId;
      }

      id = R.id.speaker_btn;
      ImageView speakerBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakerBtn == null) {
        break missingId;
      }

      id = R.id.speaker_group_view;
      LinearLayout speakerGroupView = ViewBindings.findChildViewById(rootView, id);
      if (speakerGroupView == null) {
        break missingId;
      }

      id = R.id.speaker_tv;
      TypeCompatTextView speakerTv = ViewBindings.findChildViewById(rootView, id);
      if (speakerTv == null) {
        break missingId;
      }

      // From here the lookups fetch the extra, loosely typed views. They come after all four
      // controls, so a layout missing both a control view and one of these reports the control
      // view.
      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bottom_hint;
      View bottomHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomHint == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.finish_item_view;
      View finishItemView = ViewBindings.findChildViewById(rootView, id);
      if (finishItemView == null) {
        break missingId;
      }

      id = R.id.mute_item_view;
      View muteItemView = ViewBindings.findChildViewById(rootView, id);
      if (muteItemView == null) {
        break missingId;
      }

      id = R.id.mute_text;
      TextView muteText = ViewBindings.findChildViewById(rootView, id);
      if (muteText == null) {
        break missingId;
      }

      id = R.id.speaker_item_view;
      View speakerItemView = ViewBindings.findChildViewById(rootView, id);
      if (speakerItemView == null) {
        break missingId;
      }

      id = R.id.speaker_text;
      TextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      // The root cast happens only after all twenty lookups pass. A root that is not a
      // LinearLayout but has every child present fails here with ClassCastException rather than a
      // missing-id error.
      return new LayoutVoiceCallBottomOperateViewBinding((LinearLayout) rootView, answerGroupView,
          answerTv, answerBtn, finishBtn, finishGroupView, finishTv, muteBtn, muteGroupView,
          muteTv, speakerBtn, speakerGroupView, speakerTv, bottomBackground, bottomHint, divider,
          finishItemView, muteItemView, muteText, speakerItemView, speakerText);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
