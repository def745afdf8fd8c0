/*
 * Gives typed access to the views of the dialog_single_product_panel layout. Its root is a
 * RelativeLayout and it has twenty-six required children. inflate creates the tree from the layout
 * resource and hands it to bind, which is the only path shown that checks the children. bind looks
 * up the ids in alphabetical order of field name and returns a binding only when every lookup
 * succeeds. If one fails, it throws a NullPointerException carrying the resource name of the first
 * id it could not find. The resulting object only holds references; it keeps no other state and
 * changes nothing in the views.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.live.component.productpanel.SendGiftCoinTypeView;
import com.live.honey.live.component.productpanel.SendNumView;
import com.live.honey.view.SCImageView;

public final class DialogSingleProductPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SCImageView avatarIv;

  @NonNull
  public final ImageView chargePackageIv;

  @NonNull
  public final LinearLayout chargePackageView;

  @NonNull
  public final ImageView chargeTitleArrowIv;

  @NonNull
  public final TypeCompatTextView chargeTitleTv;

  @NonNull
  public final ImageView coinTypeIv;

  @NonNull
  public final TypeCompatTextView firstRechargeView;

  @NonNull
  public final TypeCompatTextView giftDescTv;

  /**
   * The name says frame, but the declared type is RelativeLayout. The view with id
   * gift_gems_frame_layout must therefore be a RelativeLayout or a subclass, or the lookup in bind
   * fails on the cast.
   */
  @NonNull
  public final RelativeLayout giftGemsFrameLayout;

  @NonNull
  public final LinearLayout giftGemsLayout;

  @NonNull
  public final TypeCompatTextView giftGemsTv;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final TypeCompatTextView giftNameTv;

  /**
   * goldView and silverView share the SendGiftCoinTypeView class but come from different ids,
   * gold_view and silver_view. Both must be present.
   */
  @NonNull
  public final SendGiftCoinTypeView goldView;

  @NonNull
  public final TypeCompatTextView nameTv;

  @NonNull
  public final LinearLayout panelBottomBar;

  @NonNull
  public final FrameLayout panelInterceptLayout;

  @NonNull
  public final TypeCompatTextView panelSendGift;

  @NonNull
  public final SendNumView panelSendNumLayout;

  /**
   * productCount is a text view, not a number. Any count shown in it lives in its text.
   */
  @NonNull
  public final TypeCompatTextView productCount;

  @NonNull
  public final ImageView productCountIv;

  @NonNull
  public final LinearLayout productCountView;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final SendGiftCoinTypeView silverView;

  @NonNull
  public final TypeCompatTextView toChatSendGiftDescTv;

  @NonNull
  public final RelativeLayout userInfoView;

  /**
   * Many parameters share a type; for example, eleven are TypeCompatTextView. Swapping two of them
   * in a call still compiles, so the argument order in bind must match this list exactly.
   */
  public DialogSingleProductPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull SCImageView avatarIv, @NonNull ImageView chargePackageIv,
      @NonNull LinearLayout chargePackageView, @NonNull ImageView chargeTitleArrowIv,
      @NonNull TypeCompatTextView chargeTitleTv, @NonNull ImageView coinTypeIv,
      @NonNull TypeCompatTextView firstRechargeView, @NonNull TypeCompatTextView giftDescTv,
      @NonNull RelativeLayout giftGemsFrameLayout, @NonNull LinearLayout giftGemsLayout,
      @NonNull TypeCompatTextView giftGemsTv, @NonNull ImageView giftImageView,
      @NonNull TypeCompatTextView giftNameTv, @NonNull SendGiftCoinTypeView goldView,
      @NonNull TypeCompatTextView nameTv, @NonNull LinearLayout panelBottomBar,
      @NonNull FrameLayout panelInterceptLayout, @NonNull TypeCompatTextView panelSendGift,
      @NonNull SendNumView panelSendNumLayout, @NonNull TypeCompatTextView productCount,
      @NonNull ImageView productCountIv, @NonNull LinearLayout productCountView,
      @NonNull FrameLayout sendLayout, @NonNull SendGiftCoinTypeView silverView,
      @NonNull TypeCompatTextView toChatSendGiftDescTv, @NonNull RelativeLayout userInfoView) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.chargePackageIv = chargePackageIv;
    this.chargePackageView = chargePackageView;
    this.chargeTitleArrowIv = chargeTitleArrowIv;
    this.chargeTitleTv = chargeTitleTv;
    this.coinTypeIv = coinTypeIv;
    this.firstRechargeView = firstRechargeView;
    this.giftDescTv = giftDescTv;
    this.giftGemsFrameLayout = giftGemsFrameLayout;
    this.giftGemsLayout = giftGemsLayout;
    this.giftGemsTv = giftGemsTv;
    this.giftImageView = giftImageView;
    this.giftNameTv = giftNameTv;
    this.goldView = goldView;
    this.nameTv = nameTv;
    this.panelBottomBar = panelBottomBar;
    this.panelInterceptLayout = panelInterceptLayout;
    this.panelSendGift = panelSendGift;
    this.panelSendNumLayout = panelSendNumLayout;
    this.productCount = productCount;
    this.productCountIv = productCountIv;
    this.productCountView = productCountView;
    this.sendLayout = sendLayout;
    this.silverView = silverView;
    this.toChatSendGiftDescTv = toChatSendGiftDescTv;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor; bind supplies the very view it
    // searched.
    return rootView;
  }

  @NonNull
  public static DialogSingleProductPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root layout params suited to parent
    // without adding it. The result is always the layout's own top view, which bind then searches.
    View root = inflater.inflate(R.layout.dialog_single_product_panel, parent, false);
    if (attachToParent) {
      // Relies on parent being non-null whenever attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleProductPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Twenty-six lookups follow, each assigning id first and then leaving the block on null. When
    // both gift_desc_tv and gold_view are absent, for example, the exception names gift_desc_tv,
    // because it is checked first.
    missingId: {
      id = R.id.avatar_iv;
      // findChildViewById searches beneath rootView and not rootView itself. If rootView is not a
      // ViewGroup, every lookup returns null and the first id, avatar_iv, is the one reported.
      SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.charge_package_iv;
      ImageView chargePackageIv = ViewBindings.findChildViewById(rootView, id);
      if (chargePackageIv == null) {
        break missingId;
      }

      id = R.id.charge_package_view;
      LinearLayout chargePackageView = ViewBindings.findChildViewById(rootView, id);
      if (chargePackageView == null) {
        break missingId;
      }

      id = R.id.charge_title_arrow_iv;
      ImageView chargeTitleArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitleArrowIv == null) {
        break missingId;
      }

      id = R.id.charge_title_tv;
      TypeCompatTextView chargeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitleTv == null) {
        break missingId;
      }

      id = R.id.coin_type_iv;
      ImageView coinTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (coinTypeIv == null) {
        break missingId;
      }

      id = R.id.first_recharge_view;
      TypeCompatTextView firstRechargeView = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeView == null) {
        break missingId;
      }

      id = R.id.gift_desc_tv;
      TypeCompatTextView giftDescTv = ViewBindings.findChildViewById(rootView, id);
      if (giftDescTv == null) {
        break missingId;
      }

      id = R.id.gift_gems_frame_layout;
      RelativeLayout giftGemsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftGemsFrameLayout == null) {
        break missingId;
      }

      id = R.id.gift_gems_layout;
      LinearLayout giftGemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftGemsLayout == null) {
        break missingId;
      }

      id = R.id.gift_gems_tv;
      TypeCompatTextView giftGemsTv = ViewBindings.findChildViewById(rootView, id);
      if (giftGemsTv == null) {
        break missingId;
      }

      id = R.id.gift_image_view;
      ImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.gift_name_tv;
      TypeCompatTextView giftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.gold_view;
      // The generic return type is inferred from this variable. A view with id gold_view that is
      // not a SendGiftCoinTypeView throws ClassCastException here instead of reaching the null
      // check.
      SendGiftCoinTypeView goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TypeCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.panel_bottom_bar;
      LinearLayout panelBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomBar == null) {
        break missingId;
      }

      id = R.id.panel_intercept_layout;
      FrameLayout panelInterceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelInterceptLayout == null) {
        break missingId;
      }

      id = R.id.panel_send_gift;
      TypeCompatTextView panelSendGift = ViewBindings.findChildViewById(rootView, id);
      if (panelSendGift == null) {
        break missingId;
      }

      id = R.id.panel_send_num_layout;
      // panel_send_num_layout must be a SendNumView. A plain layout under that id would fail on
      // the cast and not on the null check.
      SendNumView panelSendNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSendNumLayout == null) {
        break missingId;
      }

      id = R.id.product_count;
      TypeCompatTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_count_iv;
      ImageView productCountIv = ViewBindings.findChildViewById(rootView, id);
      if (productCountIv == null) {
        break missingId;
      }

      id = R.id.product_count_view;
      LinearLayout productCountView = ViewBindings.findChildViewById(rootView, id);
      if (productCountView == null) {
        break missingId;
      }

      id = R.id.send_layout;
      FrameLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.silver_view;
      SendGiftCoinTypeView silverView = ViewBindings.findChildViewById(rootView, id);
      if (silverView == null) {
        break missingId;
      }

      id = R.id.to_chat_send_gift_desc_tv;
      TypeCompatTextView toChatSendGiftDescTv = ViewBindings.findChildViewById(rootView, id);
      if (toChatSendGiftDescTv == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      RelativeLayout userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // This line is reached only when all twenty-six views were found. The root cast requires the
      // layout's top element to be a RelativeLayout.
      return new DialogSingleProductPanelBinding((RelativeLayout) rootView, avatarIv,
          chargePackageIv, chargePackageView, chargeTitleArrowIv, chargeTitleTv, coinTypeIv,
          firstRechargeView, giftDescTv, giftGemsFrameLayout, giftGemsLayout, giftGemsTv,
          giftImageView, giftNameTv, goldView, nameTv, panelBottomBar, panelInterceptLayout,
          panelSendGift, panelSendNumLayout, productCount, productCountIv, productCountView,
          sendLayout, silverView, toChatSendGiftDescTv, userInfoView);
    }
    // id keeps the value from the failed lookup, so getResourceName returns the full
    // package:type/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so callers catching that type will see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
