/*
 * Binds a layout whose root is a LinearLayout to its one required TypeCompatTextView child,
 * monkey_result. inflate creates the view tree and passes its root to bind, which finds that child
 * and builds the binding.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentDebuggerMonkeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TypeCompatTextView monkeyResult;

  public FragmentDebuggerMonkeyBinding(@NonNull LinearLayout rootView,
      @NonNull TypeCompatTextView monkeyResult) {
    this.rootView = rootView;
    this.monkeyResult = monkeyResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebuggerMonkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debugger_monkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebuggerMonkeyBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the ID constant serves both the search and
    // the error message. A missing monkey_result throws NullPointerException naming it, and a root
    // that is not a LinearLayout fails at the cast below.
    TypeCompatTextView monkeyResult = ViewBindings.findChildViewById(rootView, R.id.monkey_result);
    if (monkeyResult == null) {
      String missingId = rootView.getResources().getResourceName(R.id.monkey_result);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentDebuggerMonkeyBinding((LinearLayout) rootView, monkeyResult);
  }
}
