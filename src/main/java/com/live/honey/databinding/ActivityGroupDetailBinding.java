/*
 * Inflates the activity_group_detail layout and binds its ConstraintLayout root and seven named
 * children: two SingleItemContainer rows, two text views, a GroupMemberView with its enclosing
 * RelativeLayout, and an ImageView. Control always runs from either inflate overload to bind, then
 * to the constructor. bind verifies every child before any object is built, so a returned binding
 * never holds a null view. The fields are final and are set only in the constructor.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.group.view.GroupMemberView;
import com.live.honey.view.itemcontainer.SingleItemContainer;

public final class ActivityGroupDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleItemContainer changeMuteView;

  @NonNull
  public final SingleItemContainer changeNameView;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final TypeCompatTextView dissolveTv;

  @NonNull
  public final GroupMemberView groupMemberView;

  @NonNull
  public final RelativeLayout groupMemberViewFrame;

  @NonNull
  public final ImageView switchMute;

  /**
   * Assigns the views without validation; code that builds a binding here directly, rather than
   * through bind, must pass views that belong to one tree.
   */
  public ActivityGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleItemContainer changeMuteView, @NonNull SingleItemContainer changeNameView,
      @NonNull TypeCompatTextView descTv, @NonNull TypeCompatTextView dissolveTv,
      @NonNull GroupMemberView groupMemberView, @NonNull RelativeLayout groupMemberViewFrame,
      @NonNull ImageView switchMute) {
    this.rootView = rootView;
    this.changeMuteView = changeMuteView;
    this.changeNameView = changeNameView;
    this.descTv = descTv;
    this.dissolveTv = dissolveTv;
    this.groupMemberView = groupMemberView;
    this.groupMemberViewFrame = groupMemberViewFrame;
    this.switchMute = switchMute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is fixed, so attachment only happens through the addView below; parent is
    // used just for LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in field order, and each one stops at its first null; a layout missing both
    // descTv and switchMute reports only descTv.
    missingId: {
      id = R.id.changeMuteView;
      SingleItemContainer changeMuteView = ViewBindings.findChildViewById(rootView, id);
      if (changeMuteView == null) {
        break missingId;
      }

      id = R.id.changeNameView;
      SingleItemContainer changeNameView = ViewBindings.findChildViewById(rootView, id);
      if (changeNameView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.dissolveTv;
      TypeCompatTextView dissolveTv = ViewBindings.findChildViewById(rootView, id);
      if (dissolveTv == null) {
        break missingId;
      }

      // groupMemberView and groupMemberViewFrame are separate lookups, so both IDs must exist in
      // the layout even though one may sit inside the other.
      id = R.id.groupMemberView;
      GroupMemberView groupMemberView = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberView == null) {
        break missingId;
      }

      id = R.id.groupMemberViewFrame;
      RelativeLayout groupMemberViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberViewFrame == null) {
        break missingId;
      }

      id = R.id.switchMute;
      ImageView switchMute = ViewBindings.findChildViewById(rootView, id);
      if (switchMute == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityGroupDetailBinding((ConstraintLayout) rootView, changeMuteView,
          changeNameView, descTv, dissolveTv, groupMemberView, groupMemberViewFrame, switchMute);
    }
    // Example: if only switchMute is missing, the six earlier checks pass, id equals
    // R.id.switchMute, and the NullPointerException message names it in package:id/switchMute
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
