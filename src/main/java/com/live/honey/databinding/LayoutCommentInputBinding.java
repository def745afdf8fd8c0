/*
 * Binds a comment input row: divider, edit frame, edit field, emptyView, remind text and send
 * image, all found under a parent container. inflate adds the layout's children straight into the
 * parent and binds the parent itself, so the binding's root is the caller's view. bind looks up
 * six ids in a fixed order and throws, naming the first one it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutCommentInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout editFrame;

  @NonNull
  public final TypeCompatEditView editText;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TypeCompatTextView remindTv;

  @NonNull
  public final ImageView sendIv;

  public LayoutCommentInputBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull ConstraintLayout editFrame, @NonNull TypeCompatEditView editText,
      @NonNull View emptyView, @NonNull TypeCompatTextView remindTv, @NonNull ImageView sendIv) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.editFrame = editFrame;
    this.editText = editText;
    this.emptyView = emptyView;
    this.remindTv = remindTv;
    this.sendIv = sendIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop null at run time, and the children need a parent to join, so
    // the call fails early with the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so calling this twice on one parent adds a
    // second set of children.
    inflater.inflate(R.layout.layout_comment_input, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommentInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edit_frame;
      // edit_frame and editText are each looked up from the root, so binding succeeds whether or
      // not the field sits inside the frame.
      ConstraintLayout editFrame = ViewBindings.findChildViewById(rootView, id);
      if (editFrame == null) {
        break missingId;
      }

      id = R.id.editText;
      TypeCompatEditView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.remindTv;
      TypeCompatTextView remindTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTv == null) {
        break missingId;
      }

      id = R.id.sendIv;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      return new LayoutCommentInputBinding(rootView, dividerView, editFrame, editText, emptyView,
          remindTv, sendIv);
    }
    // id holds the lookup that broke out; for example, a missing sendIv puts its full resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
