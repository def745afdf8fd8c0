/*
 * Binds the receiver-side voice call layout: an avatar background image, the included bottom
 * operation bar, a ready-state layout, and a stub for the in-call view. inflate creates the tree
 * and passes it to bind. bind resolves the four children in order, wraps the bottom bar's root in
 * its own LayoutVoiceCallBottomOperateViewBinding, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class FragmentVoiceCallReceiverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarBg;

  /**
   * A nested binding for the included bottom bar; its own views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final LayoutVoiceCallBottomOperateViewBinding bottomLayout;

  @NonNull
  public final RelativeLayout callReadyLayout;

  /**
   * Keeps the stub object itself. After the stub is inflated it is detached from the tree, and
   * this field still refers to the detached stub.
   */
  @NonNull
  public final ViewStub callingViewStub;

  public FragmentVoiceCallReceiverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarBg, @NonNull LayoutVoiceCallBottomOperateViewBinding bottomLayout,
      @NonNull RelativeLayout callReadyLayout, @NonNull ViewStub callingViewStub) {
    this.rootView = rootView;
    this.avatarBg = avatarBg;
    this.bottomLayout = bottomLayout;
    this.callReadyLayout = callReadyLayout;
    this.callingViewStub = callingViewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceCallReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_call_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCallReceiverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so the error after this block names the first child missing in
    // this order: avatar, bottom bar, ready layout, stub.
    missingId: {
      id = R.id.avatar_blue_bg_iv;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      // Left as View because this level needs only the include root; the nested bind deals with
      // the bar's inner types.
      View bottomLayout;
      id = R.id.bottom_layout;
      bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind is reached only once the include root exists, and it wraps that root in
      // its own binding.
      LayoutVoiceCallBottomOperateViewBinding binding_bottomLayout = LayoutVoiceCallBottomOperateViewBinding.bind(bottomLayout);

      id = R.id.call_ready_layout;
      RelativeLayout callReadyLayout = ViewBindings.findChildViewById(rootView, id);
      if (callReadyLayout == null) {
        break missingId;
      }

      id = R.id.calling_viewstub;
      ViewStub callingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (callingViewStub == null) {
        break missingId;
      }

      return new FragmentVoiceCallReceiverBinding((RelativeLayout) rootView, avatarBg,
          binding_bottomLayout, callReadyLayout, callingViewStub);
    }
    // Reached only by a break, and names the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
