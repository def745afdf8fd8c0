/*
 * Binds the wallet dialog layout: a RoundCornerFrameLayout root holding one FragmentContainerView.
 * inflate builds R.layout.dialog_wallet_layout and passes the root to bind. bind returns an
 * instance only if the container view is present, and otherwise throws, naming its ID.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.webview.RoundCornerFrameLayout;

public final class DialogWalletLayoutBinding implements ViewBinding {
  @NonNull
  public final RoundCornerFrameLayout rootView;

  /**
   * Found under R.id.fragment_container; being a FragmentContainerView, its ID can be the target
   * of fragment transactions.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public DialogWalletLayoutBinding(@NonNull RoundCornerFrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RoundCornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallet_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a RoundCornerFrameLayout fails
      // with ClassCastException rather than with the missing-view message.
      return new DialogWalletLayoutBinding((RoundCornerFrameLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
