/*
 * Binds the dialog_pay_remind_layout tree, a ConstraintLayout root holding images, text views and
 * two RecyclerViews, into nine final child fields. inflate builds the tree and passes it to bind,
 * while bind alone can wrap a tree that already exists. bind checks the nine IDs in a fixed order,
 * so its error names the earliest missing one in that order, which is not necessarily the only
 * missing one.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogPayRemindLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TypeCompatTextView btnTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TypeCompatTextView imageviewTagTv;

  /**
   * recyclerViewText and contentRv are both RecyclerViews. This class only exposes them; it sets
   * no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView recyclerViewText;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView subTitleTv;

  /**
   * Keeps the ten references as passed; only bind ensures they are non-null and belong to the same
   * tree.
   */
  public DialogPayRemindLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull TypeCompatTextView btnTv, @NonNull ImageView imageView,
      @NonNull TypeCompatTextView imageviewTagTv, @NonNull RecyclerView recyclerViewText,
      @NonNull TypeCompatTextView titleTv, @NonNull RecyclerView contentRv,
      @NonNull ImageView photoIv, @NonNull TextView subTitleTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnTv = btnTv;
    this.imageView = imageView;
    this.imageviewTagTv = imageviewTagTv;
    this.recyclerViewText = recyclerViewText;
    this.titleTv = titleTv;
    this.contentRv = contentRv;
    this.photoIv = photoIv;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params from parent without attaching
    // it; attachment, if requested, happens once through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_remind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayRemindLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TypeCompatTextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      // imageView and recyclerView_text are camel case, unlike most IDs here. The R.id names must
      // match the layout exactly, or the lookup returns null and bind throws.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageview_tag_tv;
      TypeCompatTextView imageviewTagTv = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTagTv == null) {
        break missingId;
      }

      id = R.id.recyclerView_text;
      RecyclerView recyclerViewText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      // All nine children were found; the cast still requires the root to be a ConstraintLayout or
      // throws ClassCastException.
      return new DialogPayRemindLayoutBinding((ConstraintLayout) rootView, bgIv, btnTv, imageView,
          imageviewTagTv, recyclerViewText, titleTv, contentRv, photoIv, subTitleTv);
    }
    // For a layout without content_rv, bg_iv through title_tv are found and id becomes
    // R.id.content_rv. The lookup returns null, and the message is "Missing required view with ID:
    // " plus a name of the form package:id/content_rv; photo_iv and sub_title_tv are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
