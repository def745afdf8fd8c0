/*
 * Holds references to the fifteen required child views of the guild wallet layout, so callers can
 * set wallet texts and icons without looking them up again. inflate adds the layout's views
 * straight into a caller-supplied parent and then runs bind on that parent, so the parent becomes
 * the binding's root. bind looks up each child by resource id in a fixed order. It either returns
 * a binding with every field set or throws on the first id it cannot find. The constructor only
 * stores what it is given.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutGuildWalletBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent passed in, not a view created from the
   * layout. It is kept as a plain View, so no root type is enforced.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView guildCashIconIv;

  @NonNull
  public final TypeCompatTextView guildCashTitleTv;

  @NonNull
  public final TypeCompatTextView guildCashTv;

  @NonNull
  public final ImageView guildCrystalIconIv;

  @NonNull
  public final TypeCompatTextView guildCrystalTitleTv;

  @NonNull
  public final TypeCompatTextView guildCrystalTv;

  @NonNull
  public final View guildWalletCashView;

  @NonNull
  public final View guildWalletCrystalView;

  @NonNull
  public final TypeCompatTextView guildWalletDescTv;

  @NonNull
  public final View guildWalletDivider;

  /**
   * The plain TextView children (cashText, crystalText, walletDescText) are required in addition
   * to the TypeCompatTextView ones, so bind fails if either set is absent from the view tree.
   */
  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView crystalText;

  @NonNull
  public final View walletCashView;

  @NonNull
  public final View walletCrystalView;

  @NonNull
  public final TextView walletDescText;

  /**
   * Stores the references without checking them. Only bind guarantees that each one was actually
   * found, so anyone calling this directly must supply non-null views themselves.
   */
  public LayoutGuildWalletBinding(@NonNull View rootView, @NonNull ImageView guildCashIconIv,
      @NonNull TypeCompatTextView guildCashTitleTv, @NonNull TypeCompatTextView guildCashTv,
      @NonNull ImageView guildCrystalIconIv, @NonNull TypeCompatTextView guildCrystalTitleTv,
      @NonNull TypeCompatTextView guildCrystalTv, @NonNull View guildWalletCashView,
      @NonNull View guildWalletCrystalView, @NonNull TypeCompatTextView guildWalletDescTv,
      @NonNull View guildWalletDivider, @NonNull TextView cashText, @NonNull TextView crystalText,
      @NonNull View walletCashView, @NonNull View walletCrystalView,
      @NonNull TextView walletDescText) {
    this.rootView = rootView;
    this.guildCashIconIv = guildCashIconIv;
    this.guildCashTitleTv = guildCashTitleTv;
    this.guildCashTv = guildCashTv;
    this.guildCrystalIconIv = guildCrystalIconIv;
    this.guildCrystalTitleTv = guildCrystalTitleTv;
    this.guildCrystalTv = guildCrystalTv;
    this.guildWalletCashView = guildWalletCashView;
    this.guildWalletCrystalView = guildWalletCrystalView;
    this.guildWalletDescTv = guildWalletDescTv;
    this.guildWalletDivider = guildWalletDivider;
    this.cashText = cashText;
    this.crystalText = crystalText;
    this.walletCashView = walletCashView;
    this.walletCrystalView = walletCrystalView;
    this.walletDescText = walletDescText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuildWalletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail with a NullPointerException whose message is "parent", before any
    // inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. That is why bind is given parent rather than the value this call returns.
    inflater.inflate(R.layout.layout_guild_wallet, parent);
    return bind(parent);
  }

  /**
   * The lookups run in the same order as the fields. For example, if guild_cash_tv is absent, the
   * block breaks after the third lookup and the exception names guild_cash_tv, even if later ids
   * are also missing.
   */
  @NonNull
  public static LayoutGuildWalletBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; a missing one ends the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.guild_cash_icon_iv;
      ImageView guildCashIconIv = ViewBindings.findChildViewById(rootView, id);
      if (guildCashIconIv == null) {
        break missingId;
      }

      id = R.id.guild_cash_title_tv;
      TypeCompatTextView guildCashTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (guildCashTitleTv == null) {
        break missingId;
      }

      id = R.id.guild_cash_tv;
      TypeCompatTextView guildCashTv = ViewBindings.findChildViewById(rootView, id);
      if (guildCashTv == null) {
        break missingId;
      }

      id = R.id.guild_crystal_icon_iv;
      ImageView guildCrystalIconIv = ViewBindings.findChildViewById(rootView, id);
      if (guildCrystalIconIv == null) {
        break missingId;
      }

      id = R.id.guild_crystal_title_tv;
      TypeCompatTextView guildCrystalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (guildCrystalTitleTv == null) {
        break missingId;
      }

      id = R.id.guild_crystal_tv;
      TypeCompatTextView guildCrystalTv = ViewBindings.findChildViewById(rootView, id);
      if (guildCrystalTv == null) {
        break missingId;
      }

      id = R.id.guild_wallet_cash_view;
      View guildWalletCashView = ViewBindings.findChildViewById(rootView, id);
      if (guildWalletCashView == null) {
        break missingId;
      }

      id = R.id.guild_wallet_crystal_view;
      View guildWalletCrystalView = ViewBindings.findChildViewById(rootView, id);
      if (guildWalletCrystalView == null) {
        break missingId;
      }

      id = R.id.guild_wallet_desc_tv;
      TypeCompatTextView guildWalletDescTv = ViewBindings.findChildViewById(rootView, id);
      if (guildWalletDescTv == null) {
        break missingId;
      }

      id = R.id.guild_wallet_divider;
      View guildWalletDivider = ViewBindings.findChildViewById(rootView, id);
      if (guildWalletDivider == null) {
        break missingId;
      }

      id = R.id.cash_text;
      TextView cashText = ViewBindings.findChildViewById(rootView, id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.crystal_text;
      TextView crystalText = ViewBindings.findChildViewById(rootView, id);
      if (crystalText == null) {
        break missingId;
      }

      id = R.id.wallet_cash_view;
      View walletCashView = ViewBindings.findChildViewById(rootView, id);
      if (walletCashView == null) {
        break missingId;
      }

      id = R.id.wallet_crystal_view;
      View walletCrystalView = ViewBindings.findChildViewById(rootView, id);
      if (walletCrystalView == null) {
        break missingId;
      }

      id = R.id.wallet_desc_text;
      TextView walletDescText = ViewBindings.findChildViewById(rootView, id);
      if (walletDescText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is passed on as it is, with no
      // cast.
      return new LayoutGuildWalletBinding(rootView, guildCashIconIv, guildCashTitleTv, guildCashTv,
          guildCrystalIconIv, guildCrystalTitleTv, guildCrystalTv, guildWalletCashView,
          guildWalletCrystalView, guildWalletDescTv, guildWalletDivider, cashText, crystalText,
          walletCashView, walletCrystalView, walletDescText);
    }
    // Turns the failing integer id into its package-qualified resource name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
