/*
 * Binds the guild_module_view layout, a FrameLayout root whose only required child is a
 * RecyclerView under recycler_view. inflate creates the tree and delegates to bind, which either
 * returns a binding holding both views or throws naming the missing ID.
 */
package com.live.honey.databinding;

import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class GuildModuleViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout rootLayout;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public GuildModuleViewBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static GuildModuleViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached afterwards by addView when
    // attachToParent is true, which then needs a non-null parent.
    android.view.View root = inflater.inflate(com.live.honey.R.layout.guild_module_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GuildModuleViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // With one lookup, the labeled block either reaches the return or breaks with id equal to
    // R.id.recycler_view.
    missingId: {
      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if the layout root is another
      // class.
      return new GuildModuleViewBinding((android.widget.FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
