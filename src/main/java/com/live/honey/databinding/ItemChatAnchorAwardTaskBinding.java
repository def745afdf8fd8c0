/*
 * Binds a LinearLayout-rooted layout with one ImageView and two TypeCompatTextViews. inflate
 * builds the tree from the layout resource and passes it to bind. bind resolves the children by id
 * in a fixed order and either returns a binding holding all three or throws, naming the first id
 * missing.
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

public final class ItemChatAnchorAwardTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView completeIv;

  @NonNull
  public final TypeCompatTextView endTv;

  @NonNull
  public final TypeCompatTextView titleTv;

  public ItemChatAnchorAwardTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completeIv, @NonNull TypeCompatTextView endTv,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.completeIv = completeIv;
    this.endTv = endTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAnchorAwardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent generate the layout params, while the
    // inflated root, not parent, is returned.
    View root = inflater.inflate(R.layout.item_chat_anchor_award_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAnchorAwardTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.complete_iv;
      ImageView completeIv = ViewBindings.findChildViewById(rootView, id);
      if (completeIv == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TypeCompatTextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      // Checked last, so if both end_tv and title_tv are absent, the error names end_tv.
      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemChatAnchorAwardTaskBinding((LinearLayout) rootView, completeIv, endTv, titleTv
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
