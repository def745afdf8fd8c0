/*
 * Binds the moment entrance layout. inflate adds the layout's views straight into the given parent
 * and then binds the parent itself, so the parent becomes rootView. bind looks up the recycler,
 * the moment text and the "more" text in that order, and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class LayoutProfileMomentEntranceViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView momentRecycler;

  @NonNull
  public final TypeCompatTextView momentText;

  @NonNull
  public final TypeCompatTextView moreText;

  public LayoutProfileMomentEntranceViewBinding(@NonNull View rootView,
      @NonNull RecyclerView momentRecycler, @NonNull TypeCompatTextView momentText,
      @NonNull TypeCompatTextView moreText) {
    this.rootView = rootView;
    this.momentRecycler = momentRecycler;
    this.momentText = momentText;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileMomentEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it, and the explicit check fails
    // with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The children then live
    // under parent, which is why bind is called on parent rather than on a separate inflated root.
    inflater.inflate(R.layout.layout_profile_moment_entrance_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProfileMomentEntranceViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.momentRv;
      RecyclerView momentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (momentRecycler == null) {
        break missingId;
      }

      id = R.id.moment_tv;
      TypeCompatTextView momentText = ViewBindings.findChildViewById(rootView, id);
      if (momentText == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TypeCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      return new LayoutProfileMomentEntranceViewBinding(rootView, momentRecycler, momentText,
          moreText);
    }
    // If momentRv is found but moment_tv is not, id holds moment_tv, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
