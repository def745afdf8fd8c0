/*
 * Binds the dialog_pay_channel_layout tree into eight final child fields. The tree is a
 * RelativeLayout root with an amount row, a close icon, a money text, a product info area and
 * nested pay-channel containers. inflate creates the tree from the layout resource and forwards it
 * to bind. bind finds each child by ID in field order and returns only when all eight were found,
 * so a layout lacking any one of them makes bind throw instead of returning a partial binding.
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

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogPayChannelLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView amountIv;

  @NonNull
  public final TypeCompatTextView amountTv;

  @NonNull
  public final LinearLayout amountView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatTextView moneyTv;

  /**
   * payChannelParentView and payChannelView are separate required views of different types, a
   * RelativeLayout and a LinearLayout, each found under its own ID.
   */
  @NonNull
  public final RelativeLayout payChannelParentView;

  @NonNull
  public final LinearLayout payChannelView;

  @NonNull
  public final ConstraintLayout productBaseInfoView;

  /**
   * Does no lookups or checks of its own; the nine references are kept exactly as given.
   */
  public DialogPayChannelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView amountIv, @NonNull TypeCompatTextView amountTv,
      @NonNull LinearLayout amountView, @NonNull ImageView closeIv,
      @NonNull TypeCompatTextView moneyTv, @NonNull RelativeLayout payChannelParentView,
      @NonNull LinearLayout payChannelView, @NonNull ConstraintLayout productBaseInfoView) {
    this.rootView = rootView;
    this.amountIv = amountIv;
    this.amountTv = amountTv;
    this.amountView = amountView;
    this.closeIv = closeIv;
    this.moneyTv = moneyTv;
    this.payChannelParentView = payChannelParentView;
    this.payChannelView = payChannelView;
    this.productBaseInfoView = productBaseInfoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params. With attachToParent
    // false, the returned root stays detached and the caller must add it; with true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_pay_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayChannelLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.amount_iv;
      // findChildViewById searches the children of rootView, not rootView itself, so the root view
      // can never satisfy one of these IDs.
      ImageView amountIv = ViewBindings.findChildViewById(rootView, id);
      if (amountIv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TypeCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amount_view;
      LinearLayout amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TypeCompatTextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.pay_channel_parent_view;
      RelativeLayout payChannelParentView = ViewBindings.findChildViewById(rootView, id);
      if (payChannelParentView == null) {
        break missingId;
      }

      id = R.id.pay_channel_view;
      LinearLayout payChannelView = ViewBindings.findChildViewById(rootView, id);
      if (payChannelView == null) {
        break missingId;
      }

      id = R.id.product_base_info_view;
      ConstraintLayout productBaseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (productBaseInfoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here; the cast throws ClassCastException for any other
      // root type.
      return new DialogPayChannelLayoutBinding((RelativeLayout) rootView, amountIv, amountTv,
          amountView, closeIv, moneyTv, payChannelParentView, payChannelView, productBaseInfoView);
    }
    // If product_base_info_view is the only missing child, the seven lookups before it succeed and
    // id is left at R.id.product_base_info_view, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
