/*
 * Binds the dialog_room_fans layout, a RelativeLayout root with an EmptyView, a plain TextView, a
 * RecyclerView and a share text, to final fields. inflate creates the tree detached from parent,
 * adds it when attachToParent is true, and hands it to bind. bind fetches each child by id in
 * order and throws a NullPointerException carrying the resource name of the first one missing.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.EmptyView;

public final class DialogRoomFansBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView localText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypeCompatTextView shareText;

  public DialogRoomFansBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull TextView localText, @NonNull RecyclerView recyclerView,
      @NonNull TypeCompatTextView shareText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.localText = localText;
    this.recyclerView = recyclerView;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new RelativeLayout root itself, while parent is used
    // only to generate its layout params.
    View root = inflater.inflate(R.layout.dialog_room_fans, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomFansBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The order is empty_view, local_view, sc_recycler_view, share_view: if only sc_recycler_view
    // and share_view are missing, the error names sc_recycler_view.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.local_view;
      TextView localText = ViewBindings.findChildViewById(rootView, id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.sc_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_view;
      TypeCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new DialogRoomFansBinding((RelativeLayout) rootView, emptyView, localText, recyclerView,
          shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
