/*
 * Holds typed references to the views of the upload photo guide screen. This is a NestedScrollView
 * root holding six guide images, a title and a next button. inflate creates the tree and passes
 * its root to bind. bind resolves eight child ids in order, from guide_00 through the title, and
 * throws on the first one missing. Only when all are found does it cast the root and build the
 * binding. The next button is exposed through two fields that refer to the same view.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentUploadPhotoGuideBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * First of six guide images, bound to the ids guide_00 to guide_05 in order; bind requires every
   * one of them.
   */
  @NonNull
  public final ImageView guide00;

  @NonNull
  public final ImageView guide01;

  @NonNull
  public final ImageView guide02;

  @NonNull
  public final ImageView guide03;

  @NonNull
  public final ImageView guide04;

  @NonNull
  public final ImageView guide05;

  /**
   * Found by the registerUploadPhotoGuideNextBtn id, which is camel case, unlike the other ids in
   * this layout.
   */
  @NonNull
  public final TypeCompatTextView nextButton;

  /**
   * Found by the register_upload_photo_guide_title_tv id.
   */
  @NonNull
  public final TypeCompatTextView titleView;

  /**
   * Has no lookup of its own: bind passes nextButton into this slot too, so both fields hold the
   * same TypeCompatTextView.
   */
  @NonNull
  public final TypeCompatTextView registerUploadPhotoGuideNextBtn;

  public FragmentUploadPhotoGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView guide00, @NonNull ImageView guide01, @NonNull ImageView guide02,
      @NonNull ImageView guide03, @NonNull ImageView guide04, @NonNull ImageView guide05,
      @NonNull TypeCompatTextView nextButton, @NonNull TypeCompatTextView titleView,
      @NonNull TypeCompatTextView registerUploadPhotoGuideNextBtn) {
    this.rootView = rootView;
    this.guide00 = guide00;
    this.guide01 = guide01;
    this.guide02 = guide02;
    this.guide03 = guide03;
    this.guide04 = guide04;
    this.guide05 = guide05;
    this.nextButton = nextButton;
    this.titleView = titleView;
    this.registerUploadPhotoGuideNextBtn = registerUploadPhotoGuideNextBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPhotoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a non-null parent only supplies layout params; attachToParent true
    // requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_upload_photo_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPhotoGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The six guide lookups run before the button and title, so a layout lacking guide_03 and
      // the title reports only guide_03.
      id = R.id.guide_00;
      ImageView guide00 = ViewBindings.findChildViewById(rootView, id);
      if (guide00 == null) {
        break missingId;
      }

      id = R.id.guide_01;
      ImageView guide01 = ViewBindings.findChildViewById(rootView, id);
      if (guide01 == null) {
        break missingId;
      }

      id = R.id.guide_02;
      ImageView guide02 = ViewBindings.findChildViewById(rootView, id);
      if (guide02 == null) {
        break missingId;
      }

      id = R.id.guide_03;
      ImageView guide03 = ViewBindings.findChildViewById(rootView, id);
      if (guide03 == null) {
        break missingId;
      }

      id = R.id.guide_04;
      ImageView guide04 = ViewBindings.findChildViewById(rootView, id);
      if (guide04 == null) {
        break missingId;
      }

      id = R.id.guide_05;
      ImageView guide05 = ViewBindings.findChildViewById(rootView, id);
      if (guide05 == null) {
        break missingId;
      }

      // The same view found here later fills both nextButton and registerUploadPhotoGuideNextBtn.
      id = R.id.registerUploadPhotoGuideNextBtn;
      TypeCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.register_upload_photo_guide_title_tv;
      TypeCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a root that is not a
      // NestedScrollView gives ClassCastException, not the missing-view error.
      return new FragmentUploadPhotoGuideBinding((NestedScrollView) rootView, guide00, guide01,
          guide02, guide03, guide04, guide05, nextButton, titleView, nextButton);
    }
    // For example, an absent guide_05 produces "Missing required view with ID:
    // com.live.honey:id/guide_05".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
