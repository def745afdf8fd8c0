/*
 * Binds the group chat layout, whose root is a RootFrameLayout containing two FrameLayout
 * containers, one for chat and one for media. inflate creates the tree from
 * R.layout.fragment_group_chat and calls bind. bind resolves both containers by ID, throwing for
 * the first missing one, and exposes the root through two fields.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.live.component.keyboard.RootFrameLayout;

public final class FragmentGroupChatBinding implements ViewBinding {
  @NonNull
  public final RootFrameLayout rootView;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final FrameLayout layoutMedia;

  /**
   * Same object as rootView: bind casts the root once for each field.
   */
  @NonNull
  public final RootFrameLayout rootContainer;

  public FragmentGroupChatBinding(@NonNull RootFrameLayout rootView,
      @NonNull FrameLayout layoutChat, @NonNull FrameLayout layoutMedia,
      @NonNull RootFrameLayout rootContainer) {
    this.rootView = rootView;
    this.layoutChat = layoutChat;
    this.layoutMedia = layoutMedia;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RootFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. The parent only supplies layout params, and attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_group_chat, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a break reports the first of the two containers that is
    // absent.
    missingId: {
      id = R.id.layout_chat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_media;
      FrameLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. A root of another type throws ClassCastException
      // rather than the missing-view exception.
      RootFrameLayout rootContainer = (RootFrameLayout) rootView;

      return new FragmentGroupChatBinding((RootFrameLayout) rootView, layoutChat, layoutMedia,
          rootContainer);
    }
    // Reports the missing container by resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
