/*
 * Binds the fragment_guild_task layout, a FrameLayout root holding a ViewStub and a FrameLayout
 * container, to typed fields. inflate builds the tree and defers to bind. bind requires both
 * children, vs_empty_view and then web_container, and stops at the first one that is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class FragmentGuildTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewStub vsEmptyView;

  @NonNull
  public final FrameLayout webContainer;

  public FragmentGuildTaskBinding(@NonNull FrameLayout rootView, @NonNull ViewStub vsEmptyView,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.vsEmptyView = vsEmptyView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null. The root is attached before bind
    // checks its children.
    View root = inflater.inflate(R.layout.fragment_guild_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildTaskBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.vs_empty_view;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      // If vs_empty_view was found but this id is missing, the exception names web_container,
      // because id was reassigned just above.
      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout top element; any other type throws ClassCastException.
      return new FragmentGuildTaskBinding((FrameLayout) rootView, vsEmptyView, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
