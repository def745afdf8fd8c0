/*
 * Binds the dialog_room_card_master_manage_layout layout to a LinearLayout root and four children
 * found by id. inflate builds the tree without attaching it, adds it to parent only when
 * attachToParent is set, and then calls bind. bind looks up the children in a fixed order and
 * throws on the first one that is absent, so a binding exists only when all four were found. Its
 * fields are final and set once in the constructor.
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

public final class DialogRoomCardMasterManageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TypeCompatTextView cancelText;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TypeCompatTextView settingText;

  public DialogRoomCardMasterManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TypeCompatTextView cancelText, @NonNull LinearLayout backgroundLayout,
      @NonNull LinearLayout settingLayout, @NonNull TypeCompatTextView settingText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.backgroundLayout = backgroundLayout;
    this.settingLayout = settingLayout;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomCardMasterManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it while still
    // returning the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_room_card_master_manage_layout, parent, false);
    // A null parent together with attachToParent true makes the addView call fail, so callers
    // passing null must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomCardMasterManageLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookup order btn_cancel, ll_background, ll_setting, tv_setting decides which id the
    // error names: when both ll_setting and tv_setting are absent, ll_setting is reported.
    missingId: {
      id = R.id.btn_cancel;
      TypeCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TypeCompatTextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // rootView itself becomes the root field; it must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogRoomCardMasterManageLayoutBinding((LinearLayout) rootView, cancelText,
          backgroundLayout, settingLayout, settingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
