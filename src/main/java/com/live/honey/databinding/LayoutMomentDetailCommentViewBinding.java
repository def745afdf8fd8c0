/*
 * Binds a single comment row in a moment's detail view. The row holds an avatar with a border
 * image, a more button, reply, comment and creation-time text views, a divider and the user name.
 * The layout is inflated into the caller's parent, and bind then searches that parent for all
 * eight children in a fixed order. Only when every child is found does it build the holder;
 * otherwise it throws with the resource name of the first missing one.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

public final class LayoutMomentDetailCommentViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Fields are final and set once in the constructor, so a binding keeps pointing at the views it
   * was built from for its whole life.
   */
  @NonNull
  public final ImageView avatarBorderIv;

  @NonNull
  public final SCImageView avatarIv;

  @NonNull
  public final ImageButton commentMoreIv;

  @NonNull
  public final TypeCompatTextView commentReplyTv;

  @NonNull
  public final TypeCompatTextView commentTv;

  @NonNull
  public final TypeCompatTextView createTimeTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TypeCompatTextView userNameTv;

  public LayoutMomentDetailCommentViewBinding(@NonNull View rootView,
      @NonNull ImageView avatarBorderIv, @NonNull SCImageView avatarIv,
      @NonNull ImageButton commentMoreIv, @NonNull TypeCompatTextView commentReplyTv,
      @NonNull TypeCompatTextView commentTv, @NonNull TypeCompatTextView createTimeTv,
      @NonNull View dividerView, @NonNull TypeCompatTextView userNameTv) {
    this.rootView = rootView;
    this.avatarBorderIv = avatarBorderIv;
    this.avatarIv = avatarIv;
    this.commentMoreIv = commentMoreIv;
    this.commentReplyTv = commentReplyTv;
    this.commentTv = commentTv;
    this.createTimeTv = createTimeTv;
    this.dividerView = dividerView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Calling this twice on the same parent adds the children twice, and the lookups in bind then
   * resolve to the first matching child in the parent's child order.
   */
  @NonNull
  public static LayoutMomentDetailCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_moment_detail_comment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentDetailCommentViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // Lookup order follows the constructor's parameter order. For example, a row missing both
    // commentTv and userNameTv reports commentTv, since the search stops there and never reaches
    // userNameTv.
    missingId: {
      id = R.id.avatarBorderIv;
      ImageView avatarBorderIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorderIv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.commentMoreIv;
      ImageButton commentMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (commentMoreIv == null) {
        break missingId;
      }

      id = R.id.commentReplyTv;
      TypeCompatTextView commentReplyTv = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyTv == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TypeCompatTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TypeCompatTextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // dividerView is fetched as a plain View, so any view type carrying that id satisfies this
      // check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TypeCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new LayoutMomentDetailCommentViewBinding(rootView, avatarBorderIv, avatarIv,
          commentMoreIv, commentReplyTv, commentTv, createTimeTv, dividerView, userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
