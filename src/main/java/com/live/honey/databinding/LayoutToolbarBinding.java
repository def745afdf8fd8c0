/*
 * Resolves the children of a toolbar layout from an already inflated FrameLayout root. bind looks
 * up the Toolbar, then the end and start action views, then the title text view, and stops at the
 * first one not found. Each action view is passed to LayoutToolbarActionBinding.bind, so each one
 * must itself be a ToolbarActionView. The finished binding keeps direct references, so callers
 * reach these views without further id lookups.
 */
package com.live.honey.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayoutToolbarActionBinding toolbarEndActionView;

  @NonNull
  public final LayoutToolbarActionBinding toolbarStartActionView;

  @NonNull
  public final TypeCompatTextView toolbarTitle;

  public LayoutToolbarBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout frameLayout,
      @NonNull LayoutToolbarActionBinding toolbarEndActionView,
      @NonNull LayoutToolbarActionBinding toolbarStartActionView,
      @NonNull TypeCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.frameLayout = frameLayout;
    this.toolbarEndActionView = toolbarEndActionView;
    this.toolbarStartActionView = toolbarStartActionView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. Breaking out of this labeled block therefore
    // leaves id naming the absent view. For example, a missing title leaves id at
    // R.id.toolbar_title, and the message below ends with that resource's name.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.toolbar_end_action_view;
      View toolbarEndActionView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEndActionView == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup. A view with this id that is not a
      // ToolbarActionView throws ClassCastException before any later id is checked.
      LayoutToolbarActionBinding binding_toolbarEndActionView = LayoutToolbarActionBinding.bind(toolbarEndActionView);

      id = R.id.toolbar_start_action_view;
      View toolbarStartActionView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStartActionView == null) {
        break missingId;
      }
      LayoutToolbarActionBinding binding_toolbarStartActionView = LayoutToolbarActionBinding.bind(toolbarStartActionView);

      id = R.id.toolbar_title;
      TypeCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((FrameLayout) rootView, toolbar, frameLayout,
          binding_toolbarEndActionView, binding_toolbarStartActionView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
