/*
 * Gives typed access to the views of the activity_search_room layout under a LinearLayout root.
 * inflate builds the tree and hands it to bind, which finds the required children in order and
 * throws, naming the first id it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class ActivitySearchRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TypeCompatTextView cancel;

  @NonNull
  public final ImageView deleteIv;

  /**
   * Only the view is held here; no adapter or layout manager is set, so the code using the binding
   * must supply them before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypeCompatEditView searchEditView;

  public ActivitySearchRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TypeCompatTextView cancel, @NonNull ImageView deleteIv,
      @NonNull RecyclerView recyclerView, @NonNull TypeCompatEditView searchEditView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deleteIv = deleteIv;
    this.recyclerView = recyclerView;
    this.searchEditView = searchEditView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so that the inflated root, not parent, reaches bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_search_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if cancel is missing, id stays R.id.cancel, the break skips the remaining
      // lookups, and the exception names cancel.
      id = R.id.cancel;
      TypeCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditView;
      TypeCompatEditView searchEditView = ViewBindings.findChildViewById(rootView, id);
      if (searchEditView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all children are found, so a wrong root type throws
      // ClassCastException only then.
      return new ActivitySearchRoomBinding((LinearLayout) rootView, cancel, deleteIv, recyclerView,
          searchEditView);
    }
    // Builds a readable package:type/entry name from the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
