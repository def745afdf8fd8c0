/*
 * Wraps the views of the match-success dialog layout in one object so callers can use its 25 child
 * views as typed fields instead of looking each one up by id. There are two ways in. inflate
 * builds the layout and hands the new root to bind. bind can also be called on a root that already
 * exists, and it looks up every required child in a fixed order. If every lookup succeeds, bind
 * returns one binding whose fields are final. If any lookup fails, bind throws, and the message
 * names the view that was not found.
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

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.module.match.view.EmojiLayoutView;
import com.live.honey.module.match.view.LivingRoomView;
import com.live.honey.view.SCImageView;

/**
 * Each reference is set once by the constructor and never reassigned, so a binding stays tied to
 * the single view tree it was built from.
 */
public final class LayoutDialogMatchSuccessBinding implements ViewBinding {
  /**
   * Outermost view of the layout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SCImageView avatarMatchIv;

  @NonNull
  public final SCImageView avatarSelfIv;

  @NonNull
  public final ConstraintLayout centerView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatEditView editText;

  @NonNull
  public final RelativeLayout editTextView;

  @NonNull
  public final EmojiLayoutView emojiView;

  @NonNull
  public final ImageView largeMatchAvatarIv;

  @NonNull
  public final SCImageView levelAvatarIv;

  @NonNull
  public final TypeCompatTextView levelMessageTv;

  @NonNull
  public final RelativeLayout levelMessageView;

  @NonNull
  public final LivingRoomView liveRoomView;

  @NonNull
  public final RelativeLayout liveRoomViewFrame;

  @NonNull
  public final TypeCompatTextView matchDescTv;

  @NonNull
  public final LinearLayout matchImTv;

  @NonNull
  public final TypeCompatTextView matchLivingRoomDescView;

  @NonNull
  public final TypeCompatTextView matchLivingRoomJoinTv;

  @NonNull
  public final LinearLayout matchLivingRoomJoinView;

  @NonNull
  public final SVGAImageView matchLivingRoomSvga;

  @NonNull
  public final TypeCompatTextView matchSubTitleTv;

  /**
   * In objects built by bind, this is the same ConstraintLayout as rootView, because bind passes
   * that one root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView sendMessageIv;

  @NonNull
  public final ImageView superLikeIv;

  @NonNull
  public final TypeCompatTextView superLikeTitle;

  /**
   * Kept as a plain View because only its presence is checked here; callers needing a specific
   * widget type must cast it themselves.
   */
  @NonNull
  public final View editTextLayout;

