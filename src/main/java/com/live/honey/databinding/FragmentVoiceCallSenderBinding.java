/*
 * Binds the sender-side voice call layout, using the same ids, field set and lookup order as the
 * receiver binding. Those are the avatar background, the included bottom operation bar, the
 * ready-state layout and the in-call stub. inflate produces the tree and bind fills the fields,
 * nesting a LayoutVoiceCallBottomOperateViewBinding for the bottom bar. Any absent child aborts
 * with a NullPointerException carrying that child's resource name.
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

public final class FragmentVoiceCallSenderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarBg;

  /**
   * Wraps the included bottom bar in its own binding, so its inner views are accessed through this
   * object.
   */
  @NonNull
  public final LayoutVoiceCallBottomOperateViewBinding bottomLayout;

  @NonNull
  public final RelativeLayout callReadyLayout;

  /**
   * Refers to the stub object, which leaves the view tree once inflated.
   */
  @NonNull
  public final ViewStub callingViewStub;

  public FragmentVoiceCallSenderBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentVoiceCallSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is deferred to the explicit add, which
    // dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_call_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCallSenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run avatar, bottom bar, ready layout, stub, and each one sets id first. If
    // call_ready_layout is absent, the exception names it and calling_viewstub is never searched.
    missingId: {
      id = R.id.avatar_blue_bg_iv;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      // Only the include root is fetched here, so a plain View type is enough.
      View bottomLayout;
      id = R.id.bottom_layout;
      bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Wraps the found include root; this step runs only after the null check above passes.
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

      return new FragmentVoiceCallSenderBinding((RelativeLayout) rootView, avatarBg,
          binding_bottomLayout, callReadyLayout, callingViewStub);
    }
    // The message uses the resource name of the id that was being looked up when the break
    // occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
