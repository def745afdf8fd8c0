/*
 * Binds the fragment_guild_earning layout, whose top-level view is a SwipeRefreshLayout, to typed
 * fields for two banners and for info, module and wallet views. inflate creates the tree and
 * forwards its root to bind. bind resolves the five child ids in order and fails on the first
 * absent one, and the constructor only stores what bind found. The root is stored twice, as
 * rootView and as swipeRefreshView.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.guild.view.GuildInfoView;
import com.live.honey.module.guild.view.GuildModuleView;
import com.live.honey.module.guild.view.GuildWalletView;
import com.live.honey.view.banner.BannerLayout;

public final class FragmentGuildEarningBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final BannerLayout guildBannerView;

  @NonNull
  public final GuildInfoView guildInfoView;

  @NonNull
  public final GuildModuleView guildModuleView;

  @NonNull
  public final GuildWalletView guildWalletView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final BannerLayout bannerView;

  public FragmentGuildEarningBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BannerLayout guildBannerView, @NonNull GuildInfoView guildInfoView,
      @NonNull GuildModuleView guildModuleView, @NonNull GuildWalletView guildWalletView,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull BannerLayout bannerView) {
    this.rootView = rootView;
    this.guildBannerView = guildBannerView;
    this.guildInfoView = guildInfoView;
    this.guildModuleView = guildModuleView;
    this.guildWalletView = guildWalletView;
    this.swipeRefreshView = swipeRefreshView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout parameters. With attachToParent
    // true, the parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.fragment_guild_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildEarningBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.guild_banner_view;
      BannerLayout guildBannerView = ViewBindings.findChildViewById(rootView, id);
      if (guildBannerView == null) {
        break missingId;
      }

      id = R.id.guild_info_view;
      GuildInfoView guildInfoView = ViewBindings.findChildViewById(rootView, id);
      if (guildInfoView == null) {
        break missingId;
      }

      id = R.id.guild_module_view;
      GuildModuleView guildModuleView = ViewBindings.findChildViewById(rootView, id);
      if (guildModuleView == null) {
        break missingId;
      }

      id = R.id.guild_wallet_view;
      GuildWalletView guildWalletView = ViewBindings.findChildViewById(rootView, id);
      if (guildWalletView == null) {
        break missingId;
      }

      // No lookup here: this field is the root view itself, cast, so it can never be reported
      // missing. If the root is not a SwipeRefreshLayout, the cast throws ClassCastException
      // before banner_view is checked.
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) rootView;

      // Looked up last. If it is absent, id holds R.id.banner_view from this line and the message
      // names it, even though the four earlier views were found.
      id = R.id.banner_view;
      BannerLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // rootView and swipeRefreshView receive the same object, so getRoot and the swipeRefreshView
      // field refer to one view.
      return new FragmentGuildEarningBinding((SwipeRefreshLayout) rootView, guildBannerView,
          guildInfoView, guildModuleView, guildWalletView, swipeRefreshView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