  /**
   * Stores the references it is given without checking them, so callers other than bind must
   * supply non-null views from the same layout.
   */
  public LayoutDialogMatchSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCImageView avatarMatchIv, @NonNull SCImageView avatarSelfIv,
      @NonNull ConstraintLayout centerView, @NonNull ImageView closeIv,
      @NonNull TypeCompatEditView editText, @NonNull RelativeLayout editTextView,
      @NonNull EmojiLayoutView emojiView, @NonNull ImageView largeMatchAvatarIv,
      @NonNull SCImageView levelAvatarIv, @NonNull TypeCompatTextView levelMessageTv,
      @NonNull RelativeLayout levelMessageView, @NonNull LivingRoomView liveRoomView,
      @NonNull RelativeLayout liveRoomViewFrame, @NonNull TypeCompatTextView matchDescTv,
      @NonNull LinearLayout matchImTv, @NonNull TypeCompatTextView matchLivingRoomDescView,
      @NonNull TypeCompatTextView matchLivingRoomJoinTv,
      @NonNull LinearLayout matchLivingRoomJoinView, @NonNull SVGAImageView matchLivingRoomSvga,
      @NonNull TypeCompatTextView matchSubTitleTv, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView sendMessageIv,
      @NonNull ImageView superLikeIv, @NonNull TypeCompatTextView superLikeTitle,
      @NonNull View editTextLayout) {
    this.rootView = rootView;
    this.avatarMatchIv = avatarMatchIv;
    this.avatarSelfIv = avatarSelfIv;
    this.centerView = centerView;
    this.closeIv = closeIv;
    this.editText = editText;
    this.editTextView = editTextView;
    this.emojiView = emojiView;
    this.largeMatchAvatarIv = largeMatchAvatarIv;
    this.levelAvatarIv = levelAvatarIv;
    this.levelMessageTv = levelMessageTv;
    this.levelMessageView = levelMessageView;
    this.liveRoomView = liveRoomView;
    this.liveRoomViewFrame = liveRoomViewFrame;
    this.matchDescTv = matchDescTv;
    this.matchImTv = matchImTv;
    this.matchLivingRoomDescView = matchLivingRoomDescView;
    this.matchLivingRoomJoinTv = matchLivingRoomJoinTv;
    this.matchLivingRoomJoinView = matchLivingRoomJoinView;
    this.matchLivingRoomSvga = matchLivingRoomSvga;
    this.matchSubTitleTv = matchSubTitleTv;
    this.rootLayout = rootLayout;
    this.sendMessageIv = sendMessageIv;
    this.superLikeIv = superLikeIv;
    this.superLikeTitle = superLikeTitle;
    this.editTextLayout = editTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters. The inflater
    // then returns the layout's own root, which is what bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.layout_dialog_match_success, parent, false);
    // When this is true, parent must be non-null, because the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the optional attach, so the children are found in the same tree whether or
    // not the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMatchSuccessBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a failed lookup breaks out of the block, it
    // still names the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, so the only way to
    // return is for all required views to be found.
    missingId: {
      id = R.id.avatarMatchIv;
      // ViewBindings.findChildViewById searches the views under rootView rather than testing
      // rootView itself.
      SCImageView avatarMatchIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarMatchIv == null) {
        break missingId;
      }

      id = R.id.avatarSelfIv;
      SCImageView avatarSelfIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelfIv == null) {
        break missingId;
      }

      id = R.id.center_view;
      ConstraintLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.editText;
      TypeCompatEditView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextView;
      RelativeLayout editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.emojiView;
      EmojiLayoutView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.large_match_avatar_Iv;
      ImageView largeMatchAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (largeMatchAvatarIv == null) {
        break missingId;
      }

      id = R.id.level_avatar_iv;
      SCImageView levelAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (levelAvatarIv == null) {
        break missingId;
      }

      id = R.id.level_message_tv;
      TypeCompatTextView levelMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (levelMessageTv == null) {
        break missingId;
      }

      id = R.id.level_message_view;
      RelativeLayout levelMessageView = ViewBindings.findChildViewById(rootView, id);
      if (levelMessageView == null) {
        break missingId;
      }

      id = R.id.liveRoomView;
      LivingRoomView liveRoomView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomView == null) {
        break missingId;
      }

      id = R.id.liveRoomViewFrame;
      RelativeLayout liveRoomViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomViewFrame == null) {
        break missingId;
      }

      id = R.id.match_desc_tv;
      TypeCompatTextView matchDescTv = ViewBindings.findChildViewById(rootView, id);
      if (matchDescTv == null) {
        break missingId;
      }

      id = R.id.matchImTv;
      LinearLayout matchImTv = ViewBindings.findChildViewById(rootView, id);
      if (matchImTv == null) {
        break missingId;
      }

      id = R.id.match_living_room_desc_view;
      TypeCompatTextView matchLivingRoomDescView = ViewBindings.findChildViewById(rootView, id);
      if (matchLivingRoomDescView == null) {
        break missingId;
      }

      id = R.id.matchLivingRoomJoinTv;
      TypeCompatTextView matchLivingRoomJoinTv = ViewBindings.findChildViewById(rootView, id);
      if (matchLivingRoomJoinTv == null) {
        break missingId;
      }

      id = R.id.matchLivingRoomJoinView;
      LinearLayout matchLivingRoomJoinView = ViewBindings.findChildViewById(rootView, id);
      if (matchLivingRoomJoinView == null) {
        break missingId;
      }

      id = R.id.matchLivingRoomSvga;
      SVGAImageView matchLivingRoomSvga = ViewBindings.findChildViewById(rootView, id);
      if (matchLivingRoomSvga == null) {
        break missingId;
      }

      id = R.id.match_sub_title_tv;
      TypeCompatTextView matchSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (matchSubTitleTv == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout. If it is not, a ClassCastException is
      // thrown here, in the middle of the lookups, instead of the missing-view exception.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sendMessageIv;
      ImageView sendMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageIv == null) {
        break missingId;
      }

      id = R.id.superLikeIv;
      ImageView superLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (superLikeIv == null) {
        break missingId;
      }

      id = R.id.superLikeTitle;
      TypeCompatTextView superLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (superLikeTitle == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      View editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      // rootView_ appears twice in this call, once for rootView and once for rootLayout.
      return new LayoutDialogMatchSuccessBinding(rootView_, avatarMatchIv,
          avatarSelfIv, centerView, closeIv, editText, editTextView, emojiView, largeMatchAvatarIv,
          levelAvatarIv, levelMessageTv, levelMessageView, liveRoomView, liveRoomViewFrame,
          matchDescTv, matchImTv, matchLivingRoomDescView, matchLivingRoomJoinTv,
          matchLivingRoomJoinView, matchLivingRoomSvga, matchSubTitleTv, rootView_, sendMessageIv,
          superLikeIv, superLikeTitle, editTextLayout);
    }
    // Resources.getResourceName turns the numeric id into its full resource name. For example, if
    // close_iv is absent, the first three lookups pass and id still holds R.id.close_iv when the
    // break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
