/*
 * Holds direct references to the five child views of the send-gift coin-type layout. inflate
 * inflates that layout straight into the given parent, then binds the parent itself, so the parent
 * becomes the binding's root. bind looks up each child in a fixed order. It returns a binding only
 * when all five are found; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutSendGiftCoinTypeViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView chargePackageChildIv;

  @NonNull
  public final TypeCompatTextView coinCountTv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final ImageView coinOperateIv;

  @NonNull
  public final View dividerView;

  public LayoutSendGiftCoinTypeViewBinding(@NonNull View rootView,
      @NonNull ImageView chargePackageChildIv, @NonNull TypeCompatTextView coinCountTv,
      @NonNull ImageView coinIv, @NonNull ImageView coinOperateIv, @NonNull View dividerView) {
    this.rootView = rootView;
    this.chargePackageChildIv = chargePackageChildIv;
    this.coinCountTv = coinCountTv;
    this.coinIv = coinIv;
    this.coinOperateIv = coinOperateIv;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendGiftCoinTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is "parent",
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument call attaches the inflated views to parent, so
    // bind searches parent's descendants for the child IDs.
    inflater.inflate(R.layout.layout_send_gift_coin_type_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSendGiftCoinTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break out of this labeled block leaves id
    // holding the view that was not found; reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.charge_package_child_iv;
      ImageView chargePackageChildIv = ViewBindings.findChildViewById(rootView, id);
      if (chargePackageChildIv == null) {
        break missingId;
      }

      id = R.id.coin_count_tv;
      TypeCompatTextView coinCountTv = ViewBindings.findChildViewById(rootView, id);
      if (coinCountTv == null) {
        break missingId;
      }

      id = R.id.coin_iv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coin_operate_iv;
      ImageView coinOperateIv = ViewBindings.findChildViewById(rootView, id);
      if (coinOperateIv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new LayoutSendGiftCoinTypeViewBinding(rootView, chargePackageChildIv, coinCountTv,
          coinIv, coinOperateIv, dividerView);
    }
    // Example: if charge_package_child_iv is present but coin_count_tv is not, id still holds
    // R.id.coin_count_tv here, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
