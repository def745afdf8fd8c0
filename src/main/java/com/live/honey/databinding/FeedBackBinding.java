/*
 * Binds the feedback form layout: a LinearLayout root holding eight children, namely two EditText
 * inputs, five TextViews and a RecyclerView. inflate creates the tree and bind locates the
 * children by id in a fixed order. It builds the binding once all are found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

/**
 * Binding for feed_back. bind throws unless all eight child views exist, so no field is ever null.
 */
public final class FeedBackBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout roots of the other bindings shown, this root is a LinearLayout, and
   * getRoot returns that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView rather than Button; set listeners through the View API.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final TextView descNum;

  @NonNull
  public final TextView descView;

  @NonNull
  public final EditText feedbackContact;

  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final TextView picNum;

  @NonNull
  public final TextView titleTv;

  public FeedBackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText descEdit, @NonNull TextView descNum, @NonNull TextView descView,
      @NonNull EditText feedbackContact, @NonNull RecyclerView imgList, @NonNull TextView picNum,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.descEdit = descEdit;
    this.descNum = descNum;
    this.descView = descView;
    this.feedbackContact = feedbackContact;
    this.imgList = imgList;
    this.picNum = picNum;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater for layout params but does not attach; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it identifies the missing one.
    int id;
    // Order runs from btn_submit to title_tv; if desc_edit and pic_num are both missing, the
    // message names desc_edit.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.desc_edit;
      EditText descEdit = ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.desc_num;
      TextView descNum = ViewBindings.findChildViewById(rootView, id);
      if (descNum == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.feedback_contact;
      EditText feedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContact == null) {
        break missingId;
      }

      id = R.id.img_list;
      RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.pic_num;
      TextView picNum = ViewBindings.findChildViewById(rootView, id);
      if (picNum == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new FeedBackBinding((LinearLayout) rootView, btnSubmit, descEdit, descNum, descView,
          feedbackContact, imgList, picNum, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
