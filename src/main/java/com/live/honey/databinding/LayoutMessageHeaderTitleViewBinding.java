/*
 * Binds the message header title layout, giving typed access to a divider, a greet fold title and
 * tag image, and a switch entrance with its unread count text and settings image. inflate adds the
 * layout's views directly into a parent the caller must supply and then binds that parent, so the
 * binding's root is the caller's container. bind checks six IDs in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutMessageHeaderTitleViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TypeCompatTextView greetFoldSwitchEntranceUnreadCountTv;

  @NonNull
  public final LinearLayout greetFoldSwitchEntranceView;

  @NonNull
  public final ImageView greetFoldSwitchSetEntranceIv;

  @NonNull
  public final ImageView greetFoldTagIv;

  @NonNull
  public final TypeCompatTextView greetFoldTitleTv;

  public LayoutMessageHeaderTitleViewBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull TypeCompatTextView greetFoldSwitchEntranceUnreadCountTv,
      @NonNull LinearLayout greetFoldSwitchEntranceView,
      @NonNull ImageView greetFoldSwitchSetEntranceIv, @NonNull ImageView greetFoldTagIv,
      @NonNull TypeCompatTextView greetFoldTitleTv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.greetFoldSwitchEntranceUnreadCountTv = greetFoldSwitchEntranceUnreadCountTv;
    this.greetFoldSwitchEntranceView = greetFoldSwitchEntranceView;
    this.greetFoldSwitchSetEntranceIv = greetFoldSwitchSetEntranceIv;
    this.greetFoldTagIv = greetFoldTagIv;
    this.greetFoldTitleTv = greetFoldTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageHeaderTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is not enforced at run time; without a parent, bind
    // would have no container to keep as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind then searches parent's
    // children, so the returned view is not kept.
    inflater.inflate(R.layout.layout_message_header_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMessageHeaderTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.greet_fold_switch_entrance_unread_count_tv;
      // Example: if this unread count view is missing, id still holds this ID after the break, so
      // the message names greet_fold_switch_entrance_unread_count_tv, and the four views after it
      // are never checked.
      TypeCompatTextView greetFoldSwitchEntranceUnreadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (greetFoldSwitchEntranceUnreadCountTv == null) {
        break missingId;
      }

      id = R.id.greet_fold_switch_entrance_view;
      LinearLayout greetFoldSwitchEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (greetFoldSwitchEntranceView == null) {
        break missingId;
      }

      id = R.id.greet_fold_switch_set_entrance_iv;
      ImageView greetFoldSwitchSetEntranceIv = ViewBindings.findChildViewById(rootView, id);
      if (greetFoldSwitchSetEntranceIv == null) {
        break missingId;
      }

      id = R.id.greet_fold_tag_iv;
      ImageView greetFoldTagIv = ViewBindings.findChildViewById(rootView, id);
      if (greetFoldTagIv == null) {
        break missingId;
      }

      id = R.id.greet_fold_title_tv;
      TypeCompatTextView greetFoldTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (greetFoldTitleTv == null) {
        break missingId;
      }

      return new LayoutMessageHeaderTitleViewBinding(rootView, dividerView,
          greetFoldSwitchEntranceUnreadCountTv, greetFoldSwitchEntranceView,
          greetFoldSwitchSetEntranceIv, greetFoldTagIv, greetFoldTitleTv);
    }
    // Converts the saved ID to its package:type/entry resource name, so the message shows the name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
