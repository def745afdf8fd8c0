/*
 * Binds fragment_online_fans_list, a ConstraintLayout holding a summon-fans button with title and
 * description text, two RecyclerViews and two ViewStubs. inflate creates the tree, and bind
 * resolves all seven children by ID. If one is missing, bind throws a NullPointerException naming
 * the first missing ID. The ViewStub fields refer to the stubs themselves, not to the content
 * those stubs inflate.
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

public final class FragmentOnlineFansListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView btnDescTv;

  @NonNull
  public final LinearLayout btnSummonFans;

  @NonNull
  public final TypeCompatTextView btnTitleTv;

  @NonNull
  public final RecyclerView scRecyclerView;

  /**
   * A ViewStub removes itself from its parent when inflated, so this field keeps pointing at the
   * detached stub afterwards; the inflated content has to be taken from the value that inflate
   * returns.
   */
  @NonNull
  public final ViewStub vsEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Second stub, under view_stub; the same rule applies, so after inflation this field no longer
   * refers to a view in the hierarchy.
   */
  @NonNull
  public final ViewStub viewStub;

  public FragmentOnlineFansListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView btnDescTv, @NonNull LinearLayout btnSummonFans,
      @NonNull TypeCompatTextView btnTitleTv, @NonNull RecyclerView scRecyclerView,
      @NonNull ViewStub vsEmptyView, @NonNull RecyclerView recyclerView, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnDescTv = btnDescTv;
    this.btnSummonFans = btnSummonFans;
    this.btnTitleTv = btnTitleTv;
    this.scRecyclerView = scRecyclerView;
    this.vsEmptyView = vsEmptyView;
    this.recyclerView = recyclerView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout parameters still apply, then added by hand;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_online_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An inflated ViewStub leaves the hierarchy, so bind must run on a tree whose vs_empty_view and
   * view_stub stubs have not been inflated yet. Otherwise their lookups return null and bind
   * throws, with id set to the first stub it fails to find.
   */
  @NonNull
  public static FragmentOnlineFansListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_desc_tv;
      TypeCompatTextView btnDescTv = ViewBindings.findChildViewById(rootView, id);
      if (btnDescTv == null) {
        break missingId;
      }

      id = R.id.btn_summon_fans;
      LinearLayout btnSummonFans = ViewBindings.findChildViewById(rootView, id);
      if (btnSummonFans == null) {
        break missingId;
      }

      id = R.id.btn_title_tv;
      TypeCompatTextView btnTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleTv == null) {
        break missingId;
      }

      id = R.id.sc_recycler_view;
      RecyclerView scRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scRecyclerView == null) {
        break missingId;
      }

      id = R.id.vs_empty_view;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The two RecyclerViews come from distinct IDs, sc_recycler_view and recycler_view, and are
      // passed in that order after the button views; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentOnlineFansListBinding((ConstraintLayout) rootView, btnDescTv,
          btnSummonFans, btnTitleTv, scRecyclerView, vsEmptyView, recyclerView, viewStub);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
