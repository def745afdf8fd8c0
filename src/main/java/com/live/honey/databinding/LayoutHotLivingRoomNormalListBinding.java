/*
 * Holds typed references to the seven child views of the hot living room normal list layout.
 * inflate adds the layout's contents into the given parent and passes that parent to bind, so the
 * parent becomes the root. bind looks up each required child by id in a fixed order. It builds the
 * binding only if all are found, and otherwise throws naming the first missing id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutHotLivingRoomNormalListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout groupMoreView;

  @NonNull
  public final LinearLayout groupTitleView;

  @NonNull
  public final ImageView moreArrowIv;

  @NonNull
  public final TypeCompatTextView moreTv;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TypeCompatTextView titleTv;

  public LayoutHotLivingRoomNormalListBinding(@NonNull View rootView,
      @NonNull LinearLayout groupMoreView, @NonNull LinearLayout groupTitleView,
      @NonNull ImageView moreArrowIv, @NonNull TypeCompatTextView moreTv,
      @NonNull RecyclerView recycleView, @NonNull ImageView titleIv,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.groupMoreView = groupMoreView;
    this.groupTitleView = groupTitleView;
    this.moreArrowIv = moreArrowIv;
    this.moreTv = moreTv;
    this.recycleView = recycleView;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotLivingRoomNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime, so a null parent fails before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind can find
    // them as descendants of parent.
    inflater.inflate(R.layout.layout_hot_living_room_normal_list, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHotLivingRoomNormalListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when one fails the variable still holds the id that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw below; only a
    // full set of seven views gets to the return.
    missingId: {
      id = R.id.group_more_view;
      LinearLayout groupMoreView = ViewBindings.findChildViewById(rootView, id);
      if (groupMoreView == null) {
        break missingId;
      }

      id = R.id.group_title_view;
      LinearLayout groupTitleView = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleView == null) {
        break missingId;
      }

      id = R.id.more_arrow_iv;
      ImageView moreArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TypeCompatTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutHotLivingRoomNormalListBinding(rootView, groupMoreView, groupTitleView,
          moreArrowIv, moreTv, recycleView, titleIv, titleTv);
    }
    // Example: if more_arrow_iv is absent, the block exits with id equal to R.id.more_arrow_iv and
    // its resource name goes into the message; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
