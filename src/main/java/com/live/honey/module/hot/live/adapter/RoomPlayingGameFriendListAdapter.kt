/*
 * Binds each row of a BaseQuickAdapter list from a RoomListPlayGameFriendData item. It loads the
 * avatar from cover through UserImageLoader and the game's icon through ImgLoadUtil, sets the
 * nickname, and sets the lock view's visibility flag from isLock.
 */
package com.live.honey.module.hot.live.adapter

import com.live.honey.R
import com.live.honey.bean.roomlistgame.RoomListPlayGameFriendData
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.UserImageLoader
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Friends playing a game: avatar, nickname, the game's icon, and a lock for locked rooms.
 */
class RoomPlayingGameFriendListAdapter :
    BaseQuickAdapter<RoomListPlayGameFriendData, BaseViewHolder>(
        R.layout.list_item_room_playing_game_friend, null
    ) {

    override fun convert(holder: BaseViewHolder, item: RoomListPlayGameFriendData?) {
        // A null item returns early and leaves the recycled row as it was last bound.
        item ?: return
        UserImageLoader.avatar(mContext, holder.getView(R.id.avatar_iv), item.cover)
        holder.setText(R.id.nickname_view, item.nickname)
        ImgLoadUtil.loadIntoView(mContext, holder.getView(R.id.game_icon_iv), item.game?.icon)
        // isLock is compared with true, so a null flag counts as false.
        holder.setGone(R.id.lock_iv, item.isLock == true)
    }
}
