/*
 * Binds the views of a bubble-shaped panel: avatar and close images, a divider, a linear container
 * and a title text. inflate builds the layout as a separate view, adds it to the parent if asked,
 * then passes it to bind. bind looks up five children by id in a fixed order and then casts the
 * root to BubbleLayout. The first missing id ends the search with an exception that names it.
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

import com.elmelin.hiui.bubble.BubbleLayout;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutChatAnchorTaskViewBinding implements ViewBinding {
  @NonNull
  public final BubbleLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutChatAnchorTaskViewBinding(@NonNull BubbleLayout rootView,
      @NonNull ImageView avatarIv, @NonNull ImageView closeIv, @NonNull View dividerView,
      @NonNull LinearLayout linearLayout, @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.closeIv = closeIv;
    this.dividerView = dividerView;
    this.linearLayout = linearLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatAnchorTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and attachment is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_chat_anchor_task_view, parent, false);
    // A true flag with a null parent fails here, because parent may be null only when not
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatAnchorTaskViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.linear_view;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must itself be a BubbleLayout; any other root type throws ClassCastException, not
      // the missing-view error.
      return new LayoutChatAnchorTaskViewBinding((BubbleLayout) rootView, avatarIv, closeIv,
          dividerView, linearLayout, titleTv);
    }
    // id still holds the lookup that broke out; for example, a missing close_iv yields its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
