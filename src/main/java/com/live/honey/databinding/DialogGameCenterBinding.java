/*
 * Keeps a typed reference to the one RecyclerView in the dialog_game_center layout, whose root is
 * a LinearLayout. inflate builds the tree from the layout resource and passes its root to bind,
 * which finds the RecyclerView by id and builds the binding. getRoot returns that root.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class DialogGameCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameRecyclerView;

  public DialogGameCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameRecyclerView) {
    this.rootView = rootView;
    this.gameRecyclerView = gameRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The root is attached below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCenterBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by id.
    int id;
    missingId: {
      // With a single lookup, any failure names game_recyclerview.
      id = R.id.game_recyclerview;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the RecyclerView
      // has been found.
      return new DialogGameCenterBinding((LinearLayout) rootView, gameRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
