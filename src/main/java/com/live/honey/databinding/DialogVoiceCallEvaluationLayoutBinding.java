/*
 * Binds the 25 required views of the dialog_voice_call_evaluation_layout layout, with a
 * ConstraintLayout as root. inflate creates the tree, and bind checks each id in a fixed order,
 * then passes every view to the constructor. The public final fields are set once and give callers
 * typed access with no further lookups. If any one view is absent, no binding is built and bind
 * throws, naming that view's id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class DialogVoiceCallEvaluationLayoutBinding implements ViewBinding {
  /**
   * Holds the same object bind was given, cast to ConstraintLayout. evaluationInfoView and
   * evaluationView share this type but are descendants, not the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SCImageView avatarIv;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final TypeCompatTextView badBtn;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final TypeCompatTextView callDurationTv;

  @NonNull
  public final TypeCompatTextView chatDescTv;

  @NonNull
  public final ImageView chatIv;

  @NonNull
  public final TypeCompatTextView chatTitleTv;

  /**
   * A ConstraintLayout Group is a helper whose visibility and elevation are applied to the views
   * it references. It is still found by id like any other child.
   */
  @NonNull
  public final Group chatViewsGroup;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final ConstraintLayout evaluationInfoView;

  @NonNull
  public final ImageView evaluationSuccessIv;

  @NonNull
  public final TypeCompatTextView evaluationSuccessTv;

  @NonNull
  public final ConstraintLayout evaluationView;

  @NonNull
  public final TypeCompatTextView praiseBtn;

  @NonNull
  public final TypeCompatTextView subtitleTv;

  @NonNull
  public final TypeCompatTextView userNameTv;

  /**
   * This field and the four below it are the last five lookups in bind, after user_name_tv. An
   * absent view here is reported only when every earlier one was found.
   */
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final TextView callDurationText;

  @NonNull
  public final View evaluationSuccessIcon;

  @NonNull
  public final View evaluationSuccessText;

  @NonNull
  public final TextView userNameText;

  public DialogVoiceCallEvaluationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCImageView avatarIv, @NonNull ImageView backgroundIv,
      @NonNull TypeCompatTextView badBtn, @NonNull View bottomDividerView,
      @NonNull TypeCompatTextView callDurationTv, @NonNull TypeCompatTextView chatDescTv,
      @NonNull ImageView chatIv, @NonNull TypeCompatTextView chatTitleTv,
      @NonNull Group chatViewsGroup, @NonNull ImageView closeIv, @NonNull TypeCompatTextView descTv,
      @NonNull ConstraintLayout evaluationInfoView, @NonNull ImageView evaluationSuccessIv,
      @NonNull TypeCompatTextView evaluationSuccessTv,
      @NonNull ConstraintLayout evaluationView, @NonNull TypeCompatTextView praiseBtn,
      @NonNull TypeCompatTextView subtitleTv, @NonNull TypeCompatTextView userNameTv,
      @NonNull ImageView avatarView, @NonNull ImageView backgroundView,
      @NonNull TextView callDurationText, @NonNull View evaluationSuccessIcon,
      @NonNull View evaluationSuccessText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.backgroundIv = backgroundIv;
    this.badBtn = badBtn;
    this.bottomDividerView = bottomDividerView;
    this.callDurationTv = callDurationTv;
    this.chatDescTv = chatDescTv;
    this.chatIv = chatIv;
    this.chatTitleTv = chatTitleTv;
    this.chatViewsGroup = chatViewsGroup;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.evaluationInfoView = evaluationInfoView;
    this.evaluationSuccessIv = evaluationSuccessIv;
    this.evaluationSuccessTv = evaluationSuccessTv;
    this.evaluationView = evaluationView;
    this.praiseBtn = praiseBtn;
    this.subtitleTv = subtitleTv;
    this.userNameTv = userNameTv;
    this.avatarView = avatarView;
    this.backgroundView = backgroundView;
    this.callDurationText = callDurationText;
    this.evaluationSuccessIcon = evaluationSuccessIcon;
    this.evaluationSuccessText = evaluationSuccessText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceCallEvaluationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the return value is the inflated root and not parent. A non-null
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_voice_call_evaluation_layout, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceCallEvaluationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search, so breaking out leaves id holding the first absent
    // view. For example, if both chat_iv and avatar_view are missing, chat_iv is reported because
    // it is checked first.
    missingId: {
      id = R.id.avatarIv;
      SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.backgroundIv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.bad_btn;
      TypeCompatTextView badBtn = ViewBindings.findChildViewById(rootView, id);
      if (badBtn == null) {
        break missingId;
      }

      id = R.id.bottom_divider_view;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.call_duration_tv;
      TypeCompatTextView callDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (callDurationTv == null) {
        break missingId;
      }

      id = R.id.chat_desc_tv;
      TypeCompatTextView chatDescTv = ViewBindings.findChildViewById(rootView, id);
      if (chatDescTv == null) {
        break missingId;
      }

      id = R.id.chat_iv;
      ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      id = R.id.chat_title_tv;
      TypeCompatTextView chatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleTv == null) {
        break missingId;
      }

      id = R.id.chat_views_group;
      // The lookup's generic result is cast to Group on assignment, so a different class under
      // chat_views_group throws ClassCastException instead of breaking out.
      Group chatViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatViewsGroup == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.evaluation_info_view;
      ConstraintLayout evaluationInfoView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationInfoView == null) {
        break missingId;
      }

      id = R.id.evaluation_success_iv;
      ImageView evaluationSuccessIv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationSuccessIv == null) {
        break missingId;
      }

      id = R.id.evaluation_success_tv;
      TypeCompatTextView evaluationSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationSuccessTv == null) {
        break missingId;
      }

      id = R.id.evaluation_view;
      ConstraintLayout evaluationView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationView == null) {
        break missingId;
      }

      id = R.id.praise_btn;
      TypeCompatTextView praiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (praiseBtn == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TypeCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TypeCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.background_view;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.call_duration_text;
      TextView callDurationText = ViewBindings.findChildViewById(rootView, id);
      if (callDurationText == null) {
        break missingId;
      }

      id = R.id.evaluation_success_icon;
      // The field is typed as plain View, so any view class with this id is accepted without a
      // cast failure.
      View evaluationSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (evaluationSuccessIcon == null) {
        break missingId;
      }

      id = R.id.evaluation_success_text;
      View evaluationSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationSuccessText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // This is reached only after all 25 lookups return non-null. The root cast can still throw
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogVoiceCallEvaluationLayoutBinding((ConstraintLayout) rootView, avatarIv,
          backgroundIv, badBtn, bottomDividerView, callDurationTv, chatDescTv, chatIv, chatTitleTv,
          chatViewsGroup, closeIv, descTv, evaluationInfoView, evaluationSuccessIv,
          evaluationSuccessTv, evaluationView, praiseBtn, subtitleTv, userNameTv, avatarView,
          backgroundView, callDurationText, evaluationSuccessIcon, evaluationSuccessText,
          userNameText);
    }
    // getResourceName returns the package, type and entry name of the failing id, so the message
    // reads like "Missing required view with ID: …:id/chat_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
