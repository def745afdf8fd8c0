/*
 * Holds typed references to the views of the room member list layout, whose root is a
 * ConstraintLayout with a member count text, an invite row, a list and two separate view stubs.
 * inflate creates the tree and hands its root to bind. bind checks five child ids in order and
 * throws on the first one missing. Only when all are present does it cast the root and call the
 * constructor, which stores the references unchanged.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentRoomMemberListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView memberCountView;

  @NonNull
  public final LinearLayout memberInviteView;

  /**
   * Found by the shared sc_recycler_view id rather than an id matching the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * One of two distinct stubs; this one comes from the vs_empty_view id, and bind requires it as
   * well as emptyViewStub.
   */
  @NonNull
  public final ViewStub vsEmptyView;

  /**
   * Comes from the empty_view_stub id, a different view from vsEmptyView, so inflating one leaves
   * the other in place.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  public FragmentRoomMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView memberCountView, @NonNull LinearLayout memberInviteView,
      @NonNull RecyclerView recyclerView, @NonNull ViewStub vsEmptyView,
      @NonNull ViewStub emptyViewStub) {
    this.rootView = rootView;
    this.memberCountView = memberCountView;
    this.memberInviteView = memberInviteView;
    this.recyclerView = recyclerView;
    this.vsEmptyView = vsEmptyView;
    this.emptyViewStub = emptyViewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a non-null parent only shapes the layout params; attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_room_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.member_count_view;
      TypeCompatTextView memberCountView = ViewBindings.findChildViewById(rootView, id);
      if (memberCountView == null) {
        break missingId;
      }

      id = R.id.member_invite_view;
      LinearLayout memberInviteView = ViewBindings.findChildViewById(rootView, id);
      if (memberInviteView == null) {
        break missingId;
      }

      // The order of these checks decides the error text: if both sc_recycler_view and
      // empty_view_stub are missing, only sc_recycler_view is reported.
      id = R.id.sc_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vs_empty_view;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_stub;
      ViewStub emptyViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewStub == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed, so a wrong root type gives
      // ClassCastException rather than the missing-view error.
      return new FragmentRoomMemberListBinding((ConstraintLayout) rootView, memberCountView,
          memberInviteView, recyclerView, vsEmptyView, emptyViewStub);
    }
    // For example, a layout without member_invite_view yields "Missing required view with ID:
    // com.live.honey:id/member_invite_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
