/*
 * Binds a layout whose only required child is the operator RecyclerView. inflate attaches the
 * layout to the parent and calls bind on that parent. bind either returns a binding that holds the
 * parent and the list, or throws if the list id is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class LayoutHotLivingRoomOperatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView operatorRv;

  public LayoutHotLivingRoomOperatorBinding(@NonNull View rootView,
      @NonNull RecyclerView operatorRv) {
    this.rootView = rootView;
    this.operatorRv = operatorRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotLivingRoomOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is added under parent, so operator_rv is looked up among parent's descendants.
    inflater.inflate(R.layout.layout_hot_living_room_operator, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHotLivingRoomOperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.operator_rv;
      RecyclerView operatorRv = ViewBindings.findChildViewById(rootView, id);
      if (operatorRv == null) {
        break missingId;
      }

      return new LayoutHotLivingRoomOperatorBinding(rootView, operatorRv);
    }
    // The only way to reach this line is a failed operator_rv lookup, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
