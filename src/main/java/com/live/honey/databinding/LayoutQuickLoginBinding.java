/*
 * Binds layout_quick_login, whose root must be a ConstraintLayout, to typed fields for its eight
 * child views and the root. inflate always inflates detached, adds the root to parent only when
 * asked, and then calls bind. bind looks up the children by ID in a fixed order and takes the root
 * itself as rootLayout. It returns a binding with every field set, or throws naming the first ID
 * it could not find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutQuickLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View quickLoginBottomShadowView;

  @NonNull
  public final TypeCompatTextView quickLoginDescTv;

  @NonNull
  public final TypeCompatTextView quickLoginManageTv;

  @NonNull
  public final TypeCompatTextView quickLoginOtherTv;

  @NonNull
  public final RelativeLayout quickLoginOtherView;

  @NonNull
  public final TypeCompatTextView quickLoginPrivacyAgreement;

  @NonNull
  public final RecyclerView quickLoginRecyclerView;

  /**
   * This is the same object as rootView, taken from the root rather than searched for. In a
   * binding built by bind the two fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TypeCompatTextView quickLoginTitleTv;

  /**
   * Keeps both the root and rootLayout parameters even though bind passes the same view for each.
   * Nothing here checks for null.
   */
  public LayoutQuickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull View quickLoginBottomShadowView, @NonNull TypeCompatTextView quickLoginDescTv,
      @NonNull TypeCompatTextView quickLoginManageTv, @NonNull TypeCompatTextView quickLoginOtherTv,
      @NonNull RelativeLayout quickLoginOtherView,
      @NonNull TypeCompatTextView quickLoginPrivacyAgreement,
      @NonNull RecyclerView quickLoginRecyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull TypeCompatTextView quickLoginTitleTv) {
    this.rootView = rootView;
    this.quickLoginBottomShadowView = quickLoginBottomShadowView;
    this.quickLoginDescTv = quickLoginDescTv;
    this.quickLoginManageTv = quickLoginManageTv;
    this.quickLoginOtherTv = quickLoginOtherTv;
    this.quickLoginOtherView = quickLoginOtherView;
    this.quickLoginPrivacyAgreement = quickLoginPrivacyAgreement;
    this.quickLoginRecyclerView = quickLoginRecyclerView;
    this.rootLayout = rootLayout;
    this.quickLoginTitleTv = quickLoginTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent can still supply
    // layout parameters for it. Attaching, when wanted, is done by hand just below.
    View root = inflater.inflate(R.layout.layout_quick_login, parent, false);
    // When attachToParent is true, the root is appended as the last child of parent before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out here. The return is skipped and control reaches the throw,
    // with id still holding the ID that failed.
    missingId: {
      // The lookup order decides which ID is reported. If both quick_login_desc_tv and
      // quick_login_title_tv are missing, only quick_login_desc_tv is named.
      id = R.id.quick_login_bottom_shadow_view;
      View quickLoginBottomShadowView = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginBottomShadowView == null) {
        break missingId;
      }

      id = R.id.quick_login_desc_tv;
      TypeCompatTextView quickLoginDescTv = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginDescTv == null) {
        break missingId;
      }

      id = R.id.quick_login_manage_tv;
      TypeCompatTextView quickLoginManageTv = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginManageTv == null) {
        break missingId;
      }

      id = R.id.quick_login_other_tv;
      TypeCompatTextView quickLoginOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginOtherTv == null) {
        break missingId;
      }

      id = R.id.quick_login_other_view;
      RelativeLayout quickLoginOtherView = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginOtherView == null) {
        break missingId;
      }

      id = R.id.quick_login_privacy_agreement;
      TypeCompatTextView quickLoginPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.quick_login_recycler_view;
      RecyclerView quickLoginRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the helper searches beneath rootView. A root
      // that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The title lookup comes after the root cast, so a root of the wrong type fails before a
      // missing title could be reported.
      id = R.id.quick_login_title_tv;
      TypeCompatTextView quickLoginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginTitleTv == null) {
        break missingId;
      }

      return new LayoutQuickLoginBinding((ConstraintLayout) rootView, quickLoginBottomShadowView,
          quickLoginDescTv, quickLoginManageTv, quickLoginOtherTv, quickLoginOtherView,
          quickLoginPrivacyAgreement, quickLoginRecyclerView, rootLayout, quickLoginTitleTv);
    }
    // Converts the last tried ID into its resource name, for example a message ending in
    // id/quick_login_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
