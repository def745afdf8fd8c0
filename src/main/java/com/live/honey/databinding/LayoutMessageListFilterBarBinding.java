/*
 * Binds the message list filter bar, three text chips, to a parent the caller must supply. inflate
 * attaches the layout into parent and binds parent itself, so getRoot returns the caller's
 * container. bind throws a NullPointerException naming the first of the three chip IDs it cannot
 * find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutMessageListFilterBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypeCompatTextView filterChipAll;

  @NonNull
  public final TypeCompatTextView filterChipFriend;

  @NonNull
  public final TypeCompatTextView filterChipUnread;

  public LayoutMessageListFilterBarBinding(@NonNull View rootView,
      @NonNull TypeCompatTextView filterChipAll, @NonNull TypeCompatTextView filterChipFriend,
      @NonNull TypeCompatTextView filterChipUnread) {
    this.rootView = rootView;
    this.filterChipAll = filterChipAll;
    this.filterChipFriend = filterChipFriend;
    this.filterChipUnread = filterChipUnread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageListFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the argument name before inflation, since the binding keeps parent as its root
    // and @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_message_list_filter_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMessageListFilterBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_chip_all;
      TypeCompatTextView filterChipAll = ViewBindings.findChildViewById(rootView, id);
      if (filterChipAll == null) {
        break missingId;
      }

      id = R.id.filter_chip_friend;
      TypeCompatTextView filterChipFriend = ViewBindings.findChildViewById(rootView, id);
      if (filterChipFriend == null) {
        break missingId;
      }

      id = R.id.filter_chip_unread;
      TypeCompatTextView filterChipUnread = ViewBindings.findChildViewById(rootView, id);
      if (filterChipUnread == null) {
        break missingId;
      }

      // Reached only when all three chips were found; the argument order must match the
      // constructor, whose three TypeCompatTextView parameters would accept a swap without a
      // compile error.
      return new LayoutMessageListFilterBarBinding(rootView, filterChipAll, filterChipFriend,
          filterChipUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
