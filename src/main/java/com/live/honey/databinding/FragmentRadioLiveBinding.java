/*
 * Turns the fragment_radio_live layout into typed view references. inflate builds the view tree
 * and hands its root to bind, which finds each required child by id and passes them all to the
 * constructor. The result holds only final references, fixed at bind time. bind stops at the first
 * id it cannot find and throws a NullPointerException naming that id, so a binding is never built
 * with a null field. The root RootFrameLayout is exposed twice, as rootView and as root.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.live.component.keyboard.RootFrameLayout;

/**
 * 语音房
 */
public final class FragmentRadioLiveBinding implements ViewBinding {

  @NonNull
  public final RootFrameLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final FrameLayout layoutBasis;

  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final FrameLayout layoutPop;

  /**
   * Same object as rootView: bind casts the root view for both, so changes through either field
   * affect one view.
   */
  @NonNull
  public final RootFrameLayout root;

  @NonNull
  public final TextView slideTips;

  @NonNull
  public final FrameLayout tipsLayout;

  public FragmentRadioLiveBinding(
    @NonNull RootFrameLayout rootView,
    @NonNull ImageView bgView,
    @NonNull FrameLayout layoutBasis,
    @NonNull FrameLayout layoutMedia,
    @NonNull FrameLayout layoutPop,
    @NonNull RootFrameLayout root,
    @NonNull TextView slideTips,
    @NonNull FrameLayout tipsLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.layoutBasis = layoutBasis;
    this.layoutMedia = layoutMedia;
    this.layoutPop = layoutPop;
    this.root = root;
    this.slideTips = slideTips;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public RootFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the parent
    // while leaving attachment to the explicit addView below. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_radio_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching. On a miss the break leaves the block
    // with that id still set, so the error names exactly the first missing view. For example, if
    // bg_view is found but layout_basis is not, the message names layout_basis.
    missingId: {
      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.layout_basis;
      FrameLayout layoutBasis = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasis == null) {
        break missingId;
      }

      id = R.id.layout_media;
      FrameLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.layout_pop;
      FrameLayout layoutPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPop == null) {
        break missingId;
      }

      // The root itself is this field's view, so it is cast rather than searched for. A root of
      // another type throws ClassCastException here, before slide_tips is looked up.
      RootFrameLayout root = (RootFrameLayout) rootView;

      id = R.id.slide_tips;
      TextView slideTips = ViewBindings.findChildViewById(rootView, id);
      if (slideTips == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      FrameLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      return new FragmentRadioLiveBinding((RootFrameLayout) rootView, bgView, layoutBasis,
          layoutMedia, layoutPop, root, slideTips, tipsLayout);
    }
    // Reached only through a break, so id holds the resource that was not found. It is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
