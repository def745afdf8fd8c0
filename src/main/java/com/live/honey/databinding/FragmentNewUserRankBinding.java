/*
 * Binds fragment_new_user_rank, a ConstraintLayout root with a background image, an activity
 * image, a FragmentContainerView for a child fragment and an included status-bar edge layout.
 * inflate creates the tree, and bind checks the four children in order. bind throws a
 * NullPointerException naming the first missing ID, so only a complete set reaches the
 * constructor.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class FragmentNewUserRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIv;

  /**
   * A FragmentContainerView, so fragments added under the fragment_container ID are shown inside
   * this area of the screen.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView rankActivityIv;

  /**
   * Nested binding of the included status-bar edge layout.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

  public FragmentNewUserRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIv, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView rankActivityIv,
      @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.fragmentContainer = fragmentContainer;
    this.rankActivityIv = rankActivityIv;
    this.statusBarEdgeView = statusBarEdgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout parameters apply, then attached only on request;
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_new_user_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUserRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.rank_activity_iv;
      ImageView rankActivityIv = ViewBindings.findChildViewById(rootView, id);
      if (rankActivityIv == null) {
        break missingId;
      }

      id = R.id.status_bar_edge_view;
      View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdgeView == null) {
        break missingId;
      }
      // The include is null-checked before its own bind runs, so a missing include root is
      // reported here as status_bar_edge_view rather than failing inside the nested bind.
      LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

      return new FragmentNewUserRankBinding((ConstraintLayout) rootView, backgroundIv,
          fragmentContainer, rankActivityIv, binding_statusBarEdgeView);
    }
    // Only a break reaches this point, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
