/*
 * Gives typed access to a ConstraintLayout-rooted layout with two ImageViews and a
 * TypeCompatTextView. inflate builds the tree and passes it to bind. bind looks up each child in
 * turn and either returns a binding with every field set, or throws naming the first id it could
 * not find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentOpeningAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final TypeCompatTextView adTvTime;

  @NonNull
  public final ImageView defaultIv;

  public FragmentOpeningAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adIv,
      @NonNull TypeCompatTextView adTvTime, @NonNull ImageView defaultIv) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.adTvTime = adTvTime;
    this.defaultIv = defaultIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpeningAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching happens below and only on
    // request. With attachToParent true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.fragment_opening_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpeningAdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad_iv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        // A break skips every later lookup, so only the first absent view is ever reported.
        break missingId;
      }

      id = R.id.ad_tv_time;
      TypeCompatTextView adTvTime = ViewBindings.findChildViewById(rootView, id);
      if (adTvTime == null) {
        break missingId;
      }

      id = R.id.default_iv;
      ImageView defaultIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultIv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new FragmentOpeningAdBinding((ConstraintLayout) rootView, adIv, adTvTime, defaultIv);
    }
    // Reached only through a break. getResourceName turns the int id into its full package, type
    // and entry name, so the message shows the id as declared in the layout rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
