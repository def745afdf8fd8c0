/*
 * Binds the dialog_time_scope layout, whose root is a LinearLayout, to a holder with title and
 * description text, a RecyclerView, and cancel and confirm text views. inflate creates the layout
 * and forwards its root to bind. bind resolves the five children in the order they are declared
 * below, then builds the holder or throws for the first absent one. The binding only holds
 * references: it sets no adapter, layout manager or listener on any view.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class DialogTimeScopeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TypeCompatTextView cancelView;

  @NonNull
  public final TypeCompatTextView confirmView;

  @NonNull
  public final TypeCompatTextView descTv;

  @NonNull
  public final RecyclerView kickOutRecyclerview;

  @NonNull
  public final TypeCompatTextView titleTv;

  public DialogTimeScopeBinding(@NonNull LinearLayout rootView,
      @NonNull TypeCompatTextView cancelView, @NonNull TypeCompatTextView confirmView,
      @NonNull TypeCompatTextView descTv, @NonNull RecyclerView kickOutRecyclerview,
      @NonNull TypeCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.descTv = descTv;
    this.kickOutRecyclerview = kickOutRecyclerview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the returned view equal to the inflated LinearLayout.
    // Attaching happens afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_time_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeScopeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      TypeCompatTextView cancelView = ViewBindings.findChildViewById(rootView, id = R.id.cancel_view);
      if (cancelView == null) {
        break missingId;
      }

      TypeCompatTextView confirmView = ViewBindings.findChildViewById(rootView, id = R.id.confirm_view);
      if (confirmView == null) {
        break missingId;
      }

      TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id = R.id.desc_tv);
      if (descTv == null) {
        break missingId;
      }

      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is reported. A missing kick_out_recyclerview is reported only if cancel_view,
      // confirm_view and desc_tv were all found.
      RecyclerView kickOutRecyclerview = ViewBindings.findChildViewById(rootView, id = R.id.kick_out_recyclerview);
      if (kickOutRecyclerview == null) {
        break missingId;
      }

      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id = R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails with
      // ClassCastException after all children were found.
      return new DialogTimeScopeBinding((LinearLayout) rootView, cancelView, confirmView, descTv,
          kickOutRecyclerview, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
