/*
 * Binds the game bottom bar's views, a BannerLayout and four ImageViews, found beneath a
 * caller-supplied container. inflate places the layout's views straight into the parent and binds
 * the parent, so rootView is the caller's ViewGroup rather than a newly created view. bind looks
 * up each child by id and returns the binding or throws when one is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.banner.BannerLayout;

/**
 * 游戏底部工具栏
 */
public final class LayoutBottomGameBarBinding implements ViewBinding {
  /**
   * Typed as View since it holds the parent given to inflate or any view handed to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final BannerLayout gameBannerView;

  @NonNull
  public final ImageView gameCloseIv;

  @NonNull
  public final ImageView gameExchangeIv;

  @NonNull
  public final ImageView gameFullIv;

  @NonNull
  public final ImageView gameMuteIv;

  public LayoutBottomGameBarBinding(@NonNull View rootView,
      @NonNull BannerLayout gameBannerView, @NonNull ImageView gameCloseIv,
      @NonNull ImageView gameExchangeIv, @NonNull ImageView gameFullIv,
      @NonNull ImageView gameMuteIv) {
    this.rootView = rootView;
    this.gameBannerView = gameBannerView;
    this.gameCloseIv = gameCloseIv;
    this.gameExchangeIv = gameExchangeIv;
    this.gameFullIv = gameFullIv;
    this.gameMuteIv = gameMuteIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomGameBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent immediately, so no separate addView
    // is needed.
    inflater.inflate(R.layout.layout_bottom_game_bar, parent);
    // Binding parent works because the inflated children now live beneath it.
    return bind(parent);
  }

  @NonNull
  public static LayoutBottomGameBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.gameBannerView;
      BannerLayout gameBannerView = ViewBindings.findChildViewById(rootView, id);
      if (gameBannerView == null) {
        break missingId;
      }

      id = R.id.gameCloseIv;
      ImageView gameCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (gameCloseIv == null) {
        break missingId;
      }

      id = R.id.gameExchangeIv;
      ImageView gameExchangeIv = ViewBindings.findChildViewById(rootView, id);
      if (gameExchangeIv == null) {
        break missingId;
      }

      id = R.id.gameFullIv;
      ImageView gameFullIv = ViewBindings.findChildViewById(rootView, id);
      if (gameFullIv == null) {
        break missingId;
      }

      id = R.id.gameMuteIv;
      ImageView gameMuteIv = ViewBindings.findChildViewById(rootView, id);
      if (gameMuteIv == null) {
        break missingId;
      }

      // No cast happens, so bind accepts any View root that contains all five ids.
      return new LayoutBottomGameBarBinding(rootView, gameBannerView, gameCloseIv, gameExchangeIv,
          gameFullIv, gameMuteIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
