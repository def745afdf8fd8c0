/*
 * Binds layout_recycler_view, whose root is a FrameLayout, to its RecyclerView and its ViewStub.
 * inflate inflates detached, adds the root to parent only when attachToParent is true, and then
 * hands the root to bind. bind finds both children by ID, reports the first one missing, and casts
 * the root to FrameLayout.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class LayoutRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView scRecyclerView;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it leaves the view tree, so a later bind
   * on the same root would no longer find vs_empty_view and would throw.
   */
  @NonNull
  public final ViewStub vsEmptyView;

  public LayoutRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView scRecyclerView, @NonNull ViewStub vsEmptyView) {
    this.rootView = rootView;
    this.scRecyclerView = scRecyclerView;
    this.vsEmptyView = vsEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting parent supply only layout parameters. Adding to parent
    // happens in the next step, if requested.
    View root = inflater.inflate(R.layout.layout_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this block to the throw, so id then names the view that was
    // missing.
    missingId: {
      id = R.id.sc_recycler_view;
      RecyclerView scRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scRecyclerView == null) {
        break missingId;
      }

      id = R.id.vs_empty_view;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new LayoutRecyclerViewBinding((FrameLayout) rootView, scRecyclerView, vsEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
