/*
 * Gives typed access to the views of the dialog_special_follow_remind_layout layout, with a
 * ConstraintLayout root. bind finds four plain children and one included subtree,
 * navigation_bar_edge_view, in a fixed order. It wraps that subtree in its own
 * LayoutNavigationBarEdgeViewBinding. inflate builds the tree and always goes through bind.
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
import com.live.honey.R;

public final class DialogSpecialFollowRemindLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatTextView descTv;

  /**
   * Holds a nested binding object and not a View. The view itself is reached through that binding.
   */
  @NonNull
  public final LayoutNavigationBarEdgeViewBinding navigationBarEdgeView;

  @NonNull
  public final TypeCompatTextView okTv;

  @NonNull
  public final TypeCompatTextView titleTv;

  public DialogSpecialFollowRemindLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TypeCompatTextView descTv,
      @NonNull LayoutNavigationBarEdgeViewBinding navigationBarEdgeView,
      @NonNull TypeCompatTextView okTv, @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.navigationBarEdgeView = navigationBarEdgeView;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialFollowRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_special_follow_remind_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialFollowRemindLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.navigation_bar_edge_view;
      // Found as a plain View because only its id is checked here; its inner structure is handled
      // by the nested bind call.
      View navigationBarEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarEdgeView == null) {
        break missingId;
      }
      // The nested binding is built before ok_tv and title_tv are looked up. Anything it throws
      // therefore surfaces before those two checks run, and it is never named through this
      // method's message.
      LayoutNavigationBarEdgeViewBinding binding_navigationBarEdgeView = LayoutNavigationBarEdgeViewBinding.bind(navigationBarEdgeView);

      id = R.id.ok_tv;
      TypeCompatTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogSpecialFollowRemindLayoutBinding((ConstraintLayout) rootView, closeIv, descTv,
          binding_navigationBarEdgeView, okTv, titleTv);
    }
    // id holds the last value assigned before the break, so the message names the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
