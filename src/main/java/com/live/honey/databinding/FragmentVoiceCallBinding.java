/*
 * Binds the voice call screen layout, gathering toolbar icons, the title, the online count views,
 * a recharge animation view, a fragment container and an empty-state stub into one object. bind
 * looks up eleven children in a fixed order. For the included status bar edge layout, it finds the
 * include root and delegates to LayoutStatusBarEdgeViewBinding.bind, storing that nested binding
 * in statusBarEdge. The first id that cannot be found stops the search and is named in a
 * NullPointerException.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class FragmentVoiceCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ConstraintLayout fakeToolbar;

  @NonNull
  public final SVGAImageView firstRechargeView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, and it is found by
   * id like any other child.
   */
  @NonNull
  public final Group onlineCountGroup;

  @NonNull
  public final TypeCompatTextView onlineCountTv;

  @NonNull
  public final ImageView startIcon;

  /**
   * A nested binding object rather than a View. Reach the included layout's views through its
   * fields, and its root through getRoot from ViewBinding.
   */
  @NonNull
  public final LayoutStatusBarEdgeViewBinding statusBarEdge;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final ViewStub emptyViewStub;

  public FragmentVoiceCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView endIcon, @NonNull ConstraintLayout fakeToolbar,
      @NonNull SVGAImageView firstRechargeView, @NonNull FrameLayout fragmentContainer,
      @NonNull Group onlineCountGroup, @NonNull TypeCompatTextView onlineCountTv,
      @NonNull ImageView startIcon, @NonNull LayoutStatusBarEdgeViewBinding statusBarEdge,
      @NonNull TypeCompatTextView titleTv, @NonNull ViewStub emptyViewStub) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.endIcon = endIcon;
    this.fakeToolbar = fakeToolbar;
    this.firstRechargeView = firstRechargeView;
    this.fragmentContainer = fragmentContainer;
    this.onlineCountGroup = onlineCountGroup;
    this.onlineCountTv = onlineCountTv;
    this.startIcon = startIcon;
    this.statusBarEdge = statusBarEdge;
    this.titleTv = titleTv;
    this.emptyViewStub = emptyViewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation, and the add below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break carries the failing id to the exception below. If
    // first_recharge_iv were absent, for instance, the message would name it, and
    // fragment_container along with everything after it would be skipped.
    missingId: {
      id = R.id.back_iv;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.end_iv;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.fake_toolbar;
      ConstraintLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.first_recharge_iv;
      SVGAImageView firstRechargeView = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.group_online_count_view;
      Group onlineCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountGroup == null) {
        break missingId;
      }

      id = R.id.online_count_tv;
      TypeCompatTextView onlineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountTv == null) {
        break missingId;
      }

      id = R.id.start_iv;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      // Typed as plain View because only the include's root is needed at this level, and its
      // concrete type is handled by the nested bind.
      View statusBarEdge;
      id = R.id.status_bar_edge_view;
      statusBarEdge = ViewBindings.findChildViewById(rootView, id);
      if (statusBarEdge == null) {
        break missingId;
      }
      // Runs only after the include root was found here. Checking the views inside the included
      // layout is left to that nested bind.
      LayoutStatusBarEdgeViewBinding binding_statusBarEdge = LayoutStatusBarEdgeViewBinding.bind(statusBarEdge);

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vs_empty_view;
      // Must still be in the tree at bind time, since an inflated stub is removed from its parent.
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      return new FragmentVoiceCallBinding((ConstraintLayout) rootView, backIcon, endIcon, fakeToolbar,
          firstRechargeView, fragmentContainer, onlineCountGroup, onlineCountTv, startIcon,
          binding_statusBarEdge, titleTv, emptyViewStub);
    }
    // Builds the message from the resource name of whichever id broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
