/*
 * Holds direct references to the views of the fragment_wallet_gems layout so callers reach them
 * without their own ID searches. inflate builds the view tree from that layout and hands its root
 * to bind. bind looks up each required child by ID in a fixed order and, only when every one is
 * present, passes them all to the constructor. On the first absent ID it throws instead, so a
 * returned binding always has every field set. getRoot returns the LinearLayout at the top of the
 * tree.
 */
package com.live.honey.databinding;

import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

/**
 * Every view field is final and set once by the constructor, so a binding stays tied to the one
 * tree it was built from.
 */
public final class FragmentWalletGemsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Comes from the view given to bind after a cast, which requires the layout's root element to be
   * a LinearLayout.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final com.live.honey.view.banner.BannerLayout bannerLayout;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView changeModeTitleTv;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout changeModeView;

  @androidx.annotation.NonNull
  public final com.live.honey.view.RtlImageView coinsHeaderView;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView currencyDescTv;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout currencyDescView;

  @androidx.annotation.NonNull
  public final com.live.honey.view.EmptyView emptyView;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView gemTitle;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout locationContainer;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView locationView;

  /**
   * Bound to R.id.new_pay_container_view; as with every field here, the lookup's declared type
   * must match the layout's view class, or the assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView newPayContainerView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout payContainerView;

  @androidx.annotation.NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout scSwipeRefreshLayout;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView tvGemCount;

  @androidx.annotation.NonNull
  public final com.elmelin.hiui.textview.TypeCompatTextView tvRechargeAgreement;

  /**
   * Declared as a plain View, so any view class the layout places under header_view satisfies this
   * field, unlike the other fields whose typed lookups reject a mismatched class.
   */
  @androidx.annotation.NonNull
  public final android.view.View headerView;

  /**
   * Parameter order matches both bind's lookup order and its constructor call. Adding a view means
   * changing the field, this list, the assignment, the lookup and the call together. The
   * constructor stores each argument unchanged and relies on bind for its non-null guarantee.
   */
  public FragmentWalletGemsBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.live.honey.view.banner.BannerLayout bannerLayout,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView changeModeTitleTv,
      @androidx.annotation.NonNull android.widget.LinearLayout changeModeView,
      @androidx.annotation.NonNull com.live.honey.view.RtlImageView coinsHeaderView,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView currencyDescTv,
      @androidx.annotation.NonNull android.widget.LinearLayout currencyDescView,
      @androidx.annotation.NonNull com.live.honey.view.EmptyView emptyView,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView gemTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout locationContainer,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView locationView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView newPayContainerView,
      @androidx.annotation.NonNull android.widget.LinearLayout payContainerView,
      @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout scSwipeRefreshLayout,
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView tvGemCount,
      @androidx.annotation.NonNull com.elmelin.hiui.textview.TypeCompatTextView tvRechargeAgreement,
      @androidx.annotation.NonNull android.view.View headerView) {
    this.rootLayout = rootView;
    this.bannerLayout = bannerLayout;
    this.changeModeTitleTv = changeModeTitleTv;
    this.changeModeView = changeModeView;
    this.coinsHeaderView = coinsHeaderView;
    this.currencyDescTv = currencyDescTv;
    this.currencyDescView = currencyDescView;
    this.emptyView = emptyView;
    this.gemTitle = gemTitle;
    this.locationContainer = locationContainer;
    this.locationView = locationView;
    this.newPayContainerView = newPayContainerView;
    this.payContainerView = payContainerView;
    this.scSwipeRefreshLayout = scSwipeRefreshLayout;
    this.scrollView = scrollView;
    this.tvGemCount = tvGemCount;
    this.tvRechargeAgreement = tvRechargeAgreement;
    this.headerView = headerView;
  }

  /**
   * Returns the root passed to the constructor, narrowed to LinearLayout through a covariant
   * return type so callers need no cast.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static FragmentWalletGemsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it. Attachment, if asked for, is done by addView below.
    android.view.View root = inflater.inflate(com.live.honey.R.layout.fragment_wallet_gems, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child ID is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up all seventeen children in the same order as the constructor parameters. Each
   * assignment of the generic lookup result to a typed local inserts a cast, so a view of the
   * wrong class under an ID throws ClassCastException rather than breaking out.
   */
  @androidx.annotation.NonNull
  public static FragmentWalletGemsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is declared outside the block so it stays readable after a break. Reassigning it just
    // before each lookup is what makes it name the failing one.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // the ID is absent.
      id = R.id.banner_layout;
      com.live.honey.view.banner.BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // If banner_layout is found but this lookup returns null, id equals
      // R.id.change_mode_title_tv at the break. The exception then names change_mode_title_tv even
      // if later views are also missing.
      id = R.id.change_mode_title_tv;
      com.elmelin.hiui.textview.TypeCompatTextView changeModeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (changeModeTitleTv == null) {
        break missingId;
      }

      id = R.id.change_mode_view;
      android.widget.LinearLayout changeModeView = ViewBindings.findChildViewById(rootView, id);
      if (changeModeView == null) {
        break missingId;
      }

      id = R.id.coins_header_view;
      com.live.honey.view.RtlImageView coinsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (coinsHeaderView == null) {
        break missingId;
      }

      id = R.id.currency_desc_tv;
      com.elmelin.hiui.textview.TypeCompatTextView currencyDescTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyDescTv == null) {
        break missingId;
      }

      id = R.id.currency_desc_view;
      android.widget.LinearLayout currencyDescView = ViewBindings.findChildViewById(rootView, id);
      if (currencyDescView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      com.live.honey.view.EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gem_title;
      com.elmelin.hiui.textview.TypeCompatTextView gemTitle = ViewBindings.findChildViewById(rootView, id);
      if (gemTitle == null) {
        break missingId;
      }

      id = R.id.location_container;
      android.widget.LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_view;
      com.elmelin.hiui.textview.TypeCompatTextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.new_pay_container_view;
      androidx.recyclerview.widget.RecyclerView newPayContainerView = ViewBindings.findChildViewById(rootView, id);
      if (newPayContainerView == null) {
        break missingId;
      }

      id = R.id.pay_container_view;
      android.widget.LinearLayout payContainerView = ViewBindings.findChildViewById(rootView, id);
      if (payContainerView == null) {
        break missingId;
      }

      id = R.id.sc_swipe_refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout scSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (scSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_gem_count;
      com.elmelin.hiui.textview.TypeCompatTextView tvGemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGemCount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_agreement;
      com.elmelin.hiui.textview.TypeCompatTextView tvRechargeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAgreement == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both header_view and any earlier ID reports the earlier
      // one.
      id = R.id.header_view;
      android.view.View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast runs after the children are
      // found, so a non-LinearLayout root surfaces as ClassCastException, not as a missing ID.
      return new FragmentWalletGemsBinding((android.widget.LinearLayout) rootView, bannerLayout,
          changeModeTitleTv, changeModeView, coinsHeaderView, currencyDescTv, currencyDescView,
          emptyView, gemTitle, locationContainer, locationView, newPayContainerView, payContainerView,
          scSwipeRefreshLayout, scrollView, tvGemCount, tvRechargeAgreement, headerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example a name
    // ending in id/tv_gem_count, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate returns bind's result directly, so this exception propagates out of inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
