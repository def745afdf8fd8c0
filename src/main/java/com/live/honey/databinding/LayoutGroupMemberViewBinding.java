/*
 * Binds the two children of the group member layout, a RecyclerView and a title text view. inflate
 * attaches the layout's views into the given parent and then binds that parent, so rootView is the
 * caller's container. bind looks up recycleView before titleTv and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutGroupMemberViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutGroupMemberViewBinding(@NonNull View rootView, @NonNull RecyclerView recycleView,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches to parent and returns it, so the parent, not a new view,
   * becomes the root; the explicit null check gives a clear "parent" error.
   */
  @NonNull
  public static LayoutGroupMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_group_member_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGroupMemberViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both views are absent, only recycleView is named, since it is checked first.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutGroupMemberViewBinding(rootView, recycleView, titleTv);
    }
    // The numeric id becomes a package:type/entry resource name, such as one ending in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
