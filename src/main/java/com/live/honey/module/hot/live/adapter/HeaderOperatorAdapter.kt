/*
 * Binds operator cards: a background image loaded with an 8 dp value converted to pixels, a title,
 * and up to three avatar views filled from the start of userList. Users beyond the third are
 * ignored.
 */
package com.live.honey.module.hot.live.adapter

import android.view.View
import com.live.honey.R
import com.live.honey.bean.RoomOperatorData
import com.live.honey.module.hot.view.RoomListOperatorAvatarView
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ActivityImageLoader
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class HeaderOperatorAdapter :
    BaseQuickAdapter<RoomOperatorData, BaseViewHolder>(R.layout.item_header_operator, null) {
    override fun convert(holder: BaseViewHolder, data: RoomOperatorData?) {
        data?.let {
            ActivityImageLoader.cover(
                mContext,
                holder.getView(R.id.bg_iv),
                data.bgUrl,
                UIUtil.dpToPx(8)
            )
            holder.setText(R.id.title_tv, data.title)

            val firstAvatarView: RoomListOperatorAvatarView =
                holder.getView(R.id.first_view)
            val twoAvatarView: RoomListOperatorAvatarView =
                holder.getView(R.id.two_view)
            val threeAvatarView: RoomListOperatorAvatarView =
                holder.getView(R.id.three_view)

            // All three avatars are hidden first so a recycled card drops a previous item's users.
            // With two users, only the first and second views get setData, and the third is never
            // given data.
            firstAvatarView.visibility = View.GONE
            twoAvatarView.visibility = View.GONE
            threeAvatarView.visibility = View.GONE
            data.userList?.let {
                if (it.isNotEmpty()) {
                    firstAvatarView.setData(it[0])
                    if (it.size > 1)
                        twoAvatarView.setData(it[1])
                    if (it.size > 2)
                        threeAvatarView.setData(it[2])
                }
            }
        }

    }

}
