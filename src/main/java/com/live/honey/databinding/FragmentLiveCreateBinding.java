/*
 * Binds the fragment_live_create layout to typed fields for its image views, text and edit views,
 * two progress views, nested RelativeLayouts and a RecyclerView. Callers either use inflate, which
 * builds the tree and hands it to bind, or call bind on a tree they already hold. bind checks each
 * required id in a fixed order and stops at the first one missing, so a binding is only returned
 * with every field filled. The root must be a RelativeLayout, because it is cast both for rootView
 * and for containerLayout.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentLiveCreateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundBoxView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TypeCompatTextView btnCreateRoom;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final RelativeLayout editBoxView;

  @NonNull
  public final TypeCompatEditView etRoomName;

  @NonNull
  public final FrameLayout layoutCreateRoom;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView roomAvatar;

  @NonNull
  public final RecyclerView roomBgRv;

  @NonNull
  public final TypeCompatTextView roomCreateDescTv;

  /**
   * Not looked up by id: bind casts the root view, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout scrollRl;

  @NonNull
  public final TypeCompatTextView titleTv;

  /**
   * Distinct from progressbar above. This one comes from R.id.progress_bar and is typed only as
   * View, while progressbar comes from R.id.progressbar as a ProgressBar.
   */
  @NonNull
  public final View progressBar;

  /**
   * Looked up under R.id.root_layout like the other children; only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View rootLayout;

  /**
   * Stores the references without checking them, so the non-null guarantee comes from bind, not
   * from this constructor.
   */
  public FragmentLiveCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundBoxView, @NonNull ImageView bgView,
      @NonNull TypeCompatTextView btnCreateRoom, @NonNull ImageView closeIv,
      @NonNull TypeCompatTextView descTv, @NonNull RelativeLayout editBoxView,
      @NonNull TypeCompatEditView etRoomName, @NonNull FrameLayout layoutCreateRoom,
      @NonNull ProgressBar progressbar, @NonNull ImageView roomAvatar,
      @NonNull RecyclerView roomBgRv, @NonNull TypeCompatTextView roomCreateDescTv,
      @NonNull RelativeLayout containerLayout,
      @NonNull RelativeLayout scrollRl, @NonNull TypeCompatTextView titleTv,
      @NonNull View progressBar, @NonNull View rootLayout) {
    this.rootView = rootView;
    this.backgroundBoxView = backgroundBoxView;
    this.bgView = bgView;
    this.btnCreateRoom = btnCreateRoom;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.editBoxView = editBoxView;
    this.etRoomName = etRoomName;
    this.layoutCreateRoom = layoutCreateRoom;
    this.progressbar = progressbar;
    this.roomAvatar = roomAvatar;
    this.roomBgRv = roomBgRv;
    this.roomCreateDescTv = roomCreateDescTv;
    this.containerLayout = containerLayout;
    this.scrollRl = scrollRl;
    this.titleTv = titleTv;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach the view and returns the layout root itself, which
    // bind needs. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_live_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. The ids are searched in the order below, and
   * the first one not found is the one named in the exception.
   */
  @NonNull
  public static FragmentLiveCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out of this block leaves id set to
    // exactly the missing view's id for the message after it.
    missingId: {
      id = R.id.background_box_view;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another type under this id raises ClassCastException instead of the missing-view
      // error.
      RelativeLayout backgroundBoxView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBoxView == null) {
        break missingId;
      }

      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_create_room;
      TypeCompatTextView btnCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoom == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.edit_box_view;
      RelativeLayout editBoxView = ViewBindings.findChildViewById(rootView, id);
      if (editBoxView == null) {
        break missingId;
      }

      id = R.id.et_room_name;
      TypeCompatEditView etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.layout_create_room;
      FrameLayout layoutCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateRoom == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.room_avatar;
      ImageView roomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomAvatar == null) {
        break missingId;
      }

      id = R.id.room_bg_rv;
      RecyclerView roomBgRv = ViewBindings.findChildViewById(rootView, id);
      if (roomBgRv == null) {
        break missingId;
      }

      id = R.id.room_create_desc_tv;
      TypeCompatTextView roomCreateDescTv = ViewBindings.findChildViewById(rootView, id);
      if (roomCreateDescTv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException before scroll_rl and the later ids are checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.scroll_rl;
      RelativeLayout scrollRl = ViewBindings.findChildViewById(rootView, id);
      if (scrollRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_layout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new FragmentLiveCreateBinding((RelativeLayout) rootView, backgroundBoxView, bgView,
          btnCreateRoom, closeIv, descTv, editBoxView, etRoomName, layoutCreateRoom, progressbar,
          roomAvatar, roomBgRv, roomCreateDescTv, containerLayout, scrollRl, titleTv, progressBar,
          rootLayout);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
