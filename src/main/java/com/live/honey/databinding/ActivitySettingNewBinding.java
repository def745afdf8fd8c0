/*
 * Holds typed references to the views of the activity_setting_new layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the view tree and passes its root to
 * bind, which resolves each of ten required child ids in a fixed order and builds the binding only
 * when all are present. A missing id ends the lookups at once and raises a NullPointerException
 * naming that resource. The instance keeps no other state, and getRoot returns the LinearLayout
 * that bind cast from the given view.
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

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.itemcontainer.SingleItemContainer;

public final class ActivitySettingNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so a layout whose root is another
   * type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout configLayout;

  @NonNull
  public final SingleItemContainer settingAbout;

  @NonNull
  public final LinearLayout settingBaseItemView;

  @NonNull
  public final SingleItemContainer settingBlacklist;

  @NonNull
  public final SingleItemContainer settingChangeProfile;

  @NonNull
  public final SingleItemContainer settingDebug;

  @NonNull
  public final SingleItemContainer settingLanguage;

  @NonNull
  public final TypeCompatTextView settingLogout;

  @NonNull
  public final SingleItemContainer settingNotification;

  @NonNull
  public final SwitchCompat switchDebug;

  /**
   * Stores the views as given without checking them; bind is the path that ensures none is null.
   */
  public ActivitySettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout configLayout, @NonNull SingleItemContainer settingAbout,
      @NonNull LinearLayout settingBaseItemView, @NonNull SingleItemContainer settingBlacklist,
      @NonNull SingleItemContainer settingChangeProfile, @NonNull SingleItemContainer settingDebug,
      @NonNull SingleItemContainer settingLanguage, @NonNull TypeCompatTextView settingLogout,
      @NonNull SingleItemContainer settingNotification, @NonNull SwitchCompat switchDebug) {
    this.rootView = rootView;
    this.configLayout = configLayout;
    this.settingAbout = settingAbout;
    this.settingBaseItemView = settingBaseItemView;
    this.settingBlacklist = settingBlacklist;
    this.settingChangeProfile = settingChangeProfile;
    this.settingDebug = settingDebug;
    this.settingLanguage = settingLanguage;
    this.settingLogout = settingLogout;
    this.settingNotification = settingNotification;
    this.switchDebug = switchDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches, so the root's layout params match the
    // parent's type; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_setting_new, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup writes id before searching, so on a break id names exactly the view that failed;
    // for example, if config_layout is found but setting_about is not, the block is left with id
    // at R.id.setting_about and the later eight lookups never run.
    missingId: {
      id = R.id.config_layout;
      LinearLayout configLayout = ViewBindings.findChildViewById(rootView, id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.setting_about;
      SingleItemContainer settingAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_base_item_view;
      LinearLayout settingBaseItemView = ViewBindings.findChildViewById(rootView, id);
      if (settingBaseItemView == null) {
        break missingId;
      }

      id = R.id.setting_blacklist;
      SingleItemContainer settingBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (settingBlacklist == null) {
        break missingId;
      }

      id = R.id.setting_change_profile;
      SingleItemContainer settingChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeProfile == null) {
        break missingId;
      }

      id = R.id.setting_debug;
      SingleItemContainer settingDebug = ViewBindings.findChildViewById(rootView, id);
      if (settingDebug == null) {
        break missingId;
      }

      id = R.id.setting_language;
      SingleItemContainer settingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingLanguage == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      TypeCompatTextView settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_notification;
      SingleItemContainer settingNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingNotification == null) {
        break missingId;
      }

      id = R.id.switch_debug;
      SwitchCompat switchDebug = ViewBindings.findChildViewById(rootView, id);
      if (switchDebug == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivitySettingNewBinding((LinearLayout) rootView, configLayout, settingAbout,
          settingBaseItemView, settingBlacklist, settingChangeProfile, settingDebug,
          settingLanguage, settingLogout, settingNotification, switchDebug);
    }
    // getResourceName turns the numeric id into text of the form package:id/entry, so the message
    // shows the layout's own id name, such as setting_about.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
