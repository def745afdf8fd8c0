/*
 * Binds the dialog_bind_phone_reward_layout layout to final typed fields. These cover three
 * labels, a button text, two images, a LinearLayout divider and a list, all under a
 * ConstraintLayout root. inflate builds the tree from that layout and hands the root to bind. bind
 * looks up the eight required children in a fixed order and passes them to the constructor. A
 * missing child stops the lookup and raises NullPointerException naming its resource. A returned
 * binding therefore never holds a null view.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogBindPhoneRewardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView btnTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout dividerView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TypeCompatTextView onlineCountTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypeCompatTextView subtitleTv;

  @NonNull
  public final TypeCompatTextView titleTv;

  public DialogBindPhoneRewardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView btnTv, @NonNull ImageView closeIv,
      @NonNull LinearLayout dividerView, @NonNull ImageView imageIv,
      @NonNull TypeCompatTextView onlineCountTv, @NonNull RecyclerView recyclerView,
      @NonNull TypeCompatTextView subtitleTv, @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.closeIv = closeIv;
    this.dividerView = dividerView;
    this.imageIv = imageIv;
    this.onlineCountTv = onlineCountTv;
    this.recyclerView = recyclerView;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params before any
    // attach. The following addView does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bind_phone_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneRewardLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On the first null result control leaves this block with id still naming that child. For
    // example, if everything up to image_iv is found but online_count_tv is missing, the thrown
    // message names online_count_tv and the remaining three ids are never looked up.
    missingId: {
      id = R.id.btn_tv;
      TypeCompatTextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // The lookup's generic result is cast on assignment, so divider_view must be a LinearLayout.
      // A different view class would throw ClassCastException here instead of the missing-view
      // message.
      LinearLayout dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.online_count_tv;
      TypeCompatTextView onlineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TypeCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must be a ConstraintLayout for
      // this cast.
      return new DialogBindPhoneRewardLayoutBinding((ConstraintLayout) rootView, btnTv, closeIv,
          dividerView, imageIv, onlineCountTv, recyclerView, subtitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
