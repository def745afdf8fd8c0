/*
 * Binds fourteen child views of a layout that mixes standard widgets with app types such as
 * TypeCompatTextView, RtlImageView, LabelsListView and RoundCornerFrameLayout. inflate merges the
 * layout's content into the caller's parent and binds that parent, so getRoot returns the parent.
 * bind looks up every child by id in the same order as the constructor's parameters. It throws a
 * NullPointerException naming the first id it cannot find, so a partial binding is never returned.
 * All fields are final and hold found views once bind succeeds.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.wallet.view.LabelsListView;
import com.live.honey.module.webview.RoundCornerFrameLayout;
import com.live.honey.view.RtlImageView;

public final class LayoutZfViewBinding implements ViewBinding {
  /**
   * rootView is the ViewGroup passed to inflate, or whatever view was given to bind; it is not
   * itself looked up by id.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final RelativeLayout bannerView;

  @NonNull
  public final View channelDividerView;

  @NonNull
  public final LinearLayout channelView;

  @NonNull
  public final TypeCompatTextView countdownTv;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TypeCompatTextView nameView;

  @NonNull
  public final RtlImageView operationView;

  @NonNull
  public final LabelsListView payChannelView;

  @NonNull
  public final TypeCompatTextView providerTv;

  @NonNull
  public final TypeCompatTextView specialTagTv;

  @NonNull
  public final TypeCompatTextView tagView;

  @NonNull
  public final RoundCornerFrameLayout tagViewFrame;

  /**
   * The constructor does no checks; only bind ensures that each argument is a view found under the
   * root.
   */
  public LayoutZfViewBinding(@NonNull View rootView, @NonNull ImageView bannerIv,
      @NonNull RelativeLayout bannerView, @NonNull View channelDividerView,
      @NonNull LinearLayout channelView, @NonNull TypeCompatTextView countdownTv,
      @NonNull LinearLayout itemContainer, @NonNull ImageView logoView,
      @NonNull TypeCompatTextView nameView, @NonNull RtlImageView operationView,
      @NonNull LabelsListView payChannelView, @NonNull TypeCompatTextView providerTv,
      @NonNull TypeCompatTextView specialTagTv, @NonNull TypeCompatTextView tagView,
      @NonNull RoundCornerFrameLayout tagViewFrame) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.bannerView = bannerView;
    this.channelDividerView = channelDividerView;
    this.channelView = channelView;
    this.countdownTv = countdownTv;
    this.itemContainer = itemContainer;
    this.logoView = logoView;
    this.nameView = nameView;
    this.operationView = operationView;
    this.payChannelView = payChannelView;
    this.providerTv = providerTv;
    this.specialTagTv = specialTagTv;
    this.tagView = tagView;
    this.tagViewFrame = tagViewFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZfViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check fails before inflation, because this method creates no root of its
    // own and needs parent to receive the inflated content.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the new content to parent, so the required
    // ids are then searched for beneath parent.
    inflater.inflate(R.layout.layout_zf_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutZfViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the block can be left with break as soon as a view is
    // null and the message below can still name that id.
    missingId: {
      id = R.id.banner_iv;
      // findChildViewById returns the view typed by the assignment. A view with this id but of
      // another class causes a ClassCastException here rather than the missing-id exception.
      ImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.banner_view;
      RelativeLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.channel_divider_view;
      View channelDividerView = ViewBindings.findChildViewById(rootView, id);
      if (channelDividerView == null) {
        break missingId;
      }

      id = R.id.channel_view;
      LinearLayout channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      TypeCompatTextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TypeCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.operation_view;
      RtlImageView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.pay_channel_view;
      LabelsListView payChannelView = ViewBindings.findChildViewById(rootView, id);
      if (payChannelView == null) {
        break missingId;
      }

      id = R.id.provider_tv;
      TypeCompatTextView providerTv = ViewBindings.findChildViewById(rootView, id);
      if (providerTv == null) {
        break missingId;
      }

      id = R.id.special_tag_tv;
      TypeCompatTextView specialTagTv = ViewBindings.findChildViewById(rootView, id);
      if (specialTagTv == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TypeCompatTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // tagViewFrame is the last check; reaching the return means all fourteen lookups found a
      // view.
      id = R.id.tag_view_frame;
      RoundCornerFrameLayout tagViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (tagViewFrame == null) {
        break missingId;
      }

      return new LayoutZfViewBinding(rootView, bannerIv, bannerView, channelDividerView, channelView,
          countdownTv, itemContainer, logoView, nameView, operationView, payChannelView,
          providerTv, specialTagTv, tagView, tagViewFrame);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
