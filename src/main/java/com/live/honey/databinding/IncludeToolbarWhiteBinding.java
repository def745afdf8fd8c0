/*
 * Wraps a toolbar layout whose root is itself a Toolbar, plus three child views found by id. bind
 * builds an instance from an existing view: it casts the root, looks up each child in a fixed
 * order, and either returns a binding holding all of them or throws, naming the first id it could
 * not find.
 */
package com.live.honey.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class IncludeToolbarWhiteBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  /**
   * When built by bind, this is the same object as rootView, because both come from the one cast
   * root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SVGAImageView toolbarRightIv;

  @NonNull
  public final TypeCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvTitle;

  public IncludeToolbarWhiteBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull SVGAImageView toolbarRightIv, @NonNull TypeCompatTextView toolbarTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarRightIv = toolbarRightIv;
    this.toolbarTitle = toolbarTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarWhiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the passed view is not a Toolbar, before any child lookup
      // runs.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_right_iv;
      SVGAImageView toolbarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightIv == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TypeCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeToolbarWhiteBinding((Toolbar) rootView, toolbar, toolbarRightIv,
          toolbarTitle, tvTitle);
    }
    // Reached only through break; id still holds the last id tried, for example R.id.tv_title if
    // the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
