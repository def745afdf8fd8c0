/*
 * Binds layout_room_user_card_moment_view by merging it into a caller's parent. inflate adds the
 * views to parent and passes parent to bind. bind looks up three required descendants by id in a
 * fixed order and keeps them, with the root, as final public fields. The first absent one stops
 * binding with a NullPointerException naming its id.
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
import com.live.honey.view.RtlImageView;

public final class LayoutRoomUserCardMomentViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RtlImageView arrowView;

  @NonNull
  public final TypeCompatTextView momentCountTv;

  @NonNull
  public final RecyclerView momentRv;

  public LayoutRoomUserCardMomentViewBinding(@NonNull View rootView,
      @NonNull RtlImageView arrowView, @NonNull TypeCompatTextView momentCountTv,
      @NonNull RecyclerView momentRv) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.momentCountTv = momentCountTv;
    this.momentRv = momentRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomUserCardMomentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check fails fast before any inflation, since parent becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the layout's views to parent, so bind finds
    // them as parent's descendants.
    inflater.inflate(R.layout.layout_room_user_card_moment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomUserCardMomentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child to report it below.
    int id;
    // Lookups search only below rootView. A view found under an id but of the wrong class fails
    // with ClassCastException at its assignment.
    missingId: {
      id = R.id.arrow_view;
      RtlImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.momentCountTv;
      TypeCompatTextView momentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (momentCountTv == null) {
        break missingId;
      }

      id = R.id.momentRv;
      RecyclerView momentRv = ViewBindings.findChildViewById(rootView, id);
      if (momentRv == null) {
        break missingId;
      }

      return new LayoutRoomUserCardMomentViewBinding(rootView, arrowView, momentCountTv, momentRv);
    }
    // Example: arrow_view is found but momentCountTv is absent. id still equals
    // R.id.momentCountTv, so the message ends in a name like <package>:id/momentCountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
