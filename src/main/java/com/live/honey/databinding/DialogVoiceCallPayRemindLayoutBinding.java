/*
 * Binds the voice-call pay-reminder dialog layout to typed view fields. Callers use them in place
 * of repeated lookups by ID. inflate builds R.layout.dialog_voice_call_pay_remind_layout and hands
 * its root to bind, or a caller can call bind on a root it already has. bind looks up each
 * required child in a fixed order and either returns an instance with every field filled or
 * throws, naming the first ID it could not find. An instance keeps no state beyond the view
 * references the constructor stores.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.roundview.RoundConstraintLayout;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class DialogVoiceCallPayRemindLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value getRoot returns; bind casts the given root to
   * RoundConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final SCImageView avatarImage;

  @NonNull
  public final LinearLayout bottomGetView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TypeCompatTextView bottomViewText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TypeCompatTextView descText;

  @NonNull
  public final TypeCompatTextView freeTagText;

  /**
   * A ConstraintLayout Group, so one visibility change on it reaches each view it references.
   */
  @NonNull
  public final Group bottomViewGroup;

  @NonNull
  public final TypeCompatTextView nameText;

  @NonNull
  public final ConstraintLayout operateView;

  @NonNull
  public final SVGAImageView operateViewAnimation;

  @NonNull
  public final TypeCompatTextView operateViewTitleText;

  /**
   * Holds the same object as rootView, because bind fills both from the one cast root view.
   */
  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView priceImage;

  @NonNull
  public final TypeCompatTextView priceText;

  @NonNull
  public final ImageView toFreeImage;

  @NonNull
  public final SVGARVImageView toFreeAnimation;

  /**
   * Holds the same ImageView as closeImage, because bind passes the view found under R.id.close_iv
   * for both parameters; changing one field's view changes the other.
   */
  @NonNull
  public final ImageView closeIv;

  /**
   * Only stores the given references; it makes no lookups or null checks, so the guarantee that no
   * field is null comes from bind, not from this constructor.
   */
  public DialogVoiceCallPayRemindLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SCImageView avatarImage, @NonNull LinearLayout bottomGetView,
      @NonNull View bottomView, @NonNull TypeCompatTextView bottomViewText,
      @NonNull ImageView closeImage, @NonNull TypeCompatTextView descText,
      @NonNull TypeCompatTextView freeTagText, @NonNull Group bottomViewGroup,
      @NonNull TypeCompatTextView nameText, @NonNull ConstraintLayout operateView,
      @NonNull SVGAImageView operateViewAnimation,
      @NonNull TypeCompatTextView operateViewTitleText, @NonNull RoundConstraintLayout container,
      @NonNull ImageView photoImage, @NonNull ImageView priceImage,
      @NonNull TypeCompatTextView priceText, @NonNull ImageView toFreeImage,
      @NonNull SVGARVImageView toFreeAnimation, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.bottomGetView = bottomGetView;
    this.bottomView = bottomView;
    this.bottomViewText = bottomViewText;
    this.closeImage = closeImage;
    this.descText = descText;
    this.freeTagText = freeTagText;
    this.bottomViewGroup = bottomViewGroup;
    this.nameText = nameText;
    this.operateView = operateView;
    this.operateViewAnimation = operateViewAnimation;
    this.operateViewTitleText = operateViewTitleText;
    this.container = container;
    this.photoImage = photoImage;
    this.priceImage = priceImage;
    this.priceText = priceText;
    this.toFreeImage = toFreeImage;
    this.toFreeAnimation = toFreeAnimation;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceCallPayRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root,
    // while attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_voice_call_pay_remind_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a missing child view makes inflate throw the same
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static DialogVoiceCallPayRemindLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the ID that was not found and
    // the code after the block can name it.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return at its end means every required view was found. The label and the later local
    // variable share a name, which Java allows because labels and variables are separate
    // namespaces.
    missingId: {
      id = R.id.avatarIv;
      // findChildViewById returns null when no view under rootView has this ID; its generic result
      // is cast to the declared type on assignment, so a view of another class with this ID fails
      // here with ClassCastException instead.
      SCImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bottom_get_view;
      LinearLayout bottomGetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGetView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_tv;
      TypeCompatTextView bottomViewText = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewText == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.free_tag_tv;
      TypeCompatTextView freeTagText = ViewBindings.findChildViewById(rootView, id);
      if (freeTagText == null) {
        break missingId;
      }

      id = R.id.group_bottom_view;
      Group bottomViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewGroup == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TypeCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.operate_view;
      ConstraintLayout operateView = ViewBindings.findChildViewById(rootView, id);
      if (operateView == null) {
        break missingId;
      }

      id = R.id.operate_view_svga;
      SVGAImageView operateViewAnimation = ViewBindings.findChildViewById(rootView, id);
      if (operateViewAnimation == null) {
        break missingId;
      }

      id = R.id.operate_view_title_tv;
      TypeCompatTextView operateViewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (operateViewTitleText == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so this step can fail only by
      // ClassCastException, never by the missing-ID path, and it runs before the lookups that
      // follow it.
      RoundConstraintLayout container = (RoundConstraintLayout) rootView;

      id = R.id.photo_iv;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.price_iv;
      ImageView priceImage = ViewBindings.findChildViewById(rootView, id);
      if (priceImage == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TypeCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.to_free_iv;
      ImageView toFreeImage = ViewBindings.findChildViewById(rootView, id);
      if (toFreeImage == null) {
        break missingId;
      }

      id = R.id.to_free_svga;
      SVGARVImageView toFreeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (toFreeAnimation == null) {
        break missingId;
      }

      // Lookup order only decides which missing ID is reported first; the constructor takes the
      // views in its own parameter order, with the root cast again for the first argument and
      // closeImage passed twice.
      return new DialogVoiceCallPayRemindLayoutBinding((RoundConstraintLayout) rootView, avatarImage,
          bottomGetView, bottomView, bottomViewText, closeImage, descText, freeTagText,
          bottomViewGroup, nameText, operateView, operateViewAnimation, operateViewTitleText,
          container, photoImage, priceImage, priceText, toFreeImage, toFreeAnimation, closeImage);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, for
    // the message; it throws Resources.NotFoundException instead if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle a layout that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
