/*
 * Binds the pay_confirm_layout view tree to forty typed child fields plus its root. inflate builds
 * the tree and passes it to bind. bind looks up each required child by id in a fixed order, stops
 * at the first one that is absent, and throws a NullPointerException naming it. When all are
 * present, bind calls the constructor with the root cast to ConstraintLayout. Lookup order follows
 * field order, so when several views are absent, the message names the earliest one in that order.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.webview.RoundCornerFrameLayout;

/**
 * Every child field is final and, when the binding comes from bind, refers to a descendant of
 * rootView found by its id; the binding holds no state beyond these references.
 */
public final class PayConfirmLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id; reaching subclass methods
   * needs a cast.
   */
  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout confirmBasePriceView;

  /**
   * bind assigns the generic lookup result to this declared type, so a view of another class under
   * this id fails in bind with ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final TypeCompatTextView confirmBonusCoinsCount;

  @NonNull
  public final ImageView confirmBonusCoinsCountIv;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so that
   * whole set is shown or hidden together.
   */
  @NonNull
  public final Group confirmBonusCoinsGroupView;

  @NonNull
  public final TypeCompatTextView confirmBonusCoinsTv;

  @NonNull
  public final TypeCompatTextView confirmCoinsCount;

  @NonNull
  public final ImageView confirmCoinsCountIv;

  /**
   * Same Group behaviour as confirmBonusCoinsGroupView, applied to its own set of referenced
   * views.
   */
  @NonNull
  public final Group confirmCoinsGroupView;

  @NonNull
  public final TypeCompatTextView confirmCoinsTv;

  @NonNull
  public final TypeCompatTextView confirmFeePriceCountTv;

  @NonNull
  public final TypeCompatTextView confirmFeePriceTitleTv;

  @NonNull
  public final LinearLayout confirmFeePriceView;

  /**
   * Typed as LinearLayout despite the Tv suffix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final LinearLayout confirmPayTv;

  @NonNull
  public final TypeCompatTextView confirmPriceCountTv;

  @NonNull
  public final TypeCompatTextView confirmPriceTitleTv;

  @NonNull
  public final ImageView confirmTotalCoinsIv;

  @NonNull
  public final TypeCompatTextView confirmTotalCoinsTv;

  @NonNull
  public final TypeCompatTextView confirmTotalPriceTv;

  /**
   * Plain View like bottomDividerView, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView payTypeImageIv;

  @NonNull
  public final TypeCompatTextView payTypeNameTv;

  @NonNull
  public final TypeCompatTextView providerTv;

  @NonNull
  public final TypeCompatTextView purchaseItemView;

  @NonNull
  public final ImageView safetyIv;

  @NonNull
  public final TypeCompatTextView tagTv;

  @NonNull
  public final RoundCornerFrameLayout tagViewFrame;

  /**
   * From here on, the fields use framework TextView, ImageView, View and CardView types, so
   * TypeCompatTextView-specific methods are not available on them.
   */
  @NonNull
  public final TextView amountTv;

  /**
   * Typed as View, like diffAmountLayout, so ViewGroup or layout-specific methods need a cast.
   */
  @NonNull
  public final View baseAmountLayout;

  @NonNull
  public final TextView baseAmountTv;

  @NonNull
  public final TextView baseMoneyTv;

  /**
   * An androidx CardView, so card styling such as corner radius and elevation goes through
   * CardView's own setters.
   */
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final View diffAmountLayout;

  @NonNull
  public final TextView diffAmountTv;

  @NonNull
  public final TextView feeMoneyTv;

  @NonNull
  public final ImageView payTypeIconIv;

  @NonNull
  public final TextView payTypeTagTv;

  @NonNull
  public final TextView payTypeTitleTv;

  @NonNull
  public final TextView totalTv;

  public PayConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDividerView, @NonNull ImageView closeIv,
      @NonNull LinearLayout confirmBasePriceView, @NonNull TypeCompatTextView confirmBonusCoinsCount,
      @NonNull ImageView confirmBonusCoinsCountIv, @NonNull Group confirmBonusCoinsGroupView,
      @NonNull TypeCompatTextView confirmBonusCoinsTv,
      @NonNull TypeCompatTextView confirmCoinsCount, @NonNull ImageView confirmCoinsCountIv,
      @NonNull Group confirmCoinsGroupView, @NonNull TypeCompatTextView confirmCoinsTv,
      @NonNull TypeCompatTextView confirmFeePriceCountTv,
      @NonNull TypeCompatTextView confirmFeePriceTitleTv,
      @NonNull LinearLayout confirmFeePriceView, @NonNull LinearLayout confirmPayTv,
      @NonNull TypeCompatTextView confirmPriceCountTv,
      @NonNull TypeCompatTextView confirmPriceTitleTv, @NonNull ImageView confirmTotalCoinsIv,
      @NonNull TypeCompatTextView confirmTotalCoinsTv,
      @NonNull TypeCompatTextView confirmTotalPriceTv, @NonNull View dividerView,
      @NonNull ImageView payTypeImageIv, @NonNull TypeCompatTextView payTypeNameTv,
      @NonNull TypeCompatTextView providerTv, @NonNull TypeCompatTextView purchaseItemView,
      @NonNull ImageView safetyIv, @NonNull TypeCompatTextView tagTv,
      @NonNull RoundCornerFrameLayout tagViewFrame, @NonNull TextView amountTv,
      @NonNull View baseAmountLayout, @NonNull TextView baseAmountTv, @NonNull TextView baseMoneyTv,
      @NonNull CardView contentCard, @NonNull View diffAmountLayout, @NonNull TextView diffAmountTv,
      @NonNull TextView feeMoneyTv, @NonNull ImageView payTypeIconIv,
      @NonNull TextView payTypeTagTv, @NonNull TextView payTypeTitleTv, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.closeIv = closeIv;
    this.confirmBasePriceView = confirmBasePriceView;
    this.confirmBonusCoinsCount = confirmBonusCoinsCount;
    this.confirmBonusCoinsCountIv = confirmBonusCoinsCountIv;
    this.confirmBonusCoinsGroupView = confirmBonusCoinsGroupView;
    this.confirmBonusCoinsTv = confirmBonusCoinsTv;
    this.confirmCoinsCount = confirmCoinsCount;
    this.confirmCoinsCountIv = confirmCoinsCountIv;
    this.confirmCoinsGroupView = confirmCoinsGroupView;
    this.confirmCoinsTv = confirmCoinsTv;
    this.confirmFeePriceCountTv = confirmFeePriceCountTv;
    this.confirmFeePriceTitleTv = confirmFeePriceTitleTv;
    this.confirmFeePriceView = confirmFeePriceView;
    this.confirmPayTv = confirmPayTv;
    this.confirmPriceCountTv = confirmPriceCountTv;
    this.confirmPriceTitleTv = confirmPriceTitleTv;
    this.confirmTotalCoinsIv = confirmTotalCoinsIv;
    this.confirmTotalCoinsTv = confirmTotalCoinsTv;
    this.confirmTotalPriceTv = confirmTotalPriceTv;
    this.dividerView = dividerView;
    this.payTypeImageIv = payTypeImageIv;
    this.payTypeNameTv = payTypeNameTv;
    this.providerTv = providerTv;
    this.purchaseItemView = purchaseItemView;
    this.safetyIv = safetyIv;
    this.tagTv = tagTv;
    this.tagViewFrame = tagViewFrame;
    this.amountTv = amountTv;
    this.baseAmountLayout = baseAmountLayout;
    this.baseAmountTv = baseAmountTv;
    this.baseMoneyTv = baseMoneyTv;
    this.contentCard = contentCard;
    this.diffAmountLayout = diffAmountLayout;
    this.diffAmountTv = diffAmountTv;
    this.feeMoneyTv = feeMoneyTv;
    this.payTypeIconIv = payTypeIconIv;
    this.payTypeTagTv = payTypeTagTv;
    this.payTypeTitleTv = payTypeTitleTv;
    this.totalTv = totalTv;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the view it was given; this is the whole
   * layout, not one of its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates pay_confirm_layout with inflater and binds it. parent may be null only when
   * attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static PayConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while parent
    // still provides layout params; attaching happens next, so bind receives the root.
    View root = inflater.inflate(R.layout.pay_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose descendants carry the forty ids;
   * ViewBindings.findChildViewById skips the root itself, so a matching id on the root does not
   * count. No partially filled binding is ever returned.
   */
  @NonNull
  public static PayConfirmLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves id set to the lookup that failed. For example, with every view present except
    // tagViewFrame, twenty-seven checks pass and id equals R.id.tagViewFrame when the block exits.
    missingId: {
      id = R.id.bottom_divider_view;
      // Variables typed as View accept any view class, so this lookup and the other View-typed
      // ones can fail only by being absent, never with ClassCastException.
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBasePriceView;
      LinearLayout confirmBasePriceView = ViewBindings.findChildViewById(rootView, id);
      if (confirmBasePriceView == null) {
        break missingId;
      }

      id = R.id.confirm_bonus_coins_count;
      TypeCompatTextView confirmBonusCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (confirmBonusCoinsCount == null) {
        break missingId;
      }

      id = R.id.confirm_bonus_coins_count_iv;
      ImageView confirmBonusCoinsCountIv = ViewBindings.findChildViewById(rootView, id);
      if (confirmBonusCoinsCountIv == null) {
        break missingId;
      }

      id = R.id.confirm_bonus_coins_group_view;
      // Group is a View subclass, so it is found by id like any child and must sit below the root.
      Group confirmBonusCoinsGroupView = ViewBindings.findChildViewById(rootView, id);
      if (confirmBonusCoinsGroupView == null) {
        break missingId;
      }

      id = R.id.confirm_bonus_coins_tv;
      TypeCompatTextView confirmBonusCoinsTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmBonusCoinsTv == null) {
        break missingId;
      }

      id = R.id.confirm_coins_count;
      TypeCompatTextView confirmCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (confirmCoinsCount == null) {
        break missingId;
      }

      id = R.id.confirm_coins_count_iv;
      ImageView confirmCoinsCountIv = ViewBindings.findChildViewById(rootView, id);
      if (confirmCoinsCountIv == null) {
        break missingId;
      }

      id = R.id.confirm_coins_group_view;
      Group confirmCoinsGroupView = ViewBindings.findChildViewById(rootView, id);
      if (confirmCoinsGroupView == null) {
        break missingId;
      }

      id = R.id.confirm_coins_tv;
      TypeCompatTextView confirmCoinsTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmCoinsTv == null) {
        break missingId;
      }

      id = R.id.confirmFeePriceCountTv;
      TypeCompatTextView confirmFeePriceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmFeePriceCountTv == null) {
        break missingId;
      }

      id = R.id.confirmFeePriceTitleTv;
      TypeCompatTextView confirmFeePriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmFeePriceTitleTv == null) {
        break missingId;
      }

      id = R.id.confirmFeePriceView;
      LinearLayout confirmFeePriceView = ViewBindings.findChildViewById(rootView, id);
      if (confirmFeePriceView == null) {
        break missingId;
      }

      id = R.id.confirmPayTv;
      // Assigned to LinearLayout, so the view with the confirmPayTv id must be a LinearLayout or a
      // subclass, or this line throws ClassCastException.
      LinearLayout confirmPayTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayTv == null) {
        break missingId;
      }

      id = R.id.confirmPriceCountTv;
      TypeCompatTextView confirmPriceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPriceCountTv == null) {
        break missingId;
      }

      id = R.id.confirmPriceTitleTv;
      TypeCompatTextView confirmPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.confirmTotalCoinsIv;
      ImageView confirmTotalCoinsIv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTotalCoinsIv == null) {
        break missingId;
      }

      id = R.id.confirmTotalCoinsTv;
      TypeCompatTextView confirmTotalCoinsTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTotalCoinsTv == null) {
        break missingId;
      }

      id = R.id.confirmTotalPriceTv;
      TypeCompatTextView confirmTotalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTotalPriceTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.payTypeImageIv;
      ImageView payTypeImageIv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeImageIv == null) {
        break missingId;
      }

      id = R.id.payTypeNameTv;
      TypeCompatTextView payTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeNameTv == null) {
        break missingId;
      }

      id = R.id.providerTv;
      TypeCompatTextView providerTv = ViewBindings.findChildViewById(rootView, id);
      if (providerTv == null) {
        break missingId;
      }

      id = R.id.purchase_item_view;
      TypeCompatTextView purchaseItemView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseItemView == null) {
        break missingId;
      }

      id = R.id.safety_iv;
      ImageView safetyIv = ViewBindings.findChildViewById(rootView, id);
      if (safetyIv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TypeCompatTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.tagViewFrame;
      RoundCornerFrameLayout tagViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (tagViewFrame == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      // From here on, lookups accept plain framework TextView, so any TextView subclass in the
      // layout satisfies them.
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.base_amount_layout;
      View baseAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseAmountLayout == null) {
        break missingId;
      }

      id = R.id.base_amount_tv;
      TextView baseAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (baseAmountTv == null) {
        break missingId;
      }

      id = R.id.base_money_tv;
      TextView baseMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (baseMoneyTv == null) {
        break missingId;
      }

      id = R.id.content_card;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.diff_amount_layout;
      View diffAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (diffAmountLayout == null) {
        break missingId;
      }

      id = R.id.diff_amount_tv;
      TextView diffAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (diffAmountTv == null) {
        break missingId;
      }

      id = R.id.fee_money_tv;
      TextView feeMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (feeMoneyTv == null) {
        break missingId;
      }

      id = R.id.pay_type_icon_iv;
      ImageView payTypeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIconIv == null) {
        break missingId;
      }

      id = R.id.pay_type_tag_tv;
      TextView payTypeTagTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTagTv == null) {
        break missingId;
      }

      id = R.id.pay_type_title_tv;
      TextView payTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // Runs only after all forty lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, even though every child was found.
      return new PayConfirmLayoutBinding((ConstraintLayout) rootView, bottomDividerView, closeIv,
          confirmBasePriceView, confirmBonusCoinsCount, confirmBonusCoinsCountIv,
          confirmBonusCoinsGroupView, confirmBonusCoinsTv, confirmCoinsCount, confirmCoinsCountIv,
          confirmCoinsGroupView, confirmCoinsTv, confirmFeePriceCountTv,
          confirmFeePriceTitleTv, confirmFeePriceView, confirmPayTv,
          confirmPriceCountTv, confirmPriceTitleTv, confirmTotalCoinsIv,
          confirmTotalCoinsTv, confirmTotalPriceTv, dividerView, payTypeImageIv,
          payTypeNameTv, providerTv, purchaseItemView, safetyIv, tagTv, tagViewFrame, amountTv,
          baseAmountLayout, baseAmountTv, baseMoneyTv, contentCard, diffAmountLayout, diffAmountTv,
          feeMoneyTv, payTypeIconIv, payTypeTagTv, payTypeTitleTv, totalTv);
    }
    // In the tagViewFrame case above, getResourceName returns the package-qualified name ending in
    // id/tagViewFrame, which becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
