/*
 * Typed holder for the views of the activity_about layout. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up each of the ten required children by id and
 * passes them all to the constructor. Every field is final and set once per binding. If any child
 * id is absent, bind throws a NullPointerException naming that id, so it never returns a binding
 * with a null field.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.itemcontainer.SingleItemContainer;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SingleItemContainer aboutRate;

  @NonNull
  public final SingleItemContainer aboutUpdate;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final SingleItemContainer setDeviceLevel;

  @NonNull
  public final LinearLayout settingBaseItemView;

  @NonNull
  public final LinearLayout settingItemLoganUpload;

  @NonNull
  public final TypeCompatTextView textVersion;

  @NonNull
  public final SingleItemContainer uploadAgoraLogs;

  @NonNull
  public final SingleItemContainer uploadLogs;

  @NonNull
  public final TextView userAgreement;

  /**
   * Takes views already found and does no lookup or null check, so a caller other than bind must
   * supply the matching views itself.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull SingleItemContainer aboutRate, @NonNull SingleItemContainer aboutUpdate,
      @NonNull TextView privacyAgreement, @NonNull SingleItemContainer setDeviceLevel,
      @NonNull LinearLayout settingBaseItemView, @NonNull LinearLayout settingItemLoganUpload,
      @NonNull TypeCompatTextView textVersion, @NonNull SingleItemContainer uploadAgoraLogs,
      @NonNull SingleItemContainer uploadLogs, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.aboutRate = aboutRate;
    this.aboutUpdate = aboutUpdate;
    this.privacyAgreement = privacyAgreement;
    this.setDeviceLevel = setDeviceLevel;
    this.settingBaseItemView = settingBaseItemView;
    this.settingItemLoganUpload = settingItemLoganUpload;
    this.textVersion = textVersion;
    this.uploadAgoraLogs = uploadAgoraLogs;
    this.uploadLogs = uploadLogs;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent-derived layout params
   * and stays detached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent still supplies layout
    // params while the adding is done by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Labeled block: reaching its end returns the binding, so the code after the block runs only
    // when a lookup came back null.
    missingId: {
      id = R.id.about_rate;
      // findChildViewById searches rootView's descendants by id; a view of another class under
      // this id fails with ClassCastException on assignment, not through the null path.
      SingleItemContainer aboutRate = ViewBindings.findChildViewById(rootView, id);
      if (aboutRate == null) {
        break missingId;
      }

      id = R.id.about_update;
      SingleItemContainer aboutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdate == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.set_device_level;
      SingleItemContainer setDeviceLevel = ViewBindings.findChildViewById(rootView, id);
      if (setDeviceLevel == null) {
        break missingId;
      }

      id = R.id.setting_base_item_view;
      LinearLayout settingBaseItemView = ViewBindings.findChildViewById(rootView, id);
      if (settingBaseItemView == null) {
        break missingId;
      }

      id = R.id.setting_item_logan_upload;
      LinearLayout settingItemLoganUpload = ViewBindings.findChildViewById(rootView, id);
      if (settingItemLoganUpload == null) {
        break missingId;
      }

      id = R.id.text_version;
      TypeCompatTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.upload_agora_logs;
      SingleItemContainer uploadAgoraLogs = ViewBindings.findChildViewById(rootView, id);
      if (uploadAgoraLogs == null) {
        break missingId;
      }

      id = R.id.upload_logs;
      SingleItemContainer uploadLogs = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogs == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or this throws
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutRate, aboutUpdate,
          privacyAgreement, setDeviceLevel, settingBaseItemView, settingItemLoganUpload,
          textVersion, uploadAgoraLogs, uploadLogs, userAgreement);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, ending in
    // id/about_rate when about_rate was the missing one, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
