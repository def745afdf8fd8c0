/*
 * Wraps the views of the activity_room_setting layout in one object whose public final fields give
 * typed access to the root ConstraintLayout and to each required child. Callers get an instance
 * from inflate, which builds the view tree and hands it to bind, or call bind directly on a tree
 * that already exists. bind looks the child ids up in a fixed order and either passes all of them
 * to the constructor or stops at the first one it cannot find and throws. Nothing is cached, so
 * each call to bind does a fresh lookup and yields a separate object.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.live.view.MicSettingView;

public final class ActivityRoomSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree: it is the same View object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id; the same holds for
   * modeSetDivider, roomMicNumChangeView and roomModeChangeView.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MicSettingView memberChatSettingFirst;

  @NonNull
  public final TypeCompatTextView memberChatSettingTv;

  @NonNull
  public final MicSettingView memberChatSettingTwo;

  @NonNull
  public final TypeCompatTextView memberCountTv;

  @NonNull
  public final MicSettingView memberMicSettingFirst;

  @NonNull
  public final TypeCompatTextView memberMicSettingTv;

  @NonNull
  public final MicSettingView memberMicSettingTwo;

  @NonNull
  public final TypeCompatTextView memberSetting;

  @NonNull
  public final ConstraintLayout memberSettingView;

  @NonNull
  public final ConstraintLayout micBox;

  @NonNull
  public final TypeCompatTextView micLayoutDescTv;

  @NonNull
  public final SwitchCompat micMusicSwitch;

  @NonNull
  public final TypeCompatTextView micMusicTv;

  @NonNull
  public final TypeCompatTextView micTv;

  @NonNull
  public final TypeCompatTextView micView;

  @NonNull
  public final TypeCompatTextView modeActiveTagTv;

  @NonNull
  public final TypeCompatTextView modeChangeTv;

  @NonNull
  public final TypeCompatTextView modeDescTv;

  @NonNull
  public final View modeSetDivider;

  @NonNull
  public final ImageView modeSetIv;

  @NonNull
  public final TypeCompatTextView modeTitleTv;

  @NonNull
  public final ImageView roomCoverIv;

  @NonNull
  public final TypeCompatTextView roomDescTv;

  @NonNull
  public final View roomMicNumChangeView;

  @NonNull
  public final View roomModeChangeView;

  @NonNull
  public final TypeCompatTextView roomTitleTv;

  @NonNull
  public final ConstraintLayout seatLayoutView;

  @NonNull
  public final TypeCompatTextView seatLayoutViewTv;

  @NonNull
  public final TypeCompatTextView seatNumChangeTv;

  @NonNull
  public final ImageView seatNumSetIv;

  @NonNull
  public final TypeCompatTextView seatNumTitleTv;

  @NonNull
  public final SwitchCompat starsSwitch;

  @NonNull
  public final ConstraintLayout titleBox;

  @NonNull
  public final TypeCompatTextView titleTags;

  public ActivityRoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull View divider,
      @NonNull MicSettingView memberChatSettingFirst, @NonNull TypeCompatTextView memberChatSettingTv,
      @NonNull MicSettingView memberChatSettingTwo, @NonNull TypeCompatTextView memberCountTv,
      @NonNull MicSettingView memberMicSettingFirst, @NonNull TypeCompatTextView memberMicSettingTv,
      @NonNull MicSettingView memberMicSettingTwo, @NonNull TypeCompatTextView memberSetting,
      @NonNull ConstraintLayout memberSettingView, @NonNull ConstraintLayout micBox,
      @NonNull TypeCompatTextView micLayoutDescTv, @NonNull SwitchCompat micMusicSwitch,
      @NonNull TypeCompatTextView micMusicTv, @NonNull TypeCompatTextView micTv,
      @NonNull TypeCompatTextView micView, @NonNull TypeCompatTextView modeActiveTagTv,
      @NonNull TypeCompatTextView modeChangeTv, @NonNull TypeCompatTextView modeDescTv,
      @NonNull View modeSetDivider, @NonNull ImageView modeSetIv,
      @NonNull TypeCompatTextView modeTitleTv, @NonNull ImageView roomCoverIv,
      @NonNull TypeCompatTextView roomDescTv, @NonNull View roomMicNumChangeView,
      @NonNull View roomModeChangeView, @NonNull TypeCompatTextView roomTitleTv,
      @NonNull ConstraintLayout seatLayoutView, @NonNull TypeCompatTextView seatLayoutViewTv,
      @NonNull TypeCompatTextView seatNumChangeTv, @NonNull ImageView seatNumSetIv,
      @NonNull TypeCompatTextView seatNumTitleTv, @NonNull SwitchCompat starsSwitch,
      @NonNull ConstraintLayout titleBox, @NonNull TypeCompatTextView titleTags) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.divider = divider;
    this.memberChatSettingFirst = memberChatSettingFirst;
    this.memberChatSettingTv = memberChatSettingTv;
    this.memberChatSettingTwo = memberChatSettingTwo;
    this.memberCountTv = memberCountTv;
    this.memberMicSettingFirst = memberMicSettingFirst;
    this.memberMicSettingTv = memberMicSettingTv;
    this.memberMicSettingTwo = memberMicSettingTwo;
    this.memberSetting = memberSetting;
    this.memberSettingView = memberSettingView;
    this.micBox = micBox;
    this.micLayoutDescTv = micLayoutDescTv;
    this.micMusicSwitch = micMusicSwitch;
    this.micMusicTv = micMusicTv;
    this.micTv = micTv;
    this.micView = micView;
    this.modeActiveTagTv = modeActiveTagTv;
    this.modeChangeTv = modeChangeTv;
    this.modeDescTv = modeDescTv;
    this.modeSetDivider = modeSetDivider;
    this.modeSetIv = modeSetIv;
    this.modeTitleTv = modeTitleTv;
    this.roomCoverIv = roomCoverIv;
    this.roomDescTv = roomDescTv;
    this.roomMicNumChangeView = roomMicNumChangeView;
    this.roomModeChangeView = roomModeChangeView;
    this.roomTitleTv = roomTitleTv;
    this.seatLayoutView = seatLayoutView;
    this.seatLayoutViewTv = seatLayoutViewTv;
    this.seatNumChangeTv = seatNumChangeTv;
    this.seatNumSetIv = seatNumSetIv;
    this.seatNumTitleTv = seatNumTitleTv;
    this.starsSwitch = starsSwitch;
    this.titleBox = titleBox;
    this.titleTags = titleTags;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater builds no layout
   * params for the root, so the root's layout_ attributes from the XML are not applied at this
   * point.
   */
  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the root is added to it with addView after inflation.
   */
  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the inflater returns the layout's own root rather
    // than parent, which is the view bind must receive. parent is still used to build layout
    // params of the right type.
    View root = inflater.inflate(R.layout.activity_room_setting, parent, false);
    // Adding by hand after inflation attaches the view while root keeps pointing at the inflated
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a ConstraintLayout holding a view of the
   * declared class for each required id: a view of the wrong class fails with ClassCastException,
   * and a missing id fails with NullPointerException.
   */
  @NonNull
  public static ActivityRoomSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // Labeled block that gives every failed lookup one exit: a break jumps past the return to the
    // error path below, so success returns from inside the block and only failures fall through.
    missingId: {
      id = R.id.arrow_iv;
      // findChildViewById searches the views below rootView. Its generic result is cast to
      // ImageView at this assignment, so a view of another class under this id throws here instead
      // of being skipped.
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first missing view; the ones after it are never tried, so the error
      // reports only that first id.
      if (arrowIv == null) {
        break missingId;
      }

      // Example: if arrow_iv is found but nothing has R.id.divider, id still equals R.id.divider
      // when the break runs, and the exception names divider even if later ids are absent too.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.memberChatSettingFirst;
      MicSettingView memberChatSettingFirst = ViewBindings.findChildViewById(rootView, id);
      if (memberChatSettingFirst == null) {
        break missingId;
      }

      id = R.id.memberChatSettingTv;
      TypeCompatTextView memberChatSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (memberChatSettingTv == null) {
        break missingId;
      }

      id = R.id.memberChatSettingTwo;
      MicSettingView memberChatSettingTwo = ViewBindings.findChildViewById(rootView, id);
      if (memberChatSettingTwo == null) {
        break missingId;
      }

      id = R.id.memberCountTv;
      TypeCompatTextView memberCountTv = ViewBindings.findChildViewById(rootView, id);
      if (memberCountTv == null) {
        break missingId;
      }

      id = R.id.memberMicSettingFirst;
      MicSettingView memberMicSettingFirst = ViewBindings.findChildViewById(rootView, id);
      if (memberMicSettingFirst == null) {
        break missingId;
      }

      id = R.id.memberMicSettingTv;
      TypeCompatTextView memberMicSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (memberMicSettingTv == null) {
        break missingId;
      }

      id = R.id.memberMicSettingTwo;
      MicSettingView memberMicSettingTwo = ViewBindings.findChildViewById(rootView, id);
      if (memberMicSettingTwo == null) {
        break missingId;
      }

      id = R.id.memberSetting;
      TypeCompatTextView memberSetting = ViewBindings.findChildViewById(rootView, id);
      if (memberSetting == null) {
        break missingId;
      }

      id = R.id.memberSettingView;
      ConstraintLayout memberSettingView = ViewBindings.findChildViewById(rootView, id);
      if (memberSettingView == null) {
        break missingId;
      }

      id = R.id.mic_box;
      ConstraintLayout micBox = ViewBindings.findChildViewById(rootView, id);
      if (micBox == null) {
        break missingId;
      }

      id = R.id.mic_layout_desc_tv;
      TypeCompatTextView micLayoutDescTv = ViewBindings.findChildViewById(rootView, id);
      if (micLayoutDescTv == null) {
        break missingId;
      }

      // A platform Switch under this id would fail the cast, because the declared type is
      // SwitchCompat.
      id = R.id.micMusicSwitch;
      SwitchCompat micMusicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (micMusicSwitch == null) {
        break missingId;
      }

      id = R.id.micMusicTv;
      TypeCompatTextView micMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (micMusicTv == null) {
        break missingId;
      }

      id = R.id.micTv;
      TypeCompatTextView micTv = ViewBindings.findChildViewById(rootView, id);
      if (micTv == null) {
        break missingId;
      }

      id = R.id.mic_view;
      TypeCompatTextView micView = ViewBindings.findChildViewById(rootView, id);
      if (micView == null) {
        break missingId;
      }

      id = R.id.mode_active_tag_tv;
      TypeCompatTextView modeActiveTagTv = ViewBindings.findChildViewById(rootView, id);
      if (modeActiveTagTv == null) {
        break missingId;
      }

      id = R.id.mode_change_tv;
      TypeCompatTextView modeChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeChangeTv == null) {
        break missingId;
      }

      id = R.id.mode_desc_tv;
      TypeCompatTextView modeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (modeDescTv == null) {
        break missingId;
      }

      id = R.id.mode_set_divider;
      View modeSetDivider = ViewBindings.findChildViewById(rootView, id);
      if (modeSetDivider == null) {
        break missingId;
      }

      id = R.id.mode_set_iv;
      ImageView modeSetIv = ViewBindings.findChildViewById(rootView, id);
      if (modeSetIv == null) {
        break missingId;
      }

      id = R.id.mode_title_tv;
      TypeCompatTextView modeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTitleTv == null) {
        break missingId;
      }

      id = R.id.roomCoverIv;
      ImageView roomCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverIv == null) {
        break missingId;
      }

      id = R.id.roomDescTv;
      TypeCompatTextView roomDescTv = ViewBindings.findChildViewById(rootView, id);
      if (roomDescTv == null) {
        break missingId;
      }

      id = R.id.room_mic_num_change_view;
      View roomMicNumChangeView = ViewBindings.findChildViewById(rootView, id);
      if (roomMicNumChangeView == null) {
        break missingId;
      }

      id = R.id.room_mode_change_view;
      View roomModeChangeView = ViewBindings.findChildViewById(rootView, id);
      if (roomModeChangeView == null) {
        break missingId;
      }

      id = R.id.roomTitleTv;
      TypeCompatTextView roomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleTv == null) {
        break missingId;
      }

      id = R.id.seat_layout_view;
      ConstraintLayout seatLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (seatLayoutView == null) {
        break missingId;
      }

      id = R.id.seat_layout_view_tv;
      TypeCompatTextView seatLayoutViewTv = ViewBindings.findChildViewById(rootView, id);
      if (seatLayoutViewTv == null) {
        break missingId;
      }

      id = R.id.seat_num_change_tv;
      TypeCompatTextView seatNumChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNumChangeTv == null) {
        break missingId;
      }

      id = R.id.seat_num_set_iv;
      ImageView seatNumSetIv = ViewBindings.findChildViewById(rootView, id);
      if (seatNumSetIv == null) {
        break missingId;
      }

      id = R.id.seat_num_title_tv;
      TypeCompatTextView seatNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNumTitleTv == null) {
        break missingId;
      }

      id = R.id.starsSwitch;
      SwitchCompat starsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (starsSwitch == null) {
        break missingId;
      }

      id = R.id.titleBox;
      ConstraintLayout titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in the block resolved to a non-null
      // view.
      id = R.id.title_tags;
      TypeCompatTextView titleTags = ViewBindings.findChildViewById(rootView, id);
      if (titleTags == null) {
        break missingId;
      }

      // rootView is cast only after all children are found. A root of another type therefore
      // reports a missing child first, and fails with ClassCastException only once every child is
      // present.
      return new ActivityRoomSettingBinding((ConstraintLayout) rootView, arrowIv, divider,
          memberChatSettingFirst, memberChatSettingTv, memberChatSettingTwo, memberCountTv,
          memberMicSettingFirst, memberMicSettingTv, memberMicSettingTwo, memberSetting,
          memberSettingView, micBox, micLayoutDescTv, micMusicSwitch, micMusicTv, micTv, micView,
          modeActiveTagTv, modeChangeTv, modeDescTv, modeSetDivider, modeSetIv, modeTitleTv,
          roomCoverIv, roomDescTv, roomMicNumChangeView, roomModeChangeView, roomTitleTv,
          seatLayoutView, seatLayoutViewTv, seatNumChangeTv, seatNumSetIv, seatNumTitleTv,
          starsSwitch, titleBox, titleTags);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry, so the message
    // is readable. getResourceName throws Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, e.g. one ending in id/divider for the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
