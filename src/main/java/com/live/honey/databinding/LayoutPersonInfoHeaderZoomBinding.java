/*
 * Binds a layout with a ConstraintLayout root to four typed children: a ViewPager2, a plain View,
 * an ImageView and a text view. bind looks up each one by id in turn and throws a
 * NullPointerException naming the first absent id. Otherwise it casts the root and passes
 * everything to the constructor, which only stores it. getRoot returns that same root.
 */
package com.live.honey.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutPersonInfoHeaderZoomBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 backgroundViewpager;

  /**
   * Declared as plain View, so any view class found under this id satisfies bind and no cast can
   * fail for this field.
   */
  @NonNull
  public final View profileBottomShadow;

  @NonNull
  public final ImageView userAvatarEmptyIv;

  @NonNull
  public final TypeCompatTextView userInfoLikeTv;

  public LayoutPersonInfoHeaderZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 backgroundViewpager, @NonNull View profileBottomShadow,
      @NonNull ImageView userAvatarEmptyIv, @NonNull TypeCompatTextView userInfoLikeTv) {
    this.rootView = rootView;
    this.backgroundViewpager = backgroundViewpager;
    this.profileBottomShadow = profileBottomShadow;
    this.userAvatarEmptyIv = userAvatarEmptyIv;
    this.userInfoLikeTv = userInfoLikeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonInfoHeaderZoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and lands on the error path below.
    missingId: {
      id = R.id.background_viewpager;
      ViewPager2 backgroundViewpager = ViewBindings.findChildViewById(rootView, id);
      if (backgroundViewpager == null) {
        break missingId;
      }

      id = R.id.profileBottomShadow;
      View profileBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomShadow == null) {
        break missingId;
      }

      id = R.id.userAvatarEmptyIv;
      ImageView userAvatarEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarEmptyIv == null) {
        break missingId;
      }

      id = R.id.user_info_like_tv;
      TypeCompatTextView userInfoLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLikeTv == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed. If background_viewpager and a later id are both
      // absent, background_viewpager is the one reported.
      return new LayoutPersonInfoHeaderZoomBinding((ConstraintLayout) rootView, backgroundViewpager,
          profileBottomShadow, userAvatarEmptyIv, userInfoLikeTv);
    }
    // For example, if only user_info_like_tv is absent, id holds that value here and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
