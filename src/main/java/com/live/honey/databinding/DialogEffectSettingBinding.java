/*
 * Keeps typed references to the views of the dialog_effect_setting layout. Its ConstraintLayout
 * root holds an inner ConstraintLayout, four SwitchCompat toggles, four RelativeLayout rows, three
 * description TypeCompatTextViews and a title. inflate builds the tree from the layout resource
 * and passes the root to bind. bind looks up each child by id in a fixed order and passes them to
 * the constructor. The root is held twice, as rootView and rootContainer, and both fields refer to
 * the same object.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogEffectSettingBinding implements ViewBinding {
  /**
   * The same instance as rootContainer, because bind uses the one root view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final TypeCompatTextView switchEffectSoundDesc;

  @NonNull
  public final RelativeLayout switchEffectSoundTitle;

  @NonNull
  public final TypeCompatTextView switchGiftDesc;

  @NonNull
  public final RelativeLayout switchGiftTitle;

  /**
   * The four SwitchCompat fields match by name the four RelativeLayout title fields: effect sound,
   * gift, pack and vehicle. Only three of the four have a description text field.
   */
  @NonNull
  public final SwitchCompat switchLevelEffectSound;

  @NonNull
  public final SwitchCompat switchLevelGift;

  @NonNull
  public final SwitchCompat switchLevelPack;

  @NonNull
  public final SwitchCompat switchLevelVehicle;

  @NonNull
  public final RelativeLayout switchPackTitle;

  @NonNull
  public final TypeCompatTextView switchVehicleDesc;

  @NonNull
  public final RelativeLayout switchVehicleTitle;

  @NonNull
  public final TypeCompatTextView titleTv;

  /**
   * Several parameters share a type: four SwitchCompat, four RelativeLayout, four
   * TypeCompatTextView and three ConstraintLayout. Swapping two arguments of the same type still
   * compiles but binds each field to the wrong view, so the argument order must match the field
   * order.
   */
  public DialogEffectSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout settingLayout,
      @NonNull TypeCompatTextView switchEffectSoundDesc,
      @NonNull RelativeLayout switchEffectSoundTitle, @NonNull TypeCompatTextView switchGiftDesc,
      @NonNull RelativeLayout switchGiftTitle, @NonNull SwitchCompat switchLevelEffectSound,
      @NonNull SwitchCompat switchLevelGift, @NonNull SwitchCompat switchLevelPack,
      @NonNull SwitchCompat switchLevelVehicle, @NonNull RelativeLayout switchPackTitle,
      @NonNull TypeCompatTextView switchVehicleDesc,
      @NonNull RelativeLayout switchVehicleTitle, @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.settingLayout = settingLayout;
    this.switchEffectSoundDesc = switchEffectSoundDesc;
    this.switchEffectSoundTitle = switchEffectSoundTitle;
    this.switchGiftDesc = switchGiftDesc;
    this.switchGiftTitle = switchGiftTitle;
    this.switchLevelEffectSound = switchLevelEffectSound;
    this.switchLevelGift = switchLevelGift;
    this.switchLevelPack = switchLevelPack;
    this.switchLevelVehicle = switchLevelVehicle;
    this.switchPackTitle = switchPackTitle;
    this.switchVehicleDesc = switchVehicleDesc;
    this.switchVehicleTitle = switchVehicleTitle;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEffectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attachment happens below when
    // attachToParent is true, and that call fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_effect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEffectSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      // The root fills the rootContainer slot without a lookup, since findChildViewById skips the
      // starting view. This cast runs before any lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException before any missing-view check.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // The first missing id in this order is the one reported. For example, if switch_gift_title
      // and title_tv are both absent, the message names switch_gift_title and title_tv is never
      // searched.
      id = R.id.setting_layout;
      ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.switch_effect_sound_desc;
      TypeCompatTextView switchEffectSoundDesc = ViewBindings.findChildViewById(rootView, id);
      if (switchEffectSoundDesc == null) {
        break missingId;
      }

      id = R.id.switch_effect_sound_title;
      RelativeLayout switchEffectSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchEffectSoundTitle == null) {
        break missingId;
      }

      id = R.id.switch_gift_desc;
      TypeCompatTextView switchGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (switchGiftDesc == null) {
        break missingId;
      }

      id = R.id.switch_gift_title;
      RelativeLayout switchGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchGiftTitle == null) {
        break missingId;
      }

      id = R.id.switch_level_effect_sound;
      SwitchCompat switchLevelEffectSound = ViewBindings.findChildViewById(rootView, id);
      if (switchLevelEffectSound == null) {
        break missingId;
      }

      id = R.id.switch_level_gift;
      SwitchCompat switchLevelGift = ViewBindings.findChildViewById(rootView, id);
      if (switchLevelGift == null) {
        break missingId;
      }

      id = R.id.switch_level_pack;
      SwitchCompat switchLevelPack = ViewBindings.findChildViewById(rootView, id);
      if (switchLevelPack == null) {
        break missingId;
      }

      id = R.id.switch_level_vehicle;
      SwitchCompat switchLevelVehicle = ViewBindings.findChildViewById(rootView, id);
      if (switchLevelVehicle == null) {
        break missingId;
      }

      id = R.id.switch_pack_title;
      RelativeLayout switchPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchPackTitle == null) {
        break missingId;
      }

      id = R.id.switch_vehicle_desc;
      TypeCompatTextView switchVehicleDesc = ViewBindings.findChildViewById(rootView, id);
      if (switchVehicleDesc == null) {
        break missingId;
      }

      id = R.id.switch_vehicle_title;
      RelativeLayout switchVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchVehicleTitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order. rootView and rootContainer both come from
      // the same root.
      return new DialogEffectSettingBinding((ConstraintLayout) rootView, rootContainer,
          settingLayout, switchEffectSoundDesc, switchEffectSoundTitle, switchGiftDesc,
          switchGiftTitle, switchLevelEffectSound, switchLevelGift, switchLevelPack,
          switchLevelVehicle, switchPackTitle, switchVehicleDesc, switchVehicleTitle, titleTv);
    }
    // Only reached through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
