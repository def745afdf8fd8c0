/*
 * Binds each EntranceEffectData into the shared gift-wall row layout: the cover goes through
 * EffectImageLoader into the icon and the name into the title.
 */
package com.live.honey.module.me.adapter

import com.live.honey.R
import com.live.honey.live.bean.EntranceEffectData
import com.live.honey.util.glide.EffectImageLoader

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class EntranceEffectAdapter :
    BaseQuickAdapter<EntranceEffectData, BaseViewHolder>(
        R.layout.list_item_gift_wall
    ) {

    override fun convert(holder: BaseViewHolder, item: EntranceEffectData?) {
        item?.run {
            EffectImageLoader.effectWall(mContext, holder.getView(R.id.icon), item.cover)
            holder.setText(R.id.tv_gift_title, item.name)
            // setGone takes a visible flag, so this hides the price view and shows the play
            // marker, since these rows carry no price.
            holder.setGone(R.id.tv_gift_price, false)
            holder.setGone(R.id.playIv, true)
        }
    }

}
