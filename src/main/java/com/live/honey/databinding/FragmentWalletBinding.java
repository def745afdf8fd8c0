/*
 * Binds the wallet layout: a back icon, a plain spacer view, a history icon, a SmartTabLayout tab
 * strip and an RtlViewPager, all under a RelativeLayout root. inflate hands the new tree to bind,
 * which looks up five children by id in order and throws a NullPointerException naming the first
 * one absent. historyIv and historyTv end up holding the same ImageView, found through
 * R.id.historyTv.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Declared as plain View, so any view type at R.id.fakeView satisfies the lookup.
   */
  @NonNull
  public final View fakeView;

  @NonNull
  public final ImageView historyIv;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Same object as historyIv; no separate lookup fills it.
   */
  @NonNull
  public final ImageView historyTv;

  public FragmentWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull View fakeView, @NonNull ImageView historyIv, @NonNull SmartTabLayout tabLayout,
      @NonNull RtlViewPager viewPager, @NonNull ImageView historyTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.fakeView = fakeView;
    this.historyIv = historyIv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.historyTv = historyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and must be non-null when attachToParent is true
    // because of the add below.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a null result breaks out with the failing id ready
    // for the message. If tabLayout is absent, for example, the message names R.id.tabLayout and
    // the pager is never searched.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      View fakeView;
      id = R.id.fakeView;
      fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }

      ImageView historyIv;
      // The single lookup on R.id.historyTv supplies historyIv, and the constructor call below
      // reuses it for historyTv.
      id = R.id.historyTv;
      historyIv = ViewBindings.findChildViewById(rootView, id);
      if (historyIv == null) {
        break missingId;
      }

      SmartTabLayout tabLayout;
      id = R.id.tabLayout;
      tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      RtlViewPager viewPager;
      id = R.id.viewPager;
      viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // historyIv is passed in both the historyIv and historyTv positions, so the two fields share
      // one view.
      return new FragmentWalletBinding((RelativeLayout) rootView, backIv, fakeView, historyIv,
          tabLayout, viewPager, historyIv);
    }
    // Only a break reaches this point, and id holds the last lookup, which returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
