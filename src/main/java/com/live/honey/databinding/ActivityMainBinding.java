/*
 * Inflates the activity_main layout and binds its RelativeLayout root with seven children,
 * including a MainTabBottomBar, a FragmentContainerView and two ViewStubs. Either inflate call
 * goes through bind, which resolves every child or throws before construction, and then passes the
 * results to the constructor. The references are final; once a ViewStub is inflated,
 * ViewStub.inflate detaches the stub from its parent, but its field keeps pointing at the stub
 * object, not at the inflated content.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.MainTabBottomBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomBarLayout;

  @NonNull
  public final MainTabBottomBar bottomMain;

  /**
   * Typed as plain View, so any element class with the divider_view ID passes the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Refers to the stub object only; the view it inflates into must be obtained from
   * ViewStub.inflate's return value.
   */
  @NonNull
  public final ViewStub firstGuildViewStub;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ViewStub mainAdViewStub;

  @NonNull
  public final FrameLayout reconnectView;

  /**
   * Copies the eight views with no checking; bind is the path that proves each one exists under
   * the root.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomBarLayout, @NonNull MainTabBottomBar bottomMain,
      @NonNull View dividerView, @NonNull ViewStub firstGuildViewStub,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ViewStub mainAdViewStub,
      @NonNull FrameLayout reconnectView) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMain = bottomMain;
    this.dividerView = dividerView;
    this.firstGuildViewStub = firstGuildViewStub;
    this.fragmentContainer = fragmentContainer;
    this.mainAdViewStub = mainAdViewStub;
    this.reconnectView = reconnectView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag to inflate is fixed at false; attaching happens only in the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // bind must run on a freshly inflated tree: both ViewStub IDs are looked up here, so the stubs
    // must still be present.
    missingId: {
      id = R.id.bottom_bar_layout;
      FrameLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_main;
      MainTabBottomBar bottomMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomMain == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // A failed lookup for either stub, or any other child, exits the block with id set to that
      // view's ID.
      id = R.id.first_guild_view_stub;
      ViewStub firstGuildViewStub = ViewBindings.findChildViewById(rootView, id);
      if (firstGuildViewStub == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_ad_view_stub;
      ViewStub mainAdViewStub = ViewBindings.findChildViewById(rootView, id);
      if (mainAdViewStub == null) {
        break missingId;
      }

      id = R.id.reconnect_view;
      FrameLayout reconnectView = ViewBindings.findChildViewById(rootView, id);
      if (reconnectView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other top-level type makes this cast throw
      // ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomBarLayout, bottomMain,
          dividerView, firstGuildViewStub, fragmentContainer, mainAdViewStub, reconnectView);
    }
    // Example: if reconnect_view is absent, the six lookups before it succeed, and the
    // NullPointerException message ends with package:id/reconnect_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
