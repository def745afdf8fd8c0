/*
 * Binds the dialog_cover_settings layout to final typed fields. Under its ConstraintLayout root
 * sit change and save buttons with their containers, a SmartTabLayout tab strip, an RtlViewPager
 * and a text view. inflate builds the tree and passes the root to bind. bind finds the seven
 * children in a fixed order and passes them to the constructor. If any child is absent, it throws
 * NullPointerException naming that child's resource. Callers connect tabLayout and viewPager
 * themselves, since this class only holds references to them.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class DialogCoverSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView changeBtn;

  @NonNull
  public final RelativeLayout changeBtnView;

  @NonNull
  public final TypeCompatTextView saveBtn;

  @NonNull
  public final LinearLayout saveFrame;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final TypeCompatTextView vipCoverTv;

  public DialogCoverSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView changeBtn, @NonNull RelativeLayout changeBtnView,
      @NonNull TypeCompatTextView saveBtn, @NonNull LinearLayout saveFrame,
      @NonNull SmartTabLayout tabLayout, @NonNull RtlViewPager viewPager,
      @NonNull TypeCompatTextView vipCoverTv) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.changeBtnView = changeBtnView;
    this.saveBtn = saveBtn;
    this.saveFrame = saveFrame;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.vipCoverTv = vipCoverTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoverSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only lends layout params during inflation; attaching is done by
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cover_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoverSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The first null lookup sends control past this block with id still naming that child. For
    // example, if changeBtn, changeBtnView and saveBtn are found but saveFrame is not, the message
    // names saveFrame and the last three ids are never searched.
    missingId: {
      id = R.id.changeBtn;
      TypeCompatTextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.changeBtnView;
      RelativeLayout changeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (changeBtnView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TypeCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.saveFrame;
      LinearLayout saveFrame = ViewBindings.findChildViewById(rootView, id);
      if (saveFrame == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The lookup result is cast to SmartTabLayout on assignment, so the tabLayout element must
      // be that library class. A different view type throws ClassCastException here rather than
      // the missing-view message.
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipCoverTv;
      TypeCompatTextView vipCoverTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCoverTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the inflated root to
      // be a ConstraintLayout.
      return new DialogCoverSettingsBinding((ConstraintLayout) rootView, changeBtn, changeBtnView,
          saveBtn, saveFrame, tabLayout, viewPager, vipCoverTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
