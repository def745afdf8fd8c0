/*
 * Holds the views of the fragment_wallet_ruby layout as final fields so callers use them without
 * their own ID searches. inflate builds the tree from that layout and passes its root to bind.
 * bind finds the twenty-four required children by ID, one after another, and calls the constructor
 * only when all of them are present. On the first absent ID it throws instead, so a returned
 * binding always has every field set. getRoot hands back the LinearLayout at the top of the tree.
 */
package com.live.honey.databinding;

import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

/**
 * Fields are assigned once in the constructor and never change, so each binding describes exactly
 * one inflated tree.
 */
public final class FragmentWalletRubyBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Set from the view passed to bind after a cast, which requires the layout's root element to be
   * a LinearLayout.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout applyForWithdrawalBtn;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView applyWithdrawalTv;

  @androidx.annotation.NonNull
  public final com.live.honey.view.EmptyView emptyView;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView exchangeTitleTv;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView gemTitle;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView goldCurrencyTv;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout goldWithdrawalView;

  /**
   * Typed RelativeLayout here, unlike the plain View under the same header_view ID in the gems
   * binding. Each binding casts to its own type, so both work as long as each layout uses a
   * matching class.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout headerView;

  /**
   * Bound to R.id.imageview_01; the casing of the field name differs from the ID, so search the
   * layout by the ID, not the field name.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView01;

  /**
   * Bound to R.id.imageview_02 and typed RtlImageView, while imageView01 is a plain ImageView; the
   * layout must keep these classes for the casts in bind to pass.
   */
  @androidx.annotation.NonNull
  public final com.live.honey.view.RtlImageView imageView02;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView oneDescTv;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rubyContainerView;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView rubyCountTv;

  @androidx.annotation.NonNull
  public final com.live.honey.view.RtlImageView rubyHeaderView;

  @androidx.annotation.NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout scSwipeRefreshLayout;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView silverCountTv;

  @androidx.annotation.NonNull
  public final android.widget.ImageView silverExchangeIv;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout silverExchangeView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout silverView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout tvGemCountView;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView twoDescTv;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView withdrawRecordTv;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout withdrawRecordView;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView withdrawRulesTv;

  /**
   * Parameter order matches bind's lookup order and its constructor call. Adding a view means
   * changing the field, this list, the assignment, the lookup and the call together. The
   * constructor stores each argument unchanged and relies on bind for its non-null guarantee.
   */
  public FragmentWalletRubyBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.FrameLayout applyForWithdrawalBtn,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView applyWithdrawalTv,
      @androidx.annotation.NonNull com.live.honey.view.EmptyView emptyView,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView exchangeTitleTv,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView gemTitle,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView goldCurrencyTv,
      @androidx.annotation.NonNull android.widget.RelativeLayout goldWithdrawalView,
      @androidx.annotation.NonNull android.widget.RelativeLayout headerView,
      @androidx.annotation.NonNull android.widget.ImageView imageView01,
      @androidx.annotation.NonNull com.live.honey.view.RtlImageView imageView02,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView oneDescTv,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rubyContainerView,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView rubyCountTv,
      @androidx.annotation.NonNull com.live.honey.view.RtlImageView rubyHeaderView,
      @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout scSwipeRefreshLayout,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView silverCountTv,
      @androidx.annotation.NonNull android.widget.ImageView silverExchangeIv,
      @androidx.annotation.NonNull android.widget.RelativeLayout silverExchangeView,
      @androidx.annotation.NonNull android.widget.LinearLayout silverView,
      @androidx.annotation.NonNull android.widget.LinearLayout tvGemCountView,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView twoDescTv,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView withdrawRecordTv,
      @androidx.annotation.NonNull android.widget.LinearLayout withdrawRecordView,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView withdrawRulesTv) {
    this.rootLayout = rootView;
    this.applyForWithdrawalBtn = applyForWithdrawalBtn;
    this.applyWithdrawalTv = applyWithdrawalTv;
    this.emptyView = emptyView;
    this.exchangeTitleTv = exchangeTitleTv;
    this.gemTitle = gemTitle;
    this.goldCurrencyTv = goldCurrencyTv;
    this.goldWithdrawalView = goldWithdrawalView;
    this.headerView = headerView;
    this.imageView01 = imageView01;
    this.imageView02 = imageView02;
    this.oneDescTv = oneDescTv;
    this.rubyContainerView = rubyContainerView;
    this.rubyCountTv = rubyCountTv;
    this.rubyHeaderView = rubyHeaderView;
    this.scSwipeRefreshLayout = scSwipeRefreshLayout;
    this.silverCountTv = silverCountTv;
    this.silverExchangeIv = silverExchangeIv;
    this.silverExchangeView = silverExchangeView;
    this.silverView = silverView;
    this.tvGemCountView = tvGemCountView;
    this.twoDescTv = twoDescTv;
    this.withdrawRecordTv = withdrawRecordTv;
    this.withdrawRecordView = withdrawRecordView;
    this.withdrawRulesTv = withdrawRulesTv;
  }

  /**
   * Returns the root stored by the constructor, typed as LinearLayout through a covariant return
   * so callers need no cast.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static FragmentWalletRubyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the new root here; the root is not attached at this
    // point.
    android.view.View root = inflater.inflate(com.live.honey.R.layout.fragment_wallet_ruby, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    // With false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child causes an exception while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Each typed local receives the result of a generic lookup, and that assignment inserts a cast.
   * A view of another class under an ID therefore throws ClassCastException there instead of
   * breaking out.
   */
  @androidx.annotation.NonNull
  public static FragmentWalletRubyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block serves as a forward jump. Any break skips the return and lands at the
    // exception code with id still holding the failed lookup.
    missingId: {
      // First lookup. If apply_for_withdrawal_btn is missing, the exception names it regardless of
      // which other views are also absent.
      id = R.id.apply_for_withdrawal_btn;
      android.widget.FrameLayout applyForWithdrawalBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyForWithdrawalBtn == null) {
        break missingId;
      }

      id = R.id.apply_withdrawal_tv;
      com.elmelin.hiui.textview.TypeCompatTextView applyWithdrawalTv = ViewBindings.findChildViewById(rootView, id);
      if (applyWithdrawalTv == null) {
        break missingId;
      }

      // empty_view, gem_title, header_view and sc_swipe_refresh_layout reuse IDs seen in the gems
      // binding. An R.id constant is one number app-wide, but findChildViewById searches only
      // below this rootView, so views from another tree are never returned.
      id = R.id.empty_view;
      com.live.honey.view.EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.exchange_title_tv;
      com.elmelin.hiui.textview.TypeCompatTextView exchangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTitleTv == null) {
        break missingId;
      }

      id = R.id.gem_title;
      com.elmelin.hiui.textview.TypeCompatTextView gemTitle = ViewBindings.findChildViewById(rootView, id);
      if (gemTitle == null) {
        break missingId;
      }

      id = R.id.gold_currency_tv;
      com.elmelin.hiui.textview.TypeCompatTextView goldCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (goldCurrencyTv == null) {
        break missingId;
      }

      id = R.id.gold_withdrawal_view;
      android.widget.RelativeLayout goldWithdrawalView = ViewBindings.findChildViewById(rootView, id);
      if (goldWithdrawalView == null) {
        break missingId;
      }

      id = R.id.header_view;
      android.widget.RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Field names imageView01 and imageView02 map to the IDs imageview_01 and imageview_02
      // checked here and in the next step.
      id = R.id.imageview_01;
      android.widget.ImageView imageView01 = ViewBindings.findChildViewById(rootView, id);
      if (imageView01 == null) {
        break missingId;
      }

      id = R.id.imageview_02;
      com.live.honey.view.RtlImageView imageView02 = ViewBindings.findChildViewById(rootView, id);
      if (imageView02 == null) {
        break missingId;
      }

      id = R.id.one_desc_tv;
      com.elmelin.hiui.textview.TypeCompatTextView oneDescTv = ViewBindings.findChildViewById(rootView, id);
      if (oneDescTv == null) {
        break missingId;
      }

      id = R.id.ruby_container_view;
      androidx.constraintlayout.widget.ConstraintLayout rubyContainerView = ViewBindings.findChildViewById(rootView, id);
      if (rubyContainerView == null) {
        break missingId;
      }

      id = R.id.ruby_count_tv;
      com.elmelin.hiui.textview.TypeCompatTextView rubyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (rubyCountTv == null) {
        break missingId;
      }

      id = R.id.ruby_header_view;
      com.live.honey.view.RtlImageView rubyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rubyHeaderView == null) {
        break missingId;
      }

      // The order of these checks decides which ID is reported when several are missing, so
      // reordering them changes the error message but not the success case.
      id = R.id.sc_swipe_refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout scSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (scSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.silver_count_tv;
      com.elmelin.hiui.textview.TypeCompatTextView silverCountTv = ViewBindings.findChildViewById(rootView, id);
      if (silverCountTv == null) {
        break missingId;
      }

      id = R.id.silver_exchange_iv;
      android.widget.ImageView silverExchangeIv = ViewBindings.findChildViewById(rootView, id);
      if (silverExchangeIv == null) {
        break missingId;
      }

      id = R.id.silver_exchange_view;
      android.widget.RelativeLayout silverExchangeView = ViewBindings.findChildViewById(rootView, id);
      if (silverExchangeView == null) {
        break missingId;
      }

      id = R.id.silver_view;
      android.widget.LinearLayout silverView = ViewBindings.findChildViewById(rootView, id);
      if (silverView == null) {
        break missingId;
      }

      // A LinearLayout under tv_gem_count_view, a different ID from tv_gem_count in the gems
      // binding, so each layout must supply its own.
      id = R.id.tv_gem_count_view;
      android.widget.LinearLayout tvGemCountView = ViewBindings.findChildViewById(rootView, id);
      if (tvGemCountView == null) {
        break missingId;
      }

      id = R.id.two_desc_tv;
      com.elmelin.hiui.textview.TypeCompatTextView twoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (twoDescTv == null) {
        break missingId;
      }

      id = R.id.withdraw_record_tv;
      com.elmelin.hiui.textview.TypeCompatTextView withdrawRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordTv == null) {
        break missingId;
      }

      id = R.id.withdraw_record_view;
      android.widget.LinearLayout withdrawRecordView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordView == null) {
        break missingId;
      }

      // Last check. Reaching the return below needs all twenty-four lookups to succeed.
      id = R.id.withdraw_rules_tv;
      com.elmelin.hiui.textview.TypeCompatTextView withdrawRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRulesTv == null) {
        break missingId;
      }

      // The root cast comes after every child is found, so a wrong root class shows up as
      // ClassCastException, not as a missing ID.
      return new FragmentWalletRubyBinding((android.widget.LinearLayout) rootView,
          applyForWithdrawalBtn, applyWithdrawalTv, emptyView, exchangeTitleTv, gemTitle,
          goldCurrencyTv, goldWithdrawalView, headerView, imageView01, imageView02, oneDescTv,
          rubyContainerView, rubyCountTv, rubyHeaderView, scSwipeRefreshLayout, silverCountTv,
          silverExchangeIv, silverExchangeView, silverView, tvGemCountView, twoDescTv,
          withdrawRecordTv, withdrawRecordView, withdrawRulesTv);
    }
    // With, say, silver_view and withdraw_rules_tv both absent, id holds R.id.silver_view here
    // because that lookup broke out first. getResourceName then gives a name ending in
    // id/silver_view.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate returns bind's result directly, so this exception also propagates out of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
