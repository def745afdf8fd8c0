/*
 * Binds the two text children of the master header layout, headerTitle and title, for direct
 * access. inflate attaches the layout's views to a required parent and hands that parent to bind.
 * bind looks up both children and throws if either is absent, so the parent becomes the root
 * returned by getRoot.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutHeaderMasterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypeCompatTextView headerTitle;

  @NonNull
  public final TextView title;

  public LayoutHeaderMasterBinding(@NonNull View rootView,
      @NonNull TypeCompatTextView headerTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderMasterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is "parent", before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_header_master, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHeaderMasterBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; a missing one ends the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header_title;
      TypeCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutHeaderMasterBinding(rootView, headerTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
