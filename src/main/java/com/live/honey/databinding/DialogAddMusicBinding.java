/*
 * Binds the dialog_add_music layout to its RelativeLayout root and five children: three text
 * views, a back image and a RecyclerView. The three-argument inflate creates the tree and passes
 * the root to bind, which checks the five ids in a fixed order. bind returns a binding only when
 * all five are found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class DialogAddMusicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TypeCompatTextView addAllView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TypeCompatTextView localView;

  @NonNull
  public final RecyclerView musicRecyclerview;

  @NonNull
  public final TypeCompatTextView scanView;

  public DialogAddMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeCompatTextView addAllView, @NonNull ImageView backView,
      @NonNull TypeCompatTextView localView, @NonNull RecyclerView musicRecyclerview,
      @NonNull TypeCompatTextView scanView) {
    this.rootView = rootView;
    this.addAllView = addAllView;
    this.backView = backView;
    this.localView = localView;
    this.musicRecyclerview = musicRecyclerview;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from the parent;
    // attaching happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run add_all_view, back_view, local_view, music_recyclerview, scan_view; if back_view
    // is missing, id stays at R.id.back_view and the last three lookups are skipped.
    missingId: {
      id = R.id.add_all_view;
      TypeCompatTextView addAllView = ViewBindings.findChildViewById(rootView, id);
      if (addAllView == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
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

      id = R.id.scan_view;
      TypeCompatTextView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new DialogAddMusicBinding((RelativeLayout) rootView, addAllView, backView, localView,
          musicRecyclerview, scanView);
    }
    // Turns the failing id into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
