/*
 * Turns the fragment_register_select_area layout into typed references: title and description
 * texts, a RecyclerView of areas and a confirm text, all under a ConstraintLayout root. inflate
 * creates the tree and calls bind, which finds four children by id and builds the binding. The one
 * confirm view found by bind is stored in two fields.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentRegisterSelectAreaBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under register_area_select_confirm_tv, the same view that registerAreaSelectConfirmTv
   * holds.
   */
  @NonNull
  public final TypeCompatTextView confirmTv;

  @NonNull
  public final TypeCompatTextView hometownDescTv;

  @NonNull
  public final TypeCompatTextView hometownTitleTv;

  @NonNull
  public final RecyclerView selectAreaRv;

  /**
   * Not looked up on its own; bind passes the view already stored in confirmTv, so both fields
   * refer to one object.
   */
  @NonNull
  public final TypeCompatTextView registerAreaSelectConfirmTv;

  public FragmentRegisterSelectAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView confirmTv, @NonNull TypeCompatTextView hometownDescTv,
      @NonNull TypeCompatTextView hometownTitleTv, @NonNull RecyclerView selectAreaRv,
      @NonNull TypeCompatTextView registerAreaSelectConfirmTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.hometownDescTv = hometownDescTv;
    this.hometownTitleTv = hometownTitleTv;
    this.selectAreaRv = selectAreaRv;
    this.registerAreaSelectConfirmTv = registerAreaSelectConfirmTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; explicit attachment follows, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSelectAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Field names drop the register prefix of their ids, so the lookup ids, not the field names,
      // must match the layout.
      id = R.id.register_area_select_confirm_tv;
      TypeCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.register_hometown_desc_tv;
      TypeCompatTextView hometownDescTv = ViewBindings.findChildViewById(rootView, id);
      if (hometownDescTv == null) {
        break missingId;
      }

      id = R.id.register_hometown_title_tv;
      TypeCompatTextView hometownTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hometownTitleTv == null) {
        break missingId;
      }

      id = R.id.register_select_area_rv;
      RecyclerView selectAreaRv = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaRv == null) {
        break missingId;
      }

      // confirmTv is passed both second and last, filling both confirm fields. The root cast
      // happens only here, after all four lookups have passed.
      return new FragmentRegisterSelectAreaBinding((ConstraintLayout) rootView, confirmTv,
          hometownDescTv, hometownTitleTv, selectAreaRv, confirmTv);
    }
    // Only reached through a break, so id is the first of the four lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
