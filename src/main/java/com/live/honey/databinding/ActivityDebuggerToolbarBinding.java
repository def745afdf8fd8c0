/*
 * Binds the activity_debugger_toolbar layout, whose root is a RelativeLayout. bind requires a
 * bottom_text TextView, a fragment_container and an included toolbar_container, and wraps the
 * include in its own LayoutToolbarBinding. inflate creates the tree first and passes the root
 * through bind, so both entry points share the same checks.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class ActivityDebuggerToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A nested binding built from the view with id toolbar_container, so this class keeps no direct
   * field for that view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarContainer;

  public ActivityDebuggerToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomText, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LayoutToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.fragmentContainer = fragmentContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuggerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuggerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back for bind. With attachToParent true,
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_debugger_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuggerToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order only affects the error. If bottom_text is absent, that id is reported even when the
      // other two are missing as well.
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutToolbarBinding.bind never receives null
      // from here.
      LayoutToolbarBinding binding_toolbarContainer = LayoutToolbarBinding.bind(toolbarContainer);

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all three children were found.
      return new ActivityDebuggerToolbarBinding((RelativeLayout) rootView, bottomText,
          fragmentContainer, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
