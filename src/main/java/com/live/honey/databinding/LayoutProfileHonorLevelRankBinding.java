/*
 * Wraps an honor level and rank view that has already been inflated: there is only bind, with no
 * inflate. The root is kept as a plain View without a cast, so any view type is accepted as root.
 * bind looks up the recycler view, the level title, the rank labels title and the labels view in
 * that order. It returns a binding only when all four are present and otherwise throws a
 * NullPointerException that names the missing id.
 */
package com.live.honey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.live.view.label.LabelsView;

public final class LayoutProfileHonorLevelRankBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView honorLevelRecyclerView;

  @NonNull
  public final TypeCompatTextView levelTitleText;

  @NonNull
  public final TypeCompatTextView rankLabelsTitleText;

  @NonNull
  public final LabelsView rankLabelsView;

  public LayoutProfileHonorLevelRankBinding(@NonNull View rootView,
      @NonNull RecyclerView honorLevelRecyclerView, @NonNull TypeCompatTextView levelTitleText,
      @NonNull TypeCompatTextView rankLabelsTitleText, @NonNull LabelsView rankLabelsView) {
    this.rootView = rootView;
    this.honorLevelRecyclerView = honorLevelRecyclerView;
    this.levelTitleText = levelTitleText;
    this.rankLabelsTitleText = rankLabelsTitleText;
    this.rankLabelsView = rankLabelsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileHonorLevelRankBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup searches below the root, not the root itself. The id is set before each
      // search, so a failure leaves id pointing at the child just sought.
      id = R.id.honor_level_recycler_view;
      RecyclerView honorLevelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (honorLevelRecyclerView == null) {
        break missingId;
      }

      id = R.id.honor_level_title_tv;
      TypeCompatTextView levelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleText == null) {
        break missingId;
      }

      id = R.id.honor_rank_labels_title_tv;
      TypeCompatTextView rankLabelsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rankLabelsTitleText == null) {
        break missingId;
      }

      id = R.id.honor_rank_labels_view;
      LabelsView rankLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (rankLabelsView == null) {
        break missingId;
      }

      return new LayoutProfileHonorLevelRankBinding(rootView, honorLevelRecyclerView, levelTitleText,
          rankLabelsTitleText, rankLabelsView);
    }
    // For example, if the recycler view and level title are found but the rank labels title is
    // not, id still holds honor_rank_labels_title_tv when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
