/*
 * Finds an icon ImageView and a task-count text view under a container and holds them with that
 * container as root. inflate adds the layout's children straight into the parent and hands the
 * parent itself to bind. bind looks up each id in a fixed order and throws, naming the first one
 * it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutChatAnchorTaskEntranceViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TypeCompatTextView taskCountTv;

  public LayoutChatAnchorTaskEntranceViewBinding(@NonNull View rootView,
      @NonNull ImageView iconIv, @NonNull TypeCompatTextView taskCountTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.taskCountTv = taskCountTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatAnchorTaskEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block null at run time, and the children need a parent to join, so
    // the call fails early with the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_chat_anchor_task_entrance_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatAnchorTaskEntranceViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.task_count_tv;
      TypeCompatTextView taskCountTv = ViewBindings.findChildViewById(rootView, id);
      if (taskCountTv == null) {
        break missingId;
      }

      return new LayoutChatAnchorTaskEntranceViewBinding(rootView, iconIv, taskCountTv);
    }
    // Reached only by a break, so id holds the failed lookup and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
