/*
 * Binds each LivingRoom.Avatar item to a row by loading the item's URL into the row's avatar image
 * view; the constructor is protected, so only subclasses or this package can create one.
 */
package com.live.honey.module.hot.live.adapter;

import com.live.honey.R;
import com.live.honey.bean.LivingRoom;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class LivingRoomAdapter extends BaseQuickAdapter<LivingRoom.Avatar, BaseViewHolder> {

  @Override
  public void convert(BaseViewHolder helper, LivingRoom.Avatar item) {
    helper.setAvatar(R.id.item_iv_living_room_avatar, item.getUrl());
  }

  protected LivingRoomAdapter() {
    super(0);
  }
}
