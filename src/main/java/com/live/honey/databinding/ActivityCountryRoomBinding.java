/*
 * Binds the activity_country_room layout. inflate builds the tree and hands its root to bind,
 * which requires one child, sc_swipe_refresh_layout, and throws a NullPointerException naming that
 * id when it is absent. The root LinearLayout is stored twice, as rootView and rootContainer.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class ActivityCountryRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityCountryRoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the layout's root is returned rather than parent. Attaching
    // happens afterwards and only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A cast, not a lookup, so it can never take the missing-id path. A root of another type
      // fails here with ClassCastException before the swipe layout is searched for.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.sc_swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityCountryRoomBinding((LinearLayout) rootView, rootContainer,
          swipeRefreshLayout);
    }
    // Reached only through the break above, with id equal to R.id.sc_swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
