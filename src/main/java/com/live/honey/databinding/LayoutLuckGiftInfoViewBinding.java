/*
 * Binds the layout_luck_gift_info_view layout to sixteen required children. inflate takes no
 * attach flag: it inflates the layout straight into the caller's parent and then binds parent
 * itself. As a result, rootView is that existing container and the layout's views sit beneath it.
 * bind searches below whatever view it receives, checks the IDs in a fixed order and throws naming
 * the first one it cannot find, so a binding returned by bind has all sixteen fields set.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.anim.AnimatedTextSwitcherView;
import com.elmelin.hiui.textview.AnimatedNumberTextView;
import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.elmelin.hiui.view.HorizontalTranslateView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.live.component.productpanel.luckgift.LuckGiftVerticalProgressBar;

public final class LayoutLuckGiftInfoViewBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever container bind was given; after inflate it is the
   * caller's parent, not a view this class created.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView faqImage;

  /**
   * luckCoinAddText, an AnimatedNumberTextView from R.id.luck_coin_add_tv, and luckCoinText, an
   * AnimatedTextSwitcherView from R.id.luck_coin_tv, are separate views.
   */
  @NonNull
  public final AnimatedNumberTextView luckCoinAddText;

  @NonNull
  public final AnimatedTextSwitcherView luckCoinText;

  @NonNull
  public final AnimatedTextSwitcherView luckCountText;

  @NonNull
  public final ImageView luckGiftActiveImage;

  @NonNull
  public final HorizontalTranslateView luckGiftAnnounceView;

  @NonNull
  public final SVGAImageView luckGiftMarqueeSvga;

  @NonNull
  public final SVGAImageView luckMultiSvga;

  /**
   * luckMultiTimesText and luckMultiText are two different stroke text views, bound from
   * R.id.luck_multi_times_tv and R.id.luck_multi_tv.
   */
  @NonNull
  public final TypeStrokeTextView luckMultiTimesText;

  @NonNull
  public final TypeStrokeTextView luckMultiText;

  @NonNull
  public final RelativeLayout luckyGiftInfoView;

  @NonNull
  public final LinearLayout luckyGiftInfoWinAddView;

  @NonNull
  public final RelativeLayout luckyGiftInfoWinView;

  @NonNull
  public final SVGAImageView luckyGiftWinAddCoinSvga;

  @NonNull
  public final SVGAImageView luckyGiftWinAddCoinTwoSvgaView;

  @NonNull
  public final LuckGiftVerticalProgressBar progressBar;

  /**
   * Assigns the views as given without checking them; bind is the path that ensures each one was
   * found.
   */
  public LayoutLuckGiftInfoViewBinding(@NonNull View rootView, @NonNull ImageView faqImage,
      @NonNull AnimatedNumberTextView luckCoinAddText,
      @NonNull AnimatedTextSwitcherView luckCoinText,
      @NonNull AnimatedTextSwitcherView luckCountText, @NonNull ImageView luckGiftActiveImage,
      @NonNull HorizontalTranslateView luckGiftAnnounceView,
      @NonNull SVGAImageView luckGiftMarqueeSvga, @NonNull SVGAImageView luckMultiSvga,
      @NonNull TypeStrokeTextView luckMultiTimesText, @NonNull TypeStrokeTextView luckMultiText,
      @NonNull RelativeLayout luckyGiftInfoView, @NonNull LinearLayout luckyGiftInfoWinAddView,
      @NonNull RelativeLayout luckyGiftInfoWinView,
      @NonNull SVGAImageView luckyGiftWinAddCoinSvga,
      @NonNull SVGAImageView luckyGiftWinAddCoinTwoSvgaView,
      @NonNull LuckGiftVerticalProgressBar progressBar) {
    this.rootView = rootView;
    this.faqImage = faqImage;
    this.luckCoinAddText = luckCoinAddText;
    this.luckCoinText = luckCoinText;
    this.luckCountText = luckCountText;
    this.luckGiftActiveImage = luckGiftActiveImage;
    this.luckGiftAnnounceView = luckGiftAnnounceView;
    this.luckGiftMarqueeSvga = luckGiftMarqueeSvga;
    this.luckMultiSvga = luckMultiSvga;
    this.luckMultiTimesText = luckMultiTimesText;
    this.luckMultiText = luckMultiText;
    this.luckyGiftInfoView = luckyGiftInfoView;
    this.luckyGiftInfoWinAddView = luckyGiftInfoWinAddView;
    this.luckyGiftInfoWinView = luckyGiftInfoWinView;
    this.luckyGiftWinAddCoinSvga = luckyGiftWinAddCoinSvga;
    this.luckyGiftWinAddCoinTwoSvgaView = luckyGiftWinAddCoinTwoSvgaView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected up front with a NullPointerException whose message is parent. This
   * happens before any inflation, because parent is both where the content goes and the view
   * handed to bind.
   */
  @NonNull
  public static LayoutLuckGiftInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is not kept because, with a non-null root, the two-argument inflate attaches the
    // content to parent and returns parent itself. Calling this twice on the same parent therefore
    // adds a second copy of the children.
    inflater.inflate(R.layout.layout_luck_gift_info_view, parent);
    return bind(parent);
  }

  /**
   * Each lookup searches beneath rootView rather than matching rootView itself, so every ID must
   * belong to a descendant. If the first fifteen are present but R.id.progress_bar is not, the
   * last break leaves id at that value and the exception names it.
   */
  @NonNull
  public static LayoutLuckGiftInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.faq_iv;
      ImageView faqImage = ViewBindings.findChildViewById(rootView, id);
      if (faqImage == null) {
        break missingId;
      }

      id = R.id.luck_coin_add_tv;
      AnimatedNumberTextView luckCoinAddText = ViewBindings.findChildViewById(rootView, id);
      if (luckCoinAddText == null) {
        break missingId;
      }

      id = R.id.luck_coin_tv;
      AnimatedTextSwitcherView luckCoinText = ViewBindings.findChildViewById(rootView, id);
      if (luckCoinText == null) {
        break missingId;
      }

      id = R.id.luck_count_tv;
      AnimatedTextSwitcherView luckCountText = ViewBindings.findChildViewById(rootView, id);
      if (luckCountText == null) {
        break missingId;
      }

      id = R.id.luck_gift_active_iv;
      ImageView luckGiftActiveImage = ViewBindings.findChildViewById(rootView, id);
      if (luckGiftActiveImage == null) {
        break missingId;
      }

      id = R.id.luck_gift_announce_view;
      HorizontalTranslateView luckGiftAnnounceView = ViewBindings.findChildViewById(rootView, id);
      if (luckGiftAnnounceView == null) {
        break missingId;
      }

      id = R.id.luck_gift_marquee_svga_view;
      SVGAImageView luckGiftMarqueeSvga = ViewBindings.findChildViewById(rootView, id);
      if (luckGiftMarqueeSvga == null) {
        break missingId;
      }

      id = R.id.luck_multi_svga;
      SVGAImageView luckMultiSvga = ViewBindings.findChildViewById(rootView, id);
      if (luckMultiSvga == null) {
        break missingId;
      }

      id = R.id.luck_multi_times_tv;
      TypeStrokeTextView luckMultiTimesText = ViewBindings.findChildViewById(rootView, id);
      if (luckMultiTimesText == null) {
        break missingId;
      }

      id = R.id.luck_multi_tv;
      TypeStrokeTextView luckMultiText = ViewBindings.findChildViewById(rootView, id);
      if (luckMultiText == null) {
        break missingId;
      }

      id = R.id.lucky_gift_info_view;
      RelativeLayout luckyGiftInfoView = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftInfoView == null) {
        break missingId;
      }

      id = R.id.lucky_gift_info_win_add_view;
      LinearLayout luckyGiftInfoWinAddView = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftInfoWinAddView == null) {
        break missingId;
      }

      id = R.id.lucky_gift_info_win_view;
      RelativeLayout luckyGiftInfoWinView = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftInfoWinView == null) {
        break missingId;
      }

      id = R.id.lucky_gift_win_add_coin_svga;
      SVGAImageView luckyGiftWinAddCoinSvga = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftWinAddCoinSvga == null) {
        break missingId;
      }

      id = R.id.lucky_gift_win_add_coin_two_svga_view;
      SVGAImageView luckyGiftWinAddCoinTwoSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftWinAddCoinTwoSvgaView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LuckGiftVerticalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root here.
      return new LayoutLuckGiftInfoViewBinding(rootView, faqImage, luckCoinAddText, luckCoinText,
          luckCountText, luckGiftActiveImage, luckGiftAnnounceView, luckGiftMarqueeSvga,
          luckMultiSvga, luckMultiTimesText, luckMultiText, luckyGiftInfoView,
          luckyGiftInfoWinAddView, luckyGiftInfoWinView, luckyGiftWinAddCoinSvga,
          luckyGiftWinAddCoinTwoSvgaView, progressBar);
    }
    // The message uses the resource name of the ID that id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
