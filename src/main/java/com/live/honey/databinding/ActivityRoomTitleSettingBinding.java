/*
 * Holds typed references to the views of the activity_room_title_setting layout, rooted in a
 * ConstraintLayout. inflate creates the tree and passes it to bind, which finds each required
 * child in order and builds the binding, or throws NullPointerException naming the first child it
 * cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.ScrollCompatEditView;
import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class ActivityRoomTitleSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView descTextCount;

  @NonNull
  public final View roomCoverBgView;

  @NonNull
  public final ImageView roomCoverChangeIv;

  @NonNull
  public final TypeCompatTextView roomCoverChangeTv;

  @NonNull
  public final ImageView roomCoverIv;

  @NonNull
  public final TypeCompatTextView roomCoverTv;

  /**
   * The description field is a ScrollCompatEditView and the title field a TypeCompatEditView; bind
   * checks each against its own declared class, so swapping them in the layout fails with
   * ClassCastException.
   */
  @NonNull
  public final ScrollCompatEditView roomDescEditView;

  @NonNull
  public final TypeCompatTextView roomDescriptionTv;

  @NonNull
  public final TypeCompatEditView roomTitleEditView;

  @NonNull
  public final TypeCompatTextView roomTitleTv;

  /**
   * Stores the references without checking; bind is the path that supplies non-null views.
   */
  public ActivityRoomTitleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView descTextCount, @NonNull View roomCoverBgView,
      @NonNull ImageView roomCoverChangeIv, @NonNull TypeCompatTextView roomCoverChangeTv,
      @NonNull ImageView roomCoverIv, @NonNull TypeCompatTextView roomCoverTv,
      @NonNull ScrollCompatEditView roomDescEditView,
      @NonNull TypeCompatTextView roomDescriptionTv, @NonNull TypeCompatEditView roomTitleEditView,
      @NonNull TypeCompatTextView roomTitleTv) {
    this.rootView = rootView;
    this.descTextCount = descTextCount;
    this.roomCoverBgView = roomCoverBgView;
    this.roomCoverChangeIv = roomCoverChangeIv;
    this.roomCoverChangeTv = roomCoverChangeTv;
    this.roomCoverIv = roomCoverIv;
    this.roomCoverTv = roomCoverTv;
    this.roomDescEditView = roomDescEditView;
    this.roomDescriptionTv = roomDescriptionTv;
    this.roomTitleEditView = roomTitleEditView;
    this.roomTitleTv = roomTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built for the root from the XML yet.
   */
  @NonNull
  public static ActivityRoomTitleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomTitleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind casts to
    // ConstraintLayout; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_room_title_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomTitleSettingBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so that after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if room_cover_iv
      // is absent, the error names room_cover_iv and the later ids are never tried.
      id = R.id.descTextCount;
      TypeCompatTextView descTextCount = ViewBindings.findChildViewById(rootView, id);
      if (descTextCount == null) {
        break missingId;
      }

      id = R.id.room_cover_bg_view;
      View roomCoverBgView = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverBgView == null) {
        break missingId;
      }

      id = R.id.room_cover_change_iv;
      ImageView roomCoverChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverChangeIv == null) {
        break missingId;
      }

      id = R.id.room_cover_change_tv;
      TypeCompatTextView roomCoverChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverChangeTv == null) {
        break missingId;
      }

      id = R.id.room_cover_iv;
      ImageView roomCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverIv == null) {
        break missingId;
      }

      id = R.id.room_cover_tv;
      TypeCompatTextView roomCoverTv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverTv == null) {
        break missingId;
      }

      id = R.id.roomDescEditView;
      ScrollCompatEditView roomDescEditView = ViewBindings.findChildViewById(rootView, id);
      if (roomDescEditView == null) {
        break missingId;
      }

      id = R.id.room_description_tv;
      TypeCompatTextView roomDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (roomDescriptionTv == null) {
        break missingId;
      }

      id = R.id.roomTitleEditView;
      TypeCompatEditView roomTitleEditView = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleEditView == null) {
        break missingId;
      }

      id = R.id.room_title_tv;
      TypeCompatTextView roomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleTv == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a wrong root type.
      return new ActivityRoomTitleSettingBinding((ConstraintLayout) rootView, descTextCount,
          roomCoverBgView, roomCoverChangeIv, roomCoverChangeTv, roomCoverIv, roomCoverTv,
          roomDescEditView, roomDescriptionTv, roomTitleEditView, roomTitleTv);
    }
    // Converts the id to its package:type/entry name for the message; this throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
