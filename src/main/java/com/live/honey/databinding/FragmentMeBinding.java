/*
 * Holds typed references to the views of the fragment_me layout: a CoordinatorLayout root with an
 * app bar, a collapsing toolbar, a tab strip, a ViewPager2 pager and three included sub-layouts.
 * inflate builds the view tree from the layout resource and hands it to bind. bind looks up every
 * required child by ID in a fixed order and calls the constructor only after all of them are
 * found, so a built instance never holds a missing view. An absent ID ends bind with a
 * NullPointerException that names it. The fields are final and set once, so a holder always
 * reflects the tree it was bound to.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elmelin.hiui.tablayout.SmartTabLayout;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout animView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Binding object for the layout included under bottom_buttons_view, built by that layout's own
   * bind rather than kept as a raw view; its children are reached through it.
   */
  @NonNull
  public final LayoutOtherProfileBottomButtonsBinding bottomButtonsView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TypeCompatTextView debugIdentify;

  /**
   * Nested binding of the header layout included under header_zoom_view.
   */
  @NonNull
  public final LayoutPersonInfoHeaderZoomBinding headerZoomView;

  /**
   * Nested binding of the header layout included under person_info_header_two.
   */
  @NonNull
  public final LayoutPersonInfoHeaderTwoBinding personInfoHeaderTwo;

  @NonNull
  public final FrameLayout profileBodyContainer;

  @NonNull
  public final SmartTabLayout profileTabLayout;

  @NonNull
  public final ViewPager2 profileViewPager;

  @NonNull
  public final Space toolbarSpacer;

  public FragmentMeBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout animView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull LayoutOtherProfileBottomButtonsBinding bottomButtonsView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TypeCompatTextView debugIdentify,
      @NonNull LayoutPersonInfoHeaderZoomBinding headerZoomView,
      @NonNull LayoutPersonInfoHeaderTwoBinding personInfoHeaderTwo,
      @NonNull FrameLayout profileBodyContainer, @NonNull SmartTabLayout profileTabLayout,
      @NonNull ViewPager2 profileViewPager, @NonNull Space toolbarSpacer) {
    this.rootView = rootView;
    this.animView = animView;
    this.appbarLayout = appbarLayout;
    this.bottomButtonsView = bottomButtonsView;
    this.collapsingToolbar = collapsingToolbar;
    this.debugIdentify = debugIdentify;
    this.headerZoomView = headerZoomView;
    this.personInfoHeaderTwo = personInfoHeaderTwo;
    this.profileBodyContainer = profileBodyContainer;
    this.profileTabLayout = profileTabLayout;
    this.profileViewPager = profileViewPager;
    this.toolbarSpacer = toolbarSpacer;
  }

  /**
   * Returns the same CoordinatorLayout that bind received and cast, which is the view a caller
   * puts into its hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent can still supply layout
    // parameters, and is then attached by hand; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so when a null check breaks out of the labeled block,
   * id still names the view that was missing. For example, if anim_view is found but appbar_layout
   * is not, the break leaves id equal to R.id.appbar_layout and the exception text ends with that
   * resource name. Lookups run in field order and stop at the first failure, so only one missing
   * view is reported per call.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_view;
      FrameLayout animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_view;
      View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }
      // The include's root goes to its own bind, which can throw in the same way if one of its
      // required children is absent.
      LayoutOtherProfileBottomButtonsBinding binding_bottomButtonsView = LayoutOtherProfileBottomButtonsBinding.bind(bottomButtonsView);

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.debugIdentify;
      TypeCompatTextView debugIdentify = ViewBindings.findChildViewById(rootView, id);
      if (debugIdentify == null) {
        break missingId;
      }

      id = R.id.header_zoom_view;
      View headerZoomView = ViewBindings.findChildViewById(rootView, id);
      if (headerZoomView == null) {
        break missingId;
      }
      LayoutPersonInfoHeaderZoomBinding binding_headerZoomView = LayoutPersonInfoHeaderZoomBinding.bind(headerZoomView);

      id = R.id.person_info_header_two;
      View personInfoHeaderTwo = ViewBindings.findChildViewById(rootView, id);
      if (personInfoHeaderTwo == null) {
        break missingId;
      }
      LayoutPersonInfoHeaderTwoBinding binding_personInfoHeaderTwo = LayoutPersonInfoHeaderTwoBinding.bind(personInfoHeaderTwo);

      id = R.id.profile_body_container;
      FrameLayout profileBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBodyContainer == null) {
        break missingId;
      }

      id = R.id.profile_tab_layout;
      SmartTabLayout profileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTabLayout == null) {
        break missingId;
      }

      id = R.id.profile_view_pager;
      ViewPager2 profileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar_spacer;
      Space toolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpacer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; if the layout's root is another type, this cast
      // throws ClassCastException instead of the missing-view error.
      return new FragmentMeBinding((CoordinatorLayout) rootView, animView, appbarLayout,
          binding_bottomButtonsView, collapsingToolbar, debugIdentify, binding_headerZoomView,
          binding_personInfoHeaderTwo, profileBodyContainer, profileTabLayout, profileViewPager,
          toolbarSpacer);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
