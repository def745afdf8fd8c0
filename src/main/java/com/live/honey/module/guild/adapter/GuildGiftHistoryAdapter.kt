/*
 * Binds one row of a guild's received-gift history: the sender's avatar and frame, live and online
 * markers, up to two label images, the nickname, a relative time, the gift icon and the gift
 * count. All binding happens in convert, which takes its data from the row item alone and keeps no
 * state between rows. Clicks on the avatar and the user info area are registered for the owning
 * screen to handle.
 */
package com.live.honey.module.guild.adapter

import android.widget.ImageView
import com.live.honey.R
import com.live.honey.bean.guild.GuildReceivedGiftData
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.DateUtil
import com.live.honey.util.glide.EffectImageLoader
import com.live.honey.util.glide.ImgLoadUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildGiftHistoryAdapter :
    BaseQuickAdapter<GuildReceivedGiftData, BaseViewHolder>(R.layout.adapter_guild_received_gift) {

    override fun convert(holder: BaseViewHolder, item: GuildReceivedGiftData?) {
        holder.addOnClickListener(R.id.avatar_iv)
        holder.addOnClickListener(R.id.user_info_view)

        AvatarProxy.setAvatar(
            mContext, holder.getView(R.id.avatar_iv),
            item?.user
        )
        AvatarProxy.setAvatarFrame(
            mContext, holder.getView(R.id.avatar_border_iv),
            item?.user
        )

        /*直播*/
        holder.setGone(R.id.room_live_border, (item?.isLiving == true))
        holder.setGone(R.id.live_tag_tv, (item?.isLiving == true))
        /*在线*/
        val isBusy = (item?.isLiving == false) && (item.isOnline == true)
        holder.setGone(R.id.online_view, isBusy)

        holder.setText(R.id.name_tv, item?.user?.nickname)
        // getOrNull keeps a list with fewer than two labels from throwing, and each slot is
        // decided on its own, so a user with one label fills only the first slot while the second
        // gets false.
        if (item?.user?.labels?.getOrNull(0)?.url != null) {
            ImgLoadUtil.loadIntoViewNone(mContext, holder.getView(R.id.label_one_iv), item.user?.labels?.getOrNull(0)?.url!!)
            holder.setGone(R.id.label_one_iv, true) ?: holder.setGone(R.id.label_one_iv, false)
        } else {
            holder.setGone(R.id.label_one_iv, false)
        }
        if (item?.user?.labels?.getOrNull(1)?.url != null) {
            ImgLoadUtil.loadIntoViewNone(mContext, holder.getView(R.id.label_two_iv), item.user?.labels?.getOrNull(1)?.url!!)
            holder.setGone(R.id.label_two_iv, true) ?: holder.setGone(R.id.label_two_iv, false)
        } else {
            holder.setGone(R.id.label_two_iv, false)
        }

        // The time, gift icon and count are set only for a non-null item, so a null item leaves
        // these views with whatever the recycled holder last showed.
        if (item != null) {
            holder.setText(R.id.time_tv, DateUtil.formatRelativeTimeMillis(item.time))

            val giftIconIv = holder.getView<ImageView>(R.id.gift_iv)
            EffectImageLoader.giftWall(mContext, giftIconIv, item.giftIcon)
            // A giftCount of 5 is shown as "×5".
            holder.setText(R.id.gift_count_tv, "×${item.giftCount}")
        }

    }

}
