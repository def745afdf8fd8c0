/*
 * Binds the dialog_base_list_layout layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind finds the OK text, the list and the title below that
 * root and stores them, with the ConstraintLayout root, in a holder whose fields never change.
 * Callers read the fields directly and use getRoot as the content view. If the layout lacks any of
 * the three children, bind throws instead of returning a partly filled binding.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogBaseListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView okTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypeCompatTextView titleTv;

  public DialogBaseListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView okTv, @NonNull RecyclerView recyclerView,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.okTv = okTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // without attaching it; the explicit addView below does the attaching. With attachToParent
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_base_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding that child's id. For example,
    // if okTv is found but recyclerView is not, id is R.id.recyclerView and titleTv is never
    // searched.
    missingId: {
      id = R.id.okTv;
      TypeCompatTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogBaseListLayoutBinding((ConstraintLayout) rootView, okTv, recyclerView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
