/*
 * Binds the recommendation title row. The string item is not displayed, and only the change-batch
 * button is registered for child clicks.
 */
package com.live.honey.module.guild.adapter

import com.live.honey.R

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GuildRecommendUserTitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.xt_guild_item_recommend_title) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.addOnClickListener(R.id.tv_change_batch)
    }

}
