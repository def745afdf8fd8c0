/*
 * Binds the activity_wallet layout to its ConstraintLayout root, the contactUs LinearLayout and a
 * FragmentContainerView. inflate builds the tree and calls bind, which requires both child ids and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contactUs;

  /**
   * The container is only located here; nothing in this type places fragments in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contactUs, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets matching layout params, but attached only by the
    // check below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Two required lookups: if contactUs resolves but fragment_container does not, id is left at
    // R.id.fragment_container and that name appears in the thrown message.
    missingId: {
      id = R.id.contactUs;
      LinearLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout.
      return new ActivityWalletBinding((ConstraintLayout) rootView, contactUs, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
