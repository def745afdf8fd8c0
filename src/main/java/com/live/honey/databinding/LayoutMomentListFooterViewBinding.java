/*
 * Binds a list footer holding one text view, inflated into the caller's parent and bound against
 * that parent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutMomentListFooterViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypeCompatTextView textTv;

  public LayoutMomentListFooterViewBinding(@NonNull View rootView,
      @NonNull TypeCompatTextView textTv) {
    this.rootView = rootView;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentListFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The footer's children are added to parent instead of a new root being returned, which is why
    // the following bind receives parent and getRoot later returns it.
    inflater.inflate(R.layout.layout_moment_list_footer_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMomentListFooterViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    // With a single required child the labeled block has two outcomes: if textTv is present the
    // holder is built, and if it is absent the method throws with the name of R.id.textTv.
    missingId: {
      id = R.id.textTv;
      TypeCompatTextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new LayoutMomentListFooterViewBinding(rootView, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
