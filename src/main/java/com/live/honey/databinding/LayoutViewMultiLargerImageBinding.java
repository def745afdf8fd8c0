/*
 * Binds an inflated layout whose RelativeLayout root holds a LikeButton and a CatchViewPager. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up the like button first
 * and the pager second, and throws NullPointerException with the resource name of whichever one is
 * missing first.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvetra.image.imagepicker.internal.ui.widget.CatchViewPager;
import com.live.honey.R;
import com.live.honey.module.hot.view.like.LikeButton;

public final class LayoutViewMultiLargerImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final CatchViewPager viewPager;

  public LayoutViewMultiLargerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LikeButton likeButton, @NonNull CatchViewPager viewPager) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewMultiLargerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewMultiLargerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true the root is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_view_multi_larger_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewMultiLargerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.likeButton;
      LikeButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CatchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups return views. The root must then be a RelativeLayout for
      // this cast to succeed.
      return new LayoutViewMultiLargerImageBinding((RelativeLayout) rootView, likeButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
