/*
 * Holds direct references to the views of the fragment_guild_chat_call layout, so callers can use
 * them without repeated lookups. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind finds each of the nine required children by id in a fixed order, and only
 * when all are found does it call the constructor, which stores them in final fields. getRoot
 * returns the ConstraintLayout that bind received.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elmelin.hiui.tablayout.SmartTabLayout;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentGuildChatCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypeCompatTextView countdownTimeTv;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final FrameLayout refreshView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final FrameLayout tabParentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView countdownTimeText;

  @NonNull
  public final View refreshIcon;

  /**
   * Takes views that are already resolved and checks none of them. bind is the path that ensures
   * every argument was found, so code calling this directly must supply non-null views itself.
   */
  public FragmentGuildChatCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeCompatTextView countdownTimeTv, @NonNull View dividerLine,
      @NonNull ImageView refreshIv, @NonNull FrameLayout refreshView,
      @NonNull SmartTabLayout tabLayout, @NonNull FrameLayout tabParentLayout,
      @NonNull ViewPager2 viewPager, @NonNull TextView countdownTimeText, @NonNull View refreshIcon) {
    this.rootView = rootView;
    this.countdownTimeTv = countdownTimeTv;
    this.dividerLine = dividerLine;
    this.refreshIv = refreshIv;
    this.refreshView = refreshView;
    this.tabLayout = tabLayout;
    this.tabParentLayout = tabParentLayout;
    this.viewPager = viewPager;
    this.countdownTimeText = countdownTimeText;
    this.refreshIcon = refreshIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters during inflation. Attaching is
    // done by hand below, so the same bind step runs whether or not the view is attached.
    View root = inflater.inflate(R.layout.fragment_guild_chat_call, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildChatCallBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Example: countdown_time_tv and divider_line resolve but refresh_iv does not. The break
    // leaves id equal to R.id.refresh_iv and skips the remaining six lookups, and the message ends
    // with refresh_iv's resource name in package:id/refresh_iv form.
    missingId: {
      id = R.id.countdown_time_tv;
      TypeCompatTextView countdownTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimeTv == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      FrameLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_parent_layout;
      FrameLayout tabParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabParentLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.countdown_time_text;
      TextView countdownTimeText = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimeText == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      View refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the top element is a
      // ConstraintLayout; a root of another type throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentGuildChatCallBinding((ConstraintLayout) rootView, countdownTimeTv,
          dividerLine, refreshIv, refreshView, tabLayout, tabParentLayout, viewPager,
          countdownTimeText, refreshIcon);
    }
    // getResourceName turns the numeric id into its readable name, so the message points at the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
