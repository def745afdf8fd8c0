/*
 * Binds the special card layout, whose root is a CardView, to an ImageView, a Guideline and four
 * TypeCompatTextViews. inflate builds R.layout.layout_base_special_card, attaches it to the parent
 * only on request, and hands the root to bind. bind finds the six children in a fixed order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

/**
 * 特殊卡片容器
 */
public final class LayoutBaseSpecialCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TypeCompatTextView clickBtn;

  /**
   * Guideline is a ConstraintLayout helper view that draws nothing and only positions siblings
   * constrained to it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TypeCompatTextView otherCardDescView;

  @NonNull
  public final TypeCompatTextView otherCardTitleView;

  @NonNull
  public final TypeCompatTextView skipBtn;

  /**
   * Stores the arguments unchecked; bind is where each one is verified non-null.
   */
  public LayoutBaseSpecialCardBinding(@NonNull CardView rootView, @NonNull ImageView bgIv,
      @NonNull TypeCompatTextView clickBtn, @NonNull Guideline guideLine,
      @NonNull TypeCompatTextView otherCardDescView,
      @NonNull TypeCompatTextView otherCardTitleView,
      @NonNull TypeCompatTextView skipBtn) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.clickBtn = clickBtn;
    this.guideLine = guideLine;
    this.otherCardDescView = otherCardDescView;
    this.otherCardTitleView = otherCardTitleView;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseSpecialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a parent gives the view the parent's layout params without adding it.
    View root = inflater.inflate(R.layout.layout_base_special_card, parent, false);
    // With the flag true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseSpecialCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.clickBtn;
      TypeCompatTextView clickBtn = ViewBindings.findChildViewById(rootView, id);
      if (clickBtn == null) {
        break missingId;
      }

      // guide_line is the same id name used by LayoutCardClickHandleViewBinding, and each is
      // resolved within its own root.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.otherCardDescView;
      TypeCompatTextView otherCardDescView = ViewBindings.findChildViewById(rootView, id);
      if (otherCardDescView == null) {
        break missingId;
      }

      id = R.id.otherCardTitleView;
      TypeCompatTextView otherCardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (otherCardTitleView == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TypeCompatTextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The cast demands a CardView root; passing any other view type to bind throws
      // ClassCastException.
      return new LayoutBaseSpecialCardBinding((CardView) rootView, bgIv, clickBtn, guideLine,
          otherCardDescView, otherCardTitleView, skipBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
