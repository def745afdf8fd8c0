/*
 * Typed holder for the activity_change_env layout: a LinearLayout root, two SingleItemContainer
 * rows and a SwitchCompat. inflate creates the tree and passes it to bind, which requires all
 * three children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.itemcontainer.SingleItemContainer;

public final class ActivityChangeEnvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SingleItemContainer debugGoogle;

  @NonNull
  public final SingleItemContainer settingDebug;

  /**
   * Assignment casts the found view to SwitchCompat, so another view class under switch_debug
   * throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchDebug;

  public ActivityChangeEnvBinding(@NonNull LinearLayout rootView,
      @NonNull SingleItemContainer debugGoogle, @NonNull SingleItemContainer settingDebug,
      @NonNull SwitchCompat switchDebug) {
    this.rootView = rootView;
    this.debugGoogle = debugGoogle;
    this.settingDebug = settingDebug;
    this.switchDebug = switchDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to the step below so
    // the same code serves both cases.
    View root = inflater.inflate(R.layout.activity_change_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEnvBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Checks debug_google, then setting_debug, then switch_debug; if the last two are both absent,
    // the message names setting_debug.
    missingId: {
      id = R.id.debug_google;
      SingleItemContainer debugGoogle = ViewBindings.findChildViewById(rootView, id);
      if (debugGoogle == null) {
        break missingId;
      }

      id = R.id.setting_debug;
      SingleItemContainer settingDebug = ViewBindings.findChildViewById(rootView, id);
      if (settingDebug == null) {
        break missingId;
      }

      id = R.id.switch_debug;
      SwitchCompat switchDebug = ViewBindings.findChildViewById(rootView, id);
      if (switchDebug == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityChangeEnvBinding((LinearLayout) rootView, debugGoogle, settingDebug,
          switchDebug);
    }
    // id holds whichever lookup broke out; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
