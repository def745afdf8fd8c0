/*
 * Binds the fragment_hometown layout to its ConstraintLayout root and nine typed children,
 * including a Barrier, a CountryPickerView and two RecyclerViews. inflate builds the tree and
 * hands the root to bind. bind resolves each id in turn, and the first null result ends the
 * sequence with an exception naming that id. The constructor performs no checks and only assigns
 * the views bind found.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.regist.view.CountryPickerView;

public final class FragmentHometownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Required like any other child: a layout without a barrier entry fails bind even though no
   * other field depends on it here.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CountryPickerView registerHometown;

  @NonNull
  public final TypeCompatTextView registerHometownDescTv;

  @NonNull
  public final TypeCompatTextView registerHometownNextBtn;

  @NonNull
  public final TypeCompatTextView registerHometownTitleTv;

  /**
   * One of two RecyclerView fields; the other is bound from register_select_area_list. Both are
   * required, independent lookups, and each field keeps the view found for its own id.
   */
  @NonNull
  public final RecyclerView registerSelectAreaRv;

  @NonNull
  public final TextView registerHometownDescText;

  @NonNull
  public final TextView registerHometownTitleText;

  @NonNull
  public final RecyclerView registerSelectAreaList;

  /**
   * Parameters run in the same order bind passes them. Several neighbours share a type (three
   * TypeCompatTextViews, two TextViews, two RecyclerViews), so reordering them compiles but
   * misassigns views.
   */
  public FragmentHometownBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CountryPickerView registerHometown,
      @NonNull TypeCompatTextView registerHometownDescTv,
      @NonNull TypeCompatTextView registerHometownNextBtn,
      @NonNull TypeCompatTextView registerHometownTitleTv,
      @NonNull RecyclerView registerSelectAreaRv,
      @NonNull TextView registerHometownDescText,
      @NonNull TextView registerHometownTitleText,
      @NonNull RecyclerView registerSelectAreaList) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.registerHometown = registerHometown;
    this.registerHometownDescTv = registerHometownDescTv;
    this.registerHometownNextBtn = registerHometownNextBtn;
    this.registerHometownTitleTv = registerHometownTitleTv;
    this.registerSelectAreaRv = registerSelectAreaRv;
    this.registerHometownDescText = registerHometownDescText;
    this.registerHometownTitleText = registerHometownTitleText;
    this.registerSelectAreaList = registerSelectAreaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHometownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters. attachToParent true needs a
    // non-null parent, and the root is added before bind validates it.
    View root = inflater.inflate(R.layout.fragment_hometown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHometownBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Barrier is checked first. A layout missing both barrier and registerHometown therefore
      // reports barrier, because only the first gap is ever named.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.registerHometown;
      CountryPickerView registerHometown = ViewBindings.findChildViewById(rootView, id);
      if (registerHometown == null) {
        break missingId;
      }

      id = R.id.register_hometown_desc_tv;
      TypeCompatTextView registerHometownDescTv = ViewBindings.findChildViewById(rootView, id);
      if (registerHometownDescTv == null) {
        break missingId;
      }

      // A camelCase id between snake_case ones. If the layout entry uses the other spelling, this
      // lookup returns null and bind fails here.
      id = R.id.registerHometownNextBtn;
      TypeCompatTextView registerHometownNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerHometownNextBtn == null) {
        break missingId;
      }

      id = R.id.register_hometown_title_tv;
      TypeCompatTextView registerHometownTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (registerHometownTitleTv == null) {
        break missingId;
      }

      id = R.id.register_select_area_rv;
      RecyclerView registerSelectAreaRv = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectAreaRv == null) {
        break missingId;
      }

      id = R.id.register_hometown_desc_text;
      TextView registerHometownDescText = ViewBindings.findChildViewById(rootView, id);
      if (registerHometownDescText == null) {
        break missingId;
      }

      id = R.id.register_hometown_title_text;
      TextView registerHometownTitleText = ViewBindings.findChildViewById(rootView, id);
      if (registerHometownTitleText == null) {
        break missingId;
      }

      id = R.id.register_select_area_list;
      RecyclerView registerSelectAreaList = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectAreaList == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast assumes a ConstraintLayout root, and
      // any other type throws ClassCastException.
      return new FragmentHometownBinding((ConstraintLayout) rootView, barrier, registerHometown,
          registerHometownDescTv, registerHometownNextBtn, registerHometownTitleTv,
          registerSelectAreaRv, registerHometownDescText, registerHometownTitleText,
          registerSelectAreaList);
    }
    // id still holds the value set just before the failing check, so the message names exactly
    // that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
