/*
 * Turns the fragment_rank layout into typed view references. inflate builds the tree from
 * R.layout.fragment_rank and passes the root to bind. bind looks up twelve child views in a fixed
 * order and feeds them, with the root, into the constructor. The root is a SwipeRefreshLayout that
 * appears as both rootView and refreshLayout. The first id not found ends bind with a
 * NullPointerException that names it. Because every field is final and non-null, a caller never
 * needs to null-check a field of a built binding.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.live.view.label.LabelsView;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarStroke;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TypeCompatTextView countView;

  @NonNull
  public final FrameLayout itemParentView;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final TypeCompatTextView nameView;

  @NonNull
  public final TypeCompatTextView rankView;

  @NonNull
  public final RecyclerView scRecyclerView;

  /**
   * Not a separate child: bind casts the root to fill it, so it is the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selfTypeIv;

  /**
   * Found under the id vs_empty_view, not under a name matching the field. It holds the stub as it
   * was at bind time; once the stub is inflated it leaves the tree and this reference no longer
   * points to a live view.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  public FragmentRankBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarStroke, @NonNull View backgroundView,
      @NonNull TypeCompatTextView countView, @NonNull FrameLayout itemParentView,
      @NonNull LabelsView labelsView, @NonNull TypeCompatTextView nameView,
      @NonNull TypeCompatTextView rankView, @NonNull RecyclerView scRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView selfTypeIv,
      @NonNull ViewStub emptyViewStub) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarStroke = avatarStroke;
    this.backgroundView = backgroundView;
    this.countView = countView;
    this.itemParentView = itemParentView;
    this.labelsView = labelsView;
    this.nameView = nameView;
    this.rankView = rankView;
    this.scRecyclerView = scRecyclerView;
    this.refreshLayout = refreshLayout;
    this.selfTypeIv = selfTypeIv;
    this.emptyViewStub = emptyViewStub;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params. When it is true, the view
    // is added explicitly afterwards, and parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which id is reported when several are missing. If both avatar
    // and count_view are absent, the break happens at avatar and only avatar is named.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_stroke;
      ImageView avatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (avatarStroke == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TypeCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.item_parent_view;
      FrameLayout itemParentView = ViewBindings.findChildViewById(rootView, id);
      if (itemParentView == null) {
        break missingId;
      }

      id = R.id.labels_view;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TypeCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.rank_view;
      TypeCompatTextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.sc_recycler_view;
      RecyclerView scRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scRecyclerView == null) {
        break missingId;
      }

      // The root has no child lookup; it is cast directly. A layout whose root is not a
      // SwipeRefreshLayout fails here with ClassCastException rather than with the missing-id
      // message.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.self_type_iv;
      ImageView selfTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (selfTypeIv == null) {
        break missingId;
      }

      // A ViewStub is found like any other view, but only while it is still uninflated. If bind
      // runs on a tree where the stub has already been replaced, this lookup misses and bind
      // throws.
      id = R.id.vs_empty_view;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      return new FragmentRankBinding((SwipeRefreshLayout) rootView, avatar, avatarStroke,
          backgroundView, countView, itemParentView, labelsView, nameView, rankView, scRecyclerView,
          refreshLayout, selfTypeIv, emptyViewStub);
    }
    // The id still holds the value of the failed lookup, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
