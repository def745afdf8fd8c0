/*
 * Binds the dialog_bottom_more layout, whose LinearLayout root contains one required list with the
 * id bottom_more_rv. inflate builds the tree and hands the root to bind. bind finds that list and
 * stores it, with the root, in final fields. If the list is missing, bind throws
 * NullPointerException naming bottom_more_rv.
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

public final class DialogBottomMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView bottomMoreRv;

  public DialogBottomMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView bottomMoreRv) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.bottomMoreRv = bottomMoreRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params; attaching happens in addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMoreBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.bottom_more_rv;
      // Only bottom_more_rv is searched for, below the root. A null result sends control past the
      // block to the exception with id still set to it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The one list found is passed twice, so recyclerView and bottomMoreRv refer to the same
      // view object. The cast requires the root to be a LinearLayout.
      return new DialogBottomMoreBinding((LinearLayout) rootView, recyclerView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
