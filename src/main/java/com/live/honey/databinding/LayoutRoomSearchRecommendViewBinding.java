/*
 * Binds layout_room_search_recommend_view by merging it into a caller's parent. inflate attaches
 * the views to parent and passes parent to bind. bind looks up six required descendants by id in a
 * fixed order and stores them, with the root, as final public fields. The first absent id stops
 * binding with a NullPointerException that names its resource.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.live.honey.R;
import com.live.honey.view.EmptyView;

public final class LayoutRoomSearchRecommendViewBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or the view given to bind. The six children below are
   * descendants of it, never the root itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout emptyViewContainer;

  @NonNull
  public final ImageView recommendIv;

  @NonNull
  public final TypeStrokeTextView recommendTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout refreshView;

  public LayoutRoomSearchRecommendViewBinding(@NonNull View rootView,
      @NonNull EmptyView emptyView, @NonNull FrameLayout emptyViewContainer,
      @NonNull ImageView recommendIv, @NonNull TypeStrokeTextView recommendTitle,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout refreshView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewContainer = emptyViewContainer;
    this.recommendIv = recommendIv;
    this.recommendTitle = recommendTitle;
    this.recycleView = recycleView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomSearchRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is annotated non-null, because the annotation is not
    // enforced at run time. parent later becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout's views to parent. That is
    // why bind searches parent rather than a separate inflated view.
    inflater.inflate(R.layout.layout_room_search_recommend_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRoomSearchRecommendViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child to report it below.
    int id;
    // findChildViewById searches only below rootView. A view found under an id but of another
    // class fails with ClassCastException at its assignment and never reaches this label.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_container;
      FrameLayout emptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.recommend_iv;
      ImageView recommendIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendIv == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TypeStrokeTextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      LinearLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned views.
      return new LayoutRoomSearchRecommendViewBinding(rootView, emptyView, emptyViewContainer,
          recommendIv, recommendTitle, recycleView, refreshView);
    }
    // Example: empty_view and empty_view_container are found but recommend_iv is not. id then
    // still holds R.id.recommend_iv, and getResourceName yields a name of the form
    // <package>:id/recommend_iv, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
