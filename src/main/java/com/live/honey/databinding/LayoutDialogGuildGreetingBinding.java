/*
 * Holds typed references to the views of the guild greeting dialog layout, so callers reach them
 * through fields instead of repeated ID lookups. The usual path is inflate, which builds the
 * layout and hands its root to bind. bind looks up each required child by ID in a fixed order,
 * casts the root to ConstraintLayout, and passes everything to the constructor. A missing ID stops
 * binding with a NullPointerException naming that ID, so a returned binding has every field set.
 * The binding keeps no state beyond these references.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

/**
 * All fields are public and final, so each instance stays tied to the one root it was built from;
 * binding a new root means calling bind again and getting a new instance.
 */
public final class LayoutDialogGuildGreetingBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts it to ConstraintLayout,
   * so a root of any other type fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiGreetingBtnBottomIv;

  @NonNull
  public final TypeCompatTextView aiGreetingBtnBottomTv;

  @NonNull
  public final LinearLayout aiGreetingBtnView;

  @NonNull
  public final TypeCompatTextView aiGreetingContentDescTv;

  @NonNull
  public final ImageView aiGreetingContentIconIv;

  /**
   * Bound only as a view: nothing here sets an adapter or layout manager, so the caller supplies
   * them before it can show items.
   */
  @NonNull
  public final RecyclerView aiGreetingContentRecyclerView;

  @NonNull
  public final TypeStrokeTextView aiGreetingContentTitleTv;

  @NonNull
  public final ConstraintLayout aiGreetingContentView;

  @NonNull
  public final ConstraintLayout aiGreetingParentView;

  @NonNull
  public final LinearLayout aiGreetingRewardCrystalFrameView;

  @NonNull
  public final TypeCompatTextView aiGreetingRewardCrystalTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View dividerEndView;

  @NonNull
  public final View dividerStartView;

  @NonNull
  public final RelativeLayout editMessageView;

  @NonNull
  public final TypeCompatEditView editText;

  @NonNull
  public final TypeCompatTextView greetingTitle;

  /**
   * A ConstraintLayout Guideline is a positioning helper that draws nothing; it is bound by ID
   * like the visible views and must exist for bind to succeed.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView largeMatchAvatarIv;

  @NonNull
  public final TypeCompatTextView normalAiGreetingBtnBottomTv;

  @NonNull
  public final TypeCompatTextView normalAiGreetingBtnTopTv;

  @NonNull
  public final LinearLayout normalAiGreetingBtnView;

  /**
   * A ConstraintLayout Group has no children of its own and acts on the views it references in the
   * layout, yet bind still requires it by ID like any other view.
   */
  @NonNull
  public final Group normalAiGreetingGroupView;

  @NonNull
  public final LinearLayout normalAiGreetingRewardCrystalFrameView;

  @NonNull
  public final TypeCompatTextView normalAiGreetingRewardCrystalTv;

  @NonNull
  public final TypeCompatTextView normalEditBottomTv;

  @NonNull
  public final ConstraintLayout normalGreetingParentView;

  @NonNull
  public final SCImageView remoteAvatarIv;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SCImageView selfAvatarIv;

  @NonNull
  public final ImageView sendMessageIv;

  @NonNull
  public final TypeCompatTextView titleTv;

  /**
   * Stores the given references as they are, with no null checks; only bind verifies that each
   * view exists, so a caller building an instance directly must pass real views itself.
   */
  public LayoutDialogGuildGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiGreetingBtnBottomIv, @NonNull TypeCompatTextView aiGreetingBtnBottomTv,
      @NonNull LinearLayout aiGreetingBtnView,
      @NonNull TypeCompatTextView aiGreetingContentDescTv,
      @NonNull ImageView aiGreetingContentIconIv,
      @NonNull RecyclerView aiGreetingContentRecyclerView,
      @NonNull TypeStrokeTextView aiGreetingContentTitleTv,
      @NonNull ConstraintLayout aiGreetingContentView,
      @NonNull ConstraintLayout aiGreetingParentView,
      @NonNull LinearLayout aiGreetingRewardCrystalFrameView,
      @NonNull TypeCompatTextView aiGreetingRewardCrystalTv, @NonNull ImageView closeIv,
      @NonNull View dividerEndView, @NonNull View dividerStartView,
      @NonNull RelativeLayout editMessageView, @NonNull TypeCompatEditView editText,
      @NonNull TypeCompatTextView greetingTitle, @NonNull Guideline guideLine,
      @NonNull ImageView largeMatchAvatarIv,
      @NonNull TypeCompatTextView normalAiGreetingBtnBottomTv,
      @NonNull TypeCompatTextView normalAiGreetingBtnTopTv,
      @NonNull LinearLayout normalAiGreetingBtnView, @NonNull Group normalAiGreetingGroupView,
      @NonNull LinearLayout normalAiGreetingRewardCrystalFrameView,
      @NonNull TypeCompatTextView normalAiGreetingRewardCrystalTv,
      @NonNull TypeCompatTextView normalEditBottomTv,
      @NonNull ConstraintLayout normalGreetingParentView,
      @NonNull SCImageView remoteAvatarIv, @NonNull ConstraintLayout rootLayout,
      @NonNull SCImageView selfAvatarIv, @NonNull ImageView sendMessageIv,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.aiGreetingBtnBottomIv = aiGreetingBtnBottomIv;
    this.aiGreetingBtnBottomTv = aiGreetingBtnBottomTv;
    this.aiGreetingBtnView = aiGreetingBtnView;
    this.aiGreetingContentDescTv = aiGreetingContentDescTv;
    this.aiGreetingContentIconIv = aiGreetingContentIconIv;
    this.aiGreetingContentRecyclerView = aiGreetingContentRecyclerView;
    this.aiGreetingContentTitleTv = aiGreetingContentTitleTv;
    this.aiGreetingContentView = aiGreetingContentView;
    this.aiGreetingParentView = aiGreetingParentView;
    this.aiGreetingRewardCrystalFrameView = aiGreetingRewardCrystalFrameView;
    this.aiGreetingRewardCrystalTv = aiGreetingRewardCrystalTv;
    this.closeIv = closeIv;
    this.dividerEndView = dividerEndView;
    this.dividerStartView = dividerStartView;
    this.editMessageView = editMessageView;
    this.editText = editText;
    this.greetingTitle = greetingTitle;
    this.guideLine = guideLine;
    this.largeMatchAvatarIv = largeMatchAvatarIv;
    this.normalAiGreetingBtnBottomTv = normalAiGreetingBtnBottomTv;
    this.normalAiGreetingBtnTopTv = normalAiGreetingBtnTopTv;
    this.normalAiGreetingBtnView = normalAiGreetingBtnView;
    this.normalAiGreetingGroupView = normalAiGreetingGroupView;
    this.normalAiGreetingRewardCrystalFrameView = normalAiGreetingRewardCrystalFrameView;
    this.normalAiGreetingRewardCrystalTv = normalAiGreetingRewardCrystalTv;
    this.normalEditBottomTv = normalEditBottomTv;
    this.normalGreetingParentView = normalGreetingParentView;
    this.remoteAvatarIv = remoteAvatarIv;
    this.rootLayout = rootLayout;
    this.selfAvatarIv = selfAvatarIv;
    this.sendMessageIv = sendMessageIv;
    this.titleTv = titleTv;
  }

  /**
   * Satisfies ViewBinding; the ConstraintLayout return type spares callers a cast when they need
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent to the inflater lets the root's layout parameters be built for that parent,
   * while attaching is done separately so inflate returns the layout's own root rather than the
   * parent, which bind then needs.
   */
  @NonNull
  public static LayoutDialogGuildGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_guild_greeting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, provided it is a
   * ConstraintLayout that contains every required ID.
   */
  @NonNull
  public static LayoutDialogGuildGreetingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed, and
    // the throw below reports that exact view.
    missingId: {
      id = R.id.ai_greeting_btn_bottom_iv;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no match is found; a match of the wrong class fails with a ClassCastException at this
      // assignment instead.
      ImageView aiGreetingBtnBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingBtnBottomIv == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first missing one ends the block, so if both
      // close_iv and title_tv were absent only close_iv would be reported.
      id = R.id.ai_greeting_btn_bottom_tv;
      TypeCompatTextView aiGreetingBtnBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingBtnBottomTv == null) {
        break missingId;
      }

      id = R.id.ai_greeting_btn_view;
      LinearLayout aiGreetingBtnView = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingBtnView == null) {
        break missingId;
      }

      id = R.id.ai_greeting_content_desc_tv;
      TypeCompatTextView aiGreetingContentDescTv = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingContentDescTv == null) {
        break missingId;
      }

      id = R.id.ai_greeting_content_icon_iv;
      ImageView aiGreetingContentIconIv = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingContentIconIv == null) {
        break missingId;
      }

      id = R.id.ai_greeting_content_recycler_view;
      RecyclerView aiGreetingContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.ai_greeting_content_title_tv;
      TypeStrokeTextView aiGreetingContentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingContentTitleTv == null) {
        break missingId;
      }

      id = R.id.ai_greeting_content_view;
      ConstraintLayout aiGreetingContentView = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingContentView == null) {
        break missingId;
      }

      id = R.id.ai_greeting_parent_view;
      ConstraintLayout aiGreetingParentView = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingParentView == null) {
        break missingId;
      }

      id = R.id.ai_greeting_reward_crystal_frame_view;
      LinearLayout aiGreetingRewardCrystalFrameView = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingRewardCrystalFrameView == null) {
        break missingId;
      }

      id = R.id.ai_greeting_reward_crystal_tv;
      TypeCompatTextView aiGreetingRewardCrystalTv = ViewBindings.findChildViewById(rootView, id);
      if (aiGreetingRewardCrystalTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.divider_end_view;
      View dividerEndView = ViewBindings.findChildViewById(rootView, id);
      if (dividerEndView == null) {
        break missingId;
      }

      id = R.id.divider_start_view;
      View dividerStartView = ViewBindings.findChildViewById(rootView, id);
      if (dividerStartView == null) {
        break missingId;
      }

      id = R.id.edit_message_view;
      RelativeLayout editMessageView = ViewBindings.findChildViewById(rootView, id);
      if (editMessageView == null) {
        break missingId;
      }

      id = R.id.editText;
      TypeCompatEditView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.greeting_title;
      TypeCompatTextView greetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (greetingTitle == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.large_match_avatar_Iv;
      ImageView largeMatchAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (largeMatchAvatarIv == null) {
        break missingId;
      }

      id = R.id.normal_ai_greeting_btn_bottom_tv;
      TypeCompatTextView normalAiGreetingBtnBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (normalAiGreetingBtnBottomTv == null) {
        break missingId;
      }

      id = R.id.normal_ai_greeting_btn_top_tv;
      TypeCompatTextView normalAiGreetingBtnTopTv = ViewBindings.findChildViewById(rootView, id);
      if (normalAiGreetingBtnTopTv == null) {
        break missingId;
      }

      id = R.id.normal_ai_greeting_btn_view;
      LinearLayout normalAiGreetingBtnView = ViewBindings.findChildViewById(rootView, id);
      if (normalAiGreetingBtnView == null) {
        break missingId;
      }

      id = R.id.normal_ai_greeting_group_view;
      Group normalAiGreetingGroupView = ViewBindings.findChildViewById(rootView, id);
      if (normalAiGreetingGroupView == null) {
        break missingId;
      }

      id = R.id.normal_ai_greeting_reward_crystal_frame_view;
      LinearLayout normalAiGreetingRewardCrystalFrameView = ViewBindings.findChildViewById(rootView, id);
      if (normalAiGreetingRewardCrystalFrameView == null) {
        break missingId;
      }

      id = R.id.normal_ai_greeting_reward_crystal_tv;
      TypeCompatTextView normalAiGreetingRewardCrystalTv = ViewBindings.findChildViewById(rootView, id);
      if (normalAiGreetingRewardCrystalTv == null) {
        break missingId;
      }

      id = R.id.normal_edit_bottom_tv;
      TypeCompatTextView normalEditBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (normalEditBottomTv == null) {
        break missingId;
      }

      id = R.id.normal_greeting_parent_view;
      ConstraintLayout normalGreetingParentView = ViewBindings.findChildViewById(rootView, id);
      if (normalGreetingParentView == null) {
        break missingId;
      }

      id = R.id.remote_avatar_iv;
      SCImageView remoteAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (remoteAvatarIv == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly; a root that is not a ConstraintLayout
      // throws here, but only after every lookup above has already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The remaining lookups run after the root cast, so a wrong root type is reported before any
      // of these views can be found missing.
      id = R.id.self_avatar_iv;
      SCImageView selfAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarIv == null) {
        break missingId;
      }

      id = R.id.send_message_iv;
      ImageView sendMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, so rootView
      // and rootLayout end up as the same object.
      return new LayoutDialogGuildGreetingBinding((ConstraintLayout) rootView, aiGreetingBtnBottomIv,
          aiGreetingBtnBottomTv, aiGreetingBtnView, aiGreetingContentDescTv,
          aiGreetingContentIconIv, aiGreetingContentRecyclerView, aiGreetingContentTitleTv,
          aiGreetingContentView, aiGreetingParentView, aiGreetingRewardCrystalFrameView,
          aiGreetingRewardCrystalTv, closeIv, dividerEndView, dividerStartView, editMessageView,
          editText, greetingTitle, guideLine, largeMatchAvatarIv, normalAiGreetingBtnBottomTv,
          normalAiGreetingBtnTopTv, normalAiGreetingBtnView, normalAiGreetingGroupView,
          normalAiGreetingRewardCrystalFrameView, normalAiGreetingRewardCrystalTv,
          normalEditBottomTv, normalGreetingParentView, remoteAvatarIv, rootLayout, selfAvatarIv,
          sendMessageIv, titleTv);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // close_iv gives a message ending in ":id/close_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
