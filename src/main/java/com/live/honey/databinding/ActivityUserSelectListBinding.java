/*
 * Binds the activity_user_select_list layout, whose root is a RelativeLayout, to typed fields for
 * its shadow view, text view and SwipeRefreshLayout. inflate creates the tree and hands its root
 * to bind, which checks the three ids in order and throws a NullPointerException naming the first
 * one absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class ActivityUserSelectListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomShadowView;

  @NonNull
  public final TypeCompatTextView createTv;

  /**
   * The field name differs from its id: bind finds this view under R.id.sc_swipe_refresh_layout.
   */
  @NonNull
  public final SwipeRefreshLayout scRefreshLayout;

  public ActivityUserSelectListBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomShadowView, @NonNull TypeCompatTextView createTv,
      @NonNull SwipeRefreshLayout scRefreshLayout) {
    this.rootView = rootView;
    this.bottomShadowView = bottomShadowView;
    this.createTv = createTv;
    this.scRefreshLayout = scRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params matching the parent; addView
    // below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSelectListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Ids are checked in field order, bottomShadowView first; if only createTv is absent, id still
    // holds R.id.createTv when the block is left, and the third lookup is skipped.
    missingId: {
      id = R.id.bottomShadowView;
      View bottomShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowView == null) {
        break missingId;
      }

      id = R.id.createTv;
      TypeCompatTextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.sc_swipe_refresh_layout;
      SwipeRefreshLayout scRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (scRefreshLayout == null) {
        break missingId;
      }

      return new ActivityUserSelectListBinding((RelativeLayout) rootView, bottomShadowView,
          createTv, scRefreshLayout);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
