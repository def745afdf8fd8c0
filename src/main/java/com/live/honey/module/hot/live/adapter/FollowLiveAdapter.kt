/*
 * Binds each followed-room entry into a list row. The row shows the user's avatar on a fixed
 * in-play background and the nickname wrapped for bidirectional text.
 */
package com.live.honey.module.hot.live.adapter

import com.live.honey.R
import com.live.honey.bean.CurrentFollowerRoomBean
import com.live.honey.util.text.BidiFormatter
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class FollowLiveAdapter(layoutResId: Int, data: List<CurrentFollowerRoomBean>?) : BaseQuickAdapter<CurrentFollowerRoomBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: CurrentFollowerRoomBean?) {
	holder.setAvatar(R.id.avatar_image_view, item?.user?.avatar)
	holder.setBackgroundRes(R.id.avatar_image_view, R.drawable.live_in_play_bg)
	// A null item or user gives an empty nickname through orEmpty, so the formatter never receives
	// null.
	holder.setText(R.id.nickname_view, BidiFormatter.wrapWithDefaultFormatter(item?.user?.nickname.orEmpty()))
    }
}
