/*
 * Binds a LinearLayout-rooted layout holding an ImageView and a TypeCompatTextView. inflate
 * creates the view tree from the layout resource and hands it to bind. bind looks up both children
 * by id, then either returns a binding holding them or throws, naming the first id absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class ItemChatAnchorAwardHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TypeCompatTextView finishTv;

  public ItemChatAnchorAwardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TypeCompatTextView finishTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.finishTv = finishTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAnchorAwardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned rather than parent; parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_chat_anchor_award_header, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAnchorAwardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TypeCompatTextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemChatAnchorAwardHeaderBinding((LinearLayout) rootView, arrowIv, finishTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
