/*
 * Wraps the dialog_operate_user_card_layout view tree, a LinearLayout root with cancel, report,
 * add-black and ban-join-room controls, in an object whose six child fields are each found once by
 * ID. inflate builds the tree from the layout and hands it to bind, and bind can also be called on
 * a tree built elsewhere. Either path ends in a complete binding or in an exception naming the
 * first ID that could not be found, so the fields are never set partially.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogOperateUserCardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddBlack;

  /**
   * btnBanJoinRoomIv, btnBanJoinRoomTv and btnBanJoinRoomView are three distinct views found under
   * three IDs, so the icon, label and container of that entry can each be reached directly.
   */
  @NonNull
  public final ImageView btnBanJoinRoomIv;

  @NonNull
  public final TypeCompatTextView btnBanJoinRoomTv;

  @NonNull
  public final LinearLayout btnBanJoinRoomView;

  @NonNull
  public final TypeCompatTextView btnCancel;

  @NonNull
  public final LinearLayout btnReport;

  public DialogOperateUserCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddBlack, @NonNull ImageView btnBanJoinRoomIv,
      @NonNull TypeCompatTextView btnBanJoinRoomTv, @NonNull LinearLayout btnBanJoinRoomView,
      @NonNull TypeCompatTextView btnCancel, @NonNull LinearLayout btnReport) {
    this.rootView = rootView;
    this.btnAddBlack = btnAddBlack;
    this.btnBanJoinRoomIv = btnBanJoinRoomIv;
    this.btnBanJoinRoomTv = btnBanJoinRoomTv;
    this.btnBanJoinRoomView = btnBanJoinRoomView;
    this.btnCancel = btnCancel;
    this.btnReport = btnReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateUserCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so it is added to the parent at most once, by the explicit
    // addView below; attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_operate_user_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateUserCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_add_black;
      // Each result goes into a typed local. If the view found under an ID has a different type,
      // the implicit cast throws ClassCastException instead of breaking out to the missing-ID
      // error.
      LinearLayout btnAddBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBlack == null) {
        break missingId;
      }

      id = R.id.btn_ban_join_room_iv;
      ImageView btnBanJoinRoomIv = ViewBindings.findChildViewById(rootView, id);
      if (btnBanJoinRoomIv == null) {
        break missingId;
      }

      id = R.id.btn_ban_join_room_tv;
      TypeCompatTextView btnBanJoinRoomTv = ViewBindings.findChildViewById(rootView, id);
      if (btnBanJoinRoomTv == null) {
        break missingId;
      }

      id = R.id.btn_ban_join_room_view;
      LinearLayout btnBanJoinRoomView = ViewBindings.findChildViewById(rootView, id);
      if (btnBanJoinRoomView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TypeCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_report;
      LinearLayout btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be a LinearLayout for
      // the cast to succeed.
      return new DialogOperateUserCardLayoutBinding((LinearLayout) rootView, btnAddBlack,
          btnBanJoinRoomIv, btnBanJoinRoomTv, btnBanJoinRoomView, btnCancel, btnReport);
    }
    // If only btn_report is missing, the first five lookups pass and id ends as R.id.btn_report.
    // The message then reads "Missing required view with ID: " followed by that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
