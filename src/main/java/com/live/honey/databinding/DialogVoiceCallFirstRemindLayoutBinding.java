/*
 * Binds the 17 required views of the dialog_voice_call_first_remind_layout layout, whose root is a
 * ConstraintLayout. inflate creates the tree without attaching it, attaches it only on request,
 * and calls bind. bind looks up each view by id in a fixed order and builds the binding only when
 * all are present. Otherwise it throws, naming the first id it could not find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class DialogVoiceCallFirstRemindLayoutBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SCImageView avatarOtherIv;

  @NonNull
  public final SCImageView avatarSelfIv;

  @NonNull
  public final TypeCompatTextView callTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatTextView currentPrice;

  @NonNull
  public final TypeCompatTextView descTv;

  /**
   * The field is declared as a RelativeLayout, so the view under okBtn must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout okBtn;

  @NonNull
  public final TypeCompatTextView originPrice;

  @NonNull
  public final TypeCompatTextView priceDiscountRate;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final TextView currentPriceText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final ImageView otherAvatarView;

  @NonNull
  public final TextView priceDiscountRateText;

  @NonNull
  public final ImageView selfAvatarView;

  /**
   * The constructor stores references without copying or checking them, so callers passing views
   * directly must keep them non-null.
   */
  public DialogVoiceCallFirstRemindLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCImageView avatarOtherIv, @NonNull SCImageView avatarSelfIv,
      @NonNull TypeCompatTextView callTv, @NonNull ImageView closeIv,
      @NonNull TypeCompatTextView currentPrice, @NonNull TypeCompatTextView descTv,
      @NonNull RelativeLayout okBtn, @NonNull TypeCompatTextView originPrice,
      @NonNull TypeCompatTextView priceDiscountRate, @NonNull TypeCompatTextView titleTv,
      @NonNull TextView currentPriceText, @NonNull TextView descText,
      @NonNull TextView originPriceText, @NonNull ImageView otherAvatarView,
      @NonNull TextView priceDiscountRateText, @NonNull ImageView selfAvatarView) {
    this.rootView = rootView;
    this.avatarOtherIv = avatarOtherIv;
    this.avatarSelfIv = avatarSelfIv;
    this.callTv = callTv;
    this.closeIv = closeIv;
    this.currentPrice = currentPrice;
    this.descTv = descTv;
    this.okBtn = okBtn;
    this.originPrice = originPrice;
    this.priceDiscountRate = priceDiscountRate;
    this.titleTv = titleTv;
    this.currentPriceText = currentPriceText;
    this.descText = descText;
    this.originPriceText = originPriceText;
    this.otherAvatarView = otherAvatarView;
    this.priceDiscountRateText = priceDiscountRateText;
    this.selfAvatarView = selfAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceCallFirstRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which is what bind casts. Adding
    // it to parent is left to the next line.
    View root = inflater.inflate(R.layout.dialog_voice_call_first_remind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceCallFirstRemindLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so when a view is absent the break leaves id pointing at
    // it. Views later in the order are not searched at all.
    missingId: {
      id = R.id.avatarOtherIv;
      SCImageView avatarOtherIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarOtherIv == null) {
        break missingId;
      }

      id = R.id.avatarSelfIv;
      SCImageView avatarSelfIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelfIv == null) {
        break missingId;
      }

      id = R.id.callTv;
      TypeCompatTextView callTv = ViewBindings.findChildViewById(rootView, id);
      if (callTv == null) {
        break missingId;
      }

      // The same R.id.closeIv constant is also looked up by the voice call evaluation binding.
      // Each binding searches only below its own rootView, so the two do not clash.
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.currentPrice;
      TypeCompatTextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.descTv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      RelativeLayout okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.originPrice;
      TypeCompatTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.priceDiscountRate;
      TypeCompatTextView priceDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscountRate == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.current_price_text;
      TextView currentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.origin_price_text;
      TextView originPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originPriceText == null) {
        break missingId;
      }

      id = R.id.other_avatar_view;
      ImageView otherAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatarView == null) {
        break missingId;
      }

      id = R.id.price_discount_rate_text;
      TextView priceDiscountRateText = ViewBindings.findChildViewById(rootView, id);
      if (priceDiscountRateText == null) {
        break missingId;
      }

      id = R.id.self_avatar_view;
      ImageView selfAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarView == null) {
        break missingId;
      }

      // This return is reached only when all 17 lookups return non-null. The ConstraintLayout cast
      // is the last point where bind can fail.
      return new DialogVoiceCallFirstRemindLayoutBinding((ConstraintLayout) rootView, avatarOtherIv,
          avatarSelfIv, callTv, closeIv, currentPrice, descTv, okBtn, originPrice,
          priceDiscountRate, titleTv, currentPriceText, descText, originPriceText, otherAvatarView,
          priceDiscountRateText, selfAvatarView);
    }
    // For example, if every view before current_price_text exists and that one does not, the
    // exception text ends with id/current_price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
