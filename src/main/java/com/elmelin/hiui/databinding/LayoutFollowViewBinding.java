/*
 * Holds typed references to an arrow image, an icon image and a text view under a LinearLayout
 * root. inflate builds the view tree and passes it to bind, which finds each child by id and
 * throws as soon as one is absent.
 */
package com.elmelin.hiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.R;
import com.elmelin.hiui.textview.TypeCompatTextView;

public final class LayoutFollowViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView followArrowIv;

  @NonNull
  public final ImageView followIv;

  @NonNull
  public final TypeCompatTextView followTv;

  public LayoutFollowViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView followArrowIv, @NonNull ImageView followIv,
      @NonNull TypeCompatTextView followTv) {
    this.rootView = rootView;
    this.followArrowIv = followArrowIv;
    this.followIv = followIv;
    this.followTv = followTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies its layout params, and is
    // then added by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_follow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowViewBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so breaking out of the labelled block
    // reports the first missing view. For example, if follow_iv is absent the message names
    // follow_iv's resource name, and follow_tv is never checked.
    int id;
    missingId: {
      id = R.id.follow_arrow_iv;
      ImageView followArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (followArrowIv == null) {
        break missingId;
      }

      id = R.id.follow_iv;
      ImageView followIv = ViewBindings.findChildViewById(rootView, id);
      if (followIv == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TypeCompatTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutFollowViewBinding((LinearLayout) rootView, followArrowIv, followIv, followTv
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
