/*
 * Finds a gift ImageView and a title text view under a container and holds them with that
 * container as root. inflate adds the layout's children straight into the parent and binds the
 * parent itself, so getRoot returns the caller's view. bind checks gift_iv, then title_tv, and
 * throws with the name of the first one missing.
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

public final class LayoutChatFreeCountLimitViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutChatFreeCountLimitViewBinding(@NonNull View rootView, @NonNull ImageView giftIv,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.giftIv = giftIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatFreeCountLimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a null parent the inflated children would not be attached anywhere and bind(null) would
    // fail, so the call rejects it up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_chat_free_count_limit_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatFreeCountLimitViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.gift_iv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutChatFreeCountLimitViewBinding(rootView, giftIv, titleTv);
    }
    // Reached only through a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
