/*
 * Binds layout_first_enter_app_guide, a ConstraintLayout root with three plain views, a
 * SuperExposureView, and three child views that are each wrapped by a nested binding. inflate
 * builds and optionally attaches the tree, then bind searches for each required id in turn. Plain
 * children are stored as found. Each wrapped child is passed to its binding class's bind, so an
 * exception from that call propagates before the next id is tried. The first absent id ends the
 * search with a NullPointerException naming it.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.main.view.SuperExposureView;

public final class LayoutFirstEnterAppGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final View guideBottomView;

  @NonNull
  public final View guideTopView;

  /**
   * This field holds the binding that ViewOneGuideBinding.bind produced from the one_view child,
   * not the view itself.
   */
  @NonNull
  public final ViewOneGuideBinding oneGuide;

  @NonNull
  public final SuperExposureView superExposureGuide;

  @NonNull
  public final ViewThreeGuideBinding threeGuide;

  @NonNull
  public final ViewTwoGuideBinding twoGuide;

  public LayoutFirstEnterAppGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fakeStatusBar, @NonNull View guideBottomView, @NonNull View guideTopView,
      @NonNull ViewOneGuideBinding oneGuide, @NonNull SuperExposureView superExposureGuide,
      @NonNull ViewThreeGuideBinding threeGuide, @NonNull ViewTwoGuideBinding twoGuide) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.guideBottomView = guideBottomView;
    this.guideTopView = guideTopView;
    this.oneGuide = oneGuide;
    this.superExposureGuide = superExposureGuide;
    this.threeGuide = threeGuide;
    this.twoGuide = twoGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstEnterAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_first_enter_app_guide, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstEnterAppGuideBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      // Typed as plain View, so any view class carrying fakeStatusBar satisfies the lookup without
      // a cast.
      id = R.id.fakeStatusBar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.guide_bottom_view;
      View guideBottomView = ViewBindings.findChildViewById(rootView, id);
      if (guideBottomView == null) {
        break missingId;
      }

      id = R.id.guide_top_view;
      View guideTopView = ViewBindings.findChildViewById(rootView, id);
      if (guideTopView == null) {
        break missingId;
      }

      // one_view is checked for presence first; its nested binding is created only once it has
      // been found.
      id = R.id.one_view;
      View oneView = ViewBindings.findChildViewById(rootView, id);
      if (oneView == null) {
        break missingId;
      }
      ViewOneGuideBinding oneGuide = ViewOneGuideBinding.bind(oneView);

      // Lookup order decides which id is reported when several are missing. For example, if both
      // superExposureGuide and two_view are gone, only superExposureGuide is named.
      id = R.id.superExposureGuide;
      SuperExposureView superExposureGuide = ViewBindings.findChildViewById(rootView, id);
      if (superExposureGuide == null) {
        break missingId;
      }

      id = R.id.three_view;
      View threeView = ViewBindings.findChildViewById(rootView, id);
      if (threeView == null) {
        break missingId;
      }
      ViewThreeGuideBinding threeGuide = ViewThreeGuideBinding.bind(threeView);

      id = R.id.two_view;
      View twoView = ViewBindings.findChildViewById(rootView, id);
      if (twoView == null) {
        break missingId;
      }
      ViewTwoGuideBinding twoGuide = ViewTwoGuideBinding.bind(twoView);

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown, and
      // only after every lookup and nested bind has succeeded.
      return new LayoutFirstEnterAppGuideBinding((ConstraintLayout) rootView, fakeStatusBar,
          guideBottomView, guideTopView, oneGuide, superExposureGuide, threeGuide, twoGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
