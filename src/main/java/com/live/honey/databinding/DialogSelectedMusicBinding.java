/*
 * Gives typed access to the views of the dialog_selected_music layout so callers don't repeat id
 * lookups. inflate builds the view tree and passes its root to bind. bind finds each required
 * child by id and either returns a binding holding all of them or throws, naming the first id it
 * could not find. The fields are final, and getRoot returns the RelativeLayout that bind received.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.view.EmptyView;

public final class DialogSelectedMusicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TypeCompatTextView addBottomAllView;

  @NonNull
  public final TypeCompatTextView addView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TypeCompatTextView localView;

  @NonNull
  public final RecyclerView musicRecyclerview;

  /**
   * musicRecyclerview and musicRecyclerView differ only in letter case. They come from two
   * separate ids, music_recyclerview and music_recycler_view, and bind requires both to be
   * present.
   */
  @NonNull
  public final RecyclerView musicRecyclerView;

  public DialogSelectedMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeCompatTextView addBottomAllView, @NonNull TypeCompatTextView addView,
      @NonNull ImageView backIv, @NonNull EmptyView emptyView,
      @NonNull TypeCompatTextView localView, @NonNull RecyclerView musicRecyclerview,
      @NonNull RecyclerView musicRecyclerView) {
    this.rootView = rootView;
    this.addBottomAllView = addBottomAllView;
    this.addView = addView;
    this.backIv = backIv;
    this.emptyView = emptyView;
    this.localView = localView;
    this.musicRecyclerview = musicRecyclerview;
    this.musicRecyclerView = musicRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params that suit parent.
    // The root is added to parent only by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_selected_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedMusicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this labeled block, which skips the return and
    // reaches the throw. Checks run in the order written, so if back_iv and empty_view were both
    // absent, the message would name back_iv.
    missingId: {
      id = R.id.add_bottom_all_view;
      TypeCompatTextView addBottomAllView = ViewBindings.findChildViewById(rootView, id);
      if (addBottomAllView == null) {
        break missingId;
      }

      id = R.id.add_view;
      TypeCompatTextView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.local_view;
      TypeCompatTextView localView = ViewBindings.findChildViewById(rootView, id);
      if (localView == null) {
        break missingId;
      }

      id = R.id.music_recyclerview;
      RecyclerView musicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (musicRecyclerview == null) {
        break missingId;
      }

      id = R.id.music_recycler_view;
      RecyclerView musicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (musicRecyclerView == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout. Any other root class
      // raises ClassCastException here, after every child check has passed.
      return new DialogSelectedMusicBinding((RelativeLayout) rootView, addBottomAllView, addView,
          backIv, emptyView, localView, musicRecyclerview, musicRecyclerView);
    }
    // Turns the numeric id back into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
