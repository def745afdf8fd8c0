/*
 * Keeps direct references to the views of the face recognition layout so callers skip repeated
 * lookups. inflate builds the tree from R.layout.fragment_face_recognition, optionally adds it to
 * a parent, and hands the root to bind. bind resolves each required child by ID in a fixed order,
 * throws as soon as one is absent, and otherwise passes every found view to the constructor. All
 * fields are final, so an instance stays tied to the tree it was bound to.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.CircleTransparentView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class FragmentFaceRecognitionBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. bind casts the given view to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group debugGroupView;

  @NonNull
  public final TypeCompatTextView descText;

  @NonNull
  public final ImageView faceRecognitionOneIv;

  @NonNull
  public final ImageView faceRecognitionTwoIv;

  @NonNull
  public final SVGAImageView faceShadowIv;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TypeCompatTextView titleText;

  @NonNull
  public final CircleTransparentView transparentCircleView;

  /**
   * Found by R.id.debug_group, which is a different ID from the one behind debugGroupView, and
   * typed only as a plain View.
   */
  @NonNull
  public final View debugGroup;

  @NonNull
  public final ImageView faceRecognitionOneImage;

  @NonNull
  public final ImageView faceRecognitionTwoImage;

  @NonNull
  public final SVGAImageView faceShadowImage;

  /**
   * bind passes the view found for R.id.title_tv here as well as into titleText, so both fields
   * refer to the same object.
   */
  @NonNull
  public final TypeCompatTextView titleTv;

  public FragmentFaceRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group debugGroupView, @NonNull TypeCompatTextView descText,
      @NonNull ImageView faceRecognitionOneIv, @NonNull ImageView faceRecognitionTwoIv,
      @NonNull SVGAImageView faceShadowIv, @NonNull PreviewView previewView,
      @NonNull TypeCompatTextView titleText,
      @NonNull CircleTransparentView transparentCircleView, @NonNull View debugGroup,
      @NonNull ImageView faceRecognitionOneImage, @NonNull ImageView faceRecognitionTwoImage,
      @NonNull SVGAImageView faceShadowImage, @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.debugGroupView = debugGroupView;
    this.descText = descText;
    this.faceRecognitionOneIv = faceRecognitionOneIv;
    this.faceRecognitionTwoIv = faceRecognitionTwoIv;
    this.faceShadowIv = faceShadowIv;
    this.previewView = previewView;
    this.titleText = titleText;
    this.transparentCircleView = transparentCircleView;
    this.debugGroup = debugGroup;
    this.faceRecognitionOneImage = faceRecognitionOneImage;
    this.faceRecognitionTwoImage = faceRecognitionTwoImage;
    this.faceShadowImage = faceShadowImage;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. attachToRoot
    // is false, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_face_recognition, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceRecognitionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labelled block
    // leaves id holding the first ID that was not found. Checks run top to bottom, so only the
    // first absence is reported, even if several views are missing.
    missingId: {
      id = R.id.debug_group_view;
      Group debugGroupView = ViewBindings.findChildViewById(rootView, id);
      if (debugGroupView == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.face_recognition_one_iv;
      ImageView faceRecognitionOneIv = ViewBindings.findChildViewById(rootView, id);
      if (faceRecognitionOneIv == null) {
        break missingId;
      }

      id = R.id.face_recognition_two_iv;
      ImageView faceRecognitionTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (faceRecognitionTwoIv == null) {
        break missingId;
      }

      id = R.id.face_shadow_iv;
      SVGAImageView faceShadowIv = ViewBindings.findChildViewById(rootView, id);
      if (faceShadowIv == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transparent_circle_view;
      CircleTransparentView transparentCircleView = ViewBindings.findChildViewById(rootView, id);
      if (transparentCircleView == null) {
        break missingId;
      }

      id = R.id.debug_group;
      View debugGroup = ViewBindings.findChildViewById(rootView, id);
      if (debugGroup == null) {
        break missingId;
      }

      id = R.id.face_recognition_one_image;
      ImageView faceRecognitionOneImage = ViewBindings.findChildViewById(rootView, id);
      if (faceRecognitionOneImage == null) {
        break missingId;
      }

      id = R.id.face_recognition_two_image;
      ImageView faceRecognitionTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (faceRecognitionTwoImage == null) {
        break missingId;
      }

      id = R.id.face_shadow_image;
      SVGAImageView faceShadowImage = ViewBindings.findChildViewById(rootView, id);
      if (faceShadowImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The same titleText reference fills both the
      // titleText and the final titleTv parameters.
      return new FragmentFaceRecognitionBinding((ConstraintLayout) rootView, debugGroupView,
          descText, faceRecognitionOneIv, faceRecognitionTwoIv, faceShadowIv, previewView,
          titleText, transparentCircleView, debugGroup, faceRecognitionOneImage,
          faceRecognitionTwoImage, faceShadowImage, titleText);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name, so the exception
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
