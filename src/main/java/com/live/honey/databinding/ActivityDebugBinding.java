/*
 * Binds the activity_debug layout, whose root is a LinearLayout holding a RecyclerView under id
 * debug_recyclerview. inflate builds the tree, and bind checks for that child before wrapping both
 * views in a new instance.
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

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView debugRecyclerView;

  public ActivityDebugBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView debugRecyclerView) {
    this.rootView = rootView;
    this.debugRecyclerView = debugRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.debug_recyclerview;
      RecyclerView debugRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (debugRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after the child was found. A wrong root type therefore shows up as
      // ClassCastException, and a missing child as the NullPointerException below.
      return new ActivityDebugBinding((LinearLayout) rootView, debugRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
