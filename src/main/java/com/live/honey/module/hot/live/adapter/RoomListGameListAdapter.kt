/*
 * Binds one game per row of the room list: icon, title, a formatted player count and an optional
 * tag.
 */
package com.live.honey.module.hot.live.adapter

import android.text.TextUtils
import com.live.honey.R
import com.live.honey.bean.roomlistgame.RoomListGameListData
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

/**
 * Games of the room list: icon, title, how many play it, and the corner tag when there is one.
 */
class RoomListGameListAdapter :
    BaseQuickAdapter<RoomListGameListData, BaseViewHolder>(R.layout.list_item_room_game, null) {

    override fun convert(holder: BaseViewHolder, item: RoomListGameListData?) {
        // A null item leaves the row's views as they were last bound.
        item ?: return
        ImgLoadUtil.loadIntoView(mContext, holder.getView(R.id.game_icon_iv), item.icon)
        holder.setText(R.id.game_name_tv, item.title)
        // The shortened count from UIUtil.formatCount fills the string resource's placeholder,
        // formatted with the English locale whatever the device locale is.
        holder.setText(
            R.id.game_people_playing_count_tv,
            String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_room_list_game_playing_people),
                UIUtil.formatCount(item.playUserCnt, false)
            )
        )
        // setGone hides the tag when passed true, so an empty or null tag is hidden and any other
        // tag is shown.
        holder.setGone(R.id.tag_tv, !TextUtils.isEmpty(item.tag))
        holder.setText(R.id.tag_tv, item.tag)
    }
}
