/*
 * Binds the guide layout, a ConstraintLayout root with image, SVGA animation and text children.
 * inflate creates the tree from R.layout.fragment_guide and calls bind. bind looks up eight child
 * IDs in order and throws for the first that is absent. It also casts the root itself into the
 * rootLayout field, so the binding holds the root twice.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final SVGAImageView guideSvgaView;

  @NonNull
  public final TypeCompatTextView nextButton;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TypeCompatTextView welcomeFirstDescTv;

  @NonNull
  public final TypeCompatTextView welcomeFirstTitleTv;

  @NonNull
  public final TypeCompatTextView welcomeTv;

  @NonNull
  public final TypeCompatTextView welcomeTwoDescTv;

  @NonNull
  public final TypeCompatTextView welcomeTwoTitleTv;

  @NonNull
  public final ImageView guideImage;

  public FragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView guideIv,
      @NonNull SVGAImageView guideSvgaView, @NonNull TypeCompatTextView nextButton,
      @NonNull ConstraintLayout rootLayout, @NonNull TypeCompatTextView welcomeFirstDescTv,
      @NonNull TypeCompatTextView welcomeFirstTitleTv, @NonNull TypeCompatTextView welcomeTv,
      @NonNull TypeCompatTextView welcomeTwoDescTv,
      @NonNull TypeCompatTextView welcomeTwoTitleTv, @NonNull ImageView guideImage) {
    this.rootView = rootView;
    this.guideIv = guideIv;
    this.guideSvgaView = guideSvgaView;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.welcomeFirstDescTv = welcomeFirstDescTv;
    this.welcomeFirstTitleTv = welcomeFirstTitleTv;
    this.welcomeTv = welcomeTv;
    this.welcomeTwoDescTv = welcomeTwoDescTv;
    this.welcomeTwoTitleTv = welcomeTwoTitleTv;
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. The parent supplies layout params only, and attaching happens below
    // if requested.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID to id, so breaking out leaves id naming the first missing
    // view. Later views are then left unchecked.
    missingId: {
      id = R.id.guide_iv;
      ImageView guideIv = ViewBindings.findChildViewById(rootView, id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.guide_svga_view;
      SVGAImageView guideSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (guideSvgaView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TypeCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id unchanged. A later missing view still reports
      // its own ID, while a root of the wrong type throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.welcome_first_desc_tv;
      TypeCompatTextView welcomeFirstDescTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeFirstDescTv == null) {
        break missingId;
      }

      id = R.id.welcome_first_title_tv;
      TypeCompatTextView welcomeFirstTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeFirstTitleTv == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TypeCompatTextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      id = R.id.welcome_two_desc_tv;
      TypeCompatTextView welcomeTwoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTwoDescTv == null) {
        break missingId;
      }

      id = R.id.welcome_two_title_tv;
      TypeCompatTextView welcomeTwoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTwoTitleTv == null) {
        break missingId;
      }

      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. rootView and rootLayout receive the same
      // root.
      return new FragmentGuideBinding((ConstraintLayout) rootView, guideIv, guideSvgaView,
          nextButton, rootLayout, welcomeFirstDescTv, welcomeFirstTitleTv, welcomeTv,
          welcomeTwoDescTv, welcomeTwoTitleTv, guideImage);
    }
    // Maps the failing numeric ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
